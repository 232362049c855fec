/*
 * Lets a courier withdraw wallet money: the screen shows the withdrawable balance, fee rate and
 * bank card, limits the amount field to two decimals, and updates the fee and arrival amount as
 * the user types. Cached user details and WeChat binding info from UserInfoUtil fill the labels in
 * onCreateInitViewWidget, and listeners set in onCreateSetListener check the amount before opening
 * IdentifyingCodePW. The popup's click() callback sends the stored money, payType and
 * aliPayAccount to the presenter, and results come back through the IWithdrawView callbacks.
 * WeChat binding runs through a static login callback on WXEntryActivity, then getWeChatResult,
 * then weChatSucceed, which branches on the result type.
 */
package com.prisalin.honeypot.courier.function.wallet.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.homepage.bean.UserDetails;
import com.prisalin.honeypot.courier.function.homepage.bean.WeChatBean;
import com.prisalin.honeypot.courier.function.homepage.bean.WeChatInfo;
import com.prisalin.honeypot.courier.function.homepage.bean.WeChatResult;
import com.prisalin.honeypot.courier.function.wallet.bean.PayBillBean;
import com.prisalin.honeypot.courier.function.wallet.bean.ReturnContractBean;
import com.prisalin.honeypot.courier.function.wallet.bean.UnWeChatResult;
import com.prisalin.honeypot.courier.function.wallet.bean.WithdrawReturn;
import com.prisalin.honeypot.courier.function.wallet.presenter.WithdrawPresenter;
import com.prisalin.honeypot.courier.function.wallet.view.iview.IWithdrawView;
import com.prisalin.honeypot.courier.utils.DialogUtils;
import com.prisalin.honeypot.courier.utils.FloatUtil;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.identifyingcode.IPopupWindowEventCallBack;
import com.prisalin.honeypot.courier.widget.identifyingcode.IdentifyingCodePW;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;
import com.prisalin.honeypot.courier.wxapi.WXEntryActivity;
import com.prisalin.honeypot.courier.wxapi.WeChatUtils;

@CreatePresenter(WithdrawPresenter.class)
public class ToWithdrawActivity extends BaseActivity<WithdrawPresenter> implements IWithdrawView, IPopupWindowEventCallBack {

    private static final String THIS_FILE = "ToWithdrawActivity";

    /**
     * 全部提现title
     */
    TextView tvWithdrawAllTitle;

    /**
     * 全额提现
     */
    TextView tvWithdrawAll;

    /**
     * 提现金额
     */
    TextView tvWithdrawTitle;
    TextView tvWithdrawTitle01;
    /**
     * 提现数量
     */
    EditText edWithdrawMax;

    /**
     * title描述
     */
    TextView tvDescribe;

    /**
     * 支付宝提现
     */
    RelativeLayout rlAliPay;
    ImageView ivAliPayHead;
    ImageView ivAliPaySelector;
    EditText edAliPayAccount;

    TextView tv_bankCardNum;

    /**
     * 微信
     */
    RelativeLayout rlWeChatPay;
    ImageView ivWeChatHead;
    ImageView ivWeChatSelector;
    TextView weChatHint;

    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout rlBack;

    TextView tv_rate;
    TextView tv_phoneNum;

    /**
     * 全部提现
     */
    RelativeLayout rlWithdrawAll;

    /**
     * 最大提现
     */
    RelativeLayout rlWithdrawMax;

    /**
     * 下一步
     */
    RelativeLayout rlConfirm;

    /**
     * 手续费
     */
    TextView tv_shouxufei;
    /**
     * 到账金额
     */
    TextView tv_daozhang_money;

    private UserDetails userDetails = null;
    /**
     * Snapshot of the cached user details that the listeners read for balance checks;
     * myUserDetails re-reads it from UserInfoUtil rather than from its argument.
     */
    private UserDetails userDetailsSave = null;
    /**
     * Null or empty means no WeChat account is bound; it is set after a type-1 bind result and
     * drives the hint text and the WeChat tap behaviour.
     */
    private WeChatInfo weChatInfo = null;
    /**
     * Keeps the profile from the last successful WeChat login so it can be sent again with the
     * force flag "true" on a type-3 result, or again after unbinding.
     */
    private WeChatBean weChatBean = null;

