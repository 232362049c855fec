/*
 * Screen listing empty lockers for each device. The presenter comes from the CreatePresenter
 * annotation and loads the data once created. On success the activity toggles the empty hint and
 * appends rows to dataList through the adapter; on failure it shows a toast. The ListView's scroll
 * state is saved in onPause and restored in onResumeLoadData, so returning to the screen keeps the
 * position. Views are bound by ButterKnife and the event bus is registered in onCreateInitView,
 * and both are undone in onDestroy.
 */
package com.prisalin.honeypot.courier.function.emptyquery.view;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.emptyquery.bean.EmptyQueryBean;
import com.prisalin.honeypot.courier.function.emptyquery.presenter.EmptyQueryAdapter;
import com.prisalin.honeypot.courier.function.emptyquery.presenter.EmptyQueryPresenter;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(EmptyQueryPresenter.class)
public class EmptyQueryActivity extends BaseActivity<EmptyQueryPresenter> implements IEmptyQueryActivityView {


    ImageView ivBack;
    RelativeLayout rlBack;
    TextView tvTitle;
    TextView tvDescribe;
    ListView lvEmptyQuery;
    TextView tvEmptyHint;
    private EmptyQueryAdapter adapter = null;
    /**
     * The adapter holds this same list and changes it in place.
     */
    private ArrayList<EmptyQueryBean.ReusltInfo> dataList = new ArrayList<>();//空箱
    /**
     * Stays null until the first onPause, so the first resume restores nothing.
     */
    private Parcelable state = null;
    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
        if (mPresenter!=null){
            // Data is loaded once per presenter creation, not on every resume.
            mPresenter.loadEmptyQueryData();
        }
    }

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_empty_query);
        ButterKnife.bind(this);
        EventBusUtil.register(this);
    }

    @Override
    public void onCreateInitViewWidget() {
        // The listener passed here does nothing.
        adapter = new EmptyQueryAdapter(this, dataList,i -> {

        });
        lvEmptyQuery.setAdapter(adapter);

    }

    @Override
    public void onCreateSetListener() {
        ivBack.setOnClickListener(view -> finish());
    }

    @Override
    public void onResumeLoadData() {
        if (StringUtils.isNotNull(lvEmptyQuery) && StringUtils.isNotNull(state)) {
            lvEmptyQuery.onRestoreInstanceState(state);
        }
    }

    @Override
    public void loadEmptyQuerySucceed(EmptyQueryBean bean) {
        // An empty result shows the hint. Rows are appended rather than replaced, so rows from an
        // earlier load stay in the list.
        if(bean.result.size()<1){
            tvEmptyHint.setVisibility(View.VISIBLE);
        }else {
            tvEmptyHint.setVisibility(View.INVISIBLE);
        }
        adapter.addListData(bean.result);
    }

    @Override
    public void loadEmptyQueryFail(String msg) {
        // Shows the message from the model, either the server's error text or the fixed network
        // message.
        ToastUtil.showShort(this,msg);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (StringUtils.isNotNull(lvEmptyQuery)) {
            state = lvEmptyQuery.onSaveInstanceState();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Pairs with the register call in onCreateInitView.
        EventBusUtil.unregister(this);
    }

    /**
     * 处理来自Event来的值
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {

    }
}
