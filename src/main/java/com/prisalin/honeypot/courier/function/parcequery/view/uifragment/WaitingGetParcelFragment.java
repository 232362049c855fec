/*
 * Shows a paged, searchable parcel list, filtered by a fixed door state, inside a pull-to-refresh
 * layout. Pulling down, cancelling a search, an event with code 1066 and the adapter's callback
 * each reset page to 1 and ask the presenter for data; pulling up asks for the next page. The
 * presenter answers through showParcelInformation, which clears or appends adapter rows depending
 * on the load type, or through showParcelInformationFail, which rolls the page back. The shared
 * page counter, the phoneNumber filter and the adapter tie these paths together, and views must be
 * bound in onCreateView before any listener touches them.
 */
package com.prisalin.honeypot.courier.function.parcequery.view.uifragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.Loader;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.basefragment.BaseFragment;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.homepage.bean.CourierPackagesCountReturn;
import com.prisalin.honeypot.courier.function.login.bean.UserInfo;
import com.prisalin.honeypot.courier.function.parcequery.adapter.ParcelAdapter;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParcelQueryReturn;
import com.prisalin.honeypot.courier.function.parcequery.presenter.WaitingGetParcelPresenter;
import com.prisalin.honeypot.courier.function.parcequery.view.iview.IWaitingGetParcelView;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.GridViewPullToRefreshLayout;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.PullableListView;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(WaitingGetParcelPresenter.class)
public class WaitingGetParcelFragment extends BaseFragment<WaitingGetParcelPresenter> implements IWaitingGetParcelView {

    // Views are bound by WaitingGetParcelFragment$$ViewBinder
    EditText etSearchWaiting;
    ImageView ivSearchLogoWaiting;
    TextView tvSearch;
    TextView tvSearchCancel;

    ImageView pullIcon;
    TextView stateTv;
    ImageView refreshingIcon;
    ImageView stateIv;
    RelativeLayout headView;
    PullableListView lvInformationWaiting;
    ImageView pullUpIcon;
    TextView loadStateTv;
    ImageView loadingIcon;
    ImageView loadStateIv;
    RelativeLayout loadMoreView;
    GridViewPullToRefreshLayout refreshView;
    TextView tvWaitingEmptyHint;

    /**
     * Same layout object as refreshView, fetched again in onCreateView; all paging control goes
     * through this reference.
     */
    private GridViewPullToRefreshLayout pLay = null;
    private ParcelAdapter adapter = null;
    /**
     * The one list instance is handed to the adapter and to every presenter load call, so all of
     * them share it.
     */
    private ArrayList<ParcelQueryReturn.ResultInfo.ItemInfo> dataList = new ArrayList<>();
    /**
     * One-based page number, sent as a string. Resets set it to 1, onLoadMore adds one, and a
     * failed load takes one back while it is above 1.
     */
    private int page = 1;
    /**
     * Load types are passed to the presenter and come back in showParcelInformation, where only
     * LOAD_TYPE_THREE is handled differently, by clearing the adapter first.
     */
    private static final int LOAD_TYPE_ZERO = 0;
    private static final int LOAD_TYPE_ONE = 1;
    private static final int LOAD_TYPE_TWO = 2;
    private static final int LOAD_TYPE_THREE = 3;
    private View mView = null;
    /**
     * Current search text, where empty means no filter. The text watcher keeps it updated, and it
     * goes out with every list load.
     */
    private String phoneNumber = "";
    private InputMethodManager manager = null;
    /**
     * Scroll state of the list, saved in onPause and restored in onResume; it stays null until the
     * first pause.
     */
    private Parcelable state = null;

    private static final String THIS_FILE = "WaitingGetParcelFragment";

