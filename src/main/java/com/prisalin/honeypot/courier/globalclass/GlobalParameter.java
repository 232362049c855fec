package com.prisalin.honeypot.courier.globalclass;

/**
 * <p>
 * Description: 全局变量类
 */
public class GlobalParameter {

    /**
     * Mutable static, so any reassignment is seen by every later reader.
     */
    public static String BASE_URL = "https://sys.courier-platform.example/";
    /**
     * Ends with a slash so relative paths can be appended directly.
     */
    public static String BASE_URL_Anohter = "https://api.courier-express.example/";

}
