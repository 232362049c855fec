/*
 * Shows the courier a paged list of parcels waiting to be collected and drives the collect,
 * transfer and review actions on them through a presenter. Requests carry a load type, and
 * loadDataSucceed uses it to either append a page or replace the whole list; pull-down resets the
 * page and pull-up advances it, with a rollback on failure. Collecting is a round trip through the
 * QR scanner: the chosen order's id, door and phone are kept in static fields before the scanner
 * starts, and onActivityResult reads them back to submit the collect or open the review dialog.
 * The presenter's success callbacks then show dialogs whose buttons call courierReview and reload
 * the list. The list's scroll position is saved in onPause and restored in onResumeLoadData.
 */
package com.prisalin.honeypot.courier.function.collectexpress.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.basefragment.BaseFragment;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.collectexpress.adapter.CollectInnerWaitingAdapter;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CollectionExpressReturn;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CourierTransferOrderRerurn;
import com.prisalin.honeypot.courier.function.collectexpress.bean.TakeExpressReturn;
import com.prisalin.honeypot.courier.function.collectexpress.presenter.WaitingCollectExpressPresenter;
import com.prisalin.honeypot.courier.function.collectexpress.view.ivew.IWaitingCollectExpressView;
import com.prisalin.honeypot.courier.function.login.bean.UserInfo;
import com.prisalin.honeypot.courier.globalclass.ParameterManger;
import com.prisalin.honeypot.courier.utils.CallPhoneUtils;
import com.prisalin.honeypot.courier.utils.DialogUtils;
import com.prisalin.honeypot.courier.utils.RefreshUtil;
import com.prisalin.honeypot.courier.utils.ScanQrUtil;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.GridViewPullToRefreshLayout;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.PullableListView;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 等待揽件包裹
 */
@CreatePresenter(WaitingCollectExpressPresenter.class)
public class WaitingCollectExpressFragment extends BaseFragment<WaitingCollectExpressPresenter> implements IWaitingCollectExpressView {
    private static final String THIS_FILE = "WaitingCollect";

    /**
     * 每页加载数量为20条数据
     */
    private static final String PAGE_SIZE = "20";
    /**
     * Status value sent with every list request; STATE_REVIEW is sent only with the reviewing
     * query made when the presenter is created.
     */
    private static final String STATE = "3";
    private static final String TITLE = "小蜜提醒";
    private static final String STATE_REVIEW = "13";
    private static final String REVIEW_TITLE = "有正在揽件包裹！";
    private static final String COLLECT_EXPRESS_TRANSFER_FAIL = "转单失败";
    /**
     * Load types passed to the presenter and echoed back to loadDataSucceed: ONE after a list
     * cleared by refresh, TWO for load-more appends, THREE for reloads that clear the adapter only
     * once the response arrives. ZERO is the value handed to loadmoreFinish.
     */
    private static final int LOAD_TYPE_ZERO = 0;
    private static final int LOAD_TYPE_ONE = 1;
    private static final int LOAD_TYPE_TWO = 2;
    private static final int LOAD_TYPE_THREE = 3;
    private static final String TRANSFER_TITLE = "转单成功！";
    private static final String TAKE_EXPRESS_FAIL = "揽件失败";
    private static final String WAITING_COLLECTION_TITLE = "格口有待揽件的包裹";
    /**
     * Created in onCreateViewInitViewWidget around dataList, so it stays null until the view
     * widgets are initialised.
     */
    private CollectInnerWaitingAdapter adapter = null;
    private List<CollectionExpressReturn.ResultInfo.ItemInfo> dataList = new ArrayList<>();
    /**
     * One-based page index. Every full reload resets it to 1 and load-more increments it before
     * requesting.
     */
    private int page = 1;
    /**
     * List scroll state captured in onPause; null until the first pause.
     */
    private Parcelable state;
    /**
     * Assigned by the generated view binder in onCreateView and nulled again in onDestroyView.
     */
    ImageView pullIcon;
    TextView stateTv;
    ImageView refreshingIcon;
    ImageView stateIv;
    RelativeLayout headView;
    PullableListView lvInformationWaitingParcel;
    ImageView pullUpIcon;
    TextView loadStateTv;
    ImageView loadingIcon;
    ImageView loadStateIv;
    RelativeLayout loadMoreView;
    GridViewPullToRefreshLayout refreshView;
    TextView tvWaitingEmptyHint;

