package com.prisalin.honeypot.courier.function.myinformation.model;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.function.homepage.bean.MyUserDetailsBean;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的：the signed-in courier's details (Account/GetMyUserDetails).
 */
public class MyModel extends BaseModel<MyUserDetailsBean> {

    /**
     * 获取用户详情
     */
    private Disposable myUserDetailsDisposable = null;

    public MyModel() {
    }

    /**
     * 获取用户详情: a successful reply goes to onSuccess; a server error to onFailure with its
     * message. Anything else calls back nothing.
     */
    @Override
    public void execute(AbstractCallBack<MyUserDetailsBean> callBack) {
        super.execute(callBack);
        myUserDetailsDisposable = RetrofitUtils.create(ApiController.class)
                .getMyUserDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        object -> {
                            MyUserDetailsBean bean = GsonUtils.json2Bean(object.toString(), MyUserDetailsBean.class);
                            if (bean != null && bean.success) {
                                callBack.onSuccess(bean);
                            } else if (bean != null && bean.error != null) {
                                callBack.onFailure(bean.error.message);
                            }
                        },
                        o -> {
                            if (o != null) {
                                String result = HttpUtil.throwableUtil(o);
                                MyUserDetailsBean msg = GsonUtils.json2Bean(result, MyUserDetailsBean.class);
                                if (StringUtils.isObjectNotNull(msg) && msg.error != null) {
                                    callBack.onFailure(msg.error.message);
                                }
                            }
                        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        RetrofitUtils.cancel(myUserDetailsDisposable);
    }
}
