/*
 * Searches parcels by a typed query and shows the results page by page in a pull-to-refresh list.
 * The search button, the keyboard search action, a pull-down refresh and the adapter's callback
 * each reset page to 1 and ask the presenter for LOAD_TYPE_ONE. A pull-up advances page and asks
 * with LOAD_TYPE_TWO. Replies arrive through showParcelInformation, which replaces or extends the
 * list, or through showParcelInformationFail, which steps page back. All these paths share
 * phoneNumber and page.
 */
package com.prisalin.honeypot.courier.function.parcequery.view.uiactivity;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.parcequery.adapter.ParcelAdapter;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParcelQueryReturn;
import com.prisalin.honeypot.courier.function.parcequery.presenter.SearchParcelPresenter;
import com.prisalin.honeypot.courier.function.parcequery.view.iview.ISearchParcelView;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.GridViewPullToRefreshLayout;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.PullableListView;

import java.util.ArrayList;

//注解方式创建presenter对象
@CreatePresenter(SearchParcelPresenter.class)
public class SearchParcelActivity extends BaseActivity<SearchParcelPresenter> implements ISearchParcelView {

    // Views are bound by SearchParcelActivity$$ViewBinder
    ImageView ivBack;
    TextView tvTitle;
    TextView tvDescribe;
    ImageView pullUpIcon;
    TextView loadStateTv;
    ImageView loadingIcon;
    ImageView loadStateIv;
    RelativeLayout loadMoreView;
    GridViewPullToRefreshLayout refreshView;
    PullableListView lvInformationWaiting;
    TextView tvSearch;
    TextView etSearch;
    LinearLayout llSearchEmpty;
    ImageView ivSpeechLogo;

    /**
     * LOAD_TYPE_ONE marks a first-page load whose results replace the list, and LOAD_TYPE_TWO
     * marks a next-page load whose results are appended.
     */
    private static final int LOAD_TYPE_ZERO = 0;
    private static final int LOAD_TYPE_ONE = 1;
    private static final int LOAD_TYPE_TWO = 2;
    private static final int LOAD_TYPE_THREE = 3;

    //已分页方式加载数据，记录当前页数
    private int page;
    /**
     * Sent as text with every request, alongside page converted by String.valueOf.
     */
    private static final String PAGE_SIZE = "20";
    /**
     * Holds the trimmed query of the last search. While it is still the constructor's empty
     * string, a pull-down refresh ends at once without a request.
     */
    private String phoneNumber;

    private InputMethodManager manager;

    private Parcelable state;

    //信息list适配器
    private ParcelAdapter adapter;
    //信息数据链表
    private ArrayList<ParcelQueryReturn.ResultInfo.ItemInfo> dataList;
    private View mView;

