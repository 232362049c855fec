/*
 * Courier home screen: a fragment that shows a banner carousel, a grid of function entries and
 * parcel and order counters, and routes taps to the matching activities. HomePresenter does the
 * loading and reports back through the IHomeView methods, which fill the adapters and counter
 * TextViews. User details live in userDetails: they are read through UserInfoUtil when view data
 * is initialised and replaced whenever a fresh details response arrives. The grid, scan and
 * collect handlers check them before opening a screen. Counts are requested only after the details
 * or token callbacks accept the courier's state, and event bus registration is paired between
 * onCreateView and onDestroyView.
 */
package com.prisalin.honeypot.courier.function.homepage.view.uifragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.Loader;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.xyzlf.autoplay.viewpager.CustomerBanner;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseadapter.AutoPlayPagerAdapter;
import com.prisalin.honeypot.courier.baseclass.basefragment.BaseFragment;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.authentication.view.AuthenticationRecordActivity;
import com.prisalin.honeypot.courier.function.authentication.view.CardAuthenticationActivity;
import com.prisalin.honeypot.courier.function.authentication.view.RealAuthenticationActivity;
import com.prisalin.honeypot.courier.function.collectexpress.view.CollectExpressActivity;
import com.prisalin.honeypot.courier.function.deliver.view.DeliverActivity;
import com.prisalin.honeypot.courier.function.emptyquery.view.EmptyQueryActivity;
import com.prisalin.honeypot.courier.function.homepage.bean.BannerListBean;
import com.prisalin.honeypot.courier.function.homepage.bean.CourierOrderCount;
import com.prisalin.honeypot.courier.function.homepage.bean.CourierPackagesCountReturn;
import com.prisalin.honeypot.courier.function.homepage.bean.HomeViewPagerBean;
import com.prisalin.honeypot.courier.function.homepage.bean.MenuListBean;
import com.prisalin.honeypot.courier.function.homepage.bean.MyUserDetailsBean;
import com.prisalin.honeypot.courier.function.homepage.bean.UserDetails;
import com.prisalin.honeypot.courier.function.homepage.presenter.HomePresenter;
import com.prisalin.honeypot.courier.function.homepage.view.iview.IHomeView;
import com.prisalin.honeypot.courier.function.login.bean.UserInfo;
import com.prisalin.honeypot.courier.function.parcequery.view.uiactivity.ParcelQueryActivity;
import com.prisalin.honeypot.courier.function.rentlocker.view.uiactivity.RentActivity;
import com.prisalin.honeypot.courier.function.takeout.view.TakeOutActivity;
import com.prisalin.honeypot.courier.globalclass.GlobalParameter;
import com.prisalin.honeypot.courier.globalclass.ParameterManger;
import com.prisalin.honeypot.courier.utils.DialogUtils;
import com.prisalin.honeypot.courier.utils.ScanQrUtil;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.utils.UserStateUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.utils.baseutils.Logger;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页界面显示
 */

@CreatePresenter(HomePresenter.class)
public class HomeFragment extends BaseFragment<HomePresenter> implements IHomeView {

    private static final String THIS_FILE = "HomeFragment";
    /**
     * These view fields are filled by HomeFragment$$ViewBinder when ButterKnife.bind runs in
     * onCreateView and are nulled by ButterKnife.unbind in onDestroyView, so they hold views only
     * between those two calls.
     */
    CustomerBanner banner;
    RelativeLayout activityMain;
    RelativeLayout rlDeliver;
    RelativeLayout rlAddressee;
    ImageView ivNotification;
    TextView tvNotification;
    TextView tvNotificationMore;
    RelativeLayout llNotification;
    GridView gridView;

    TextView tvOvertime;
    TextView tvAwait;

    TextView tvExpress;
    TextView tvExpressAwaitNumber;

    TextView tvBack;
    TextView tvBackNumber;