    private static final String PAGE_SIZE = "20";
    private static final String DOOR_STATE = "6";


    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
        // The first load runs only when stored user info exists and carries a non-empty phone
        // number.
        if (null != mPresenter) {
            UserInfo userInfo = UserInfoUtil.getUserInfo();
            if (StringUtils.isObjectNotNull(userInfo) && !StringUtils.isStringEmpty(userInfo.phoneNumber)) {
                mPresenter.loadGetParcelInformation(LOAD_TYPE_ZERO, phoneNumber, DOOR_STATE,
                        String.valueOf(page), PAGE_SIZE, dataList);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_waiting_get_parce, viewGroup, false);
        mView = view;
        // Fills the view fields through the binder; this must happen before pLay setup and before
        // the init callbacks read those fields.
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so onReceiveEvent runs only while this view
        // exists.
        EventBusUtil.register(this);

        pLay = (GridViewPullToRefreshLayout) view.findViewById(R.id.refresh_view);
        Listener listener = new Listener();
        pLay.setOnRefreshListener(listener);
        // Both directions start enabled. An empty batch later turns pull-up off, and the reset
        // paths turn it back on.
        pLay.setCanPullDown(true);
        pLay.setCanPullUp(true);

        return view;
    }

    @Override
    public void onCreateViewInitViewWidget() {
        // This callback waits 1500 ms without blocking its calling thread. It then reloads page 1
        // and asks for the total count.
        adapter = new ParcelAdapter(getActivity(), LOAD_TYPE_ZERO, dataList, view -> lvInformationWaiting.postDelayed(() -> {
            page = 1;
            pLay.setCanPullUp(true);
            // Clearing the adapter before the LOAD_TYPE_ONE request keeps the reloaded first page
            // from being appended to the old rows.
            adapter.clearAllList();
            if (null != mPresenter) {
                mPresenter.loadGetParcelInformation(LOAD_TYPE_ONE, phoneNumber, DOOR_STATE, String.valueOf(page), PAGE_SIZE, dataList);
                mPresenter.loadTotalNumber();
                EventBusUtil.post(new EventMessage<>(1064, ""));
            }
        }, 1500));
        lvInformationWaiting.setAdapter(adapter);

        // requireNonNull throws if no activity is attached at this point.
        manager = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);


    }

    @Override
    public void onCreateViewInitListener() {
        // Clears the adapter and searches page 1 with the field's current text, then hides the
        // keyboard if the input method is active.
        tvSearch.setOnClickListener(view -> {
            String s = etSearchWaiting.getText().toString();
            adapter.clearAllList();
            page = 1;
            mPresenter.loadSearchParcelInformation(LOAD_TYPE_THREE, s, String.valueOf(page), PAGE_SIZE);
            if (null != manager && manager.isActive()) {
                manager.hideSoftInputFromWindow(mView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        tvSearchCancel.setOnClickListener(view -> {
            // Clearing phoneNumber makes the reload unfiltered. setText also fires
            // afterTextChanged, which hides the search buttons.
            phoneNumber = "";
            etSearchWaiting.setText("");
            // Cancel resets the page to 1 and reloads it. The LOAD_TYPE_THREE result clears the
            // list first.
            page = 1;
            mPresenter.loadGetParcelInformation(LOAD_TYPE_THREE, phoneNumber, DOOR_STATE, String.valueOf(page), PAGE_SIZE, dataList);
            EventBusUtil.post(new EventMessage<>(1060, ""));
            searchLogoShow(false);
            if (null != manager && manager.isActive()) {
                manager.hideSoftInputFromWindow(mView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        etSearchWaiting.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                EventBusUtil.post(new EventMessage<>(1062, ""));
                searchLogoShow(true);
            }

        });

        etSearchWaiting.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                if (!StringUtils.isStringEmpty(s)) {
                    phoneNumber = s;
                    ivSearchLogoWaiting.setVisibility(View.GONE);
                    EventBusUtil.post(new EventMessage<>(1062, ""));
                    searchLogoShow(true);
                } else {
                    phoneNumber = "";
                    ivSearchLogoWaiting.setVisibility(View.VISIBLE);
                    EventBusUtil.post(new EventMessage<>(1060, ""));
                    searchLogoShow(false);
                }
            }
        });

        etSearchWaiting.setOnEditorActionListener((view, i, keyEvent) -> {
            // Returning true consumes only the keyboard search action; other actions fall through
            // to default handling.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                page = 1;
                mPresenter.loadSearchParcelInformation(LOAD_TYPE_THREE, phoneNumber, String.valueOf(page), PAGE_SIZE);
                return true;
            }
            return false;
        });
    }

    /**
     * Runs on the main thread, so it can touch page and the presenter directly. Codes other than
     * 1066 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        if (1066 == eventMessage.getCode()) {
            page = 1;
            mPresenter.loadGetParcelInformation(LOAD_TYPE_THREE, phoneNumber, DOOR_STATE, String.valueOf(page), PAGE_SIZE, dataList);
        }
    }

    @Override
    public void showParcelInformation(int type, ArrayList<ParcelQueryReturn.ResultInfo.ItemInfo> parcelInformation) {
        // Ends the load-more indicator for every result: refresh, load more or search.
        pLay.loadmoreFinish(0);
        if (parcelInformation.size() == 0)
            pLay.setCanPullUp(false);
        if (type == LOAD_TYPE_THREE) {
            adapter.clearAllList();
        }

        adapter.addListData(parcelInformation);
        // The hint depends on the adapter's total count after adding rows. For example, an empty
        // page 2 keeps page 1's rows and leaves the hint hidden.
        if (adapter.getCount() < 1) {
            tvWaitingEmptyHint.setVisibility(View.VISIBLE);
        } else {
            tvWaitingEmptyHint.setVisibility(View.GONE);
        }
        // Every first-page result, including a search, also asks for the total count.
        if (page == 1) {
            mPresenter.loadTotalNumber();
        }

    }

    private void searchLogoShow(boolean show) {
        if (show) {
            tvSearch.setVisibility(View.VISIBLE);
            tvSearchCancel.setVisibility(View.VISIBLE);
        } else {
            tvSearch.setVisibility(View.GONE);
            tvSearchCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void showParcelInformationFail(String errorInformation) {
        pLay.loadmoreFinish(0);
        // Undoes the increment from onLoadMore so the next pull-up retries the same page. For
        // example, a failed page 3 leaves page at 2, and the next pull asks for 3 again.
        if (page > 1) {
            page = page - 1;
        }
        ToastUtil.showShort(getContext(), errorInformation);
    }


    @Override
    public void showParcelCount(int count) {

        // The count is not shown here; it is forwarded as a string in an event with code 1034.
        EventBusUtil.post(new EventMessage<>(1034, String.valueOf(count)));
    }


    @Override
    public void onCreateViewInitData() {

    }

    @Override
    public void onResumeLoadData() {
        mPresenter.loadTotalNumber();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (StringUtils.isNotNull(lvInformationWaiting) && StringUtils.isNotNull(state)) {
            lvInformationWaiting.onRestoreInstanceState(state);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (StringUtils.isNotNull(lvInformationWaiting)) {
            // Saving the list position lets onResume restore the scroll position instead of
            // starting at the top.
            state = lvInformationWaiting.onSaveInstanceState();
        }
    }


    public class Listener implements GridViewPullToRefreshLayout.GridViewOnRefreshListener {
        @Override
        public void onRefresh(GridViewPullToRefreshLayout viewPullToRefreshLayout) {

            // Pull-down always restarts at page 1 with pull-up re-enabled and an empty adapter.
            page = 1;
            pLay.setCanPullUp(true);
            adapter.clearAllList();
            if (null != mPresenter) {
                mPresenter.loadGetParcelInformation(LOAD_TYPE_ONE, phoneNumber, DOOR_STATE, String.valueOf(page), PAGE_SIZE, dataList);
            }

        }

        @Override
        public void onLoadMore(GridViewPullToRefreshLayout viewPullToRefreshLayout) {

            // The page is raised before the request; showParcelInformationFail lowers it again on
            // failure.
            page = page + 1;
            if (null != mPresenter) {
                mPresenter.loadGetParcelInformation(LOAD_TYPE_TWO, phoneNumber, DOOR_STATE, String.valueOf(page), PAGE_SIZE, dataList);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls all the bound view fields. The adapter, dataList and page fields are not
        // cleared.
        ButterKnife.unbind(this);
        EventBusUtil.unregister(this);
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    @Override
    public void showCourierPackageCount(CourierPackagesCountReturn cpcr) {

    }


}