    /**
     * Prompt texts plus the pay-type codes; 2 and 1 match the literals set by the WeChat and
     * Alipay tap listeners.
     */
    private static class StringValue {
        //微信提现
        static final int WE_CHAT_TYPE = 2;
        //支付宝提现
        static final int ALI_PAY_TYPE = 1;
        //提现金额不大于零的提示title
        static final String MONEY_MIN_TITLE = "对不起！提现金额必须大于零！";
        //1000元的金额提示
        static final int MONEY_WITHDRAW_THOUSAND_TITLE = 1000;
        //1000元的金额提示
        static final String MONEY_MAX_TITLE = "单笔提现最大金额为1000元";
        //全部提现
        static final String MONEY_ALL_TITLE = "可提现金额:";
        //金额超过可提现金额提示
        static final String MONEY_WITHDRAW_MAX_TITLE = "输入金额超过可提现金额！";
        //金额为空提示
        static final String MONEY_EMPTY_TITLE = "请输入要提现的金额！";
        //支付宝账户title提醒
        static final String ALI_PAY_ACCOUNT_TITLE = "提现到支付宝请输入账户！";
        //提现类型title提醒
        static final String PAY_TYPE_TITLE = "请选择提现类型！";
        //小数点提醒
        static final String STRING_SPOT = ".";
        //没有绑定微信提醒
        static final String NO_BIND_WE_CHAT = "你还没有绑定微信，暂时无法提现！";
        //货币
        static final String MONEY = "元";
    }

    /**
     * Starts at 4 and goes back to 4 after a successful withdrawal; a tap sets 2 for WeChat or 1
     * for Alipay, and the value is passed unchanged to the presenter.
     */
    private int payType = 4;
    IWXAPI wxAPI = null;
    private String aliPayAccount;//支付宝账号
    private String money;//提现金额
    /**
     * Fee rate as a fraction, read from the cached user details; a rate of 0.25 is shown as
     * "25.0%".
     */
    private Float rate;//提现的费率
    private IdentifyingCodePW identifyingCodePW;//弹窗
    /**
     * Formatted fee string; afterTextChanged parses it back to compute the arrival amount, so the
     * fee is subtracted at the same rounding as the fee shown.
     */
    private String shouxufei = null;//手续费

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateInitViewWidget() {

        //微信绑定登录(第一次获取注册后获取)
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",
                true);
        // Registers a static login-result callback on WXEntryActivity, which onDestroy clears;
        // only a successful login stores the profile and asks the presenter to bind it with force
        // "false".
        WXEntryActivity.setLoginWeChatResult((succeed, errorMessage, openId, nickName, sex, language, city, province, country, headImgUrl, unionId) -> {
            if (!succeed) {
                return;
            }
            weChatBean = new WeChatBean(openId, nickName, sex, province, city, country, headImgUrl, unionId, false);
            mPresenter.getWeChatResult(openId, nickName, String.valueOf(sex),
                    province, city, country, headImgUrl, unionId,
                    String.valueOf(false));
        });

        //获取用户信息和微信绑定信息
        userDetailsSave = UserInfoUtil.getUserDetail();
        weChatInfo = UserInfoUtil.getWeChatInfo();

        // Without cached details the labels keep their layout text, and rate stays null.
        if (StringUtils.isObjectNotNull(userDetailsSave)) {
            rate = userDetailsSave.getWithdrawFeeRate();
            tv_bankCardNum.setText(userDetailsSave.getBankCardNumber());
            tv_rate.setText(rate * 100 + "%");
            tv_phoneNum.setText(userDetailsSave.getReservedPhoneNumber());
            // When money is frozen, the available amount is wallet minus frozen: for example,
            // 120.5 minus 20 gives 100.5 before FloatUtil.decimalFormat formats it.
            if (userDetailsSave.getFrozenWalletMoney() > 0) {
                // wallet--(float)零钱
                // frozenWalletMoney--(float)冻结金额
                // 可提现金额(钱包总额-冻结金额)
                tvWithdrawAllTitle.setText(StringValue.MONEY_ALL_TITLE + FloatUtil.decimalFormat(
                        userDetailsSave.getWallet() - userDetailsSave.getFrozenWalletMoney()) + StringValue.MONEY);
            } else {
                tvWithdrawAllTitle.setText(StringValue.MONEY_ALL_TITLE + FloatUtil.decimalFormat(
                        userDetailsSave.getWallet()) + StringValue.MONEY);
            }
        }

