/*
 * Loads one page of contract-cabinet orders: execute parses the page parameter, calls
 * getMyContractCabinetAsync on the IO scheduler and delivers a MachineOrderInfoBean to the
 * callback on the Android main thread. Errors take the same route as the other models here: the
 * error text is parsed as the bean and reported by its success flag. onDetach cancels the stored
 * subscription only once execute has set it.
 */
package com.prisalin.honeypot.courier.function.rentlocker.model;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.BaseModel;
import com.prisalin.honeypot.courier.function.rentlocker.bean.MachineOrderInfoBean;
import com.prisalin.honeypot.courier.utils.HttpUtil;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;
import com.prisalin.honeypot.courier.widget.network.ApiController;
import com.prisalin.honeypot.courier.widget.network.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Function:机柜订单业务
 */
public class RentMachineOrderModel extends BaseModel {

    public static final String THIS_FILE = "RentMachineOrderModel";
    private Disposable disposable;


    @Override
    public void execute(AbstractCallBack callBack) {
        super.execute(callBack);

        // Integer.parseInt throws NumberFormatException from execute for a missing or non-numeric
        // page, e.g. "2" becomes 2 but "two" fails before any request.
        String page = getParam().get("page");
        // Both lambdas call callBack without a null check, so execute needs a non-null callback; a
        // normal reply is forwarded as parsed, whatever its success value.
        disposable = RetrofitUtils.create(ApiController.class).getMyContractCabinetAsync(Integer.parseInt(page))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> callBack.onSuccess(GsonUtils.json2Bean(response.toString(), MachineOrderInfoBean.class)),
                        throwable -> {
                            MachineOrderInfoBean machineOrderInfoBean = GsonUtils.json2Bean(HttpUtil.throwableUtil(throwable), MachineOrderInfoBean.class);
                            if (machineOrderInfoBean != null) {
                                if (machineOrderInfoBean.success) {
                                    callBack.onSuccess(machineOrderInfoBean);
                                }else{
                                    // Falls back to the fixed network-error text when the parsed
                                    // bean has no error object.
                                    callBack.onFailure(machineOrderInfoBean.error != null ? machineOrderInfoBean.error.message : "网络连接异常，请检查网络！");
                                }
                            } else {
                                callBack.onFailure("网络连接异常，请检查网络！");

                            }
                        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Skips the cancel when onDetach runs before execute ever started a request.
        if (disposable != null) {
            RetrofitUtils.cancel(disposable);
        }
    }

}
