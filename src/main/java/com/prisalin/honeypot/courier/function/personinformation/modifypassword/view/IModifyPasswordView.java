package com.prisalin.honeypot.courier.function.personinformation.modifypassword.view;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.personinformation.modifypassword.bean.ModifyPasswordReturn;

/**
 * 修改密码界面接口
 * <p>
 */
public interface IModifyPasswordView extends IBaseView {

    /**
     * 密码修改成功的操作
     *
     * @param modifyPasswordReturn
     */
    void loginSuccess(ModifyPasswordReturn modifyPasswordReturn);

    /**
     * 密码修改失败的操作
     *
     * @param errorMsg
     */
    void loginFailure(String errorMsg);
}
