/*
 * Requests the money detail list and the money summary for a payment type and time range, and
 * passes the results to the view. Both methods build an HttpParam, set it on the model registered
 * under Token.GET_MONEY_DETAILS_MODEL and run it. getMoneyDetails runs it through execute and
 * getMoneyInfo through executeOne. onDetach detaches that model.
 */
package com.prisalin.honeypot.courier.function.wallet.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.wallet.bean.MoneyCommInfoBean;
import com.prisalin.honeypot.courier.function.wallet.bean.MoneyDetailsListBean;
import com.prisalin.honeypot.courier.function.wallet.view.iview.IGetAllMoneyDetailsView;
import com.prisalin.honeypot.courier.widget.network.Token;

public class MoneyDetailsPresenter extends BasePresenter<IGetAllMoneyDetailsView>{

    /**
     * type is final so the success callback can hand it back to the view, which tells the view
     * which list a result belongs to. page and page_size arrive as strings and are stored as
     * given.
     */
    public void getMoneyDetails(final int type, String billType, String paymentType, String starttime, String endtime, String page, String page_size) {
        HttpParam param = HttpParam.obtain();
        // All values are stored as strings, so the int type is converted here; for example 2
        // becomes "2".
        param.put("type", String.valueOf(type));
        param.put("billType", billType);
        param.put("paymentType", paymentType);
        param.put("starttime", starttime);
        param.put("endtime", endtime);
        param.put("page", page);
        param.put("page_size", page_size);
        ModelManager.getModel(Token.GET_MONEY_DETAILS_MODEL)
                .setParam(param)
                .execute(new AbstractCallBack() {
                    // This overrides the two-argument onSuccess, so the list reaches the view only
                    // when the model reports success through that form. The result is cast to
                    // MoneyDetailsListBean.
                    @Override
                    public void onSuccess(Object object, String spliceDataMsg) {
                        if (mView != null) {
                            mView.loadDataSucceed(type,(MoneyDetailsListBean) object);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        // The base failure handling runs before the view is told.
                        super.onFailure(errMsg);
                        if (mView != null) {
                            mView.loadDataFail(errMsg);
                        }
                    }
                });
    }

    /**
     * Sends only paymentType and the time range; unlike the list request, there is no type and no
     * paging.
     */
    public void getMoneyInfo(String paymentType, String starttime, String endtime) {
        HttpParam param = HttpParam.obtain();
        param.put("paymentType", paymentType);
        param.put("starttime", starttime);
        param.put("endtime", endtime);
        ModelManager.getModel(Token.GET_MONEY_DETAILS_MODEL)
                .setParam(param)
                .executeOne(new AbstractCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        if (mView != null) {
                            // The result is cast to MoneyCommInfoBean.
                            mView.loadMoneyInfoSucceed((MoneyCommInfoBean) object);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        super.onFailure(errMsg);
                        if (mView != null) {
                            mView.loadMoneyInfoFail(errMsg);
                        }
                    }
                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ModelManager.getModel(Token.GET_MONEY_DETAILS_MODEL).onDetach();
    }
}
