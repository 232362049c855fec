/*
 * Callbacks through which the home-page presenter hands results back to its view: banner images,
 * function grid entries, user details, parcel and order counts, the token refresh outcome and the
 * menu configuration. Several results come as success and failure pairs, so an implementing view
 * has to handle both halves of those requests.
 */
package com.prisalin.honeypot.courier.function.homepage.view.iview;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.homepage.bean.BannerListBean;
import com.prisalin.honeypot.courier.function.homepage.bean.CourierOrderCount;
import com.prisalin.honeypot.courier.function.homepage.bean.CourierPackagesCountReturn;
import com.prisalin.honeypot.courier.function.homepage.bean.HomeViewPagerBean;
import com.prisalin.honeypot.courier.function.homepage.bean.MenuListBean;
import com.prisalin.honeypot.courier.function.homepage.bean.MyUserDetailsBean;
import com.prisalin.honeypot.courier.function.login.bean.UserInfo;

import java.util.List;
import java.util.Map;

public interface IHomeView extends IBaseView {
    //手动轮播图
    void showViewPage(List<HomeViewPagerBean> list);

    /**
     * Receives banner data fetched from the server; its failure counterpart is getBannerDataFail.
     */
    void showViewPageData(BannerListBean bannerListBean);

    void getBannerDataFail();

    //功能介绍
    void showFunctionInformation(List<Map<String, Object>> list);

    /**
     * 用户信息更新
     */
    void myUserDetails(MyUserDetailsBean myUserDetailsBean);

    void myUserDetailsFail(String msg);

    void showCourierPackagesCount(CourierPackagesCountReturn countReturn);

    /**
     * Order counts for the courier; courierOrderCountFail carries the failure as a plain message
     * string.
     */
    void courierOrderCountSuccess(CourierOrderCount countReturn);

    void courierOrderCountFail(String countReturn);

    /**
     * 用户信息更新
     *
     * @param flag
     */
    void tokenUpdate(boolean flag, UserInfo userInfo);


    /**
     * 获取配置信息成功
     *
     * @param menuListBean 配置列表
     */
    void getMenuSuccess(MenuListBean menuListBean);

    void getMenuFaild();

}
