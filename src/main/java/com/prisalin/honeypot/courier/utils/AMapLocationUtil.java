/*
 * Wraps the AMap location client in a lazily created singleton that reports fixes to one app-level
 * listener. The expected order is setMapLocationListener, then aMapInit, which builds the client
 * on the application context with a 5000 ms interval and battery-saving mode, then
 * aMapStartLocation, which switches to one-shot mode and starts. A fix with error code 0 is
 * forwarded as latitude, longitude and address, and any other code shows a toast. onDestroy
 * releases the client and nulls it so that aMapInit can build a fresh one.
 */
package com.prisalin.honeypot.courier.utils;

import android.widget.Toast;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.prisalin.honeypot.courier.globalclass.GlobalApplication;

public class AMapLocationUtil {

    public interface MapLocationListener {
        void mapLocation(double latitude, double longitude, String formatAddress);
    }

    private static final String THIS_FILE = "AMapLocationUtil";

    private static AMapLocationUtil manager;
    private AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mLocationClient = null;

    private MapLocationListener aMapLocationListener = null;

    private AMapLocationUtil() {

    }

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static AMapLocationUtil getInstance() {
        if (manager == null) {
            synchronized (AMapLocationUtil.class) {
                if (manager == null) {
                    manager = new AMapLocationUtil();
                }
            }
        }
        return manager;
    }

    /**
     * Holds a single listener, so a second call replaces the first.
     */
    public void setMapLocationListener(MapLocationListener aMapLocationListener) {
        this.aMapLocationListener = aMapLocationListener;
    }

    /**
     * 定位结果回调
     */
    private AMapLocationListener mLocationListener = location -> {

        // A null location is dropped without any callback or toast.
        if (null != location) {
            //errInfo是错误信息，详见错误码表。
            if (location.getErrorCode() == 0) {
                //定位类型
                int locationType = location.getLocationType();
                //获取纬度
                double latitude = location.getLatitude();
                //获取经度
                double longitude = location.getLongitude();
                //获取详细地址
                String formatAddress = location.getAddress();

                // Assumes a listener was set before the first fix arrives.
                aMapLocationListener.mapLocation(latitude, longitude, formatAddress);

            } else {
                //定位失败
                Toast.makeText(GlobalApplication.sGlobalAppContext, "定位失败请检查是否打开GPS", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Interval in milliseconds.
     */
    private static final long INTERVAL_TIME = 5000;

    public void aMapInit() {
        // Does nothing if a client already exists, so calling it again keeps the existing client
        // and option.
        if (mLocationClient == null) {
            //初始化AMapLocationClient，context是当前上下文
            mLocationClient = new AMapLocationClient(GlobalApplication.sGlobalAppContext);
            //设置定位监听
            mLocationClient.setLocationListener(mLocationListener);
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            //设置定位间隔
            mLocationOption.setInterval(INTERVAL_TIME);
            //设置定位模式为AMapLocationMode.Battery_Saving，节约电量
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);

            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
        }
    }


    public void aMapStartLocation() {
        // Nothing happens unless aMapInit has built the client first.
        if (mLocationClient != null) {
            //设置为单次定位
            mLocationOption.setOnceLocation(true);
            //启动定位
            mLocationClient.startLocation();
        }
    }

    public void aMapStopLocation() {
        if (mLocationClient != null) {
            //停止定位
            mLocationClient.stopLocation();
        }
    }

    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        // Nulling the client lets the next aMapInit build a new one.
        mLocationClient = null;
    }
}
