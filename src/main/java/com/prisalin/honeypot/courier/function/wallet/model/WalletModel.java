/*
 * Loads the current user's details for the wallet screen. execute requests them through
 * ApiController on the io scheduler, parses the reply into MyUserDetailsBean on the main thread,
 * and hands the bean to onSuccess. onDetach cancels that request.
 */
package com.prisalin.honeypot.courier.function.wallet.model;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.function.homepage.bean.MyUserDetailsBean;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的钱包
 */
public class WalletModel extends BaseModel {
    private static final String THIS_FILE = "MyModel";
    private Disposable myUserDetailsDisposable;

    @Override
    public void execute(AbstractCallBack callBack) {
        super.execute(callBack);

        //***请求我的信息
        myUserDetailsDisposable = RetrofitUtils
                .create(ApiController.class)
                .getMyUserDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The bean is passed on without checking its success flag. The empty error
                    // handler means a failed request reaches neither onSuccess nor onFailure.
                    callBack.onSuccess(GsonUtils.json2Bean(response.toString(), MyUserDetailsBean.class));
                }, throwable -> {
                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels the user-details request so a late reply is not delivered after detach.
        RetrofitUtils.cancel(myUserDetailsDisposable);
    }
}
