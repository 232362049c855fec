/*
 * Loads one page of rent orders through the model registered under RENT_MACHINE_MODEL and passes
 * that page's order list to an IRentMachineView, or passes the failure message instead. onDetach
 * detaches that model along with the presenter.
 */
package com.prisalin.honeypot.courier.function.rentlocker.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.rentlocker.bean.MachineOrderInfoBean;
import com.prisalin.honeypot.courier.function.rentlocker.view.iview.IRentMachineView;
import com.prisalin.honeypot.courier.widget.network.Token;

public class RentMachineOrderPresenter extends BasePresenter<IRentMachineView> {

    /**
     * 加载租用机箱订单
     */
    public void loadRentMachineOrder(final int type,int curPage){
        // Only curPage goes into the request, as "page"; type is declared final so the callback
        // can capture it and hand it back unchanged as the view's first argument.
        HttpParam param = HttpParam.obtain();
        param.put("page", String.valueOf(curPage));
        ModelManager.getModel(Token.RENT_MACHINE_MODEL)
                .setParam(param)
                .execute(new AbstractCallBack() {
                    @Override
                    public void onSuccess(Object resultBean) {
                        if(mView != null){//获取数据成功
                            // The result must be a MachineOrderInfoBean, and its result list is
                            // handed to the view as is, without copying.
                            MachineOrderInfoBean bean = (MachineOrderInfoBean)resultBean;
                            mView.loadDataSucceed(type,bean.result);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        if(mView != null){//获取数据失败
                            mView.loadDataFail(message);
                        }
                    }
                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ModelManager.getModel(Token.RENT_MACHINE_MODEL).onDetach();
    }
}
