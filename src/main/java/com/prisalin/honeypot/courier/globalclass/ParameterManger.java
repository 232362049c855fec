package com.prisalin.honeypot.courier.globalclass;

/**
 * <p>
 * Description: 列表界面适配器类型 标识参数
 */
public class ParameterManger {

    /**
     * 适配器类型为 首页 适配器类型标识 zero
     */
    public static int ADAPTER_TYPE_ZERO = 0;

    /**
     * 适配器类型为 我的 适配器类型标识 one
     */
    public static int ADAPTER_TYPE_ONE = 1;

    /**
     * 分页 第一页的标识
     */
    public static int PAGING_LOAD_TYPE_ZERO = 0;

    /**
     * 分页 第一页的标识
     */
    public static int PAGING_LOAD_TYPE_ONE = 1;


    /**
     * 分页 下一页的标识
     */
    public static int PAGING_LOAD_TYPE_TWO = 2;

    /**
     * 分页 方向为向下的标识
     */
    public static int PAGING_LOAD_TYPE_THREE = 3;

    /**
     * 恒定值 快递长度为九的快递号
     */
    public static final int EXPRESS_LENGTH = 9;

    /**
     * 恒定值 请求返回 成功标识 200 Integer
     */
    public static final int RESULT_OK_INT = 200;

    /**
     * 恒定值 用户类型 状态(m_account_state,0启用中 1锁定) 四
     */
    public static final int ACCOUNT_STATE_FOUR = 4;

    /**
     * 恒定值 用户类型 状态(快递员状态:1抢单 2接单 3揽件 4寄件 5派件) 五
     */
    public static final int ACCOUNT_STATE_FIVE = 5;

    /**
     * 恒定值 用户类型 状态(快递员状态:1抢单 2接单 3揽件 4寄件 5派件) 六
     */
    public static final int COURIER_STATE_SIX = 6;

    /**
     * 恒定值 用户类型 状态(快递员状态:1抢单 2接单 3揽件 4寄件 5派件) 七
     */
    public static final int COURIER_STATE_SEVEN = 7;

    /**
     * 恒定值 用户类型 状态(快递员状态:1抢单 2接单 3揽件 4寄件 5派件) 十
     */
    public static final int ACCOUNT_STATE_TEN = 10;

    /**
     * 恒定值 用户类型 状态(快递员状态:1抢单 2接单 3揽件 4寄件 5派件) 四
     */
    public static final int ACCOUNT_STATE_ELEVEN = 4;

    /**
     * 恒定值 用户类型 状态(快递员状态:1抢单 2接单 3揽件 4寄件 5派件) 十
     */
    public static final int COURIER_STATE_TEN = 10;

    /**
     * 恒定值 用户类型 状态(快递员状态:1抢单 2接单 3揽件 4寄件 5派件) 十一
     */
    public static final int COURIER_STATE_ELEVEN = 11;

    /**
     * 恒定值 响应码 值 String
     */
    public static final String RESULT_OK_STRING = "200";

    /**
     * 恒定Key 关闭订单类型 String
     */
    public static final String CLOSE_ORDER_TYPE = "closeOrderType";

    /**
     * 恒定Key 设备名字 String
     */
    public static final String DEVICE_NAME = "deviceName";

    /**
     * 快递员状态 标识
     */
    public static final String COURIER_STATE = "courierState";

    /**
     * 响应码 标识 String
     */
    public static final String CODE = "Code";

    /**
     * 用户详情 标识
     */
    public static final String USER_DETAILS = "UserDetails";

    /**
     * 用户信息 标识
     */
    public static final String USER_INFO = "UserInfo";

    /**
     * 恒定Key 真实认证状态 String
     */
    public static final String REAL_NAME_STATUS = "realNameStatus";

    /**
     * 恒定Key 收入 String
     */
    public static final String INCOME = "income";

    /**
     * 恒定值 授权许可情况 手机号 true 授权
     */
    public static final String PERMISSION_PHONE = "permission_phone";

    /**
     * 恒定值 授权许可情况 相机 true 授权
     */
    public static final String PERMISSION_CAMERA = "permission_camera";

    /**
     * 恒定值 实名认证状态 1 未提交
     */
    public static final int REAL_NAME_STATUS_ONE = 1;


    /**
     * 恒定值 实名认证状态 2 审核中
     */
    public static final int REAL_NAME_STATUS_TWO = 2;


    /**
     * 恒定值 实名认证状态 3 成功
     */
    public static final int REAL_NAME_STATUS_THREE = 3;


    /**
     * 恒定值 实名认证状态 4 失败
     */
    public static final int REAL_NAME_STATUS_FOUR = 4;

    /**
     * 恒定Key 邮件号 列表 String
     */
    public static final String MAIL_NO = "mailNo";

    /**
     * 恒定Key 品名类型 String
     */
    public static final String ITEM_TYPE = "itemType";

    /**
     * 恒定Key 柜门名字 String
     */
    public static final String DOOR_NAME = "doorName";

    /**
     * 恒定Key 账户余额 String
     */
    public static final String FEE = "fee";

    /**
     * 恒定Key 快递费 账户余额 String
     */
    public static final String SERVICE_FEE = "serviceFee";

    /**
     * 恒定Key 是否同意 String
     */
    public static final String IS_AGREE = "is_agree";

    /**
     * 恒定Key 图片压缩前 Path
     */
    public static String IMG = "img";

    /**
     * 恒定Key 文本
     */
    public static String TEXT = "text";

    /**
     * 恒定Key 图片压缩后 Path
     */
    public static String URL = "url";

    /**
     * 恒定Key 取货时间 String
     */
    public static final String TAKE_TIME = "takeTime";

    /**
     * 恒定Key 寄件人姓名 String
     */
    public static final String FROM_USER_NAME = "fromUserName";

    /**
     * 恒定Key 收件人姓名 String
     */
    public static final String TO_USER_NAME = "toUserName";

    /**
     * 恒定Key 寄件人电话 String
     */
    public static final String FROM_USER_PHONE = "fromUserPhone";

    /**
     * 恒定Key 收件人电话 String
     */
    public static final String TO_PHONE_NUMBER = "toPhoneNumber";

    /**
     * 恒定Key 寄件人地址 String
     */
    public static final String FROM_ADDRESS = "fromAddress";

    /**
     * 恒定Key 收件人地址 String
     */
    public static final String TO_ADDRESS = "toAddress";

    /**
     * 恒定Key 订单号 String
     */
    public static final String ORDER_ID = "orderId";

    /**
     * 用于提现到微信的数据
     */
    public static final String WE_CHAT_INFO = "WeChatInfo";

    /**
     * 恒定Key 最大条数 int
     */
    public static int TOTAL_MAX = 999;

    /**
     * 恒定Key 每页20条 int
     */
    public static int PAGE_SIZE = 20;
}
