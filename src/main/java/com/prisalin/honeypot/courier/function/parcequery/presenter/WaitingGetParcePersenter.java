/*
 * Presenter for the waiting-parcel screen. It asks the model registered under
 * Token.WAITING_GET_PARCE_MODE for either a package count or a page of parcels, and passes the
 * results to the attached IWaitingGetParceView. Both loaders go through ModelManager to that one
 * shared model, and onDetach detaches that model along with the view. Every success callback
 * checks mView first, because the view may already be detached when the model answers.
 */
package com.prisalin.honeypot.courier.function.parcequery.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.CallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basemodel.Token;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.homepage.bean.CourierPackagesCountReturn;
import com.prisalin.honeypot.courier.function.parcequery.bean.DevicesInfo;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParceQueryReturn;
import com.prisalin.honeypot.courier.function.parcequery.view.IView.IWaitingGetParceView;
import com.prisalin.honeypot.courier.utils.ListUtil;

import java.util.ArrayList;

public class WaitingGetParcePersenter extends BasePresenter<IWaitingGetParceView> {

    private static final String THIS_FILE = "WaitingGetParcePersenter";

    /**
     * Requests the package count through executeTwo. A failure goes only to the base CallBack
     * handling, so the view is never told about it.
     */
    public void loadTotalNumber() {
        //得到当前model
        ModelManager.getModel(Token.WAITING_GET_PARCE_MODE)
                .executeTwo(new CallBack() {
                    @Override
                    public void onSuccess(Object obj) {
                        if (null != mView) {
                            mView.showCourierPackagesCount((CourierPackagesCountReturn) obj);
                        }
                    }

                    @Override
                    public void onFailure(String errorEvent) {
                        super.onFailure(errorEvent);
                    }
                });
    }

    /**
     * Puts the four filter strings into a fresh HttpParam under the keys written below, then runs
     * the model with the page number passed as a string. onSuccess parses its id argument back
     * with Integer.valueOf, so a non-numeric id would throw NumberFormatException.
     */
    public void loadGetParceInformation(int currentPageNumber, String L_id, String dHouseNum, String wareHouseName, String parceNumber, ArrayList<DevicesInfo> datalist) {
        HttpParam param = HttpParam.obtain();
        param.put("keyword", L_id);
        param.put("doorState", dHouseNum);
        param.put("page", wareHouseName);
        param.put("page_size", parceNumber);

        //得到当前model
        ModelManager.getModel(Token.WAITING_GET_PARCE_MODE)
                .setParam(param)
                .execute(String.valueOf(currentPageNumber), new CallBack() {
                    @Override
                    public void onSuccess(Object obj, String id) {
                        if (null != mView) {
                            ParceQueryReturn details = (ParceQueryReturn) obj;
                            ArrayList<DevicesInfo> parceInformation = details.result.items;

                            // The caller's datalist goes into ListUtil.getGroupByDeviceName
                            // together with the received items, and whatever list that returns is
                            // what the view shows.
                            ArrayList<DevicesInfo> example = ListUtil.<DevicesInfo>getGroupByDeviceName(parceInformation, datalist);

                            mView.showParceInformation(Integer.valueOf(id), example);
                        }
                    }

                    @Override
                    public void onFailure(String errorEvent) {
                        super.onFailure(errorEvent);
                        if (null != mView) {
                            mView.showParceInformationFail(errorEvent);
                        }
                    }
                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ModelManager.getModel(Token.WAITING_GET_PARCE_MODE).onDetach();
    }
}
