/*
 * Sends the retention screen's three requests through the shared SINGLE_RETENTION_MODEL and passes
 * each result to the view, first checking that a view is still attached. The parcel list request
 * carries its request code as a flag, which comes back with the response and is parsed into an
 * int, so the view can tell which load the list answers. onDetach detaches the model together with
 * the presenter.
 */
package com.prisalin.honeypot.courier.function.takeout.presenter;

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

public class SingleRetentionPresenter extends BasePresenter<ISingleRetentionView> {

    private static final String THIS_FILE = "SingleRetentionPresenter";

    /**
     * All filter and paging values are sent as strings; page and page_size are not checked here.
     */
    public void loadGetParcelInformation(Activity context, int requestCode, String keyword, String device_id, String doorState, String page, String page_size) {
        HttpParam httpParam = HttpParam.obtain();
        httpParam.put("keyword", keyword);
        httpParam.put("device_id", device_id);
        httpParam.put("doorState", doorState);
        httpParam.put("page", page);
        httpParam.put("page_size", page_size);
        ModelManager.getModel(Token.SINGLE_RETENTION_MODEL).setParam(httpParam)
                .execute(String.valueOf(requestCode), new AbstractCallBack() {
                    @Override
                    public void onSuccess(Object object, String flag) {
                        if (mView != null) {
                            // The cast and the delivery run on the UI thread, so a result that is
                            // not a ParcelQueryReturn throws there.
                            context.runOnUiThread(() -> {
                                ParcelQueryReturn parcelQueryReturn = (ParcelQueryReturn) object;
                                ArrayList<ParcelQueryReturn.ResultInfo.ItemInfo> list = parcelQueryReturn.result.items;
                                mView.showParcelInformation(Integer.parseInt(flag), list);
                            });
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        super.onFailure(message);
                        if (mView != null) {
                            // A failure goes to the view directly, without runOnUiThread.
                            mView.showParcelInformationFail(message);
                        }
                    }
                });
    }

    public void renewal(String device_id) {
        HttpParam httpParam = HttpParam.obtain();
        httpParam.put("device_id", device_id);
        // Uses the model's execute without a flag and hands the result to the view as a Renewal.
        ModelManager.getModel(Token.SINGLE_RETENTION_MODEL).setParam(httpParam).execute(new AbstractCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (mView != null) {
                    mView.loadRenewalSucceed((Renewal) object);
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

    public void retentionNumber(Activity context, int device_id) {
        HttpParam httpParam = HttpParam.obtain();
        // The int device id is sent as its decimal string.
        httpParam.put("device_id", String.valueOf(device_id));
        ModelManager.getModel(Token.SINGLE_RETENTION_MODEL).setParam(httpParam).executeOne(new AbstractCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (mView != null) {
                    RenewalInfo renewalInfo = (RenewalInfo) object;
                    // The view is updated only when both the response and its result field pass
                    // the isNotNull check.
                    if (StringUtils.isNotNull(renewalInfo) && StringUtils.isNotNull(renewalInfo.result)) {
                        context.runOnUiThread(() -> mView.showRetentionParcelNumber(renewalInfo));
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                // Failures are not reported to the view; only the base handling runs.
                super.onFailure(message);
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaches the model as well as the presenter.
        ModelManager.getModel(Token.SINGLE_RETENTION_MODEL).onDetach();
    }
}
