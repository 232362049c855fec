/*
 * Tells the courier that a locker door has opened so the parcel can be taken out, and offers ways
 * to leave the screen. The door's display alias comes from the launching intent and is shown in
 * the message label. Back and continue both just close this screen, while back-home first starts
 * MainActivity. The presenter's result callbacks are implemented but left empty.
 */
package com.prisalin.honeypot.courier.function.deliver.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverConfirmReturn;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverReOpenDoorReturn;
import com.prisalin.honeypot.courier.function.deliver.presenter.DeliverResultPresenter;
import com.prisalin.honeypot.courier.function.mainui.MainActivity;
import com.prisalin.honeypot.courier.widget.yddevicescan.BaseActivity;

@CreatePresenter(DeliverResultPresenter.class)
public class DeliverCancelActivity extends BaseActivity<DeliverResultPresenter> implements IDeliverResultView {

    //布局
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView tv_continue;
    TextView tv_back_home;
    TextView tv_gekou;

    //变量
    private int confirmState =1;
    private String id;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreateInitView.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
    }

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_deliver_cancel);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void onCreateInitViewWidget() {
        // Prefixes the "displayAlias" extra to the door-open message. If the extra is absent,
        // string concatenation shows it as "null".
        tv_gekou.setText(getIntent().getStringExtra("displayAlias")+"柜门已打开，请取出包裹后关门");
    }

    @Override
    public void onCreateSetListener() {
        // Back and continue behave the same, finishing only this activity.
        ivBack.setOnClickListener(arg0 -> {
            finish();
        });
        tv_back_home.setOnClickListener(view -> {
            // Starts the home screen and then finishes this one, so it is not left behind
            // MainActivity.
            startActivity(new Intent(DeliverCancelActivity.this, MainActivity.class));
            finish();
        });

        tv_continue.setOnClickListener(view -> {
            finish();
        });

    }

    @Override
    public void onResumeLoadData() {
        super.onResumeLoadData();
    }

    @Override
    public void deliverReOpenDoorReturn(DeliverReOpenDoorReturn deliverReOpenDoorReturn) {

    }

    @Override
    public void deliverReOpenDoorFail(String err) {

    }

    @Override
    public void deliverConfirmReturn(DeliverConfirmReturn deliverConfirmReturn) {

    }

    @Override
    public void deliverConfirmFail(String err) {

    }
}
