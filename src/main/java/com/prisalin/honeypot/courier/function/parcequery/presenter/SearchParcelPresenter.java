/*
 * Runs a paged keyword search for an ISearchParcelView through the model under
 * Token.SEARCH_PARCEL_MODEL and passes the items or the error message to the view. The request
 * type sent is the type as a string. onDetach detaches the presenter and then that model.
 */
package com.prisalin.honeypot.courier.function.parcequery.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParcelQueryReturn;
import com.prisalin.honeypot.courier.function.parcequery.view.iview.ISearchParcelView;
import com.prisalin.honeypot.courier.widget.network.Token;

import java.util.ArrayList;

public class SearchParcelPresenter extends BasePresenter<ISearchParcelView> {

    @SuppressWarnings("unused")
    private static final String THIS_FILE = "SearchParcelPresenter";

    //搜索包裹列表
    public void loadSearchParcelInformation(final int type,String keyword,String page,String pageSize){
        // The keys are keyword, page and page_size. No doorState is sent, and the page values go
        // out as the caller's strings.
        HttpParam httpParam = HttpParam.obtain();
        httpParam.put("keyword",keyword);
        httpParam.put("page",page);
        httpParam.put("page_size",pageSize);
        ModelManager.getModel(Token.SEARCH_PARCEL_MODEL).setParam(httpParam).executeOne(
                String.valueOf(type), new AbstractCallBack<ParcelQueryReturn>() {
                    @Override
                    public void onSuccess(ParcelQueryReturn data, String requestType) {
                        if (null != mView) {
                            // A null data or result throws here. The row type shown is the type
                            // passed in, not one parsed from requestType.
                            ArrayList<ParcelQueryReturn.ResultInfo.ItemInfo> list = data.result.items;
                            //展示数据(list)
                            mView.showParcelInformation(type,list);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        // The base handling runs first; the view is told only while mView is set.
                        super.onFailure(errMsg);
                        if (null != mView) {
                            mView.showParcelInformationFail(errMsg);
                        }
                    }
                });
    }

    @Override
    public void onDetach() {
        // The model is reached by the same token the search uses.
        super.onDetach();
        ModelManager.getModel(Token.SEARCH_PARCEL_MODEL).onDetach();
    }
}
