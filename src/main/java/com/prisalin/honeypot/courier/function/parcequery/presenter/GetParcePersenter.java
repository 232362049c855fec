/*
 * Presenter for the pick-up parcel screen: it fetches the courier's package counts and a page of
 * parcel records through the model under GET_PARCE_MODEL, and hands the results to the attached
 * view. The query sends the caller's int token as text. The token string that onSuccess receives
 * is parsed back and given to the view with the rows. Each callback checks mView for null before
 * using it. onDetach detaches this presenter and then the model.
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
import com.prisalin.honeypot.courier.function.parcequery.view.IView.IGetParceView;
import com.prisalin.honeypot.courier.utils.ListUtil;

import java.util.ArrayList;

/**
 * 取件处理层
 */
public class GetParcePersenter extends BasePresenter<IGetParceView> {
    private static final String THIS_FILE = "GetParcePersenter";


    /**
     * Asks the model for counts through executeTwo and passes them to the view. A failure only
     * reaches the base callback, so the view is not told.
     */
    public void loadTotalNumber() {
        ModelManager.getModel(Token.GET_PARCE_MODEL)
                .executeTwo(new CallBack<CourierPackagesCountReturn>() {

                    @Override
                    public void onSuccess(CourierPackagesCountReturn data) {
                        if (null != mView)
                            mView.showCourierPackagesCount(data);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        super.onFailure(errMsg);
                    }
                });
    }

    /**
     * token goes to execute as its decimal text, and the token string given to onSuccess is parsed
     * with Integer.valueOf. For example, 3 is sent as "3" and reaches the view as 3, so a
     * non-numeric string there would throw.
     */
    public void loadGetParceInformation(int token, String keyword, String doorState, String page, String page_size, ArrayList<DevicesInfo> datalist) {
        HttpParam param = HttpParam.obtain();
        param.put("keyword", keyword);
        param.put("doorState", doorState);
        param.put("page", page);
        param.put("page_size", page_size);
        ModelManager.getModel(Token.GET_PARCE_MODEL)
                .setParam(param)
                .execute(String.valueOf(token), new CallBack<ParceQueryReturn>() {

                    @Override
                    public void onSuccess(ParceQueryReturn data, String token) {
                        if (null != mView) {
                            // The shown rows come from ListUtil.getGroupByDeviceName over the new
                            // page items and the caller's datalist. data.result is dereferenced,
                            // so it must not be null.
                            ArrayList<DevicesInfo> list = ListUtil.getGroupByDeviceName(data.result.items, datalist);
                            mView.showParceInformation(Integer.valueOf(token), list);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        super.onFailure(errMsg);
                        // A failed query goes to the base callback first and then to the view with
                        // its message.
                        if (null != mView) mView.showParceInformationFail(errMsg);
                    }
                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaches the model held under the same token after the base presenter has detached.
        ModelManager.getModel(Token.GET_PARCE_MODEL).onDetach();
    }
}
