package com.prisalin.honeypot.courier.function.authentication.bean;

import java.util.ArrayList;

/**
 * 快递公司列表
 */
public class CompanyListBean {


    /**
     * error : {"code":0,"message":"string","details":"string"}
     * success : true
     */

    public ErrorInfo error;
    public boolean success;
    /**
     * This is the only part of the response the model uses. It is passed unchanged to the execute
     * callback, and success is not checked first.
     */
    public ArrayList<ResultInfo> result;

    class ErrorInfo {
        /**
         * code : 0
         * message : string
         * details : string
         */

        public int code;
        public String message;
        public String details;
    }

    public class ResultInfo {

        /**
         * disabled : true
         * selected : true
         * text : string
         * value : string
         */

        public boolean disabled;
        public String group;
        public boolean selected;
        public String text;
        public String value;
    }
}
