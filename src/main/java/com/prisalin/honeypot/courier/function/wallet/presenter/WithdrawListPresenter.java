/*
 * Loads one page of withdrawal records for a time range and hands the page to IWithdrawListView.
 * withdrawList turns the paging values into string parameters, adds the time bounds and runs the
 * WITHDRAW_LIST_MODEL with execute. The callbacks forward to the view only while one is attached.
 * onDetach detaches the model after the base presenter.
 */
package com.prisalin.honeypot.courier.function.wallet.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.wallet.bean.WithdrawListReturn;
import com.prisalin.honeypot.courier.function.wallet.view.iview.IWithdrawListView;
import com.prisalin.honeypot.courier.widget.network.Token;

/**
 * 功能：提现列表接口
 */

public class WithdrawListPresenter extends BasePresenter<IWithdrawListView> {
    private static final String THIS_FILE = "WithdrawListPresenter";

    /**
     * 查询提现记录
     *
     * @param page_size 每页条数
     */
    public void withdrawList(final int type, int page, int page_size, String starttime, String endtime) {
        //创建参数实体
        HttpParam param = HttpParam.obtain();
        //注入参数
        param.put("page", String.valueOf(page));
        // Every parameter travels as a string, so page 2 with page_size 20 is sent as "2" and
        // "20".
        param.put("page_size", String.valueOf(page_size));
        // The time bounds are put exactly as passed, with no formatting or null check.
        param.put("starttime", starttime);
        param.put("endtime", endtime);
        //获取model层
        ModelManager.getModel(Token.WITHDRAW_LIST_MODEL).setParam(param).execute(new AbstractCallBack() {
            @Override
            public void onSuccess(Object data) {
                // type is never sent to the server. It is captured by the callback, which is why
                // it is final, and it is handed back with the result so the view can tell which
                // kind of load finished.
                if (mView != null) {
                    mView.withdrawSucceed(type, (WithdrawListReturn) data);
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    mView.withdrawFail(error);
                }
            }
        });
    }

    @Override
    public void onDetach() {
        // Besides the base detach, the list model is detached, since this presenter is its only
        // user shown here.
        super.onDetach();

        //取消Model层
        ModelManager.getModel(Token.WITHDRAW_LIST_MODEL).onDetach();
    }
}
