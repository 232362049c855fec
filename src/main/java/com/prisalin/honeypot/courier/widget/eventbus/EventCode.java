/*
 * Defines integer identifiers for event-bus messages as compile-time constants; no state or
 * behaviour lives here. An event is identified only by its number, so two names with the same
 * value could not be told apart. Every value is currently distinct: most lie between 1000 and
 * 1076, and 200, 500, 501 and 502 are kept for generic outcomes.
 */
package com.prisalin.honeypot.courier.widget.eventbus;

public class EventCode {

    /**
     * OCR相关已经处理的事件
     */
    public static final int EVENT_OCR_PHONE_NUMBER_RESULT = 1000;  //手机号码OCR识别结果事件
    public static final int EVENT_HOLD_PHOTO = 1004;  // 手持照事件
    public static final int EVENT_OSS = 1002;  // OSSinit事件
    public static final int EVENT_FRONT_PHOTO = 1006;  // 正面照事件
    public static final int EVENT_REVERSE_PHOTO = 1008;  // 反面照事件
    public static final int EVENT_PHOTO_ERROR = 1020;  // 照片认证失败事件

    /**
     * 签到相关事件
     */
    public static final int EVENT_AUTHENTICATION_SUCCESS = 1022;  // 签到成功事件
    public static final int EVENT_AUTHENTICATION_FAIL = 1024;  // 签到失败事件
    /**
     * These card sign-in codes carry the same comments as the two above but use different values,
     * 1026 and 1028, so the two kinds of outcome stay distinguishable.
     */
    public static final int EVENT_CARD_AUTHENTICATION_SUCCESS = 1026;  // 签到成功事件
    public static final int EVENT_CARD_AUTHENTICATION_FAIL = 1028;  // 签到失败事件

    /**
     * 通用相关事件
     */
    public static final int EVENT_SUCCESS = 200;  // 操作成功事件
    public static final int EVENT_FAIL = 500;  // 操作失败事件
    public static final int EVENT_NETWORK_ERROR = 501;  // 网路错误事件
    public static final int EVENT_PERMISSION_FILE = 502;  // 权限不足事件
    public static final int EVENT_B = 1001;

    /**
     * 已支付通知专用
     */
    public static final int EVENT_GET_PARCEL_CODE = 1030;  // 已支付通知 取件码 更新事件
    public static final int EVENT_RETENTION_PARCEL_CODE = 1032;  // 已滞留通知 取件码 更新事件
    public static final int EVENT_WAITING_GET_PARCEL_CODE = 1034;  // 等候揽件通知 取件码 更新事件

    public static final int EVENT_LOGIN_OUT = 1036;  // 退出登录事件

    public static final int EVENT_MODIFICATION_PHONE_REFRESH_CODE = 1038;  // 修改只认证手机号 刷新事件

    public static final int EVENT_BACK_PARCEL_REFRESH_CODE = 1040;  // 待取件订单 修改所有面单号 刷新事件

    /**
     * Values are neither contiguous nor in declaration order: 1042 is not assigned, 1073 sits
     * below while 1072 is declared at the end, and the highest is 1076, so scan the whole class
     * before choosing a new value.
     */
    public static final int EVENT_SPEECH_START = 1044;
    public static final int EVENT_SPEECH_END = 1046;
    public static final int EVENT_SPEECH_ERROR = 1048;

    public static final int EVENT_MODIFY_MODEL_00 = 1050;
    public static final int EVENT_MODIFY_MODEL_01 = 1052;

    public final static int EVENT_COLLECT_WAITING = 1054;
    public static final int EVENT_COLLECT_GET = 1056;
    public final static int EVENT_DELETE_WITHDRAW = 1058;  //订单详情撤回成功刷新

    public static final int EVENT_PARCEL_QUERY_SEARCH_SHOW = 1060;

    public static final int EVENT_PARCEL_QUERY_SEARCH_HIDE = 1062;

    public static final int EVENT_WAITING_PARCEL_QUERY_REFRESH = 1064;

    public static final int EVENT_RETENTION_PARCEL_QUERY_REFRESH = 1066;

    public static final int EVENT_GET_PARCEL_QUERY_REFRESH = 1068;

    public static final int EVENT_COLLECT_EXPRESS_REFRESH =1070;
    public static final int EVENT_COLLECT_GET_UNLIQUIDATED = 1073;

    public static final int MONEY_DETAILS_TIME = 1074;

    public static final int GET_MONEY_REFRESH = 1075;
    public static final int GET_MONEY_REFRESH_FINISH = 1076;

    public static final int DELIVER_RETENTION_PARCEL=1072;

}
