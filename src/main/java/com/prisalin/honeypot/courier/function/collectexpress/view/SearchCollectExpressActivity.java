/*
 * Shows a searchable, paged list of orders waiting to be collected and routes each row action
 * through SearchExpressPresenter. A confirmed keyword starts a page-1 request; pull-down refresh,
 * pull-up load-more and the reloads after a row action all call getSearchExpressPresenter with the
 * same state and page size, and the presenter answers through the ISearchExpressView callbacks
 * below. A row's collect action starts a QR scan and keeps the order id, name and phone in static
 * fields. onActivityResult reads the scanned code and sends the collect request, and its success
 * callback opens a dialog whose confirm or cancel sends a review. Page, order fields and scanned
 * code are static, so all instances of this activity share them.
 */
package com.prisalin.honeypot.courier.function.collectexpress.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.collectexpress.SearchExpressAdapter;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CollectionExpressReturn;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CourierCloseOrderReturn;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CourierTransferOrderRerurn;
import com.prisalin.honeypot.courier.function.collectexpress.bean.TakeExpressReturn;
import com.prisalin.honeypot.courier.function.collectexpress.presenter.SearchExpressPresenter;
import com.prisalin.honeypot.courier.utils.CallPhoneUtils;
import com.prisalin.honeypot.courier.utils.DialogUtils;
import com.prisalin.honeypot.courier.utils.RefreshUtil;
import com.prisalin.honeypot.courier.utils.ScanQrUtil;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.GridViewPullToRefreshLayout;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.PullableListView;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;
import com.prisalin.honeypot.courier.widget.yddevicescan.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述： 搜索待揽件快件页面
 */

@CreatePresenter(SearchExpressPresenter.class)
public class SearchCollectExpressActivity extends BaseActivity<SearchExpressPresenter> implements ISearchExpressView {

