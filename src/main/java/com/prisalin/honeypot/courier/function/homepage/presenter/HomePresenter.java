/*
 * Presenter for the courier home screen, placed between IHomeView and the models that ModelManager
 * looks up by Token. Two loaders build the pager and function-grid entries locally and push them
 * to the view at once. The remaining methods start a request on the home model, or on the login
 * model for token refresh, each with an anonymous AbstractCallBack. That callback forwards the
 * result to the view, and checks first, because the view can be null by the time a response
 * arrives. onDetach passes detachment on to both models it uses.
 */
package com.prisalin.honeypot.courier.function.homepage.presenter;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.homepage.bean.BannerListBean;
import com.prisalin.honeypot.courier.function.homepage.bean.CourierOrderCount;
import com.prisalin.honeypot.courier.function.homepage.bean.CourierPackagesCountReturn;
import com.prisalin.honeypot.courier.function.homepage.bean.HomeViewPagerBean;
import com.prisalin.honeypot.courier.function.homepage.bean.MenuListBean;
import com.prisalin.honeypot.courier.function.homepage.bean.MyUserDetailsBean;
import com.prisalin.honeypot.courier.function.homepage.bean.WeChatResult;
import com.prisalin.honeypot.courier.function.homepage.view.iview.IHomeView;
import com.prisalin.honeypot.courier.function.login.bean.LoginReturn;
import com.prisalin.honeypot.courier.function.login.bean.UserInfo;
import com.prisalin.honeypot.courier.globalclass.IntegerManager;
import com.prisalin.honeypot.courier.utils.AESEncryptUtil;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.widget.network.Token;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ Description: 首页
 */
public class HomePresenter extends BasePresenter<IHomeView> {
    private static final String THIS_FILE = "HomePresenter";
    /**
     * HashMap的初始容量
     */
    private static final int HASH_MAP_LENGTH = 20;
    /**
     * 键值对的key值
     */
    private static final String IMG = "img";

    /**
     * Map key for the title string, paired with IMG for the icon resource in each grid entry.
     */
    private static final String TEXT = "text";

    /**
     * Description: 加载viewPage的数据
     */
    public void loadViewPageData() {
        // Builds exactly three pager entries with ids 0, 1 and 2; no other field of
        // HomeViewPagerBean is set here.
        List<HomeViewPagerBean> list = new ArrayList<HomeViewPagerBean>();
        HomeViewPagerBean homeViewPagerBean = new HomeViewPagerBean();
        homeViewPagerBean.id = 0;
        list.add(homeViewPagerBean);
        HomeViewPagerBean homeViewPagerBean1 = new HomeViewPagerBean();
        homeViewPagerBean1.id = 1;
        list.add(homeViewPagerBean1);
        HomeViewPagerBean homeViewPagerBean2 = new HomeViewPagerBean();
        homeViewPagerBean2.id = 2;
        list.add(homeViewPagerBean2);
        if (mView != null) {
            mView.showViewPage(list);
        }
    }

