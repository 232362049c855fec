/*
 * Lets the user choose a preferred pay type: 0 is the common method and 1 is Alipay withholding.
 * On resume the presenter reloads the user details and the current setting, and paySettingReturn
 * stores that setting in payType and checks the matching row. Tapping a row stores the choice in
 * payTypeSetting and sends it only if it differs from payType. setPayTypeSuccessReturn then
 * applies payTypeSetting and closes the screen. Alipay can be chosen only by a signed user, and
 * ivOpen opens AlipayOpenActivity to sign.
 */
package com.prisalin.honeypot.courier.function.alipay.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.alipay.bean.AlipaySignReturn;
import com.prisalin.honeypot.courier.function.alipay.bean.BaseCommonBeanReturn;
import com.prisalin.honeypot.courier.function.alipay.bean.GetPaySettingReturn;
import com.prisalin.honeypot.courier.function.alipay.presenter.PayPresenter;
import com.prisalin.honeypot.courier.function.homepage.bean.UserDetails;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;

@CreatePresenter(PayPresenter.class)
public class SetPayTypeActivity extends BaseActivity<PayPresenter> implements IPayView {

    ImageView ivBack;
    ImageView ivOpen;
    ImageView iv_aliSelect;
    ImageView iv_commonSelect;
    RelativeLayout rl_payType_common;
    RelativeLayout rl_payType_ali;
    /**
     * Pay type in effect, as last reported or confirmed: 0 for common, 1 for Alipay; it stays 0
     * until paySettingReturn arrives.
     */
    private int payType = 0;
    /**
     * The row last tapped, waiting for confirmation; setPayTypeSuccessReturn reads it to decide
     * which check to show.
     */
    private int payTypeSetting = 0;
    /**
     * Cached user, refreshed from UserInfoUtil in onCreateInitViewWidget and in myUserDetails;
     * while it is null, the Alipay row does nothing.
     */
    UserDetails userInfo;

    /**
     * onPresenter初始化完成后回调函数,此后才可使用mPresenter
     */
    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
    }

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_paytype);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateInitViewWidget() {
        userInfo = UserInfoUtil.getUserDetail();
        if (StringUtils.isObjectNotNull(userInfo)) {
            if(userInfo.isAliWithHoldingPaySigned){
                ivOpen.setVisibility(View.GONE);
                iv_aliSelect.setVisibility(View.VISIBLE);
            }else{
                iv_aliSelect.setVisibility(View.GONE);
                ivOpen.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreateSetListener() {
        ivBack.setOnClickListener(view -> {
            finish();
        });
        ivOpen.setOnClickListener(view -> {
            startActivity(new Intent(SetPayTypeActivity.this, AlipayOpenActivity.class));
        });
        rl_payType_common.setOnClickListener(view -> {
            payTypeSetting = 0;
            // Example: with payType 1, a tap sets payTypeSetting to 0 and sends "0"; with payType
            // already 0, only payTypeSetting changes and nothing is sent.
            if(payType == 1 && mPresenter != null){
                mPresenter.setPayType(""+payTypeSetting);
                waiteDialog.show();
            }
        });

        rl_payType_ali.setOnClickListener(view -> {
            payTypeSetting = 1;
            // Sends only when switching away from common (payType 0); an unsigned user gets a
            // toast asking to enable Alipay first, and with no cached user nothing happens.
            if(payType == 0 && StringUtils.isObjectNotNull(userInfo)){
                if(userInfo.isAliWithHoldingPaySigned){
                    if(mPresenter != null){
                        mPresenter.setPayType(""+payTypeSetting);
                        waiteDialog.show();
                    }
                }else{
                    ToastUtil.showShort(SetPayTypeActivity.this, "请开通支付宝免密之后再选择");
                }
            }
        });
    }

    @Override
    public void onResumeLoadData() {
        if (mPresenter != null) {
            // Both requests run on every resume, so the signed flag and the current setting are
            // reloaded after returning from AlipayOpenActivity.
            mPresenter.loadUserDetailsData();
            mPresenter.getPaySetting();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void myUserDetails(UserDetails userDetailsReturnBean) {
        // Reads the stored user from UserInfoUtil instead of the argument, then applies the same
        // ivOpen and iv_aliSelect toggle as onCreateInitViewWidget.
        userInfo = UserInfoUtil.getUserDetail();
        if (StringUtils.isObjectNotNull(userInfo)) {
            if(userInfo.isAliWithHoldingPaySigned){
                ivOpen.setVisibility(View.GONE);
                iv_aliSelect.setVisibility(View.VISIBLE);
            }else{
                iv_aliSelect.setVisibility(View.GONE);
                ivOpen.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void paySettingReturn(GetPaySettingReturn paySettingReturn) {
        int type = paySettingReturn.result.userFirstChoicePayType;
        // Values other than 0 and 1 leave payType and both check images unchanged.
        switch (type){
            case 0:
                payType = 0;
                iv_commonSelect.setImageResource(R.mipmap.icon_check_true);
                iv_aliSelect.setImageResource(R.mipmap.icon_check_false);
                break;
            case 1:
                payType = 1;
                iv_aliSelect.setImageResource(R.mipmap.icon_check_true);
                iv_commonSelect.setImageResource(R.mipmap.icon_check_false);
                break;
        }
    }

    @Override
    public void getAlipaySignSuccess(AlipaySignReturn openServiceReturn) {

    }

    @Override
    public void getAlipaySignFail(String info) {

    }

    @Override
    public void setPayTypeSuccessReturn(BaseCommonBeanReturn baseCommonBeanReturn) {
        waiteDialog.dismiss();
        ToastUtil.showShort(SetPayTypeActivity.this, "设置成功");
        // The type comes from payTypeSetting, the row last tapped; for example, after the Alipay
        // row is tapped, payType becomes 1 and the Alipay check is set just before the activity
        // finishes.
        switch (payTypeSetting){
            case 0:
                payType = 0;
                iv_commonSelect.setImageResource(R.mipmap.icon_check_true);
                iv_aliSelect.setImageResource(R.mipmap.icon_check_false);
                break;
            case 1:
                payType = 1;
                iv_aliSelect.setImageResource(R.mipmap.icon_check_true);
                iv_commonSelect.setImageResource(R.mipmap.icon_check_false);
                break;
        }
        finish();
    }

    @Override
    public void setPayTypeFaildReturn(String info) {

    }
}
