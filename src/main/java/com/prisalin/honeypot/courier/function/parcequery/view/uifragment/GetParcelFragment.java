/*
 * Shows a paged list of parcels in state "7" (picked up) and lets the user filter it by phone
 * number. onPresenterCreate asks GetParcelPresenter for the first page, Listener's pull-down and
 * pull-up request page 1 or page + 1, and search, cancel and some EventBus codes request page 1
 * with type 3. showParcelInformation takes the results, advances page and appends to or replaces
 * the adapter's data according to the request type. The fields page and phoneNumber are shared by
 * all these paths. Views are bound in onCreateView and unbound, together with the EventBus
 * subscription, in onDestroyView.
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
import com.prisalin.honeypot.courier.function.login.bean.UserInfo;
import com.prisalin.honeypot.courier.function.parcequery.adapter.ParcelAdapter;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParcelQueryReturn;
import com.prisalin.honeypot.courier.function.parcequery.presenter.GetParcelPresenter;
import com.prisalin.honeypot.courier.function.parcequery.view.iview.IGetParcelView;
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

/**
 * 类描述：查询已取件件信息
 */
@CreatePresenter(GetParcelPresenter.class)
public class GetParcelFragment extends BaseFragment<GetParcelPresenter> implements IGetParcelView{


    private static final String THIS_FILE = "GetParcelFragment";

    /** 分页页码 **/
    private int page = 1;
    /** 包裹的状态：已取件 */
    private static final String DOOR_STATE = "7";
    /** 分页展示的页面数量 **/
    private static final String PAGE_SIZE = "20";
    /** 0:首次加载页面数据 */
    private static final int LOAD_TYPE_ZERO = 0;
    /** 1:下拉刷新 */
    private static final int LOAD_TYPE_ONE = 1;
    /** 2:上拉加载更多 */
    private static final int LOAD_TYPE_TWO = 2;
    /** 3:查询，结果替换列表中的数据 */
    private static final int LOAD_TYPE_THREE = 3;

    /** 下拉刷新、上拉加载布局 */
    private GridViewPullToRefreshLayout pLay = null;
    /** 查询的已取件集合的适配器*/
    private ParcelAdapter adapter = null;

    /**
     * Non-private so GetParcelFragment$$ViewBinder, in the same package, can assign and clear them
     * directly.
     */
    EditText etSearchGet;
    ImageView ivSearchLogoGet;
    TextView tvSearch;
    TextView tvSearchCancel;

    ImageView pullIcon;
    TextView stateTv;
    ImageView refreshingIcon;
    ImageView stateIv;
    RelativeLayout headView;
    PullableListView lvInformationGetParcel;
    ImageView pullUpIcon;
    TextView loadStateTv;
    ImageView loadingIcon;
    ImageView loadStateIv;
    RelativeLayout loadMoreView;

    GridViewPullToRefreshLayout refreshView;
    TextView tvGetParcelEmptyHint;

    /** 数据集合 */
    private ArrayList dataList = new ArrayList();

    /**
     * Current search filter; empty means unfiltered. The TextWatcher and the cancel button write
     * it, and every list request except the search button's sends it.
     */
    private String phoneNumber = "";

    /** 根布局 */
    private View mView = null;

    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
        if (mPresenter != null) {
            UserInfo userInfo = UserInfoUtil.getUserInfo();
            // The first request goes out only when a stored user with a non-empty phone number
            // exists. It sends page and the phoneNumber field, not the user's own number.
            if(StringUtils.isObjectNotNull(userInfo) && !StringUtils.isStringEmpty(userInfo.phoneNumber)){
                mPresenter.loadGetParcelInformation(LOAD_TYPE_ZERO,phoneNumber,DOOR_STATE,String.valueOf(page),PAGE_SIZE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_get_parce, container, false);
        ButterKnife.bind(this,mView);
        EventBusUtil.register(this);

        // Both pull directions start enabled; showParcelInformation turns pull-up off once a page
        // comes back empty.
        pLay = (GridViewPullToRefreshLayout) mView.findViewById(R.id.refresh_view);
        Listener listener = new Listener();
        pLay.setOnRefreshListener(listener);
        pLay.setCanPullDown(true);
        pLay.setCanPullUp(true);

        return mView;
    }

    /** 输入法管理器 */
    private InputMethodManager manager = null;
    /** 这里用于保存当前listview的滑动位置 */
    private Parcelable state = null;

    @Override
    public void onCreateViewInitViewWidget() {
        adapter = new ParcelAdapter(getActivity(),2,dataList,ivPhoneType -> {
        });
        lvInformationGetParcel.setAdapter(adapter);
        // manager stays null until this runs, which is why the click listeners check it before
        // hiding the keyboard; requireNonNull throws if the fragment has no activity.
        manager = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);

    }

