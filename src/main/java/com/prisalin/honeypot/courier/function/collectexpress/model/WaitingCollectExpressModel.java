/*
 * Supports the pickup-order screens: listing orders by state, by close type or by keyword, taking
 * an order, answering a review and transferring an order to another phone number. Each method
 * reads its inputs from getParam(), so the caller must set the parameters before calling it.
 * Requests run on an IO thread and the callbacks run on the Android main thread. The list methods
 * return a type string along with the result, so one callback can tell the lists apart.
 * Subscriptions are stored in four fields, and onDetach passes all four to RetrofitUtils.cancel
 * together.
 */
package com.prisalin.honeypot.courier.function.collectexpress.model;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CollectionExpressReturn;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CourierReview;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CourierReviewReturn;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CourierTransferOrder;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CourierTransferOrderRerurn;
import com.prisalin.honeypot.courier.function.collectexpress.bean.TakeExpress;
import com.prisalin.honeypot.courier.function.collectexpress.bean.TakeExpressReturn;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.utils.baseutils.Logger;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class WaitingCollectExpressModel extends BaseModel {
    public static final String THIS_FILE = "WaitingCollectExpressModel";
    /**
     * These are the texts executeTwo passes to onSuccess. The accept flag chooses between them;
     * they are not taken from the reply.
     */
    private static final String TAKE_SUCCEED_TITLE = "揽件成功！";
    private static final String TAKE_FAIL_TITLE = "揽件取消！";
    /**
     * Shared by execute, executeFour and executeFive. Each call overwrites it, so onDetach sees
     * only the most recent of those three requests.
     */
    private Disposable disposable = null;
    /**
     * Each of these fields holds the subscription of executeOne, executeTwo or executeThree, so
     * those requests can run alongside a list request and are still passed to cancel on detach.
     */
    private Disposable disposableTake = null;
    private Disposable disposableTakeCourierReview = null;
    private Disposable disposableCourierTransferOrder = null;

    @Override
    public void execute(final AbstractCallBack back) {
        super.execute(back);
        HttpParam param = getParam();
        // String.valueOf turns a missing type into the text "null" instead of failing, and that
        // text reaches onSuccess as the second argument.
        final String type = String.valueOf(param.get("type"));
        final String state = param.get("state");
        // page and page_size follow the same rule as in the other models: a missing or non-numeric
        // value throws here, before the request is built.
        final int page = Integer.parseInt(Objects.requireNonNull(param.get("page")));
        final int page_size = Integer.parseInt(Objects.requireNonNull(param.get("page_size")));
        disposable = RetrofitUtils.create(ApiController.class).getCourierSendPackageOrder(state, page, page_size)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(jsonObject -> {
                    // The raw reply is logged under THIS_FILE before parsing; executeFour and
                    // executeFive do the same.
                    Logger.e(THIS_FILE, "jsonObject:" + jsonObject);
                    CollectionExpressReturn collectionExpressReturn = GsonUtils.json2Bean(jsonObject.toString(),
                            CollectionExpressReturn.class);
                    // Only the list methods check back for null, and with a null callback neither
                    // success nor failure is reported. The take, review and transfer methods call
                    // back directly.
                    if (back != null) {
                        // The type read earlier is returned with the result, so a caller that set
                        // type "1" receives onSuccess(result, "1").
                        back.onSuccess(collectionExpressReturn, type);
                    }
                }, throwable -> {
                    if (null != throwable) {
                        // Errors follow the shared pattern: the text from HttpUtil.throwableUtil
                        // is parsed as the return type, its error.message is used when present,
                        // and the fixed network-error text is used otherwise.
                        CollectionExpressReturn collectionExpressReturn = GsonUtils.json2Bean(
                                HttpUtil.throwableUtil(throwable), CollectionExpressReturn.class);
                        if (collectionExpressReturn != null) {
                            if (back != null) {
                                back.onFailure(collectionExpressReturn.error != null ? collectionExpressReturn.error.message : "网络连接异常，请检查网络！");
                            }
                        } else {
                            if (back != null) {
                                back.onFailure("网络连接异常，请检查网络！");
                            }
                        }
                    }
                });
    }

    @Override
    public void executeOne(final AbstractCallBack back) {
        super.executeOne(back);
        HttpParam param = getParam();
        // orderId must parse as a long, while weChatQrCode may be absent and is passed into
        // TakeExpress as read.
        long orderId = Long.parseLong(Objects.requireNonNull(param.get("orderId")));
        String weChatQrCode = param.get("weChatQrCode");
        disposableTake = RetrofitUtils.create(ApiController.class)
                .getCourierTakeSendPackageOrder(new TakeExpress(orderId, weChatQrCode)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(jsonObject -> {
                    TakeExpressReturn takeExpressReturn = GsonUtils.json2Bean(jsonObject.toString(),
                            TakeExpressReturn.class);
                    // There are three outcomes. success with result.isSucceed gives onSuccess.
                    // success with isSucceed false gives onFailure with result.reason. success
                    // false gives onFailure with error.message.
                    if (takeExpressReturn.success) {
                        if (takeExpressReturn.result.isSucceed) {
                            back.onSuccess(takeExpressReturn);
                        } else {
                            back.onFailure(takeExpressReturn.result.reason);
                        }
                    } else {
                        back.onFailure(takeExpressReturn.error.message);
                    }
                }, throwable -> {
                    if (null != throwable) {
                        TakeExpressReturn takeExpressReturn = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable),
                                TakeExpressReturn.class);
                        // As in the other action methods, an error body is used only when it
                        // parses and reports success false; otherwise the network-error text is
                        // sent.
                        if (takeExpressReturn != null && !takeExpressReturn.success) {
                            back.onFailure(takeExpressReturn.error != null ? takeExpressReturn.error.message : "网络连接异常，请检查网络！");
                        } else {
                            back.onFailure("网络连接异常，请检查网络！");
                        }
                    }
                });
    }

    @Override
    public void executeTwo(final AbstractCallBack back) {
        super.executeTwo(back);
        HttpParam param = getParam();
        // The same orderId rule as executeOne applies, and weChatQrCode and reason are passed into
        // CourierReview as read.
        long orderId = Long.parseLong(Objects.requireNonNull(param.get("orderId")));
        String weChatQrCode = param.get("weChatQrCode");
        // Boolean.parseBoolean gives true only for "true" in any letter case. A missing value or
        // any other text, such as "yes", becomes false, which sends a rejection and later selects
        // TAKE_FAIL_TITLE.
        boolean accept = Boolean.parseBoolean(param.get("accept"));
        String reason = param.get("reason");
        disposableTakeCourierReview = RetrofitUtils.create(ApiController.class)
                .getCourierReview(new CourierReview(orderId, weChatQrCode, accept, reason))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(jsonObject -> {
                    CourierReviewReturn courierReviewReturn = GsonUtils.json2Bean(jsonObject.toString(),
                            CourierReviewReturn.class);
                    // A server-side success with result.isSucceed true reports a fixed title, not
                    // the reply object. result.reason is sent when isSucceed is false, and
                    // error.message when success is false.
                    if (courierReviewReturn.success) {
                        if (courierReviewReturn.result.isSucceed) {
                            // With accept true and a succeeding reply, TAKE_SUCCEED_TITLE is sent.
                            // With accept false, TAKE_FAIL_TITLE is sent, still through onSuccess,
                            // because the rejection itself went through.
                            if (accept) {
                                back.onSuccess(TAKE_SUCCEED_TITLE);
                            } else {
                                back.onSuccess(TAKE_FAIL_TITLE);
                            }
                        } else {
                            back.onFailure(courierReviewReturn.result.reason);
                        }
                    } else {
                        back.onFailure(courierReviewReturn.error.message);
                    }
                }, throwable -> {
                    if (null != throwable) {
                        CourierReviewReturn courierReviewReturn = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable),
                                CourierReviewReturn.class);
                        if (courierReviewReturn != null && !courierReviewReturn.success) {
                            back.onFailure(courierReviewReturn.error != null ? courierReviewReturn.error.message : "网络连接异常，请检查网络！");
                        } else {
                            back.onFailure("网络连接异常，请检查网络！");
                        }
                    }
                });
    }

    @Override
    public void executeThree(AbstractCallBack back) {
        super.executeThree(back);
        HttpParam param = getParam();
        // Unlike the other methods, orderId stays a String and is not parsed here. toPhoneNumber
        // is also passed into CourierTransferOrder as read.
        String orderId = param.get("orderId");
        String toPhoneNumber = param.get("toPhoneNumber");
        disposableCourierTransferOrder = RetrofitUtils.create(ApiController.class)
                .getCourierTransferOrder(new CourierTransferOrder(orderId, toPhoneNumber)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(jsonObject -> {
                    CourierTransferOrderRerurn courierTransferOrderRerurn = GsonUtils.json2Bean(jsonObject.toString(),
                            CourierTransferOrderRerurn.class);
                    // Only the success flag is checked: true passes the whole reply to onSuccess,
                    // and false sends error.message.
                    if (courierTransferOrderRerurn.success) {
                        back.onSuccess(courierTransferOrderRerurn);
                    } else {
                        back.onFailure(courierTransferOrderRerurn.error.message);
                    }
                }, throwable -> {
                    if (null != throwable) {
                        CourierTransferOrderRerurn courierTransferOrderRerurn = GsonUtils.json2Bean(
                                HttpUtil.throwableUtil(throwable), CourierTransferOrderRerurn.class);
                        if (courierTransferOrderRerurn != null && !courierTransferOrderRerurn.success) {
                            back.onFailure(courierTransferOrderRerurn.error != null ? courierTransferOrderRerurn.error.message : "网络连接异常，请检查网络！");
                        } else {
                            back.onFailure("网络连接异常，请检查网络！");
                        }
                    }
                });
    }

    @Override
    public void executeFour(final AbstractCallBack back) {
        super.execute(back);
        HttpParam param = getParam();
        final String type = String.valueOf(param.get("type"));
        final String state = param.get("state");
        // CloseOrderType is read with a capital C, unlike the other keys, and is sent first, ahead
        // of state. It may be absent and is passed on as read.
        final String closeOrderType = param.get("CloseOrderType");
        final int page = Integer.parseInt(Objects.requireNonNull(param.get("page")));
        final int page_size = Integer.parseInt(Objects.requireNonNull(param.get("page_size")));
        // This subscription goes into the same field as execute's, so it replaces any earlier list
        // request.
        disposable = RetrofitUtils.create(ApiController.class).getCourierSendPackageOrder(closeOrderType, state, page, page_size)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(jsonObject -> {
                    Logger.e(THIS_FILE, "jsonObject:" + jsonObject);
                    CollectionExpressReturn collectionExpressReturn = GsonUtils.json2Bean(jsonObject.toString(),
                            CollectionExpressReturn.class);
                    if (back != null) {
                        back.onSuccess(collectionExpressReturn, type);
                    }
                }, throwable -> {
                    if (null != throwable) {
                        CollectionExpressReturn collectionExpressReturn = GsonUtils.json2Bean(
                                HttpUtil.throwableUtil(throwable), CollectionExpressReturn.class);
                        if (collectionExpressReturn != null) {
                            if (back != null) {
                                back.onFailure(collectionExpressReturn.error != null ? collectionExpressReturn.error.message : "网络连接异常，请检查网络！");
                            }
                        } else {
                            if (back != null) {
                                back.onFailure("网络连接异常，请检查网络！");
                            }
                        }
                    }
                });
    }

    @Override
    public void executeFive(final AbstractCallBack back) {
        super.execute(back);
        HttpParam param = getParam();
        final String type = String.valueOf(param.get("type"));
        final String state = param.get("state");
        // keyword is the search text and is passed on as read. page and page_size follow the same
        // parsing rules as execute, and results come back with type like the other list methods.
        final String keyword = param.get("keyword");
        final int page = Integer.parseInt(Objects.requireNonNull(param.get("page")));
        final int page_size = Integer.parseInt(Objects.requireNonNull(param.get("page_size")));
        disposable = RetrofitUtils.create(ApiController.class).getSearchCourierSendPackageOrder(keyword, "", page, page_size)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(jsonObject -> {
                    Logger.e(THIS_FILE, "jsonObject:" + jsonObject);
                    CollectionExpressReturn collectionExpressReturn = GsonUtils.json2Bean(jsonObject.toString(),
                            CollectionExpressReturn.class);
                    if (back != null) {
                        back.onSuccess(collectionExpressReturn, type);
                    }
                }, throwable -> {
                    if (null != throwable) {
                        CollectionExpressReturn collectionExpressReturn = GsonUtils.json2Bean(
                                HttpUtil.throwableUtil(throwable), CollectionExpressReturn.class);
                        if (collectionExpressReturn != null) {
                            if (back != null) {
                                back.onFailure(collectionExpressReturn.error != null ? collectionExpressReturn.error.message : "网络连接异常，请检查网络！");
                            }
                        } else {
                            if (back != null) {
                                back.onFailure("网络连接异常，请检查网络！");
                            }
                        }
                    }
                });
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // All four subscriptions are passed in one call; any field whose method was never called
        // is still null at this point.
        RetrofitUtils.cancel(disposable, disposableTake, disposableTakeCourierReview, disposableCourierTransferOrder);
    }
}
