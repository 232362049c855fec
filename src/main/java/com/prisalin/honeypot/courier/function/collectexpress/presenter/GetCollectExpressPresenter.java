/*
 * Drives the waiting-for-collection list and order returns for an IGetCollectExpressView. Both
 * list methods send type, state, page and page_size to the model under WAITING_COLLECT_EXPRESS.
 * The five-argument one also sends CloseOrderType and runs executeFour instead of execute.
 * getCollectExpressBack sends only an orderId to the GET_COLLECT_EXPRESS_MODEL model. Each
 * callback hands a typed result or the failure message to the view, and onDetach detaches both
 * models after the presenter itself.
 */
package com.prisalin.honeypot.courier.function.collectexpress.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CollectionExpressReturn;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CourierCloseOrderReturn;
import com.prisalin.honeypot.courier.function.collectexpress.view.ivew.IGetCollectExpressView;
import com.prisalin.honeypot.courier.widget.network.Token;

/**
 * GetCollectExpressPresenter
 */
public class GetCollectExpressPresenter extends BasePresenter<IGetCollectExpressView> {

    /**
     * 获取待收件快递列表
     *
     * @param type
     * @param state
     * @param page
     * @param pageSize
     */
    public void getCollectExpressPresenter(final int type, String state, String page, String pageSize) {
        // type is final so the anonymous callback can capture it and hand it back to
        // loadDataSucceed, which lets the view tell which list a page belongs to; it is sent as
        // text, so type 2 goes out as "2".
        HttpParam param = HttpParam.obtain();
        param.put("type", String.valueOf(type));
        param.put("state", state);
        //所需页
        param.put("page", page);
        //页容量
        param.put("page_size", pageSize);
        // model请求数据
        ModelManager.getModel(Token.WAITING_COLLECT_EXPRESS)
                .setParam(param)
                .execute(new AbstractCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        if (mView != null) {
                            // The cast assumes the model delivers a CollectionExpressReturn; any
                            // other object throws ClassCastException before the view is called.
                            mView.loadDataSucceed(type, (CollectionExpressReturn) data);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The base failure handling runs first, and the view hears of the failure
                        // only when one is still attached.
                        super.onFailure(msg);
                        if (mView != null) {
                            // 失败回调
                            mView.loadDataFail(msg);
                        }
                    }
                });
    }


    /**
     * 退件
     *
     * @param orderId
     */
    public void getCollectExpressBack(long orderId) {
        // The long order id is sent as decimal text, so 10086L becomes "10086".
        HttpParam param = HttpParam.obtain();
        //订单ID
        param.put("orderId", String.valueOf(orderId));
        // model请求数据
        ModelManager.getModel(Token.GET_COLLECT_EXPRESS_MODEL)
                .setParam(param)
                .execute(new AbstractCallBack() {
                    // Only the one-argument onSuccess is overridden here, while the list requests
                    // override the two-argument form; a success delivered through the other
                    // variant runs AbstractCallBack's own handling instead of expressBackSucceed.
                    @Override
                    public void onSuccess(Object data) {
                        if (mView != null) {
                            mView.expressBackSucceed((CourierCloseOrderReturn) data);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        if (mView != null) {
                            // 失败回调
                            mView.expressBackFail(msg);
                        }
                    }
                });
    }

    /**
     * 获取待收件快递列表
     *
     * @param type
     * @param state
     * @param page
     * @param pageSize
     */
    public void getCollectExpressPresenter(final int type, String state, String page, String pageSize, String closeOrderType) {
        HttpParam param = HttpParam.obtain();
        param.put("type", String.valueOf(type));
        param.put("state", state);
        //所需页
        param.put("page", page);
        //页容量
        param.put("page_size", pageSize);
        // The close-order type travels under the key "CloseOrderType", in addition to the same
        // four keys as the plain list request.
        param.put("CloseOrderType", closeOrderType);
        // model请求数据
        ModelManager.getModel(Token.WAITING_COLLECT_EXPRESS)
                .setParam(param)
                .executeFour(new AbstractCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        if (mView != null) {
                            mView.loadDataSucceed(type, (CollectionExpressReturn) data);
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
        // WAITING_COLLECT_EXPRESS serves both list overloads and GET_COLLECT_EXPRESS_MODEL serves
        // returns, so both are detached.
        ModelManager.getModel(Token.WAITING_COLLECT_EXPRESS)
                .onDetach();
        ModelManager.getModel(Token.GET_COLLECT_EXPRESS_MODEL)
                .onDetach();
    }
}
