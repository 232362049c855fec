/*
 * Serves the waiting-for-collection screen through IWaitingCollectExpressView: the waiting list,
 * the reviewing list, forced-dispatch review, collection and transfer. Each method builds a fresh
 * HttpParam and hands it to the model for its Token. It runs the request with its own execute
 * variant and passes a typed result or the failure message to the view only while one is attached.
 * Four of the five requests go to WAITING_COLLECT_EXPRESS, told apart by execute, executeTwo,
 * executeOne and executeThree. The reviewing list uses COLLECT_EXPRESS_MODEL, and onDetach
 * detaches both models after the base presenter.
 */
package com.prisalin.honeypot.courier.function.collectexpress.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CollectionExpressReturn;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CourierTransferOrderRerurn;
import com.prisalin.honeypot.courier.function.collectexpress.bean.TakeExpressReturn;
import com.prisalin.honeypot.courier.function.collectexpress.view.ivew.IWaitingCollectExpressView;
import com.prisalin.honeypot.courier.widget.network.Token;

/**
 * WaitingCollectExpressPresenter------获取待收件快件列表发送网络请求
 */
public class WaitingCollectExpressPresenter extends BasePresenter<IWaitingCollectExpressView> {

    private static final String THIS_FILE = "CollectExpressPresenter";

    /**
     * 获取待收件快递列表
     *
     * @param type
     * @param state
     * @param page
     * @param pageSize
     */
    public void getCollectExpressPresenter(final int type, String state, String page, String pageSize) {
        // type is final so the callback can return it to loadDataSucceed together with the page;
        // it is sent as text, so 3 goes out as "3".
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
                            // The cast assumes a CollectionExpressReturn, and any other result
                            // throws ClassCastException.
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
     * 获取已完成快递列表
     *
     * @param state
     * @param page
     * @param pageSize
     */
    public void getCollectExpressReviewing(String state, String page, String pageSize) {
        // Sends the same state, page and page_size keys as the waiting list but to
        // COLLECT_EXPRESS_MODEL, and reports through the reviewing callbacks.
        HttpParam param = HttpParam.obtain();
        param.put("state", state);
        param.put("page", page);
        param.put("page_size", pageSize);
        // model请求数据
        ModelManager.getModel(Token.COLLECT_EXPRESS_MODEL)
                .setParam(param)
                .execute(new AbstractCallBack() {
                    // Only the one-argument onSuccess is overridden, so a result must come through
                    // that variant to reach loadDataReviewingSucceed.
                    @Override
                    public void onSuccess(Object data) {
                        if (mView != null) {
                            mView.loadDataReviewingSucceed((CollectionExpressReturn) data);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        if (mView != null) {
                            mView.loadDataReviewingFail(msg);
                        }
                    }
                });
    }


    /**
     * 强派审核接口
     *
     * @param orderId      订单id
     * @param accept       同意或拒绝 true同意 false 拒绝
     * @param reason       拒绝原因
     * @param weChatQrCode 微信二维码
     */
    public void courierReview(long orderId, boolean accept, String reason, String weChatQrCode) {
        HttpParam param = HttpParam.obtain();
        param.put("accept", String.valueOf(accept));
        // reason is put unchanged, so a null reason stays null.
        param.put("reason", reason);
        param.put("orderId", String.valueOf(orderId));
        // String.valueOf turns a null QR code into the text "null", unlike reason above.
        param.put("weChatQrCode", String.valueOf(weChatQrCode));
        ModelManager.getModel(Token.WAITING_COLLECT_EXPRESS)
                .setParam(param)
                .executeTwo(new AbstractCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        if (mView != null) {
                            // The review reply is cast to String before it reaches the view.
                            mView.loadDataReviewSucceed((String) data);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        if (mView != null) {
                            mView.loadDataReviewFail(msg);
                        }
                    }
                });
    }

    /**
     * 收件
     *
     * @param orderId
     */
    public void collectExpress(String orderId, String weChatQrCode) {
        HttpParam param = HttpParam.obtain();
        param.put("orderId", orderId);
        // Here weChatQrCode is put as given, without String.valueOf, so a null code stays null.
        param.put("weChatQrCode", weChatQrCode);
        // model请求数据
        ModelManager.getModel(Token.WAITING_COLLECT_EXPRESS)
                .setParam(param)
                .executeOne(new AbstractCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        if (mView != null) {
                            // A successful collection reaches the view as a TakeExpressReturn.
                            mView.takeExpressSucceed((TakeExpressReturn) data);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        if (mView != null) {
                            // 失败回调
                            mView.takeExpressFail(msg);
                        }
                    }
                });
    }

    /**
     * 揽件转派
     *
     * @param orderId
     * @param toPhoneNumber
     */
    public void collectExpressTransfer(long orderId, String toPhoneNumber) {
        // The long order id becomes decimal text, and the target phone number passes through
        // unchanged.
        HttpParam param = HttpParam.obtain();
        // 订单号
        param.put("orderId", String.valueOf(orderId));
        // 转件人手机号
        param.put("toPhoneNumber", toPhoneNumber);
        // model请求数据
        ModelManager.getModel(Token.WAITING_COLLECT_EXPRESS)
                .setParam(param)
                .executeThree(new AbstractCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        if (mView != null) {
                            // The transfer result is cast to CourierTransferOrderRerurn, and any
                            // other type throws ClassCastException.
                            mView.collectExpressTransferSucceed((CourierTransferOrderRerurn) data);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        if (mView != null) {
                            // 失败回调
                            mView.collectExpressTransferFail(msg);
                        }
                    }
                });
    }

    /**
     * onDetach
     */
    @Override
    public void onDetach() {
        // The base class detaches first, then the waiting-list and reviewing-list models.
        super.onDetach();
        ModelManager.getModel(Token.WAITING_COLLECT_EXPRESS)
                .onDetach();
        ModelManager.getModel(Token.COLLECT_EXPRESS_MODEL)
                .onDetach();
    }
}
