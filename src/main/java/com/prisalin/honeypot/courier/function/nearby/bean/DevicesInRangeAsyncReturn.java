package com.prisalin.honeypot.courier.function.nearby.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

import java.util.List;

/**
 * Reply of NearDevice/GetDevicesInRangeAsync: the cabinet sites within range of a point, one
 * page. The same reply as NearbyBeanReturn, read through getters by the map screen.
 */
public class DevicesInRangeAsyncReturn extends BaseBean {

    public boolean success;
    public ErrorInfo error;
    public List<ResultInfo> result;

    public List<ResultInfo> getResult() {
        return result;
    }

    /**
     * One site: its address, position and distance from the point asked about, in metres.
     */
    public static class ResultInfo {
        public String siteAddress;
        public double lat;
        public double lng;
        public double distance;

        public String getSiteAddress() {
            return siteAddress;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public double getDistance() {
            return distance;
        }
    }
}
