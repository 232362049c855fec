/*
 * Shows the activity_toclose_alipay screen, whose only behavior is a back button that finishes the
 * activity. Every IPayView callback is an empty method, so any presenter result delivered here is
 * ignored. ButterKnife binds the view once the layout is set, and onDestroy unbinds it, which
 * nulls ivBack.
 */
package com.prisalin.honeypot.courier.function.alipay.view;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.alipay.bean.AlipaySignReturn;
import com.prisalin.honeypot.courier.function.alipay.bean.BaseCommonBeanReturn;
import com.prisalin.honeypot.courier.function.alipay.bean.GetPaySettingReturn;
import com.prisalin.honeypot.courier.function.alipay.presenter.PayPresenter;
import com.prisalin.honeypot.courier.function.homepage.bean.UserDetails;

@CreatePresenter(PayPresenter.class)
public class AlipayCloseActivity extends BaseActivity<PayPresenter> implements IPayView {

    /**
     * Assigned only through ButterKnife binding, so it is null before onCreateInitView binds and
     * after onDestroy unbinds.
     */
    ImageView ivBack;

    /**
     * onPresenter初始化完成后回调函数,此后才可使用mPresenter
     */
    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
    }

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_toclose_alipay);
        // Must come after setContentView, because binding searches the inflated layout for
        // iv_back.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateInitViewWidget() {

    }

    @Override
    public void onCreateSetListener() {
        // Needs ivBack already bound; if this ran before onCreateInitView, ivBack would still be
        // null and this call would throw.
        ivBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void onResumeLoadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void myUserDetails(UserDetails userDetailsReturnBean) {

    }

    @Override
    public void paySettingReturn(GetPaySettingReturn paySettingReturn) {

    }

    @Override
    public void getAlipaySignSuccess(AlipaySignReturn openServiceReturn) {

    }

    @Override
    public void getAlipaySignFail(String info) {

    }

    @Override
    public void setPayTypeSuccessReturn(BaseCommonBeanReturn baseCommonBeanReturn) {

    }

    @Override
    public void setPayTypeFaildReturn(String info) {

    }
}
