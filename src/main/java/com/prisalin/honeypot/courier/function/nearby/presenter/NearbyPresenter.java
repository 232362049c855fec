/*
 * Loads the devices within a range of a point for the map screen. loadGetParcelInformation sends
 * the position, range and page strings as given through the nearby model, tagging the call with
 * the request type, and passes either the DevicesInRangeAsyncReturn or the failure message to the
 * attached view. onDetach detaches that model along with the presenter.
 */
package com.prisalin.honeypot.courier.function.nearby.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.nearby.bean.DevicesInRangeAsyncReturn;
import com.prisalin.honeypot.courier.function.nearby.view.INearbyView;
import com.prisalin.honeypot.courier.widget.network.Token;

public class NearbyPresenter extends BasePresenter<INearbyView> {

    @Override
    public void onDetach() {
        super.onDetach();
        ModelManager.getModel(Token.NEARBY_MODEL).onDetach();
    }

    /**
     * 加载范围内的设备信息
     * @param RequestType
     * @param lat
     * @param lng
     * @param range
     * @param page
     */
    public void loadGetParcelInformation(final int RequestType,String lat, String lng,String range,String page) {
        HttpParam param = HttpParam.obtain();
        param.put("lat", lat);
        param.put("lng", lng);
        param.put("range", range);
        param.put("page", page);

        // The request type travels as a string tag; the success override below is the two-argument
        // form that receives that tag, though it does not read it.
        ModelManager.getModel(Token.NEARBY_MODEL).setParam(param).execute(String.valueOf(RequestType), new AbstractCallBack() {
            @Override
            public void onSuccess(Object obj, String tag) {
                // Results arriving after the view has detached are dropped, because mView is
                // checked before the cast and the call.
                if (mView != null) {
                    DevicesInRangeAsyncReturn result = (DevicesInRangeAsyncReturn) obj;
                    mView.getResultInfo(result);
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (mView != null) {
                    mView.showParcelInformationFail(msg);
                }
            }
        });
    }

}
