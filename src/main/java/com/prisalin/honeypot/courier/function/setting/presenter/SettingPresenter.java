/*
 * Passes a WeChat bind request from the settings screen to the model registered under
 * Token.SETTING_MODEL and sends the outcome back to ISettingView. getWeChatResult stores its nine
 * strings in an HttpParam under the key names the model reads. It then calls executeFour with a
 * callback that casts the success object to WeChatResult. Each view call first checks mView for
 * null, so a result that arrives after the view is gone is dropped.
 */
package com.prisalin.honeypot.courier.function.setting.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.homepage.bean.WeChatResult;
import com.prisalin.honeypot.courier.function.setting.view.ISettingView;
import com.prisalin.honeypot.courier.widget.network.Token;

/**
 * ================================================
 * description:设置中心
 * <p/>
 * ================================================
 */
public class SettingPresenter extends BasePresenter<ISettingView> {

    public void getWeChatResult(
        String openId,
        String nickName,
        String sex,
        String province,
        String city,
        String country,
        String headImageUrl,
        String unionId,
        String clearOldAccount) {
        // The keys must match the ones SettingModel reads. sex must be non-null and numeric for a
        // request to go out, and clearOldAccount counts as true only for the text "true".
        HttpParam param = HttpParam.obtain();
        param.put("openId", openId);
        param.put("nickName", nickName);
        param.put("sex", sex);
        param.put("province", province);
        param.put("city", city);
        param.put("country", country);
        param.put("headImageUrl", headImageUrl);
        param.put("unionId", unionId);
        param.put("clearOldAccount", clearOldAccount);
        ModelManager.getModel(Token.SETTING_MODEL).setParam(param).executeFour(new AbstractCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (mView != null) {
                    mView.weChatSucceed((WeChatResult) object);
                }
            }

            @Override
            public void onFailure(String what) {
                super.onFailure(what);
                if (mView != null) {
                    mView.weChatFail(what);
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ModelManager.getModel(Token.SETTING_MODEL).onDetach();
    }
}
