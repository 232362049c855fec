/*
 * Submits feedback text to the server and reports the result through the caller's callback.
 * execute reads the content parameter, wraps it in a SubmitContentBean with client type 2, and
 * subscribes on the io scheduler with delivery on the main thread. Both the success body and the
 * error body are parsed as ReturnBean, so onFailure gets either the server's error message or a
 * fixed network message. onDetach ends the stored subscription.
 */
package com.prisalin.honeypot.courier.function.setting.model;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ReturnBean;
import com.prisalin.honeypot.courier.function.setting.bean.SubmitContentBean;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * ================================================
 * description:意见反馈
 * <p/>
 * ================================================
 */

public class SuggestModel extends BaseModel {

    private static final String THIS_FILE = "SuggestModel";
    /**
     * Only the latest submission is kept, so if execute runs again before the first request ends,
     * the reference is replaced and onDetach reaches only the newer request.
     */
    private Disposable disposable = null;

    @Override
    public void execute(AbstractCallBack callBack) {
        super.execute(callBack);
        HttpParam param = getParam();
        // Content is not checked here, so a null or empty value is still sent.
        String content = param.get("content");
        disposable = RetrofitUtils
            .create(ApiController.class)
            .submitSuggest(new SubmitContentBean(2, content))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(o -> {
                ReturnBean returnBean = GsonUtils.json2Bean(o.toString(), ReturnBean.class);
                if (returnBean.success) {
                    callBack.onSuccess(returnBean);
                } else {
                    callBack.onFailure(returnBean.error.message);
                }
            }, o -> {
                // An error body that parses to a ReturnBean with success false passes its own
                // message to onFailure. Any other error passes the network message.
                ReturnBean returnBean = GsonUtils.json2Bean(HttpUtil.throwableUtil(o), ReturnBean.class);
                if (StringUtils.isObjectNotNull(returnBean) && !returnBean.success) {
                    callBack.onFailure(returnBean.error != null ? returnBean.error.message : "网络连接异常，请检查网络！");
                } else {
                    callBack.onFailure("网络连接异常，请检查网络！");
                }
            });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        RetrofitUtils.cancel(disposable);
    }
}
