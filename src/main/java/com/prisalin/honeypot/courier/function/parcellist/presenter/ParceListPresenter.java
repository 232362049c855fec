/*
 * Presenter for the list screen. loadParceListData builds a parameter set holding a phone value
 * and runs the list model with it. It then forwards the outcome to the attached view: on success
 * it passes the returned bean, and on failure it passes the error text. The view is reached
 * through mView from the base presenter, so a view must be attached before either callback runs.
 */
package com.prisalin.honeypot.courier.function.parcellist.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.parcellist.bean.ParceListBean;
import com.prisalin.honeypot.courier.function.parcellist.model.ParceListModel;
import com.prisalin.honeypot.courier.function.parcellist.view.IView.IParceListView;

public class ParceListPresenter extends BasePresenter<IParceListView> {

    /**
     * 加载运单信息
     */
    public void loadParceListData() {

        HttpParam param = HttpParam.obtain();
        param.put("phone", "10000000000");
        // The model is looked up by its class and gets the request parameters before
        // execute runs.
        ModelManager.getModel(ParceListModel.class)
                .setParam(param)
                .execute(new AbstractCallBack<ParceListBean>() {
                    @Override
                    public void onSuccess(ParceListBean parceList) {
                        mView.loadDataSucceed(parceList);
                    }
                    @Override
                    public void onFailure(String error) {
                        mView.loadDataFailure(error);
                    }
                });
    }
}
