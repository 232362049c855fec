/*
 * Deletes one withdrawal record on the server and reports the result to the attached
 * IWithdrawListItemView. deleteWithdraw sends the id as a string parameter through the
 * WITHDRAW_LIST_ITEM_MODEL using executeOne. onDetach detaches that same model after the base
 * presenter has detached.
 */
package com.prisalin.honeypot.courier.function.wallet.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.wallet.bean.DeleteWithdraw;
import com.prisalin.honeypot.courier.function.wallet.view.iview.IWithdrawListItemView;
import com.prisalin.honeypot.courier.widget.network.Token;

/**
 * 功能：提现列表成员接口
 */

public class WithdrawListItemPresenter extends BasePresenter<IWithdrawListItemView> {

    /**
     * 删除提现记录
     */
    public void deleteWithdraw(long id) {
        //创建参数实体
        HttpParam param = HttpParam.obtain();
        //注入参数
        param.put("id", String.valueOf(id));
        //获取model层
        ModelManager.getModel(Token.WITHDRAW_LIST_ITEM_MODEL).setParam(param).executeOne(new AbstractCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The response can arrive after the view has gone, so it is passed on only while
                // mView is non-null. The data is cast to DeleteWithdraw, so the model must deliver
                // that type on success.
                if (mView != null) {
                    mView.deleteWithdrawSucceed((DeleteWithdraw) data);
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    mView.deleteWithdrawFail(error);
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();

        //取消Model层
        ModelManager.getModel(Token.WITHDRAW_LIST_ITEM_MODEL).onDetach();
    }
}