    private static final String TAKE_EXPRESS_FAIL = "揽件失败";
    private static final String THIS_FILE = "SearchCollectExpressActivity";
    private static final String STATE = "4";
    /**
     * Chooses the branch in onActivityResult: false sends a collect request, true opens the review
     * dialog directly; every assignment in this class sets it to false.
     */
    private static boolean IS_REVIEW_TYPE = false;
    private static final String REVIEW_TITLE = "有正在揽件包裹！";
    private static final String WAITING_COLLECTION_TITLE = "格口有待揽件的包裹";
    /**
     * Stays -1 until a row's collect action stores its order id; the collect and both review
     * requests read it.
     */
    private static long ORDER_ID = -1;
    private static String DOOR_NAME = "";
    private static String USER_PHONE = "";
    private static final String TRANSFER_TITLE = "转单成功！";
    private static final String COLLECT_EXPRESS_TRANSFER_FAIL = "转单失败";
    private static final String TITLE = "小蜜提醒";
    /**
     * Sent as a string with every list request, alongside the fixed STATE value.
     */
    private static final String PAGE_SIZE = "20";
    /**
     * Passed back as dataType to loadDataSucceed, which clears the list only for LOAD_TYPE_THREE;
     * refresh uses ONE, load-more uses TWO, and the search button passes a literal 1.
     */
    private static final int LOAD_TYPE_ZERO = 0;
    private static final int LOAD_TYPE_ONE = 1;
    private static final int LOAD_TYPE_TWO = 2;
    private static final int LOAD_TYPE_THREE = 3;
    /**
     * One-based number of the page last requested; it is static, so it outlives this instance and
     * must be reset to 1 before any fresh search.
     */
    private static int page = 1;
    private SearchExpressAdapter adapter = null;
    private List<CollectionExpressReturn.ResultInfo.ItemInfo> dataList = new ArrayList<>();
    @Bind(R.id.pull_icon)
    ImageView pullIcon;
    @Bind(R.id.state_tv)
    TextView stateTv;
    @Bind(R.id.refreshing_icon)
    ImageView refreshingIcon;
    @Bind(R.id.state_iv)
    ImageView stateIv;
    @Bind(R.id.head_view)
    RelativeLayout headView;
    @Bind(R.id.lv_information_get_parcel)
    PullableListView lvInformationGetParcel;
    @Bind(R.id.pull_up_icon)
    ImageView pullUpIcon;
    @Bind(R.id.load_state_tv)
    TextView loadStateTv;
    @Bind(R.id.loading_icon)
    ImageView loadingIcon;
    @Bind(R.id.load_state_iv)
    ImageView loadStateIv;
    @Bind(R.id.load_more_view)
    RelativeLayout loadMoreView;
    @Bind(R.id.refresh_view)
    GridViewPullToRefreshLayout refreshView;
    @Bind(R.id.tv_waiting_empty_hint)
    TextView tvWaitingEmptyHint;
    private Parcelable state;
    @Bind(R.id.tv_search_confirm)
    TextView tvSearch;
    @Bind(R.id.et_search)
    TextView etSearch;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_speech_logo_retention)
    ImageView ivSpeechLogo;
    /**
     * Last confirmed search text; refresh does nothing while it is empty.
     */
    private String Keyword = "";
    private InputMethodManager manager = null;

    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
    }

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_collect_express);
        ButterKnife.bind(this);
    }

    @Override
    public void onCreateInitViewWidget() {
        // Both pull gestures start disabled: a confirmed search turns pull-down on and a refresh
        // turns pull-up on.
        refreshView.setCanPullDown(false);
        refreshView.setCanPullUp(false);
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        adapter = new SearchExpressAdapter(SearchCollectExpressActivity.this, 1, dataList,
                new RefreshUtil.CollectExpressClickListener() {
                    //物流单号扫码监听
                    @Override
                    public void collectExpressCollectListener(long orderId, String name, String phone) {
                        // The scan result arrives later in onActivityResult, which reads the order
                        // id, name and phone stored here.
                        ScanQrUtil.scanQrStep(SearchCollectExpressActivity.this);
                        IS_REVIEW_TYPE = false;
                        ORDER_ID = orderId;
                        DOOR_NAME = name;
                        USER_PHONE = phone;
                    }

                    @Override
                    public void collectExpressBackListener(long orderId) {
                        // A successful close reaches expressBackSucceed, which reloads page 1.
                        if (mPresenter != null) {
                            mPresenter.getCollectExpressBack(orderId);
                        }
                    }

                    //待接收的转单监听
                    @Override
                    public void collectExpressTransfer(long orderId) {
                        // The phone dialog hands its entered text to value, which becomes the
                        // second argument of the transfer request.
                        BaseRunnable confirmRunnable = new BaseRunnable() {
                            @Override
                            public void value(String s) {
                                super.value(s);
                                if (mPresenter != null) {
                                    mPresenter.collectExpressTransfer(orderId, s);
                                }
                            }
                        };
                        BaseRunnable cancelRunnable = new BaseRunnable() {
                            @Override
                            public void cancel() {
                                super.cancel();
                            }
                        };
                        DialogUtils.createPhoneDialog(SearchCollectExpressActivity.this, confirmRunnable, cancelRunnable, TITLE);

                    }
                }, position -> {
                    // Restarts the current search from page 1, clearing rows first so the reply is
                    // not appended to stale ones.
                    page = 1;
                    refreshView.setCanPullUp(true);
                    adapter.clearAllList();
                    if (mPresenter != null) {
                        mPresenter.getSearchExpressPresenter(1, STATE, String.valueOf(page),
                                PAGE_SIZE, Keyword);
                    }
                });
        lvInformationGetParcel.setAdapter(adapter);
    }

    @Override
    public void onCreateSetListener() {
        ivBack.setOnClickListener(view -> finish());
        tvSearch.setOnClickListener(view -> {
            // Blank or whitespace-only input leaves the list and Keyword unchanged.
            if (TextUtils.isEmpty(etSearch.getText().toString().trim())){
                return;
            }
            Keyword=etSearch.getText().toString().trim();
            refreshView.setCanPullDown(true);
            adapter.clearAllList();
            // Paging restarts for the new keyword; e.g. after loading page 3 for one term, the
            // next term asks for page 1.
            page = 1;
            mPresenter.getSearchExpressPresenter(1, STATE, String.valueOf(page),
                    PAGE_SIZE, Keyword);
            // Hides the keyboard after submitting so the results are not covered.
            if (manager!=null){
                if (manager.isActive()) {
                    manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        refreshView.setOnRefreshListener(new GridViewPullToRefreshLayout.GridViewOnRefreshListener() {
            @Override
            public void onRefresh(GridViewPullToRefreshLayout pullToRefreshLayout) {
                // Pulling before any search just ends the refresh animation without a request.
                if (TextUtils.isEmpty(Keyword)){
                    refreshView.refreshFinish(0);
                    return;
                }
                page = 1;
                refreshView.setCanPullUp(true);
                adapter.clearAllList();
                if (mPresenter != null) {
                    mPresenter.getSearchExpressPresenter(LOAD_TYPE_ONE, STATE, String.valueOf(page),
                            PAGE_SIZE, Keyword);
                }
            }

            @Override
            public void onLoadMore(GridViewPullToRefreshLayout pullToRefreshLayout) {
                // The page is advanced before the request; if it fails, loadDataFail steps it back
                // so the next pull asks for the same page again.
                page++;
                if (mPresenter != null) {
                    mPresenter.getSearchExpressPresenter(LOAD_TYPE_TWO, STATE, String.valueOf(page),
                            PAGE_SIZE, Keyword);
                }
            }
        });
    }

    @Override
    public void onCreateLoadData() {

    }

    @Override
    public void onResumeLoadData() {

    }

    @Override
    public void loadDataSucceed(int dataType, CollectionExpressReturn cer) {
        // Ends the load-more indicator first, so it stops whether or not the reply brings rows.
        refreshView.loadmoreFinish(0);
        // Only reloads after a row action clear here; search and refresh already cleared before
        // requesting, and load-more must append.
        if (LOAD_TYPE_THREE == dataType) {
            adapter.clearAllList();
        }
        adapter.addListData(cer.result.items);
        // An empty page turns off pull-up, so no further pages are requested.
        if (cer.result.items == null || cer.result.items.isEmpty()) {
            refreshView.setCanPullUp(false);
        }
        // Checks the adapter's total, not this reply, so an empty later page keeps earlier rows
        // and hides the hint.
        if (adapter.getCount() < 1) {
            tvWaitingEmptyHint.setVisibility(View.VISIBLE);
        } else {
            tvWaitingEmptyHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadDataFail(String error) {
        // Undoes the increment from onLoadMore: a failed request for page 3 leaves page at 2, so
        // the next pull asks for 3 again; page 1 is never lowered.
        refreshView.loadmoreFinish(0);
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void expressBackSucceed(CourierCloseOrderReturn ccor) {
        // The closed order should disappear, so page 1 is reloaded with LOAD_TYPE_THREE, which
        // replaces the list.
        if (mPresenter != null) {
            page = 1;
            mPresenter.getSearchExpressPresenter(LOAD_TYPE_THREE, STATE, String.valueOf(page),
                    PAGE_SIZE, Keyword);
        }
    }

    @Override
    public void expressBackFail(String errorMessage) {
        ToastUtil.showShort(this, errorMessage);
    }

    @Override
    public void takeExpressSucceed(TakeExpressReturn takeExpressReturn) {
        // Shown after a successful collect; the name and phone are the values stored when the
        // row's collect action started the scan.
        DialogUtils.createCollectExpressDialog(this,
                new BaseRunnable() {
                    @Override
                    public void confirm() {
                        super.confirm();
                        // Confirm sends a positive review with no text, using the code kept in QR
                        // by onActivityResult.
                        mPresenter.courierReview(ORDER_ID, true, "", QR);
                    }

                    @Override
                    public void value(String value) {
                        super.value(value);
                        // The dialog hands back a phone number through value, which is dialled.
                        CallPhoneUtils.callPhone(SearchCollectExpressActivity.this, value);
                    }
                },
                new BaseRunnable() {
                    @Override
                    public void cancel() {
                        super.cancel();
                        // Cancelling opens a second dialog; its entered text is sent with a
                        // negative review for the same order and code.
                        BaseRunnable confirmRunnable = new BaseRunnable() {
                            @Override
                            public void value(String value) {
                                super.value(value);
                                mPresenter.courierReview(ORDER_ID, false, value, QR);
                            }
                        };
                        DialogUtils.crateCourierReviewHintDialog(SearchCollectExpressActivity.this, confirmRunnable);
                    }
                }, DOOR_NAME, USER_PHONE);
    }

    @Override
    public void takeExpressFail(String errorMessage) {
        DialogUtils.createHintDialogBase(this, TAKE_EXPRESS_FAIL, errorMessage);
    }

    @Override
    public void collectExpressTransferSucceed(CourierTransferOrderRerurn rerurn) {
        // After a transfer the list is rebuilt from page 1 so the transferred order's row reflects
        // the change.
        ToastUtil.showShort(this, TRANSFER_TITLE);
        page = 1;
        mPresenter.getSearchExpressPresenter(LOAD_TYPE_THREE, STATE, String.valueOf(page),
                PAGE_SIZE, Keyword);
    }

    @Override
    public void collectExpressTransferFail(String errorMessage) {
        DialogUtils.createHintDialogBase(this, COLLECT_EXPRESS_TRANSFER_FAIL, errorMessage);
    }

    @Override
    public void loadDataReviewingSucceed(CollectionExpressReturn cer) {

    }

    @Override
    public void loadDataReviewSucceed(String message) {
        ToastUtil.showShort(this, message);
        // After a review the list is reloaded from page 1 and replaced.
        page = 1;
        mPresenter.getSearchExpressPresenter(LOAD_TYPE_THREE, STATE, String.valueOf(page),
                PAGE_SIZE, Keyword);
    }

    @Override
    public void loadDataReviewFail(String message) {
        ToastUtil.showShort(this, message);
    }

    @Override
    public void loadDataReviewingFail(String message) {
        ToastUtil.showShort(this, message);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Resets the branch flag so the next scan result takes the collect path.
        IS_REVIEW_TYPE = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the list's scroll state when the activity pauses.
        if (StringUtils.isNotNull(lvInformationGetParcel)) {
            state = lvInformationGetParcel.onSaveInstanceState();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs the generated unbind, which nulls every bound view field.
        ButterKnife.unbind(this);
    }

    /**
     * Last scanned code, set before the collect request so the review requests after it can send
     * the same code.
     */
    private static String QR = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Returns null when the request code is not the scanner's, so other results fall through
        // untouched.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            String qrCode = result.getContents();
            // An empty result, as when the scan is cancelled, sends nothing.
            if (!StringUtils.isStringEmpty(qrCode)) {
                //回调手动录入监听
                if (null != RefreshUtil.collectExpressScanQR) {
                    if (!IS_REVIEW_TYPE) {
                        // The listener is told the code first, then QR is stored before
                        // collectExpress uses the stored order id.
                        RefreshUtil.collectExpressScanQR.collectExpressScanQrCode(qrCode);
                        QR = qrCode;
                        mPresenter.collectExpress(String.valueOf(ORDER_ID), qrCode);
                    } else {
                        // Review path: skips the collect request and opens the same
                        // confirm-or-cancel dialog that follows a successful collect.
                        DialogUtils.createCollectExpressDialog(SearchCollectExpressActivity.this,
                                new BaseRunnable() {
                                    @Override
                                    public void confirm() {
                                        super.confirm();
                                        mPresenter.courierReview(ORDER_ID, true, "", QR);
                                    }
                                },
                                new BaseRunnable() {
                                    @Override
                                    public void cancel() {
                                        super.cancel();
                                        BaseRunnable confirmRunnable = new BaseRunnable() {
                                            @Override
                                            public void value(String value) {
                                                super.value(value);
                                                mPresenter.courierReview(ORDER_ID, false, value, QR);
                                            }
                                        };
                                        DialogUtils.crateCourierReviewHintDialog(SearchCollectExpressActivity.this, confirmRunnable);
                                    }
                                }, DOOR_NAME, USER_PHONE);
                    }
                }
            }
        }
    }
}
