/*
 * Requests parcel pages, renewal data and retention counts for a cabinet device through the
 * SINGLE_RETENTION_MODEL model, and hands each result to the attached ISingleRetentionView. Each
 * method fills a fresh HttpParam, sets it on the model and runs one of the model's execute
 * variants. Every callback that reaches the view checks mView first, so results that arrive after
 * detach are dropped. onDetach detaches the model as well as the presenter.
 */
package com.prisalin.honeypot.courier.function.deliver.presenter;

import android.app.Activity;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.deliver.bean.Renewal;
import com.prisalin.honeypot.courier.function.deliver.bean.RenewalInfo;
import com.prisalin.honeypot.courier.function.deliver.view.ISingleRetentionView;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParcelQueryReturn;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.widget.network.Token;

import java.util.ArrayList;

/**
 * ================================================
 * 单个留存逻辑处理层
 * ================================================
 */
public class SingleRetentionPresenter extends BasePresenter<ISingleRetentionView> {
    // region 常量、变量
    private static final String THIS_FILE = "SingleRetentionPresenter";
    // endregion

    // region 获取包裹信息
    public void loadGetParcelInformation(Activity context, int requestType, String keyword, String deviceId, String doorState
                             , String page, String pageSize){
        // All filter and paging values are sent as the strings the caller passes, with no checks.
        HttpParam param = HttpParam.obtain();

        param.put("keyword", keyword);

        param.put("device_id", deviceId);

        param.put("doorState", doorState);

        param.put("page", page);

        param.put("page_size", pageSize);

        // requestType is passed as a string, and the code handed to onSuccess is parsed back into
        // an int for the view; a non-numeric code would throw NumberFormatException on the UI
        // thread.
        ModelManager.getModel(Token.SINGLE_RETENTION_MODEL)
                .setParam(param)
                .execute(String.valueOf(requestType), new AbstractCallBack(){

                    @Override
                    public void onSuccess(Object t, String code) {
                        if(mView != null){
                            // The cast and the read of result.items run inside the UI-thread
                            // block, so a null result would throw there rather than in the
                            // callback.
                            context.runOnUiThread(()->{
                                ParcelQueryReturn parcelQueryReturn = (ParcelQueryReturn) t;

                                ArrayList<ParcelQueryReturn.ResultInfo.ItemInfo> parcelQuery
                                        = parcelQueryReturn.result.items;

                                mView.showParcelInformation(Integer.parseInt(code), parcelQuery);
                            });
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        if (mView != null) {
                            // Unlike the success path, the failure reaches the view on whatever
                            // thread the callback runs on, with no runOnUiThread.
                            mView.showParcelInformationFail(message);
                        }
                    }
                });
    }
    // endregion

    // region 获取续费信息
    public void renewal(String deviceId) {
        HttpParam param = HttpParam.obtain();

        param.put("device_id", deviceId);

        ModelManager.getModel(Token.SINGLE_RETENTION_MODEL)
                .setParam(param)
                .execute(new AbstractCallBack(){

                    @Override
                    public void onSuccess(Object t) {
                        if (mView != null) {
                            // Neither path here switches to the UI thread; on success the response
                            // is cast to Renewal.
                            mView.loadRenewalSucceed((Renewal)t);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        if (mView != null) {
                            mView.loadRenewalFail(message);
                        }
                    }
                });
    }
    // endregion

    // region 获取留存的相关信息(单个留存)
    public void retentionNumber(Activity context, int deviceId){
        HttpParam param = HttpParam.obtain();

        // The int device id is turned into a string to match the other requests.
        param.put("device_id", String.valueOf(deviceId));

        ModelManager.getModel(Token.SINGLE_RETENTION_MODEL)
                .setParam(param)
                .executeOne(new AbstractCallBack(){

                    @Override
                    public void onSuccess(Object t) {
                        if(mView != null){
                            RenewalInfo renewalInfo = (RenewalInfo) t;

                            // The view is told only when both the bean and its result pass
                            // isNotNull; in every other case, failures included, the view hears
                            // nothing.
                            if(StringUtils.isNotNull(renewalInfo) && StringUtils.isNotNull(renewalInfo.result)){
                                context.runOnUiThread(()->{
                                    mView.showRetentionParcelNumber(renewalInfo);
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                    }
                });
    }
    // endregion

    @Override
    public void onDetach() {
        super.onDetach();

        ModelManager.getModel(Token.SINGLE_RETENTION_MODEL).onDetach();
    }
}
