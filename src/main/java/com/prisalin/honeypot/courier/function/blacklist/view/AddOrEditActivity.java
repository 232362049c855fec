/*
 * Form with phone and remark inputs for a blacklist entry. It is titled with the literal "新增" and
 * closes on the back icon. The activity registers with the event bus after binding its views and
 * unregisters in onDestroy, after unbinding.
 */
package com.prisalin.honeypot.courier.function.blacklist.view;

import android.os.Bundle;
import android.support.v4.content.Loader;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddOrEditActivity extends BaseActivity {


    ImageView ivBack;
    RelativeLayout rlBack;
    TextView tvTitle;
    TextView tvDescribe;
    TextView tvPhoneTitle;
    EditText etInputPhone;
    RelativeLayout rl01;
    TextView tvRemarkTitle;
    EditText etRemark;
    TextView tvRemarkNumber;
    RelativeLayout rl02;
    Button btConfirm;

    /**
     * Public labels for the two modes. onCreateInitViewWidget writes the same text as TYPE_ADD as
     * a literal, and TYPE_EDIT is not read here.
     */
    public static final String TYPE_ADD="新增";
    public static final String TYPE_EDIT="修改";


    @Override
    public void onResumeLoadData() {

    }

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_black_list_add_edit);
        ButterKnife.bind(this);
        // Paired with EventBusUtil.unregister in onDestroy, so this activity only receives events
        // between creation and destruction.
        EventBusUtil.register(this);
    }

    @Override
    public void onCreateInitViewWidget() {
        tvTitle.setText("新增");
    }

    @Override
    public void onCreateSetListener() {
        ivBack.setOnClickListener(v->finish());
        btConfirm.setOnClickListener(v->{

        });
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {

    }

    /**
     * ThreadMode.MAIN makes EventBus deliver each EventMessage on the main thread, so views may be
     * touched here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {

    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBusUtil.unregister(this);
    }
}
