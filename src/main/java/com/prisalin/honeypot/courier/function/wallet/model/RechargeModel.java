/*
 * Requests a payment order for a top-up and returns it to the callback. execute asks for a WeChat
 * prepay order and delivers the whole PayBillBean. executeTwo asks for an Alipay order and
 * delivers only its body string. Both share one Disposable and cancel the previous request first,
 * so only the latest order request can report. Requests run on the io scheduler and reply on the
 * main thread.
 */
package com.prisalin.honeypot.courier.function.wallet.model;

import android.text.TextUtils;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.wallet.bean.AliPayBean;
import com.prisalin.honeypot.courier.function.wallet.bean.PayBillBean;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 充值
 */
public class RechargeModel extends BaseModel {
    private static final String THIS_FILE = "RechargeModel";
    /**
     * Failure text meaning "failed to get the payment bill", used whenever the reply parses but
     * reports no usable order.
     */
    private static final String PAY_FAIL_TITLE = "获取支付账单失败！";
    /**
     * Shared by the WeChat and Alipay requests. Starting either one cancels whichever is pending.
     */
    private Disposable payOrderDisposable = null;

    @Override
    public void execute(AbstractCallBack callBack) {
        super.execute(callBack);
        //***联网获取微信支付订单id
        HttpParam param = getParam();
        String money = param.get("money");

        // Cancelling before reassigning keeps a second tap from producing two orders that both
        // call back.
        RetrofitUtils.cancel(payOrderDisposable);
        payOrderDisposable = RetrofitUtils.create(ApiController.class)
                .getWeixinPrepayIdAsync(Integer.parseInt(money))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    PayBillBean bean = GsonUtils.json2Bean(response.toString(), PayBillBean.class);
                    // Both the outer success flag and result.success must be true before the bean
                    // is passed on. The success branch calls callBack without a null check, so a
                    // callback must be supplied.
                    if (bean.success) {
                        if (bean.result.success) {
                            callBack.onSuccess(bean);
                        } else {
                            callBack.onFailure(PAY_FAIL_TITLE);

                        }
                    } else {
                        callBack.onFailure(PAY_FAIL_TITLE);
                    }
                }, throwable -> {
                    PayBillBean bean = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), PayBillBean.class);
                    // The server's own message is used only when the failure text parses, reports
                    // success as false and carries an error object. Any other case falls back to
                    // the network-error message.
                    if (bean != null && !bean.success && StringUtils.isObjectNotNull(bean.error)) {
                        if (callBack != null)
                            callBack.onFailure(bean.error.message);
                    } else {
                        if (callBack != null)
                            callBack.onFailure("网络连接异常，请检查网络！");
                    }

                });

    }

    @Override
    public void executeTwo(AbstractCallBack callBack) {
        super.execute(callBack);
        //***联网获取支付宝支付订单
        HttpParam param = getParam();
        // Unlike execute, the Alipay request sends money as the raw String, so no integer parsing
        // happens here.
        String money = param.get("money");

        RetrofitUtils.cancel(payOrderDisposable);
        payOrderDisposable = RetrofitUtils.create(ApiController.class)
                .getAliPayOrderString(money)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    AliPayBean bean = GsonUtils.json2Bean(response.toString(), AliPayBean.class);
                    if (bean.success) {
                        // An empty or null body counts as a failure even when success is true.
                        // Only the body string, not the bean, reaches onSuccess.
                        if (!TextUtils.isEmpty(bean.result.body)) {
                            callBack.onSuccess(bean.result.body);
                        } else {
                            callBack.onFailure(PAY_FAIL_TITLE);

                        }
                    } else {
                        callBack.onFailure(PAY_FAIL_TITLE);
                    }
                }, throwable -> {
                    AliPayBean bean = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), AliPayBean.class);
                    if (bean != null && !bean.success && StringUtils.isObjectNotNull(bean.error)) {
                        if (callBack != null)
                            callBack.onFailure(bean.error.message);
                    } else {
                        if (callBack != null)
                            callBack.onFailure("网络连接异常，请检查网络！");
                    }

                });

    }

    @Override
    public void executeOne(AbstractCallBack callBack) {
        // No request of its own; it only forwards to BaseModel.
        super.executeOne(callBack);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels whichever payment-order request is still pending.
        RetrofitUtils.cancel(payOrderDisposable);
    }
}