    TextView tvAwaitNumber;
    TextView tvUserOvertimeNumber;
    /**
     * Container for the two user counters. Depending on the isShow flag of the parcel count
     * result, either it or tv_click_todetail is visible.
     */
    LinearLayout ll_count;

    TextView tv_click_todetail;

    //功能列表适配器
    private SimpleAdapter adapter = null;
    //用户信息
    private UserDetails userDetails = null;

    /**
     * A failed order-count request is ignored, so the back and awaiting numbers keep whatever text
     * they last showed.
     */
    @Override
    public void courierOrderCountFail(String c) {

    }

    /**
     * Backing list of the grid SimpleAdapter. It is cleared and refilled in place, never
     * reassigned, because the adapter keeps a reference to this same list instance.
     */
    private List<Map<String, Object>> dataList = new ArrayList<>();
    //手动轮播图
    private AutoPlayPagerAdapter autoPlayPagerAdapter = null;
    /**
     * Initial list given to the banner adapter; later banner data is passed to addList instead.
     */
    private List<HomeViewPagerBean> list = new ArrayList<>();

    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();

        // Starts three independent loads as soon as the presenter exists: grid entries, network
        // banner and menu configuration. The matching view callbacks are showFunctionInformation,
        // showViewPageData or getBannerDataFail, and getMenuSuccess or getMenuFaild.
        if (mPresenter != null) {
            mPresenter.loadFunctionInformation();
            mPresenter.getBannerData();
            mPresenter.getMenu();
        }
    }


    /**
     * 创建控件
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // Binding has to happen before any view field is used. The event bus registration here is
        // balanced by the unregister in onDestroyView.
        ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        return view;
    }

    /**
     * 创建完控件后初始化界面UI
     */
    @Override
    public void onCreateViewInitViewWidget() {
        //添加图标
        String[] from = {ParameterManger.IMG, ParameterManger.TEXT};
        // SimpleAdapter maps each entry's IMG and TEXT values onto the img and text views of a
        // grid item and reads from dataList. That list may still be empty; the adapter shows later
        // additions once notifyDataSetChanged is called.
        adapter = new SimpleAdapter(getContext(), dataList, R.layout.gridview_item, from, new int[]{R.id.img,
                R.id.text});

        //轮播图适配器
        if (banner != null) {
            // The banner adapter is created only when the banner view was bound; showViewPage and
            // showViewPageData check it for null and do nothing without it.
            autoPlayPagerAdapter = new AutoPlayPagerAdapter(getContext(), list);//手动轮播
        }
    }

    /**
     * 初始化监听
     */
    @Override
    public void onCreateViewInitListener() {
        //绑定视图
        gridView.setAdapter(adapter);
        //绑定点击
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // Grid positions are fixed: 0 EmptyQueryActivity, 1 ParcelQueryActivity, 2
            // RentActivity, 3 TakeOutActivity and 4 authentication routing. Every position except
            // 4 opens its screen only when UserStateUtil.isAuthentication accepts the current
            // userDetails.
            if (position == 0) {//空运单
                if (UserStateUtil.isAuthentication(getActivity(), userDetails)) {
                    startActivity(new Intent(getContext(), EmptyQueryActivity.class));
                }
            } else if (position == 1) {//包裹查询
                if (UserStateUtil.isAuthentication(getActivity(), userDetails)) {
                    startActivity(new Intent(getContext(), ParcelQueryActivity.class));
                }
            } else if (position == 2) {//蜜罐档口
                if (UserStateUtil.isAuthentication(getActivity(), userDetails)) {
                    startActivity(new Intent(getContext(), RentActivity.class));
                }
            } else if (position == 4) {
                // Position 4 routes by state. Without details nothing happens; realNameStatus 1 or
                // 3 moves on to courierState, and any other status opens the real-name screen. For
                // example, status 3 with state 11 shows the waiting toast, status 1 with state 11
                // the registered toast, state 10 the blacklist toast, state 6 the record screen,
                // and any other state the card authentication screen.
                if (userDetails != null) {
                    if (1 == userDetails.getRealNameStatus() || 3 == userDetails.getRealNameStatus()) {
                        if (11 == userDetails.getCourierState()) {//已认证
                            if (3 == userDetails.getRealNameStatus()) {
                                ToastUtil.showShort(getContext(), R.string.real_name_waiting_courier_succeed);
                            } else {
                                ToastUtil.showShort(getContext(), R.string.register_succeed);
                            }
                        } else if (10 == userDetails.getCourierState()) {
                            ToastUtil.showShort(getContext(), R.string.blacklist);
                        } else if (6 == userDetails.getCourierState()) {
                            //跳转到认证记录
                            Intent intent = new Intent(getContext(), AuthenticationRecordActivity.class);
                            // The record screen receives both raw state values under these extra
                            // keys.
                            intent.putExtra("courierState", userDetails.getCourierState());
                            intent.putExtra("realNameStatus", userDetails.getRealNameStatus());
                            startActivity(intent);
                        } else {
                            //跳转到认证骑手页面
                            startActivity(new Intent(getContext(), CardAuthenticationActivity.class));
                        }
                    } else {
                        //跳转到实名认证页面
                        startActivity(new Intent(getContext(), RealAuthenticationActivity.class));
                    }
                }
            } else if (position == 3) {//外卖
                if (UserStateUtil.isAuthentication(getActivity(), userDetails)) {
                    startActivity(new Intent(getContext(), TakeOutActivity.class));
                }
            } else if (position == 0) {
                //投递
                if (UserStateUtil.isAuthentication(getActivity(), userDetails)) {
                    startActivity(new Intent(getContext(), DeliverActivity.class));
                }
            }
        });
        // Scanning needs the camera. The permission is requested only after the authentication
        // check passes, and the scan starts only if all requested permissions were granted.
        rlDeliver.setOnClickListener(v -> {
            if (UserStateUtil.isAuthentication(getActivity(), userDetails)) {
                //进行扫码
                XXPermissions.with(this)
                        .permission(Manifest.permission.CAMERA)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    //扫码
                                    ScanQrUtil.scanQrStep(getActivity());
                                }

                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // Only a permanent denial shows the dialog whose confirm button
                                // opens this app's system settings page. An ordinary denial does
                                // nothing, so the next tap requests the permission again.
                                if (never) {
                                    //请跳转系统页面手动授权
                                    DialogUtils.createHintDialog01(getContext(), new BaseRunnable() {
                                        //去申请
                                        @Override
                                        public void confirm() {
                                            super.confirm();
                                            // The package: URI points the settings screen at this
                                            // app's own detail page.
                                            Uri packageUri = Uri.parse("package:" + getContext().getPackageName());
                                            Intent permissionIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                    packageUri);
                                            getContext().startActivity(permissionIntent);
                                        }
                                    }, new BaseRunnable(),
                                            "小蜜提醒",
                                            "为了方便您快速扫描、拍摄运单号等功能，蜜罐管家将获取您的相机权限",
                                            "去设置");
                                }
                            }
                        });
            }
        });
        //收件人
        rlAddressee.setOnClickListener(v -> {
            if (UserStateUtil.isAuthentication(getActivity(), userDetails)) {
                //跳转到手动揽件页面
                startActivity(new Intent(getContext(), CollectExpressActivity.class));
            }
        });
        //通知栏点击
        llNotification.setOnClickListener(v -> {
            //此功能暂未开发
            ToastUtil.showShort(getContext(), R.string.function_not_finish);
        });
    }

    @Override
    public void onCreateViewInitData() {
        // Seeds userDetails through UserInfoUtil so the click checks have data before the first
        // refresh completes.
        this.userDetails = UserInfoUtil.getUserDetail();
    }

    /**
     * 请求数据
     */
    @Override
    public void onResumeLoadData() {
        // Every resume asks the presenter to refresh the user details; myUserDetails handles the
        // reply and requests the counts from there.
        if (StringUtils.isObjectNotNull(mPresenter)) {
            mPresenter.updateUserInfo();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden fragment is not resumed when it is shown again, so becoming visible repeats the
        // same refresh as onResumeLoadData.
        if (!hidden && StringUtils.isObjectNotNull(mPresenter)) {
            mPresenter.updateUserInfo();
        }
    }

    @Override
    public void onLoaderReset(Loader<HomePresenter> loader) {

    }

    /**
     * 手动轮播图
     */
    @Override
    public void showViewPage(List<HomeViewPagerBean> list) {
        // Passes the images to the adapter and sets it on the banner again so the carousel
        // rebuilds with the new pages.
        if (autoPlayPagerAdapter != null) {
            //添加集合
            autoPlayPagerAdapter.addList(list);
            //设置适配器
            banner.setAdapter(autoPlayPagerAdapter);
        }
    }

    @Override//网络轮播图
    public void showViewPageData(BannerListBean bannerListBean) {
        // The response is accepted only when code is 200 and data has at least one entry;
        // otherwise the banner is left as it was. Each entry's id is set to -1 before it goes to
        // the adapter.
        if (bannerListBean != null && bannerListBean.code == 200 && bannerListBean.data != null && bannerListBean.data.size() > 0) {
            for (int i = 0; i < bannerListBean.data.size(); i++) {
                bannerListBean.data.get(i).id = -1;
            }
            if (autoPlayPagerAdapter != null) {
                //添加集合
                autoPlayPagerAdapter.addList(bannerListBean.data);//网络轮播
                //设置适配器
                banner.setAdapter(autoPlayPagerAdapter);
            }
        }
    }

    @Override
    public void getBannerDataFail() {
        // When the network banner request fails, the presenter's loadViewPageData is asked for the
        // banner set instead.
        mPresenter.loadViewPageData();
    }

    /**
     * 功能简介列表信息
     */
    @Override
    public void showFunctionInformation(List<Map<String, Object>> list) {
        //添加集合
        if (dataList != null) {
            // Clearing and then refilling keeps the adapter's list instance, so a second call
            // replaces the entries instead of duplicating them.
            dataList.clear();
            dataList.addAll(list);
        }
        //刷新
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新用户详细信息
     */
    @Override
    public void myUserDetails(MyUserDetailsBean myUserDetailsBean) {
        // A response without result leaves userDetails unchanged, and the check below then runs on
        // the previous details.
        if (myUserDetailsBean.result != null) {
            userDetails = UserInfoUtil.saveUserDetail(myUserDetailsBean);
        }
        // accountState 4 only shows the server's accountStateStr text; the method carries on and
        // may still request counts.
        if (myUserDetailsBean.result != null && myUserDetailsBean.result.accountState == 4) {
            //账号已被禁用
            ToastUtil.showShort(getActivity(), myUserDetailsBean.result.accountStateStr);
        }
        // Both the parcel count and the order count are requested, and only when
        // isAuthentication01 accepts the details.
        if (UserStateUtil.isAuthentication01(getActivity(), userDetails) && StringUtils.isObjectNotNull(mPresenter)) {
            mPresenter.loadCourierPackagesCount();
            //实名骑手
            mPresenter.getCourierOrderCount();
        }
    }


    @Override
    public void myUserDetailsFail(String msg) {
        ToastUtil.showShort(getActivity(), msg);
    }

    @Override
    public void showCourierPackagesCount(CourierPackagesCountReturn countReturn) {
        if (countReturn != null) {
            // isShow false hides the counters and shows tv_click_todetail; true shows the counters
            // with their two numbers.
            if (!countReturn.result.isShow) {
                ll_count.setVisibility(View.GONE);
                tv_click_todetail.setVisibility(View.VISIBLE);
            } else {
                ll_count.setVisibility(View.VISIBLE);
                tv_click_todetail.setVisibility(View.GONE);

                // The comparison is strict, so a count equal to TOTAL_MAX already shows the
                // thousand_up text instead of the number.
                if (countReturn.result.timeoutCount < ParameterManger.TOTAL_MAX) {
                    tvUserOvertimeNumber.setText(String.valueOf(countReturn.result.timeoutCount));
                } else {
                    tvUserOvertimeNumber.setText(R.string.thousand_up);
                }

                if (countReturn.result.pickedUpCount < ParameterManger.TOTAL_MAX) {
                    tvAwaitNumber.setText(String.valueOf(countReturn.result.pickedUpCount));
                } else {
                    tvAwaitNumber.setText(R.string.thousand_up);
                }
            }
        }
    }

    @Override
    public void courierOrderCountSuccess(CourierOrderCount countReturn) {
        if (countReturn != null) {
            // A missing result falls into the else branches, so both numbers then show the
            // thousand_up text rather than zero.
            if (countReturn.result != null && countReturn.result.waitTakeCount < ParameterManger.TOTAL_MAX) {
                tvExpressAwaitNumber.setText(String.valueOf(countReturn.result.waitTakeCount));
            } else {
                tvExpressAwaitNumber.setText(R.string.thousand_up);
            }

            if (countReturn.result != null && countReturn.result.refuseCount < ParameterManger.TOTAL_MAX) {
                tvBackNumber.setText(String.valueOf(countReturn.result.refuseCount));
            } else {
                tvBackNumber.setText(R.string.thousand_up);
            }
        }
    }


    @Override
    public void tokenUpdate(boolean flag, UserInfo userInfo) {
        // After a token refresh, an accepted courier gets both counts; otherwise the presenter
        // re-checks the login state with loadUserInfoState.
        if (UserStateUtil.isAuthentication01(getActivity(), userDetails)) {
            if (StringUtils.isObjectNotNull(mPresenter)) {
                mPresenter.loadCourierPackagesCount();//请求该骑手未完成订单的数量
                mPresenter.getCourierOrderCount(); //实名骑手
            }
        } else {
            if (StringUtils.isObjectNotNull(mPresenter)) {
                mPresenter.loadUserInfoState();//加载是否登录
            }
        }
    }

    @Override
    public void getMenuSuccess(MenuListBean menuListBean) {
        // The menu data is only logged as JSON; nothing on screen changes.
        Log.e("devuser", "getMenuSuccess: " + GsonUtils.bean2Json(menuListBean));
    }

    @Override
    public void getMenuFaild() {
        Log.e("devuser", "getMenuFaild: ");
    }

    /**
     * Sends a GET to the menu endpoint directly with OkHttp, bypassing the presenter. enqueue runs
     * both callbacks on an OkHttp background thread, not the main thread.
     */
    public void getInChildThread() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Logger.e("devuser", message);
            }
        });
        //创建okhttpclient对象，使用OkHttpClient构建
        OkHttpClient okHttpClient = new OkHttpClient();
        //创建request对象，使用Request.Builder建造者模式,可以用链式方式写
        Request request = new Request.Builder().url(GlobalParameter.BASE_URL_Anohter + "IntegrationServices/File/GetMenu2?device=2").build();
        //使用okhttpClient对象调用newCall来返回request对象生成call对象
        Call call = okHttpClient.newCall(request);
        //调用队列来异步请求
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtil.showShort(getContext(), e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // A response body can be read only once; the resulting string is both logged
                    // and shown as a toast.
                    String string = response.body().string();
                    Log.e("devuser", string);
                    ToastUtil.showShort(getContext(), string);
                } else {
                    // A non-2xx status closes the response without reading it, which releases the
                    // connection.
                    response.close();
                }
            }

        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the view fields are null, so callbacks arriving later must not touch
        // them. Unregistering balances the register in onCreateView.
        ButterKnife.unbind(this);
        EventBusUtil.unregister(this);
    }

    /**
     * event分发事件
     * 备注：此类无使用case
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
    }

}
