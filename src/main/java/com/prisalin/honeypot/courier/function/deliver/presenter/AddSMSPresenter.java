/*
 * Saves whether the pickup code is sent to the recipient by SMS. It does this through the model
 * registered under Token.ADD_DELIVER_MODEL and tells the view once the server confirms success.
 */
package com.prisalin.honeypot.courier.function.deliver.presenter;

import android.app.Activity;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.deliver.bean.ChangeUserCourierCompanySetting;
import com.prisalin.honeypot.courier.function.deliver.view.IAddSMSView;
import com.prisalin.honeypot.courier.widget.network.Token;

public class AddSMSPresenter extends BasePresenter<IAddSMSView> {
    /**
     * 设置短信是否发送
     * @param intSaveSMS 是否用短信方式发送取件码给收件人（即软件是否保存端信息了）0:不发送 1：发送
     */
    public void getChangeUserCourierCompanySetting(Activity context,String intSaveSMS) {
        HttpParam param = HttpParam.obtain();
        // String.valueOf on a null argument stores the text "null" rather than omitting the key.
        param.put("intSaveSMS", String.valueOf(intSaveSMS));
        ModelManager.getModel(Token.ADD_DELIVER_MODEL).setParam(param).execute(new AbstractCallBack() {
            @Override
            public void onSuccess(Object o) {
                if (mView != null) {
                    // The cast expects the model to deliver a ChangeUserCourierCompanySetting. A
                    // bean whose success flag is false leaves the view untouched.
                    ChangeUserCourierCompanySetting bean = (ChangeUserCourierCompanySetting) o;
                    if (bean != null) {
                        if (bean.success) {
                            // Posting through runOnUiThread makes the view call run on the
                            // activity's UI thread, whichever thread delivers onSuccess.
                            context.runOnUiThread(()-> mView.getChangeUserCourierCompanySettingSuccess());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String ms) {
                super.onFailure(ms);
                if (mView != null) {
                    super.onFailure(ms);
                }
            }
        });

    }



    @Override
    public void onDetach() {
        super.onDetach();
        // Detaching the view is followed by detaching the model under the same token, so that
        // model can run its own cleanup.
        ModelManager.getModel(Token.ADD_DELIVER_MODEL).onDetach();
    }


}
