package com.prisalin.honeypot.courier.function.parcequery.bean;

import java.util.ArrayList;

/**
 * Response to the phone change. error carries code, message and field-level validation errors when
 * success is false.
 */
public class ModifyPhoneReturnBean {


    /**
     * result : string
     * success : true
     * error : {"code":0,"message":"string","details":"string","validationErrors":[{"message":"string","members":["string"]}]}
     */

    public String result;
    public boolean success;
    public ErrorInfo error;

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

            /**
             * Not what members holds: its entries are plain strings, the names of the fields in
             * error.
             */
            public class MembersInfo {
                public String orderPhone;
            }

        }

    }

}
