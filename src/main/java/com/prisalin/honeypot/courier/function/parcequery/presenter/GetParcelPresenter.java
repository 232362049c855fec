/*
 * Loads parcel lists for an IGetParcelView from the model registered under Token.GET_PARCEL_MODEL.
 * Each load method packs its arguments into an HttpParam, sets it on the model and starts a
 * request. The request's callback hands the items to the view; the plain load also hands over the
 * total count, and a failure hands over the error message. Every view call is skipped while mView
 * is null. onDetach detaches the presenter first and then the model.
 */
package com.prisalin.honeypot.courier.function.parcequery.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParcelQueryReturn;
import com.prisalin.honeypot.courier.function.parcequery.view.iview.IGetParcelView;
import com.prisalin.honeypot.courier.widget.network.Token;

import java.util.ArrayList;

public class GetParcelPresenter extends BasePresenter<IGetParcelView> {

    @SuppressWarnings("unused")
    private static final String THIS_FILE = "GetParcelPresenter";

    //获取包裹列表
    public void loadGetParcelInformation(final int type,String keyword,String doorState,String page,String pageSize){
        // The keys sent are keyword, doorState, page and page_size. page and pageSize arrive as
        // strings and are passed on unchanged, so the caller decides their format.
        HttpParam httpParam = HttpParam.obtain();
        httpParam.put("keyword",keyword);
        httpParam.put("doorState",doorState);
        httpParam.put("page",page);
        httpParam.put("page_size",pageSize);
        // The type is sent as a string and parsed back from requestType on success. A non-numeric
        // requestType throws NumberFormatException.
        ModelManager.getModel(Token.GET_PARCEL_MODEL).setParam(httpParam).execute(
                String.valueOf(type), new AbstractCallBack<ParcelQueryReturn>() {
                    // A null data or data.result throws NullPointerException here. The list is
                    // shown before the count, so the view receives its rows first.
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
                        // The base class handling runs first and the view is told afterwards. With
                        // no view set, only the base handling takes effect.
                        super.onFailure(errMsg);
                        if (null != mView) {
                            mView.showParcelInformationFail(errMsg);
                        }

                    }
                });
    }

    //搜索包裹列表
    public void loadSearchParcelInformation(final int type,String keyword,String page,String pageSize){
        // Unlike the load above, no doorState is sent and executeOne is used. Its success path
        // shows the items but never the total count.
        HttpParam httpParam = HttpParam.obtain();
        httpParam.put("keyword",keyword);
        httpParam.put("page",page);
        httpParam.put("page_size",pageSize);
        ModelManager.getModel(Token.GET_PARCEL_MODEL).setParam(httpParam).executeOne(
                String.valueOf(type), new AbstractCallBack<ParcelQueryReturn>() {
                    @Override
                    public void onSuccess(ParcelQueryReturn data, String requestType) {
                        // A null data or data.result throws NullPointerException. requestType must
                        // parse as an int, as in the load above.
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
        // The base detach runs before the model is detached through the same token that both loads
        // use.
        super.onDetach();
        ModelManager.getModel(Token.GET_PARCEL_MODEL).onDetach();
    }

}
