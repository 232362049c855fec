/*
 * Drives an IRetentionParcelView from the model under Token.RETENTION_PARCEL_MODEL with three
 * requests: a package count fetch, a paged list load filtered by keyword and door state, and a
 * paged keyword search. Each list request builds an HttpParam, sets it on the model and sends the
 * type as the request type. Its callback passes the items to the view, plus the total count for
 * the load. View calls are skipped while mView is null, and onDetach detaches the presenter before
 * the model.
 */
package com.prisalin.honeypot.courier.function.parcequery.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.homepage.bean.CourierPackagesCountReturn;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParcelQueryReturn;
import com.prisalin.honeypot.courier.function.parcequery.view.iview.IRetentionParcelView;
import com.prisalin.honeypot.courier.widget.network.Token;

import java.util.ArrayList;

public class RetentionParcelPresenter extends BasePresenter<IRetentionParcelView> {

    @SuppressWarnings("unused")
    private static final String THIS_FILE = "RetentionParcelPresenter";

    //获取件数统计
    public void loadTotalNumber(){
        // No HttpParam is set before executeTwo, and the success callback receives only the data,
        // with no request type.
        ModelManager.getModel(Token.RETENTION_PARCEL_MODEL).executeTwo(
                new AbstractCallBack<CourierPackagesCountReturn>() {
                    @Override
                    public void onSuccess(CourierPackagesCountReturn data) {
                        if (null != mView) {
                            mView.showCourierPackagesCount(data);
                        }
                    }

                    // A failed count fetch is not reported to the view; only the base class
                    // handling runs.
                    @Override
                    public void onFailure(String errMsg) {
                        super.onFailure(errMsg);
                    }
                });
    }

    //获取包裹列表
    public void loadGetParcelInformation(final int type,String keyword,String doorState,String page,String pageSize,final ArrayList<ParcelQueryReturn.ResultInfo.ItemInfo> list){
        // Only keyword, doorState, page and page_size go into the request. The page values are
        // sent as the caller's strings.
        HttpParam httpParam = HttpParam.obtain();
        httpParam.put("keyword",keyword);
        httpParam.put("doorState",doorState);
        httpParam.put("page",page);
        httpParam.put("page_size",pageSize);
        // The type is sent as a string and parsed back from requestType on success. A non-numeric
        // value throws NumberFormatException.
        ModelManager.getModel(Token.RETENTION_PARCEL_MODEL).setParam(httpParam).execute(
                String.valueOf(type), new AbstractCallBack<ParcelQueryReturn>() {
                    // A null data or data.result throws NullPointerException. The rows are shown
                    // before the total count.
                    @Override
                    public void onSuccess(ParcelQueryReturn data, String requestType) {
                        if (null != mView) {
                            ArrayList<ParcelQueryReturn.ResultInfo.ItemInfo> list = data.result.items;
                            //展示数据(list)
                            mView.showParcelInformation(Integer.parseInt(requestType),list);
                            mView.showParcelCount(data.result.totalCount);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        // The base failure handling runs before the view gets the message.
                        super.onFailure(errMsg);
                        if (null != mView) {
                            mView.showParcelInformationFail(errMsg);
                        }

                    }
                });
    }

    //搜索包裹列表
    public void loadSearchParcelInformation(final int type,String keyword,String page,String pageSize){
        // Works like the load above but without doorState and through executeOne. Success shows
        // only the items, with no count.
        HttpParam httpParam = HttpParam.obtain();
        httpParam.put("keyword",keyword);
        httpParam.put("page",page);
        httpParam.put("page_size",pageSize);
        ModelManager.getModel(Token.RETENTION_PARCEL_MODEL).setParam(httpParam).executeOne(
                String.valueOf(type), new AbstractCallBack<ParcelQueryReturn>() {
                    @Override
                    public void onSuccess(ParcelQueryReturn data, String requestType) {
                        // requestType is parsed as an int here too, so it must hold a number. A
                        // null data or result throws.
                        if (null != mView) {
                            ArrayList<ParcelQueryReturn.ResultInfo.ItemInfo> list = data.result.items;
                            //展示数据(list)
                            mView.showParcelInformation(Integer.parseInt(requestType),list);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        super.onFailure(errMsg);
                        if (null != mView) {
                            mView.showParcelInformationFail(errMsg);
                        }

                    }
                });
    }

    @Override
    public void onDetach() {
        // The presenter is detached first, then the model found by the same token all three
        // requests use.
        super.onDetach();
        ModelManager.getModel(Token.RETENTION_PARCEL_MODEL).onDetach();
    }
}