    /**
     * Description: 加载功能信息
     * 功能信息包括空箱查询、包裹查询、租用格口、送餐服务、实名认证
     */
    public void loadFunctionInformation() {
        // Icon resources and titles are parallel arrays: entry i of one belongs with entry i of
        // the other, so both must keep the same order and length.
        int[] id = {
                R.mipmap.ic_empty_query,
                R.mipmap.ic_parcel_query,
                R.mipmap.ic_rent,
                R.mipmap.ic_take_out,
                R.mipmap.ic_real_name
        };
        String[] title = {"空箱查询", "包裹查询", "租用格口", "送餐服务", "实名认证"};
        List<Map<String, Object>> data = new ArrayList<>();
        // The loop is bounded by id.length. If title were shorter, title[i] would throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < id.length; i++) {
            // Each map holds only two entries, so the capacity of 20 is never reached.
            Map<String, Object> map = new HashMap<>(HASH_MAP_LENGTH);
            map.put(IMG, id[i]);
            map.put(TEXT, title[i]);
            data.add(map);
        }
        mView.showFunctionInformation(data);
    }

    /**
     * 加载用户详情
     */
    public void loadUserInfoState() {
        // The callback fires on the main thread, because HomeModel observes on
        // AndroidSchedulers.mainThread.
        ModelManager.getModel(Token.HOME_MODEL).executeOne(new AbstractCallBack<MyUserDetailsBean>() {
            @Override
            public void onSuccess(MyUserDetailsBean myUserDetailsBean) {
                if (mView != null) {
                    mView.myUserDetails(myUserDetailsBean);
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mView != null) {
                    mView.myUserDetailsFail(msg);
                }
            }

        });
    }

    /**
     * 获取快递员包裹数相关信息
     */
    public void loadCourierPackagesCount() {
        ModelManager.getModel(Token.HOME_MODEL).executeTwo(new AbstractCallBack<CourierPackagesCountReturn>() {
            @Override
            public void onSuccess(CourierPackagesCountReturn courierPackagesCountReturn) {
                if (mView != null) {
                    mView.showCourierPackagesCount(courierPackagesCountReturn);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failures go only to the base callback; the view is not told.
                // HomeModel.executeTwo never calls onFailure in any case.
                super.onFailure(msg);
            }
        });
    }

    /**
     * 获取快递员订单数
     */
    public void getCourierOrderCount() {
        ModelManager.getModel(Token.HOME_MODEL).executeThree(new AbstractCallBack<CourierOrderCount>() {
            @Override
            public void onSuccess(CourierOrderCount courierOrderCount) {
                if (mView != null) {
                    mView.courierOrderCountSuccess(courierOrderCount);
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mView != null) {
                    mView.courierOrderCountFail(msg);
                }
            }
        });
    }

    /**
     * 判断用户存在缓存中的用户信息中存放的token这样是否已经过期。
     * 若token已经过期，则重新进行登录获取token，并更新缓存中的用户信息。
     */
    public void updateUserInfo() {
        UserInfo userInfo = UserInfoUtil.getUserInfo();
        if (userInfo != null) {
            // Token age is measured from the login time stored in the cache. For example, if that
            // time is 1,000 ms and the current time is 5,000 ms, an age of 4,000 ms is compared
            // with TOKEN_EXPIRE_TIME. A re-login happens only when the age is strictly greater.
            if ((System.currentTimeMillis() - userInfo.getCurrentTimeMillis()) > IntegerManager.TOKEN_EXPIRE_TIME) {
                HttpParam httpParam = HttpParam.obtain();
                httpParam.put("phone", userInfo.phoneNumber);
                // Logs in again with the cached phone number and the decrypted cached password;
                // the keys match what the login model reads.
                httpParam.put("et_password_str", AESEncryptUtil.decrypt(userInfo.passWord, "AES_KEY_PLACEHOLDER"));
                ModelManager.getModel(Token.LOGIN_MODEL).setParam(httpParam).execute(new AbstractCallBack<LoginReturn>() {
                    @Override
                    public void onSuccess(LoginReturn loginReturn) {
                        // A null or unsuccessful login result ends here with no call to the view
                        // at all.
                        if (loginReturn != null && loginReturn.success) {
                            // This local shadows the outer userInfo and holds the refreshed record
                            // that UserInfoUtil builds from the new login.
                            UserInfo userInfo = UserInfoUtil.refreshUserInfo(loginReturn);
                            if (StringUtils.isObjectNotNull(mView)) {
                                mView.tokenUpdate(true, userInfo);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        if (StringUtils.isObjectNotNull(mView)) {
                            // False tells the view no new token was obtained. It is passed the old
                            // cached record.
                            mView.tokenUpdate(false, userInfo);
                        }
                    }

                });
            } else {
                // The token is still valid, so no login is made. False again means no refresh took
                // place. When there is no cached user at all, the view gets no call.
                if (StringUtils.isObjectNotNull(mView)) {
                    mView.tokenUpdate(false, userInfo);
                }
            }
        }
    }

    /**
     * Packs the WeChat profile into an HttpParam under the exact keys that HomeModel.executeFour
     * reads, then starts the bind request. Both callbacks are empty, so the view learns nothing of
     * the result. executeFour sends nothing when sex is null.
     */
    public void getWeChatResult(String openId, String nickName, String sex, String province, String city, String country, String headimageurl, String unionId, String clearOldAccount) {
        HttpParam httpParam = HttpParam.obtain();
        httpParam.put("openId", openId);
        httpParam.put("nickName", nickName);
        httpParam.put("sex", sex);
        httpParam.put("province", province);
        httpParam.put("city", city);
        httpParam.put("country", country);
        httpParam.put("headImageUrl", headimageurl);
        httpParam.put("unionId", unionId);
        httpParam.put("clearOldAccount", clearOldAccount);
        ModelManager.getModel(Token.HOME_MODEL).setParam(httpParam).executeFour(new AbstractCallBack<WeChatResult>() {
            @Override
            public void onSuccess(WeChatResult weChatResult) {
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
            }
        });
    }

    /**
     * Sets an empty HttpParam, since the unbind request reads no parameters. Its result is not
     * passed on to the view either.
     */
    public void getUnWeChatResult() {
        HttpParam httpParam = HttpParam.obtain();
        ModelManager.getModel(Token.HOME_MODEL).setParam(httpParam).executeFive(new AbstractCallBack<WeChatResult>() {
            @Override
            public void onSuccess(WeChatResult weChatResult) {
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
            }
        });
    }

    /**
     * 获得后台配置的首页banner信息
     */
    public void getBannerData() {
        HttpParam httpParam = HttpParam.obtain();
        // A failed banner load calls getBannerDataFail without the message. A response whose code
        // is not 200 triggers neither branch.
        ModelManager.getModel(Token.HOME_MODEL).setParam(httpParam).executeSix(new AbstractCallBack<BannerListBean>() {
            @Override
            public void onSuccess(BannerListBean bannerListBean) {
                if (mView != null) {
                    mView.showViewPageData(bannerListBean);
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mView != null) {
                    mView.getBannerDataFail();
                }
            }
        });
    }

    /**
     * 获取首页菜单列表
     */
    public void getMenu() {
        HttpParam httpParam = HttpParam.obtain();
        // Works the same way as getBannerData: success shows the menu, failure calls getMenuFaild
        // without the message.
        ModelManager.getModel(Token.HOME_MODEL).setParam(httpParam).executeSeven(new AbstractCallBack<MenuListBean>() {
            @Override
            public void onSuccess(MenuListBean menuListBean) {
                if (mView != null) {
                    mView.getMenuSuccess(menuListBean);
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mView != null) {
                    mView.getMenuFaild();
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The login model is detached as well, because updateUserInfo may have started a login
        // request on it.
        ModelManager.getModel(Token.HOME_MODEL).onDetach();
        ModelManager.getModel(Token.LOGIN_MODEL).onDetach();
    }
}