    public SearchParcelActivity() {
        adapter = null;
        dataList = new ArrayList<>();
        page = 1;
        mView = null;
        phoneNumber = "";
        manager = null;
        state = null;
    }

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_parcel_search);
        ButterKnife.bind(this);
        Listener pullToRefreshListener = new Listener();
        refreshView.setOnRefreshListener(pullToRefreshListener);
        // Both pulls are turned on here, but onCreateInitViewWidget turns them off again until a
        // search runs.
        refreshView.setCanPullDown(true);
        refreshView.setCanPullUp(true);
    }

    @Override
    public void onCreateInitViewWidget() {

        //默认不允许局部加载更多和下拉刷新
        refreshView.setCanPullDown(false);
        refreshView.setCanPullUp(false);

        //创建适配器对象
        adapter = new ParcelAdapter(this, 0, dataList, (number) -> {
            lvInformationWaiting.postDelayed(() -> {
            page = 1;
            adapter.clearAllList();
            if (this.mPresenter != null) {
                mPresenter.loadSearchParcelInformation(SearchParcelActivity.LOAD_TYPE_ONE, phoneNumber, String.valueOf(page), PAGE_SIZE);
            }
            }, 1500L);
        });
        lvInformationWaiting.setAdapter(adapter);

        manager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);

    }

    @Override
    public void onCreateSetListener() {
        ivBack.setOnClickListener((view) -> finish());
        tvSearch.setOnClickListener((view) -> {
            // Blank input ends the click with no request and no state change; for example, "  "
            // trims to empty.
            if(TextUtils.isEmpty(etSearch.getText().toString().trim())){
                return;
            }
            phoneNumber = etSearch.getText().toString().trim();
            // Turning pull-down on lets later refreshes repeat this query. The list is cleared and
            // page reset before the request, so the reply fills an empty list.
            refreshView.setCanPullDown(true);
            adapter.clearAllList();
            page = 1;
            mPresenter.loadSearchParcelInformation(SearchParcelActivity.LOAD_TYPE_ONE,phoneNumber, String.valueOf(page), PAGE_SIZE);
            //关闭软键盘
            if ((null != manager) && (manager.isActive())) {
                manager.hideSoftInputFromWindow(getWindow().getDecorView()
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        etSearch.setOnEditorActionListener((view, i, keyEvent) -> {
            // Like the search button, this sends the current text. With blank text it returns
            // false and leaves the action to the IME.
            if(i == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(etSearch.getText().toString().trim())){
                phoneNumber = etSearch.getText().toString().trim();
                page = 1;
                mPresenter.loadSearchParcelInformation(SearchParcelActivity.LOAD_TYPE_ONE,phoneNumber,String.valueOf(page),PAGE_SIZE);
                return true;
            }else {
                return false;
            }
        });
    }

    @Override
    public void onResumeLoadData() {

    }

    @Override
    public void showParcelInformation(int refresh_type, ArrayList<ParcelQueryReturn.ResultInfo.ItemInfo> data) {
        // Every reply, including a fresh search, ends a pending pull-up. An empty page turns
        // pull-up off so no further page is requested.
        refreshView.loadmoreFinish(0);
        if(data.size() == 0){
            refreshView.setCanPullUp(false);
        }

        // A fresh search replaces the list. With 40 rows shown, a LOAD_TYPE_ONE reply of 3 items
        // leaves 3 rows, while a LOAD_TYPE_TWO reply of 3 leaves 43.
        if (refresh_type == LOAD_TYPE_ONE) {
            adapter.clearAllList();
        }
        adapter.addListData(data);

        // The empty notice depends on the adapter's total count rather than on this reply, so an
        // empty later page keeps earlier rows visible.
        if(adapter.getCount() < 1){
            llSearchEmpty.setVisibility(View.VISIBLE);
        }else {
            llSearchEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void showParcelInformationFail(String errorMessage) {
        ToastUtil.showShort(this,errorMessage);
        refreshView.loadmoreFinish(0);
        // Undoes the increment from onLoadMore so the next pull-up asks for the same page again;
        // for example, a failed request for page 3 sets page back to 2. Page never drops below 1
        // here.
        if (page > 1) {
            page--;
        }
    }

    @SuppressWarnings("unused")
    public class Listener implements GridViewPullToRefreshLayout.GridViewOnRefreshListener {
        @Override
        public void onRefresh(GridViewPullToRefreshLayout parent) {
            if(TextUtils.isEmpty(phoneNumber)){
                refreshView.refreshFinish(0);
                return;
            }
            page = 1;
            // A new first page may be followed by more pages, so pull-up is allowed again after an
            // earlier empty page turned it off.
            refreshView.setCanPullUp(true);
            adapter.clearAllList();
            if (mPresenter != null) {
                mPresenter.loadSearchParcelInformation(SearchParcelActivity.LOAD_TYPE_ONE,phoneNumber, String.valueOf(page), PAGE_SIZE);
            }
        }

        @Override
        public void onLoadMore(GridViewPullToRefreshLayout parent) {
            // page is advanced before the request and is stepped back on failure. For example, from
            // page 1 this asks for page "2" with size "20".
            page++;
            if (mPresenter != null) {
                mPresenter.loadSearchParcelInformation(SearchParcelActivity.LOAD_TYPE_TWO,phoneNumber, String.valueOf(page), PAGE_SIZE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears every bound view field.
        ButterKnife.unbind(this);
    }

}
