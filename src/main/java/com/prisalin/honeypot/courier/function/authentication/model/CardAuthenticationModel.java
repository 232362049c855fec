/*
 * Runs the two network calls of the courier card-registration screen through Retrofit and RxJava.
 * execute loads the courier company list, and executeOne submits the identification number and
 * company name taken from the model's parameters. Both requests run on the io scheduler and
 * deliver results to the caller's callback on the main thread. Some server errors are also posted
 * as EventBus messages with code 1028. Both subscriptions are kept in fields so onDetach can hand
 * them to RetrofitUtils.cancel.
 */
package com.prisalin.honeypot.courier.function.authentication.model;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.authentication.bean.CardAuthenticationBean;
import com.prisalin.honeypot.courier.function.authentication.bean.CardAuthenticationReturnBean;
import com.prisalin.honeypot.courier.function.authentication.bean.CompanyListBean;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 卡号认证页面逻辑层
 */
public class CardAuthenticationModel extends BaseModel {

    private static final String THIS_FILE = "CardAuthenticationModel";

    /**
     * Server error message for an already registered courier; executeOne treats a failed reply
     * carrying exactly this text as success.
     */
    private static final String REGISTER_SUCCEED = "您已经申请了快递员，当前状态为注册成功";
    /**
     * Reassigned on every call, so only the latest subscription of each kind is held for onDetach.
     */
    private Disposable registerCourierDisposable=null;
    private Disposable expressListDisposable=null;

    /**
     * Loads the courier company list. On failure, including an unparsable reply, onFailure runs.
     */
    @Override
    public void execute(AbstractCallBack callBack) {
        super.execute(callBack);
         expressListDisposable = RetrofitUtils.create(ApiController.class)
                .getExpressCompanyList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    CompanyListBean companyListBean =
                            GsonUtils.json2Bean(jsonObject.toString(), CompanyListBean.class);
                    // Only the company list itself, not the wrapper bean, is passed to onSuccess.
                    callBack.onSuccess(companyListBean.result);
                }, throwable -> {
                    callBack.onFailure("网络连接异常，请检查网络！");
                });
    }

    @Override
    public void executeOne(AbstractCallBack callBack) {
        super.executeOne(callBack);
        // Both keys must be set on the parameters before this call.
        HttpParam param = getParam();
        String cardNumber = param.get("identification_number");
        String company = param.get("courier_company_name");
         registerCourierDisposable = RetrofitUtils.create(ApiController.class)
                .registerCourier(new CardAuthenticationBean(cardNumber, company))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonObject -> {
                    CardAuthenticationReturnBean
                            bean = GsonUtils.json2Bean(jsonObject.toString(), CardAuthenticationReturnBean.class);
                    // A null parse result or success false is reported as onSuccess(false) rather
                    // than onFailure, so the caller gets a boolean either way.
                    if (bean != null && bean.success) {
                        callBack.onSuccess(true);
                    } else {
                        callBack.onSuccess(false);
                    }

                }, throwable -> {
                    // The HTTP error body is recovered from the throwable and parsed with the same
                    // reply shape; onFailure runs only when that parse yields null.
                    CardAuthenticationReturnBean bean = GsonUtils
                            .json2Bean(HttpUtil.throwableUtil(throwable),
                                    CardAuthenticationReturnBean.class);
                    if (bean != null) {
                        if (!bean.success) {
                            // The message, or a generic network text when the error part is
                            // absent, is posted under 1028 before the already-registered check, so
                            // it goes out even when registration then counts as success.
                            EventBus.getDefault().post(new EventMessage<>(1028, bean.error != null ? bean.error.message : "网络连接异常，请检查网络！"));
                            if (bean.error != null && REGISTER_SUCCEED.equals(bean.error.message)) {
                                callBack.onSuccess(true);
                            }
                        }
                    } else {
                        callBack.onFailure("网络连接异常，请检查网络！");
                    }
                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Either field may still be null if its request was never started.
        RetrofitUtils.cancel(expressListDisposable,registerCourierDisposable);
    }
}
