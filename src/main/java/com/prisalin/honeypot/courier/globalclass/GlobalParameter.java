package com.prisalin.honeypot.courier.globalclass;

/**
 * <p>
 * Description: 全局变量类
 */
public class GlobalParameter {

    /**
     * Mutable static, so any reassignment is seen by every later reader. The system properties
     * courier.base_url and courier.base_url_another point the app at another server (the tests'
     * stand-in backend).
     */
    public static String BASE_URL = System.getProperty("courier.base_url", "https://sys.courier-platform.example/");
    /**
     * Ends with a slash so relative paths can be appended directly.
     */
    public static String BASE_URL_Anohter = System.getProperty("courier.base_url_another", "https://api.courier-express.example/");

}
