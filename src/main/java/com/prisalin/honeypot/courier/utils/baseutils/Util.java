/*
 * Unrelated static helpers: opening a URI in an external viewer, converting between two map
 * coordinate systems, serializing to JSON with a fresh Gson, hiding the soft keyboard and choosing
 * a logo drawable for a company id. The only shared state is the x_pi constant, which both
 * coordinate conversions read.
 */
package com.prisalin.honeypot.courier.utils.baseutils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.prisalin.honeypot.courier.R;

/**
 * 基础工具类
 */
public class Util {

    //腾讯地图经纬度转换
    private static double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

    /**
     * 浏览器跳转
     */
    public static void openBrowserUpdate(String url, Context mContext) {
        Intent intent = new Intent();
        // The literal action string equals Intent.ACTION_VIEW, so the system picks an activity
        // that can display the parsed URI.
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        // The given context starts the activity directly; if no activity can handle the URI,
        // startActivity throws ActivityNotFoundException.
        mContext.startActivity(intent);
    }

    /**
     * 腾讯地图 GCJ02 国内加密其它坐标系 转换为  百度定位经纬度
     *
     * @param lat,lng
     */
    public static void Convert_GCJ02_To_BD09(double lat, double lng) {
        // x_pi is π·3000/180, about 52.36. It scales the latitude inside sin and the longitude
        // inside cos, so the radius and the angle get small position-dependent corrections before
        // the fixed offsets are added.
        double z = Math.sqrt(lat * lat + lng * lng) + 0.00002 * Math.sin(lat * x_pi);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * x_pi);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
    }

    /**
     * 百度地图 定位经纬度经纬度 转换腾讯地图 GCJ02 国测加密经纬度
     *
     * @param lat,lng
     */
    public static void Convert_BD09_To_GCJ02(double lat, double lng) {
        // Reverses the other conversion: the fixed offsets are removed first, then the sin and cos
        // corrections are subtracted from the radius and the angle.
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
    }

    /**
     * 将Object转换为Json格式的字符串
     *
     * @param obj
     * @return
     */
    public static String toJson(Object obj) {
        // Builds a new Gson on each call, giving the same output as GsonUtils.bean2Json.
        Gson gson = new Gson();
        return gson.toJson(obj);
    }


    /**
     * 隐藏软键盘
     */
    public static void hideInput(Context mContext, View view) {
        ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).
                hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * 设置消息分类logo图标
     */
    public static void setSMSLogo(ImageView iv_sms_logo, int mCompanyId) {
        // Ids are matched exactly, and the listed ones are not contiguous (1 to 8, 16 to 18, 20,
        // 23). Any other id, such as 0, 9 or 19, falls to the default ic_logo.
        switch (mCompanyId) {
            case 1://顺丰
                iv_sms_logo.setImageResource(R.mipmap.sf);
                break;
            case 2://申通
                iv_sms_logo.setImageResource(R.mipmap.st);
                break;
            case 3://圆通
                iv_sms_logo.setImageResource(R.mipmap.yt);
                break;
            case 4://中通
                iv_sms_logo.setImageResource(R.mipmap.zt);
                break;
            case 5:
                iv_sms_logo.setImageResource(R.mipmap.yd);
                break;
            case 6://百世
                iv_sms_logo.setImageResource(R.mipmap.bs);
                break;
            case 7://天天
                iv_sms_logo.setImageResource(R.mipmap.tt);
                break;
            case 8://德邦
                iv_sms_logo.setImageResource(R.mipmap.db);
                break;
            case 17://EMS
                iv_sms_logo.setImageResource(R.mipmap.ems);
                break;
            case 16://京东
                iv_sms_logo.setImageResource(R.mipmap.jd);
                break;
            case 18://邮政
                iv_sms_logo.setImageResource(R.mipmap.yz);
                break;
            case 23:
                iv_sms_logo.setImageResource(R.mipmap.sl);
                break;
            case 20:
                iv_sms_logo.setImageResource(R.mipmap.tm);
                break;
            default:
                iv_sms_logo.setImageResource(R.mipmap.ic_logo);
                break;
        }
    }

}