    @Override
    public void onCreateViewInitListener() {
        /** 查询已取件信息 */
        tvSearch.setOnClickListener(v -> {
            // The search button reads the box text directly and clears the list before requesting.
            // The type 3 reply clears it again before adding the first page.
            String phone = etSearchGet.getText().toString();
            //清空列表中的数据
            adapter.clearAllList();
            page = 1;
            mPresenter.loadSearchParcelInformation(LOAD_TYPE_THREE,phone,String.valueOf(page),PAGE_SIZE);
            if (manager != null && manager.isActive()) {
                manager.hideSoftInputFromWindow(mView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        /** 取消查询 */
        tvSearchCancel.setOnClickListener(v -> {
            phoneNumber = "";
            // setText also fires afterTextChanged below, which empties phoneNumber, shows the logo
            // and hides both buttons.
            etSearchGet.setText("");
            page = 1;
            // Type 3 makes showParcelInformation replace the list with the unfiltered first page.
            mPresenter.loadGetParcelInformation(LOAD_TYPE_THREE,phoneNumber,DOOR_STATE,String.valueOf(page),PAGE_SIZE);
            EventBusUtil.post(new EventMessage<>(1060,""));
            searchLogoShow(false);
            if (manager != null && manager.isActive()) {
                manager.hideSoftInputFromWindow(mView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        // Gaining focus posts code 1062 and shows the buttons; losing focus changes nothing.
        etSearchGet.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                EventBusUtil.post(new EventMessage<>(1062,""));
                searchLogoShow(true);
            }
        });

        etSearchGet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps phoneNumber equal to the box text after every edit. For example, typing
                // "138" sets phoneNumber to "138" and hides the logo. Deleting back to empty
                // resets it to "", shows the logo and posts 1060.
                String content = s.toString();
                if(!StringUtils.isStringEmpty(content)){
                    phoneNumber = content;
                    ivSearchLogoGet.setVisibility(View.GONE);
                    EventBusUtil.post(new EventMessage<>(1062,""));
                    searchLogoShow(true);
                } else {
                    phoneNumber = "";
                    ivSearchLogoGet.setVisibility(View.VISIBLE);
                    EventBusUtil.post(new EventMessage<>(1060,""));
                    searchLogoShow(false);
                }
            }
        });
        etSearchGet.setOnEditorActionListener((v, actionId, event) -> {
            // Returns true only for the keyboard search action, so that action is consumed; any
            // other action falls through to default handling.
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                //点击搜索按钮
                page = 1;
                mPresenter.loadSearchParcelInformation(LOAD_TYPE_THREE,phoneNumber,String.valueOf(page),PAGE_SIZE);
                return true;
            } else {
                return false;
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Codes 1064 and 1066 reload page 1 with the current filter and replace the list; every
        // other code is ignored.
        if(1064 == message.getCode() || 1066 == message.getCode()){
            page = 1;
            mPresenter.loadGetParcelInformation(LOAD_TYPE_THREE,phoneNumber,DOOR_STATE,String.valueOf(page),PAGE_SIZE);
        }
    }

    /**
     * 类描述：刷新、加载更多事件监听
     */
    public class Listener implements GridViewPullToRefreshLayout.GridViewOnRefreshListener {

        @Override
        public void onRefresh(GridViewPullToRefreshLayout pullToRefreshLayout) {
            //每次下拉刷新，都回到第一页
            page = 1;
            // Pull-up is re-enabled here because an earlier empty page may have turned it off.
            pLay.setCanPullUp(true);
            //清空列表中的数据
            adapter.clearAllList();
            if (mPresenter != null) {
                mPresenter.loadGetParcelInformation(LOAD_TYPE_ONE,phoneNumber, DOOR_STATE,String.valueOf(page), PAGE_SIZE);
            }
        }

        /**
         * page is advanced only once the next page arrives. For example, after pages 1 and 2, the next
         * pull asks for "3".
         */
        @Override
        public void onLoadMore(GridViewPullToRefreshLayout pullToRefreshLayout) {
            //每次加载更多，都到下一页
            if (mPresenter != null) {
                mPresenter.loadGetParcelInformation(LOAD_TYPE_TWO,phoneNumber, DOOR_STATE, String.valueOf(page + 1),PAGE_SIZE);
            }
        }
    }

    @Override
    public void onResumeLoadData() {
        /** 执行恢复动作 */
        if (StringUtils.isNotNull(lvInformationGetParcel) && StringUtils.isNotNull(state)){
            lvInformationGetParcel.onRestoreInstanceState(state);
        }
    }

    @Override
    public void showParcelInformation(int requestType,ArrayList<ParcelQueryReturn.ResultInfo.ItemInfo> resultsList) {

        // 加载完
        pLay.loadmoreFinish(0);

        //判断是否有数据
        if(resultsList.size() == 0){
            // An empty page turns pull-up off until the next pull-down refresh re-enables it.
            pLay.setCanPullUp(false);
        }

        // Only load-more replies advance page. For example, with page 2, a load-more request asks
        // for "3" and its reply makes page 3. Replies of types 0, 1 and 3 leave page unchanged.
        if(requestType == LOAD_TYPE_TWO){
            page++;
        }
        // Type 3 replaces the list. Types 0, 1 and 2 append, and a refresh has already cleared the
        // list before sending its request.
        if(requestType == LOAD_TYPE_THREE){
            //清空列表中的数据
            adapter.clearAllList();
        }
        adapter.addListData(resultsList);

        // The hint follows the adapter's total count, not this page alone, so an empty load-more
        // page keeps earlier rows and leaves the hint hidden.
        if(adapter.getCount() < 1){
            tvGetParcelEmptyHint.setVisibility(View.VISIBLE);
        } else {
            tvGetParcelEmptyHint.setVisibility(View.GONE);
        }


    }

    /**
     * 显示或隐藏查询、取消查询按钮
     */
    private void searchLogoShow(boolean isShow){
        if(isShow){
            //显示搜索按钮
            tvSearch.setVisibility(View.VISIBLE);
            tvSearchCancel.setVisibility(View.VISIBLE);
        } else {
            //隐藏搜索按钮
            tvSearch.setVisibility(View.GONE);
            tvSearchCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void showParcelInformationFail(String errorHint) {
        // 加载完
        pLay.loadmoreFinish(0);
        // page and the list are left untouched, so a failed load-more asks for the same page
        // number again next time.
        ToastUtil.showShort(getContext(),errorHint);
    }

    @Override
    public void showParcelCount(int scanCount) {
        // The count is sent as a string under code 1030 to whichever subscriber handles it.
        EventBusUtil.post(new EventMessage<>(1030,String.valueOf(scanCount)));
    }

    @Override
    public void onPause() {
        super.onPause();
        //保存当前的滑动位置，再次回到该页面时恢复
        /** 判断是否为空，防止出现空指针异常 */
        if(StringUtils.isNotNull(lvInformationGetParcel)){
            // The saved position is restored by onResumeLoadData when the fragment comes back.
            state = lvInformationGetParcel.onSaveInstanceState();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view. Unregistering pairs with the register call in
        // onCreateView, so onReceiveEvent stops touching a fragment whose views are gone.
        ButterKnife.unbind(this);
        EventBusUtil.unregister(this);
    }

    @Override
    public void onCreateViewInitData() {
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }
}