    /**
     * Static, so the order picked for scanning survives the scanner activity round trip and is
     * shared by every instance of this fragment. ORDER_ID stays -1 until an order is chosen, and
     * QR is assigned only when a scan is handled outside review mode.
     */
    private static String DOOR_NAME = "";
    private static String USER_PHONE = "";

    /**
     * Selects the branch taken in onActivityResult: false submits a collect request, true goes
     * straight to the review dialog.
     */
    private static boolean IS_REVIEW_TYPE = false;
    private static long ORDER_ID = -1;
    private static String QR = "";

    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
        if (null != mPresenter) {
            UserInfo userInfo = UserInfoUtil.getUserInfo();
            // The first page and the orders still under review are requested only when a stored
            // user has a phone number. Otherwise the list stays empty until a manual refresh.
            if (StringUtils.isObjectNotNull(userInfo) && !StringUtils.isStringEmpty(userInfo.phoneNumber)) {
                // The first page, and the orders still under inspection, load only when a user is
                // stored and has a phone number; otherwise the list stays empty until a manual refresh.
                mPresenter.getCollectExpressPresenter(ParameterManger.ADAPTER_TYPE_ZERO, STATE, String.valueOf(page), PAGE_SIZE);
                mPresenter.getCollectExpressReviewing(STATE_REVIEW, String.valueOf(page), PAGE_SIZE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_waiting_collect_express, container, false);
        // Must run before refreshView is touched on the next lines, since binding is what assigns
        // it.
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView.
        EventBusUtil.register(this);
        refreshView.setCanPullDown(true);
        refreshView.setCanPullUp(true);
        return view;
    }

    @Override
    public void onCreateViewInitViewWidget() {
        adapter = new CollectInnerWaitingAdapter(getActivity(), 0, dataList,
                new RefreshUtil.CollectExpressClickListener() {
                    @Override
                    public void collectExpressCollectListener(long orderId, String doorName, String userPhone) {
                        // The scanner result comes back later through onActivityResult, so storing
                        // the order details right after launching it is still in time for that
                        // callback.
                        ScanQrUtil.scanQrStep(getActivity());
                        IS_REVIEW_TYPE = false;
                        ORDER_ID = orderId;
                        DOOR_NAME = doorName;
                        USER_PHONE = userPhone;
                    }

                    @Override
                    public void collectExpressTransfer(long orderId) {
                        // Transfer asks for a phone number in a dialog; the entered number and
                        // this order id are sent to the presenter. Cancelling the dialog sends
                        // nothing.
                        BaseRunnable phoneRunnable = new BaseRunnable() {
                            @Override
                            public void value(String phone) {
                                super.value(phone);
                                if (null != mPresenter) {
                                    mPresenter.collectExpressTransfer(orderId, phone);
                                }
                            }
                        };
                        BaseRunnable cancelRunnable = new BaseRunnable() {
                            @Override
                            public void cancel() {
                                super.cancel();
                            }
                        };
                        DialogUtils.createPhoneDialog(getActivity(), phoneRunnable, cancelRunnable, TITLE);
                    }

                    @Override
                    public void collectExpressBackListener(long orderId) {

                    }
                }, item -> {
            // Same reset as a pull-down refresh: page 1, pull-up re-enabled, list cleared now, and
            // a type ONE request so the response is simply appended.
            page = 1;
            refreshView.setCanPullUp(true);
            adapter.clearAllList();
            if (null != mPresenter) {
                mPresenter.getCollectExpressPresenter(LOAD_TYPE_ONE, STATE, String.valueOf(page), PAGE_SIZE);
            }
        });
        lvInformationWaitingParcel.setAdapter(adapter);
    }

    @Override
    public void onCreateViewInitListener() {
        refreshView.setOnRefreshListener(new GridViewPullToRefreshLayout.GridViewOnRefreshListener() {
            @Override
            public void onRefresh(GridViewPullToRefreshLayout pullToRefreshLayout) {
                // Clearing before the request means a failed refresh leaves an empty list, with
                // page already at 1.
                page = 1;
                refreshView.setCanPullUp(true);
                adapter.clearAllList();
                if (null != mPresenter) {
                    mPresenter.getCollectExpressPresenter(LOAD_TYPE_ONE, STATE, String.valueOf(page), PAGE_SIZE);
                }
            }

            @Override
            public void onLoadMore(GridViewPullToRefreshLayout pullToRefreshLayout) {
                // The page is advanced before the request and rolled back by loadDataFail. For
                // example, if page 3 fails, page returns to 2, so the next pull-up asks for 3
                // again.
                page++;
                if (null != mPresenter) {
                    mPresenter.getCollectExpressPresenter(LOAD_TYPE_TWO, STATE, String.valueOf(page), PAGE_SIZE);
                }
            }
        });
    }

    @Override
    public void onCreateViewInitData() {

    }

    @Override
    public void loadDataSucceed(int type, CollectionExpressReturn data) {
        // Called on both the success and failure paths, so the refresh layout is released
        // whichever way the request ends.
        refreshView.loadmoreFinish(LOAD_TYPE_ZERO);
        // Broadcasts the server's total count to other subscribers under event code 1054.
        EventBusUtil.post(new EventMessage<>(1054, data.result.totalCount));

        // Only type THREE replaces the list. Type ONE arrives after the adapter was already
        // cleared, and type TWO appends to what is shown.
        if (type == LOAD_TYPE_THREE) {
            adapter.clearAllList();
        }
        adapter.addListData(data.result.items);
        // An empty or missing page disables pull-up until the next full refresh turns it back on.
        if (null == data.result.items || data.result.items.size() == 0) {
            refreshView.setCanPullUp(false);
        }

        // The hint reflects the adapter's total count, not just this page, so an empty load-more
        // page keeps the existing items visible.
        if (adapter.getCount() < 1) {
            tvWaitingEmptyHint.setVisibility(View.VISIBLE);
        } else {
            tvWaitingEmptyHint.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void loadDataFail(String error) {
        ToastUtil.showShort(getContext(), error);
        refreshView.loadmoreFinish(LOAD_TYPE_ZERO);
        // Undoes the increment from onLoadMore; page never drops below 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void takeExpressSucceed(TakeExpressReturn takeExpressReturn) {
        // Confirm approves the collected order with an empty reason and the last scanned QR. The
        // value callback dials the number it receives.
        BaseRunnable confirmRunnable = new BaseRunnable() {
            @Override
            public void confirm() {
                super.confirm();
                mPresenter.courierReview(ORDER_ID, true, "", QR);
            }

            @Override
            public void value(String phone) {
                super.value(phone);
                CallPhoneUtils.callPhone(getActivity(), phone);
            }
        };
        // Cancel opens a second dialog, and the text entered there becomes the reason sent with a
        // rejecting courierReview call.
        BaseRunnable cancelRunnable = new BaseRunnable() {
            @Override
            public void cancel() {
                super.cancel();
                BaseRunnable runnable = new BaseRunnable() {
                    @Override
                    public void value(String str) {
                        super.value(str);
                        mPresenter.courierReview(ORDER_ID, false, str, QR);
                    }
                };
                DialogUtils.crateCourierReviewHintDialog(getActivity(), runnable);
            }
        };
        DialogUtils.createCollectExpressDialog(getActivity(), confirmRunnable, cancelRunnable,
                DOOR_NAME, USER_PHONE);
    }

    @Override
    public void takeExpressFail(String error) {
        DialogUtils.createHintDialogBase(getActivity(), TAKE_EXPRESS_FAIL, error);
    }

    @Override
    public void collectExpressTransferSucceed(CourierTransferOrderRerurn rerurn) {
        ToastUtil.showShort(getActivity(), TRANSFER_TITLE);
        page = 1;
        // Reloads from page 1 with type THREE, so the current items stay visible until the new
        // first page replaces them.
        mPresenter.getCollectExpressPresenter(LOAD_TYPE_THREE, STATE, String.valueOf(page), PAGE_SIZE);
    }

    @Override
    public void collectExpressTransferFail(String error) {
        DialogUtils.createHintDialogBase(getActivity(), COLLECT_EXPRESS_TRANSFER_FAIL, error);

    }

    @Override
    public void loadDataReviewSucceed(String data) {
        ToastUtil.showShort(getActivity(), data);
        page = 1;
        // Same replace-on-arrival reload as after a transfer, followed by event 1070 for other
        // subscribers.
        mPresenter.getCollectExpressPresenter(LOAD_TYPE_THREE, STATE, String.valueOf(page), PAGE_SIZE);
        EventBusUtil.post(new EventMessage<>(1070, ""));
    }

    @Override
    public void loadDataReviewFail(String error) {
        ToastUtil.showShort(getActivity(), error);
    }

    @Override
    public void loadDataReviewingSucceed(CollectionExpressReturn collectionExpressReturn) {
        // The confirm action runs only from the dialog below, which is shown only after the null
        // and count checks pass. It puts the fragment into review mode and takes the first item's
        // order, door and phone before scanning.
        BaseRunnable baseRunnable = new BaseRunnable() {
            @Override
            public void confirm() {
                super.confirm();

                ScanQrUtil.scanQrStep(getActivity());
                IS_REVIEW_TYPE = true;
                ORDER_ID = collectionExpressReturn.result.items.get(0).orderId;
                DOOR_NAME = collectionExpressReturn.result.items.get(0).doorName;
                USER_PHONE = collectionExpressReturn.result.items.get(0).fromUserPhone;
            }
        };

        if (null != collectionExpressReturn.result && null != collectionExpressReturn.result.items) {
            // Only the first item is announced, by its device and door name, even when totalCount
            // is above 1.
            if (collectionExpressReturn.result.totalCount > 0) {
                DialogUtils.createHintDialogConfirm(getActivity(), baseRunnable, REVIEW_TITLE, "请注意在"
                        + collectionExpressReturn.result.items.get(0).deviceName + "的"
                        + collectionExpressReturn.result.items.get(0).doorName + WAITING_COLLECTION_TITLE);
            }
        }
    }

    @Override
    public void loadDataReviewingFail(String error) {
        ToastUtil.showShort(getActivity(), error);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start clears review mode, so only a reviewing prompt confirmed after this point
        // sets it again.
        IS_REVIEW_TYPE = false;
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    @Override
    public void onResumeLoadData() {
        // Needs both the bound list and a state saved by an earlier onPause; on the first resume
        // nothing is restored.
        if (StringUtils.isNotNull(lvInformationWaitingParcel) && StringUtils.isNotNull(state)) {
            lvInformationWaitingParcel.onRestoreInstanceState(state);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // ZXing returns null here when the request code is not the scanner's, which leaves other
        // activity results untouched.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        if (null != result) {
            String qrResult = result.getContents();
            // An empty result, for example a cancelled scan, is ignored, and so is any scan while
            // no RefreshUtil.collectExpressScanQR listener is set.
            if (!StringUtils.isStringEmpty(qrResult) && null != RefreshUtil.collectExpressScanQR) {
                // In normal mode the code is passed to the listener, stored in QR, and submitted
                // with the stored order id; success arrives in takeExpressSucceed, which shows the
                // same dialog the review branch opens directly.
                if (!IS_REVIEW_TYPE) {
                    RefreshUtil.collectExpressScanQR.collectExpressScanQrCode(qrResult);
                    QR = qrResult;
                    mPresenter.collectExpress(String.valueOf(ORDER_ID), qrResult);
                } else {
                    BaseRunnable confirmRunnable = new BaseRunnable() {
                        @Override
                        public void confirm() {
                            super.confirm();
                            // Uses the QR field, which this review branch does not assign, so it
                            // carries whatever an earlier normal-mode scan stored there.
                            mPresenter.courierReview(ORDER_ID, true, "", QR);
                        }
                    };
                    BaseRunnable cancelRunnable = new BaseRunnable() {
                        @Override
                        public void cancel() {
                            super.cancel();
                            BaseRunnable runnable = new BaseRunnable() {
                                @Override
                                public void value(String str) {
                                    super.value(str);
                                    mPresenter.courierReview(ORDER_ID, false, str, QR);
                                }
                            };
                            DialogUtils.crateCourierReviewHintDialog(getActivity(), runnable);
                        }
                    };
                    DialogUtils.createCollectExpressDialog(getActivity(), confirmRunnable, cancelRunnable,
                            DOOR_NAME, USER_PHONE);
                }
            }
        }
    }

    /**
     * Receives events on the main thread and handles none of them. Its presence gives EventBus a
     * subscriber method to find when this fragment registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
    }

    @Override
    public void onPause() {
        super.onPause();
        if (StringUtils.isNotNull(lvInformationWaitingParcel)) {
            // Captured on every pause so onResumeLoadData can put the list back at the same scroll
            // position.
            state = lvInformationWaitingParcel.onSaveInstanceState();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all bound widgets, so callbacks arriving after this point find null views.
        ButterKnife.unbind(this);
        EventBusUtil.unregister(this);
    }
}
