package com.prisalin.honeypot.courier.function.authentication.bean;

import java.util.ArrayList;

/**
 * 签名资料获取请求返回Bean
 */
public class OssInitReturnBean {

    /**
     * result : {"host":"string","ossAccessKeyId":"string","signature":"string","policy":"string","key":"string","callback":"string","success_Action_Status":0}
     * targetUrl : string
     * success : true
     * error : {"code":0,"message":"string","details":"string","validationErrors":[{"message":"string","members":["string"]}]}
     * unAuthorizedRequest : true
     */

    public ResultInfo result;
    public String targetUrl;
    public boolean success;
    /**
     * Read only when success is false. Its message is appended to the OSS init failure text.
     */
    public ErrorInfo error;
    public boolean unAuthorizedRequest;

    /**
     * Signing data handed to OkHttpUtil.postImage together with the bitmap for one photo upload.
     */
    public class ResultInfo {
        /**
         * host : string
         * ossAccessKeyId : string
         * signature : string
         * policy : string
         * key : string
         * callback : string
         * success_Action_Status : 0
         */

        public String host;
        public String ossAccessKeyId;
        public String signature;
        public String policy;
        /**
         * After a successful upload, host + key is stored as that photo's URL and later sent in
         * UpdateRealNameBean.
         */
        public String key;
        public String callback;
        public int success_Action_Status;
    }

    public class ErrorInfo {
        /**
         * code : 0
         * message : string
         * details : string
         * validationErrors : [{"message":"string","members":["string"]}]
         */

        public int code;
        public String message;
        public String details;
        public ArrayList<ValidationErrors> validationErrors;

        public class ValidationErrors {
            /**
             * message : string
             * members : ["string"]
             */

            public String message;
            public ArrayList<String> members;
        }
    }
}
