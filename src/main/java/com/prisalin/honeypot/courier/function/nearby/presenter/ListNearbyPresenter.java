/*
 * Requests one page of nearby results for a position and radius and reports the outcome to the
 * attached list view. getListData turns its numbers into string parameters, runs the shared list
 * model with them, and forwards either the cast result or the error message, together with the
 * caller's load type; onDetach also detaches that model.
 */
package com.prisalin.honeypot.courier.function.nearby.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.nearby.bean.NearbyBeanReturn;
import com.prisalin.honeypot.courier.function.nearby.view.IListNearbyView;
import com.prisalin.honeypot.courier.utils.baseutils.Logger;
import com.prisalin.honeypot.courier.widget.network.Token;

public class ListNearbyPresenter extends BasePresenter<IListNearbyView> {
    private static final String THIS_FILE = "ListNearbyPresenter";

    /**
     * getListData
     * 获取列表数据(方法)
     * @param loadType (刷新的类型 0,1,2,...)
     * @param lat (当前纬度)
     * @param lng (当前经度)
     * @param range
     * @param page (页码)
     */
    public void getListData(final int loadType,double lat, double lng, int range, int page) {
        HttpParam httpParam = HttpParam.obtain();
        Logger.e(THIS_FILE,"getListData");
        httpParam.put("lat", String.valueOf(lat));
        httpParam.put("lng", String.valueOf(lng));
        httpParam.put("range", String.valueOf(range));
        // All four values are sent as strings, and the coordinates use Java's default double text
        // form, so a latitude of 22.5 goes out as "22.5".
        httpParam.put("page", String.valueOf(page));

        // The callback can arrive after the view has detached, so each branch checks mView first;
        // loadType is captured here and handed back unchanged so the view can tell which kind of
        // request this answer belongs to.
        ModelManager.getModel(Token.LIST_NEARBY_MODEL).setParam(httpParam).execute(new AbstractCallBack<Object>() {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                if (mView != null) {
                    // The model's result is expected to be a NearbyBeanReturn; any other type
                    // fails this cast.
                    mView.loadDataSucceed(loadType, (NearbyBeanReturn) obj);
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mView != null) {
                    mView.loadDataFail(msg);
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ModelManager.getModel(Token.LIST_NEARBY_MODEL).onDetach();
    }

}
