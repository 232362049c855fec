/*
 * Lets the user sign up for Alipay withholding payment and shows whether that is already done.
 * layoutSuccess is shown and the submit button hidden when isAliWithHoldingPaySigned is true, and
 * the reverse when it is false. The state comes first from the cached user in UserInfoUtil, then
 * from user details the presenter reloads on resume. Submit asks the presenter for a sign string,
 * and on success that string goes to Alipay's OpenAuthTask. Another row opens AlipayCloseActivity.
 */
package com.prisalin.honeypot.courier.function.alipay.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alipay.sdk.app.OpenAuthTask;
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

import java.util.HashMap;
import java.util.Map;

@CreatePresenter(PayPresenter.class)
public class AlipayOpenActivity extends BaseActivity<PayPresenter> implements IPayView {

    ImageView ivBack;
    TextView tvSubmit;
    LinearLayout layoutSuccess;
    LinearLayout ll_toCloseAlipay;
    /**
     * onPresenter初始化完成后回调函数,此后才可使用mPresenter
     */
    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
    }

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_alipay_open);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateInitViewWidget() {
        // Uses the locally stored user so the correct view shows before any reload; if no user is
        // stored, both views keep the visibility set in the layout.
        UserDetails userInfo = UserInfoUtil.getUserDetail();
        if (StringUtils.isObjectNotNull(userInfo)) {
            if(userInfo.isAliWithHoldingPaySigned){
                layoutSuccess.setVisibility(View.VISIBLE);
                tvSubmit.setVisibility(View.GONE);
            }else{
                layoutSuccess.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreateSetListener() {
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays up until getAlipaySignSuccess or getAlipaySignFail dismisses
                // it.
                waiteDialog.show();
                mPresenter.getAlipaySign();
            }
        });
        ivBack.setOnClickListener(view -> {
            finish();
        });
        ll_toCloseAlipay.setOnClickListener(v -> {
            startActivity(new Intent(AlipayOpenActivity.this, AlipayCloseActivity.class));
        });
    }

    @Override
    public void onResumeLoadData() {
        // Skipped when mPresenter is null; otherwise the user details reload on every resume, so
        // the signed state can be refreshed after the user returns from signing.
        if (mPresenter != null) {
            mPresenter.loadUserDetailsData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void myUserDetails(UserDetails userDetailsReturnBean) {
        // Same toggle as onCreateInitViewWidget: true shows layoutSuccess and hides submit, false
        // does the reverse; a null result leaves both views unchanged.
        if (StringUtils.isObjectNotNull(userDetailsReturnBean)) {
            if(userDetailsReturnBean.isAliWithHoldingPaySigned){
                layoutSuccess.setVisibility(View.VISIBLE);
                tvSubmit.setVisibility(View.GONE);
            }else{
                layoutSuccess.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void paySettingReturn(GetPaySettingReturn paySettingReturn) {

    }

    @Override
    public void getAlipaySignSuccess(AlipaySignReturn openServiceReturn) {
        // Dismissed before success is checked, so the dialog closes even when this callback
        // carries success false.
        waiteDialog.dismiss();
        // When success is false, nothing further happens and no message is shown.
        if (openServiceReturn.success) {
            Map<String, String> bizParams = new HashMap<String, String>();
            //商户签约拿到的sign
            bizParams.put("sign_params", openServiceReturn.result);
            // 调用OpenAuthTask来展示电子签约|解约的界面
            OpenAuthTask task = new OpenAuthTask(AlipayOpenActivity.this);
            // Starts the Deduct business type with sign_params holding the presenter's result; the
            // callback ignores the outcome, so the screen changes only at the next user details
            // reload.
            task.execute(
                    "__alipaysdkdemo__",
                    // 业务类型，固定值
                    OpenAuthTask.BizType.Deduct,
                    // 参数
                    bizParams,
                    // 结果回调监听
                    new OpenAuthTask.Callback() {
                        @Override
                        public void onResult(int code, String msg, Bundle extraData) {
                        }
                    },
                    true );
            }
    }

    @Override
    public void getAlipaySignFail(String info) {
        waiteDialog.dismiss();
        // Shows the failure text supplied by the presenter as a long toast.
        ToastUtil.showLong(AlipayOpenActivity.this, info);
    }

    @Override
    public void setPayTypeSuccessReturn(BaseCommonBeanReturn baseCommonBeanReturn) {

    }

    @Override
    public void setPayTypeFaildReturn(String info) {

    }
}
