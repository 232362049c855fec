/*
 * Requests one page of the completed-express list and hands the result to an
 * ICollectExpressActivity view. getCollectExpressPresenter puts state, page and page size into an
 * HttpParam and gives it to the model registered under COLLECT_EXPRESS_MODEL. It then runs that
 * model and routes success or failure to the view, and onDetach detaches the same model.
 */
package com.prisalin.honeypot.courier.function.collectexpress.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CollectionExpressReturn;
import com.prisalin.honeypot.courier.function.collectexpress.view.ivew.ICollectExpressActivity;
import com.prisalin.honeypot.courier.widget.network.Token;

/**
 * CollectExpressPresenter------获取已完成快件列表发送网络请求
 */
public class CollectExpressPresenter extends BasePresenter<ICollectExpressActivity> {

    /**
     * 获取已完成快递列表
     *
     * @param state
     * @param page
     * @param pageSize
     */
    public void getCollectExpressPresenter(String state, String page, String pageSize) {
        HttpParam param = HttpParam.obtain();
        param.put("state", state);
        param.put("page", page);
        param.put("page_size", pageSize);
        // model请求数据
        ModelManager.getModel(Token.COLLECT_EXPRESS_MODEL)
                .setParam(param);
        // setParam and execute use two separate getModel lookups of the same token, so the request
        // carries these parameters only as long as each lookup yields the same model.
        ModelManager.getModel(Token.COLLECT_EXPRESS_MODEL)
                .execute(new AbstractCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        if (mView != null) {
                            // The reply reaches the view only while one is attached, and a result
                            // that is not a CollectionExpressReturn throws ClassCastException
                            // here.
                            mView.loadDataSucceed((CollectionExpressReturn) data);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        if (mView != null) {
                            // 失败回调
                            mView.loadDataFail(msg);
                        }
                    }
                });
    }


    /**
     * onDetach
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Detaches the one model this presenter uses, after the base presenter's own detach.
        ModelManager.getModel(Token.COLLECT_EXPRESS_MODEL)
                .onDetach();
    }
}