        //判断是否有微信信息(绑定状态)
        if (StringUtils.isObjectEmpty(weChatInfo)) {
            weChatHint.setText("微信账户(必需先绑定微信号)");
        } else {
            if (StringUtils.isObjectEmpty(weChatInfo.nickname)) {
                weChatHint.setText("已绑定微信");
            } else {
                weChatHint.setText("微信账户(已绑定微信账号" + weChatInfo.nickname + ")");
            }
        }
    }

    @Override
    public void onCreateSetListener() {

        //返回
        ivBack.setOnClickListener(view -> finish());

        //全部提现
        tvWithdrawAll.setOnClickListener(view -> {
            // Does nothing when no cached details exist.
            if (StringUtils.isObjectNotNull(userDetailsSave)) {
                // Both the check and the amount filled in use wallet minus frozen money.
                if (userDetailsSave.getWallet() - userDetailsSave.getFrozenWalletMoney() <= 0) {
                    ToastUtil.showShort(this, StringValue.MONEY_MIN_TITLE);
                } else {
                    edWithdrawMax.setText(String.valueOf(FloatUtil.decimalFormat(
                            userDetailsSave.getWallet() - userDetailsSave.getFrozenWalletMoney())));
                }
            }
        });

        //微信提现
        rlWeChatPay.setOnClickListener(view -> {
            // The WeChat type is selected even when the account is already bound; the bind dialog
            // appears only when nothing is bound and WeChat is installed, and gives no feedback
            // otherwise.
            payType = 2;
            if (StringUtils.isObjectEmpty(weChatInfo)) {
                if (WeChatUtils.isWXAppInstalled(this, wxAPI)) {
                    DialogUtils.createHintDialog01(this, new BaseRunnable() {
                        @Override
                        public void confirm() {
                            super.confirm();
                            // 请求微信授权登录
                            SendAuth.Req req = new SendAuth.Req();
                            // The userinfo scope requests the profile; the reply comes back
                            // through WXEntryActivity to the callback registered in
                            // onCreateInitViewWidget.
                            req.scope = "snsapi_userinfo";
                            req.state = "wechat_sdk_example";
                            wxAPI.sendReq(req);
                        }
                    }, new BaseRunnable(), "小蜜提醒", "是否要绑定微信!", "确定");
                }
            } else {
                ToastUtil.showShort(this, "亲，你已经绑定微信哦！");
            }
        });

        //支付宝提现
        rlAliPay.setOnClickListener(view -> payType = 1);

        // 设置edittext小数点后两位
        edWithdrawMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                //如果小数位多于两位
                if (s.toString().contains(StringValue.STRING_SPOT)) {
                    // For example, "12.345" has length 6 and its dot at index 2, so 6-1-2=3 digits
                    // follow it; the text is cut to index 5, giving "12.34", and the cursor moves
                    // to the end. The setText call runs the watcher again on the shortened text.
                    if (s.length() - 1 - s.toString().indexOf(StringValue.STRING_SPOT) > 2) {
                        //只保留小数点后两位
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(StringValue.STRING_SPOT) + 3);
                        edWithdrawMax.setText(s);
                        edWithdrawMax.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot.
                if (StringValue.STRING_SPOT.equals(s.toString().trim())) {
                    s = "0" + s;
                    edWithdrawMax.setText(s);
                    edWithdrawMax.setSelection(2);
                }
                //"0"开头的话第二位只能是"."
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!StringValue.STRING_SPOT.equals(s.toString().substring(1, 2))) {
                        edWithdrawMax.setText(s.subSequence(0, 1));
                        edWithdrawMax.setSelection(1);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field resets both labels. Otherwise fee = amount × rate, for example
                // 100 × 0.25 gives a fee of 25, and the arrival amount is 100 minus the parsed
                // fee, 75.
                if (TextUtils.isEmpty(s.toString())) {
                    tv_shouxufei.setText("0.00" + StringValue.MONEY);
                    tv_daozhang_money.setText("0.00" + StringValue.MONEY);
                } else {
                    shouxufei = FloatUtil.decimalFormat(Float.parseFloat(edWithdrawMax.getText().toString()) * rate);
                    tv_shouxufei.setText(shouxufei + StringValue.MONEY);
                    tv_daozhang_money.setText(
                            FloatUtil.decimalFormat(Float.parseFloat(edWithdrawMax.getText().toString()) - Float.parseFloat(shouxufei))
                                    + StringValue.MONEY);
                }
            }
        });

        //下一步弹窗确认并提现
        rlConfirm.setOnClickListener(view -> {
            // Stored in a field because the popup's click() sends it later.
            money = edWithdrawMax.getText().toString();

            //======以下是在未签约的情况下不让提现=========
            if (StringUtils.isStringEmpty(userDetailsSave.getBankCardNumber())) {
                ToastUtil.showShort(this, "您还未签约，请先进行签约再提现");
                return;
            }

            //判断是否输入提现金额
            if (StringUtils.isStringEmpty(money)) {
                ToastUtil.showShort(this, "请输入要提现的金额！");
                return;
            }
            //判断金额是否小于10元
            if (Float.parseFloat(money) < 10) {
                ToastUtil.showShort(this, "对不起，提现金额必须大于10元");
                return;
            }
            //判断金额是否超过可提现金额
            if (Float.parseFloat(money) > Float.parseFloat((FloatUtil.decimalFormat(
                    userDetailsSave.getWallet() - userDetailsSave.getFrozenWalletMoney())))) {
                ToastUtil.showShort(this, "输入金额超过可提现金额！");
                return;
            }

            if (payType == 0) {
                //支付类型未选中
                ToastUtil.showShort(this, "请选择提现类型！");
            } else {
                //获取支付宝账号
                aliPayAccount = edAliPayAccount.getText().toString();

                // A new popup is built on each valid tap; this activity implements
                // IPopupWindowEventCallBack, whose click() starts the withdrawal.
                identifyingCodePW = new IdentifyingCodePW(getWindow().getDecorView(), this, this, this);
                if (!identifyingCodePW.isShowing()) {
                    // 在窗口正中弹出
                    identifyingCodePW.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
            }
        });
    }

    @Override
    public void onResumeLoadData() {

    }

    /**
     * 提现成功
     */
    @Override
    public void withdrawSucceed(WithdrawReturn withdrawReturn) {
        // Closes the wait dialog that click() opened.
        waiteDialog.dismiss();
        if (StringUtils.isObjectNotNull(withdrawReturn)) {
            // The result screen receives the amount, bank card, arrival text and the request time
            // in milliseconds as a string, under these exact extra keys.
            Intent intent = new Intent(this, WithdrawResultActivity.class);
            intent.putExtra("提现金额", edWithdrawMax.getText().toString().trim());
            intent.putExtra("bankcard", tv_bankCardNum.getText());
            intent.putExtra("到账金额", tv_daozhang_money.getText());
            intent.putExtra("申请时间", "" + System.currentTimeMillis());
            startActivity(intent);
            // Clearing the field makes the watcher reset the fee labels to 0.00; payType goes back
            // to 4, and reloading details leads to myUserDetails refreshing the balance label.
            edWithdrawMax.setText("");
            payType = 4;
            //请求最新数据
            mPresenter.loadUserDetailsData();
        }

    }

    /**
     * 提现失败
     */
    @Override
    public void withdrawFail(String errorMessage) {
        // Closes the wait dialog, then shows the server's message in a hint dialog.
        waiteDialog.dismiss();
        DialogUtils.createHintDialogBase(this, "提现提醒", errorMessage);
    }

    @Override
    public void addContractSuccess(ReturnContractBean contractBean) {

    }

    @Override
    public void addContractFaild(String errorMessage) {

    }

    @Override
    public void contractSuccess(PayBillBean payBillBean) {

    }

    @Override
    public void contractFaild(String errorMessage) {

    }

    /**
     * 成功获取个人信息
     */
    @Override
    public void myUserDetails(UserDetails userDetails) {
        // The label uses the argument, while later balance checks use whatever UserInfoUtil now
        // returns; rate and bank card labels are not refreshed here.
        if (StringUtils.isObjectNotNull(userDetails)) {
            userDetailsSave = UserInfoUtil.getUserDetail();
            //判断是否有冻结金额
            if (userDetails.getFrozenWalletMoney() > 0) {
                tvWithdrawAllTitle.setText(
                        StringValue.MONEY_ALL_TITLE + FloatUtil.decimalFormat(
                                userDetails.getWallet() - userDetails.getFrozenWalletMoney()) + StringValue.MONEY);
            } else {
                tvWithdrawAllTitle.setText(
                        StringValue.MONEY_ALL_TITLE + FloatUtil.decimalFormat(userDetails.getWallet())
                                + StringValue.MONEY);
            }

        }
    }

    @Override
    public void weChatSucceed(WeChatResult weChatResult) {
        // The wait dialog is dismissed only if the base class has created it.
        if (StringUtils.isObjectNotNull(waiteDialog)) {
            waiteDialog.dismiss();
        }

        //如果回来是1
        if (weChatResult.result.type == 1) {
            //先保存微信信息
            weChatInfo = new WeChatInfo(weChatBean.nickName, weChatBean.headImgUrl, weChatBean.sex,
                    weChatBean.country, weChatBean.province);
            UserInfoUtil.saveWeChatInfo(weChatInfo);

            weChatHint.setText("已绑定微信账户(" + weChatBean.nickName + ")");
        } else if (weChatResult.result.type == 2) {
            // Types 2 and 4 only show the server's reason.
            DialogUtils.createHintDialogConfirmNotCallBack(this, "小蜜提醒", weChatResult.result.reason);
        } else if (weChatResult.result.type == 3) {
            // Type 3 asks for confirmation and, if given, sends the same profile again with the
            // force flag "true".
            DialogUtils.createHintDialog01(this, new BaseRunnable() {
                @Override
                public void confirm() {
                    super.confirm();

                    if (StringUtils.isObjectNotNull(weChatBean)) {
                        mPresenter.getWeChatResult(weChatBean.openId, weChatBean.nickName, String.valueOf(weChatBean.sex),
                                weChatBean.province, weChatBean.city, weChatBean.country, weChatBean.headImgUrl, weChatBean.unionId,
                                String.valueOf(true));
                    }
                }
            }, new BaseRunnable(), "小蜜提醒", weChatResult.result.reason, "确定");
        } else if (weChatResult.result.type == 4) {
            DialogUtils.createHintDialogConfirmNotCallBack(this, "小蜜提醒", weChatResult.result.reason);
        }
    }

    @Override
    public void weChatFail(String errorMessage) {
        if (StringUtils.isObjectNotNull(waiteDialog)) {
            waiteDialog.dismiss();
        }
        ToastUtil.showShort(this, errorMessage);
    }

    @Override
    public void unWeChatResultSucceed(UnWeChatResult unWeChatResult) {
        // After unbinding, the cache and hint are cleared, the wait dialog is shown, and the
        // stored profile is sent again with force "false" to bind it.
        UserInfoUtil.clearWeChatInfo();
        weChatHint.setText("微信账户(需要先绑定微信)");
        if (StringUtils.isObjectNotNull(waiteDialog)) {
            waiteDialog.show();
        }
        mPresenter.getWeChatResult(weChatBean.openId, weChatBean.nickName, String.valueOf(weChatBean.sex),
                weChatBean.province, weChatBean.city, weChatBean.country, weChatBean.headImgUrl, weChatBean.unionId,
                String.valueOf(false));
    }

    @Override
    public void unWeChatResultFail(String errorMessage) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Clears the static callback so a later login result is not delivered to this destroyed
        // screen.
        WXEntryActivity.setLoginWeChatResult(null);
    }

    @Override
    public void click() {
        // The wait dialog shown here is dismissed by withdrawSucceed or withdrawFail; the values
        // sent are those stored by the confirm listener.
        waiteDialog.show();
        mPresenter.withdraw(money, payType, aliPayAccount);
    }
}
