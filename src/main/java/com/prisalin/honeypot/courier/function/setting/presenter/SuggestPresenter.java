/*
 * Sends feedback text through the model registered under Token.SUGGEST_MODEL and reports the
 * outcome to ISuggestView. submitSuggestContent stores the text under the content key the model
 * reads, then calls execute with a callback. On success the callback calls submitSucceed without
 * using the returned object, and on failure it calls submitFail with the message. Both view calls
 * check mView first, and onDetach also detaches the model.
 */
package com.prisalin.honeypot.courier.function.setting.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.setting.view.ISuggestView;
import com.prisalin.honeypot.courier.widget.network.Token;

/**
 * ================================================
 * description:意见反馈
 * <p/>
 * ================================================
 */

public class SuggestPresenter extends BasePresenter<ISuggestView> {

    public void submitSuggestContent(String content) {
        HttpParam param = HttpParam.obtain();
        param.put("content", content);
        ModelManager.getModel(Token.SUGGEST_MODEL).setParam(param).execute(new AbstractCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (mView != null) {
                    mView.submitSucceed();
                }
            }

            @Override
            public void onFailure(String what) {
                super.onFailure(what);
                if (mView != null) {
                    mView.submitFail(what);
                }
            }
        });

    }

    @Override
    public void onDetach() {
        super.onDetach();
        ModelManager.getModel(Token.SUGGEST_MODEL).onDetach();
    }
}
