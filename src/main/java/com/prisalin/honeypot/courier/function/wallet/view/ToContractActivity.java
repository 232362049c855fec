/*
 * Shows the courier's stored name, ID card number and phone number, takes a bank card number, and
 * sends the four values to the presenter to sign a contract. Submitting checks the card and the
 * phone, shows the wait dialog and calls contract. A first-step success comes back to
 * addContractSuccess, which starts contractStepTwo with the returned result while the dialog stays
 * up. contractSuccess and contractFaild dismiss the dialog and open ContractResultActivity with a
 * "result" extra, and only success also closes this screen.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.homepage.bean.UserDetails;
import com.prisalin.honeypot.courier.function.homepage.bean.WeChatResult;
import com.prisalin.honeypot.courier.function.wallet.bean.PayBillBean;
import com.prisalin.honeypot.courier.function.wallet.bean.ReturnContractBean;
import com.prisalin.honeypot.courier.function.wallet.bean.UnWeChatResult;
import com.prisalin.honeypot.courier.function.wallet.bean.WithdrawReturn;
import com.prisalin.honeypot.courier.function.wallet.presenter.WithdrawPresenter;
import com.prisalin.honeypot.courier.function.wallet.view.iview.IWithdrawView;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.utils.baseutils.RegularUtils;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;

/**
 * @ 到达签约页面
 */
@CreatePresenter(WithdrawPresenter.class)
public class ToContractActivity extends BaseActivity<WithdrawPresenter> implements IWithdrawView {

    ImageView      ivBack;
    RelativeLayout rlBack;
    TextView       tvTitle;
    TextView       tvDescribe;
    TextView tv_name;
    TextView tv_idCardNum;
    TextView et_bankCardNum;
    TextView et_phoneNum;
    TextView tv_submit;

    //用户信息
    private UserDetails userDetails = null;

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_contract);
        // Binding here fills the view fields, which are null until then, and the widget and
        // listener hooks that follow use them.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateInitViewWidget() {
        userDetails = UserInfoUtil.getUserDetail();

        // With no stored details the three fields keep whatever the layout shows, and submit then
        // sends that text as name, ID card and phone.
        if (StringUtils.isObjectNotNull(userDetails)) {
            tv_name.setText(userDetails.realName);
            tv_idCardNum.setText(userDetails.idCardNumber);
            et_phoneNum.setText(userDetails.getPhoneNumber());
        }
    }

    @Override
    public void onCreateSetListener() {
        ivBack.setOnClickListener(v -> finish());

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNum = et_phoneNum.getText().toString().trim();
                String bankCardNum = et_bankCardNum.getText().toString().trim();
                String name = tv_name.getText().toString().trim();
                String idCardNum = tv_idCardNum.getText().toString().trim();

                // The card is checked before the phone, so with both wrong only the card message
                // shows. A card field holding only spaces trims to an empty string first. Name and
                // ID card are sent without any check.
                if (StringUtils.isStringEmpty(bankCardNum)) {
                    ToastUtil.showShort(ToContractActivity.this, "请输入银行卡号");
                } else {
                    if (RegularUtils.isPhoneNumber(getApplicationContext(), phoneNum)) {
                        // The dialog shown here is dismissed by addContractFaild, contractSuccess
                        // or contractFaild, not by the step-one success path.
                        waiteDialog.show();
                        mPresenter.contract(name, bankCardNum, phoneNum, idCardNum);
                    } else {
                        ToastUtil.showShort(ToContractActivity.this, "请输入正确手机号码！");
                    }
                }
            }
        });
    }

    /**
     * 签约成功
     *
     * @param payBillBean
     */
    @Override
    public void contractSuccess(PayBillBean payBillBean) {
        waiteDialog.dismiss();
        Intent intent = new Intent(this, ContractResultActivity.class);
        // On success the extra is the fixed word "success", and on failure it is the failure text
        // itself, so the result screen gets one string either way.
        intent.putExtra("result", "success");
        startActivity(intent);
        finish();
    }

    /**
     * 签约失败
     *
     * @param info
     */
    @Override
    public void contractFaild(String info) {
        waiteDialog.dismiss();
        Intent intent = new Intent(this, ContractResultActivity.class);
        intent.putExtra("result", info);
        // Unlike contractSuccess, this leaves the form open behind the result screen.
        startActivity(intent);
    }

    /**
     * The WeChat, user-detail and withdraw callbacks of IWithdrawView have no work on this screen
     * and are left empty.
     */
    @Override
    public void weChatSucceed(WeChatResult weChatResult) {

    }

    @Override
    public void weChatFail(String info) {

    }

    @Override
    public void unWeChatResultSucceed(UnWeChatResult unWeChatResult) {

    }

    @Override
    public void unWeChatResultFail(String info) {

    }

    @Override
    public void myUserDetails(UserDetails userDetails) {

    }

    /**
     * 签约第一步成功，调用第二步
     *
     * @param returnContractBean
     */
    @Override
    public void addContractSuccess(ReturnContractBean returnContractBean) {
        String result = returnContractBean.result;
        // Only the bean's result field is carried into step two.
        mPresenter.contractStepTwo(result);
    }

    @Override
    public void addContractFaild(String info) {
        waiteDialog.dismiss();
        // A step-one failure only shows the message and stays on the form, whereas step-two
        // failures open the result screen.
        ToastUtil.showShort(this, info);
    }

    @Override
    public void withdrawSucceed(WithdrawReturn withdrawReturn) {

    }

    @Override
    public void withdrawFail(String info) {

    }

    @Override
    public void onResumeLoadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views through the generated binder's unbind.
        ButterKnife.unbind(this);
    }
}
