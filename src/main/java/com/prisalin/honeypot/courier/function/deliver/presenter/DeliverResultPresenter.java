/*
 * Presenter for the screen shown after a delivery. It sends a confirm or cancel decision for a
 * delivery id, or asks for the door to open again, and reports each outcome to the attached
 * IDeliverResultView. Both requests share DELIVER_RESULT_MODEL, confirm through execute and reopen
 * through executeOne. Detaching the presenter detaches that model.
 */
package com.prisalin.honeypot.courier.function.deliver.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverConfirmReturn;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverReOpenDoorReturn;
import com.prisalin.honeypot.courier.function.deliver.view.IDeliverResultView;
import com.prisalin.honeypot.courier.widget.network.Token;

public class DeliverResultPresenter extends BasePresenter<IDeliverResultView> {

    /**
     * 确认放货/取消放货
     */
    public void confirmDeliver(String id, String confirmState, String cancelReason) {
        // confirm_state and cancel_reason are sent exactly as given. The same method serves both
        // confirming and cancelling, depending on confirmState.
        HttpParam httpParam = HttpParam.obtain();
        httpParam.put("id", id);
        httpParam.put("confirm_state", confirmState);
        httpParam.put("cancel_reason", cancelReason);

        // On success the typed reply goes straight to the view. On failure only the message is
        // passed on.
        ModelManager.getModel(Token.DELIVER_RESULT_MODEL).setParam(httpParam)
                .execute(new AbstractCallBack<DeliverConfirmReturn>() {
                    @Override
                    public void onSuccess(DeliverConfirmReturn deliverConfirmReturn) {
                        if (mView != null) {
                            mView.deliverConfirmReturn(deliverConfirmReturn);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            mView.deliverConfirmFail(msg);
                        }
                    }
                });
    }

    /**
     * 重新开门
     */
    public void reOpenDoor(String id) {
        HttpParam httpParam = HttpParam.obtain();
        httpParam.put("id", id);

        // Reuses DELIVER_RESULT_MODEL with its executeOne variant, keyed only by the delivery id.
        ModelManager.getModel(Token.DELIVER_RESULT_MODEL).setParam(httpParam)
                .executeOne(new AbstractCallBack<DeliverReOpenDoorReturn>() {
                    @Override
                    public void onSuccess(DeliverReOpenDoorReturn deliverReOpenDoorReturn) {
                        if (mView != null) {
                            mView.deliverReOpenDoorReturn(deliverReOpenDoorReturn);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (mView != null) {
                            mView.deliverReOpenDoorFail(msg);
                        }
                    }
                });
    }

    /**
     * 重写此方法在view和model解绑的时候，取消订阅
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // The base detach runs first, then the shared result model is detached.
        ModelManager.getModel(Token.DELIVER_RESULT_MODEL).onDetach();
    }
}
