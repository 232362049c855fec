/*
 * Collects the string keys named by the section comments below: global fields, registration, map
 * points, express lists, receipts, then order, locker, parcel, bill, payment and door fields. Each
 * is a compile-time constant, so code using it holds the text itself, and a changed value only
 * reaches callers once they are rebuilt. Constant names and key texts often differ in spelling,
 * case or separators, so match a field by its text, not its Java name.
 */
package com.prisalin.honeypot.courier.baseclass.basemodel;

/**
 * param key
 *
 */
public class ApiParamKey {

    /**
     * golbal start
     */
    public static final String VERSION_CODE = "version_code";
    /**
     * The text ends with a space, which is part of the key.
     */
    public static final String DISPLAY_NO = "display_no ";
    public static final String DEVICE_ID = "device_id";
    public static final String PAGE_SIZE = "page_size";
    /**
     * golbal end
     */


    /**
     * regiset param
     */
    public static final String USER_NAME = "username";
    public static final String USER_IDCARD = "idcard";
    public static final String USER_BANKCARD = "bankcard";
    /**
     * USER_PHONE_NUM and PHONE_NUMBER are two separate keys, phone_num and phone.
     */
    public static final String USER_PHONE_NUM = "phone_num";
    public static final String PHONE_NUMBER = "phone";
    /**
     * Key texts here do not follow the names: PASSWORD, ET_USER_NAME and MSG_CODE all map to texts
     * starting with et_.
     */
    public static final String PASSWORD = "et_password_str";
    public static final String ET_USER_NAME = "et_user_name";
    public static final String IDENTIFICATION_NUMBER = "identification_number";
    public static final String MSG_CODE = "et_message_code";
    public static final String MSG_CODE_TOKEN = "codeToken";
    public static final String COURIER_COMPANY_ID = "courier_company_id";
    /**
     * regiset param end
     */


    /**
     * map key start
     */
    public static final String LAT = "lat";
    public static final String LNG = "lng";
    /**
     * map key end
     */


    /**
     * get express list key param start
     */
    public static final String STATE = "state";
    /**
     * PAGE and PAGES differ by one letter; PAGE_SIZE in the global group is a third paging key.
     */
    public static final String PAGE = "page";
    public static final String PAGES = "pages";
    public static final String TYPE = "type";
    public static final String RANGE = "range";
    /**
     * get express list key param end
     */


    /**
     * press receipt key param start
     */
    public static final String EXPRESS_NO = "express_no";
    public static final String KEYWORD = "keyword";
    public static final String ACCOUTID = "accout_id";
    public static final String ID = "id";
    /**
     * press receipt  key param end
     */

    public static final String COUNTRY = "country";
    public static final String PROVINCE = "province";
    public static final String CITY = "city";
    /**
     * From here on many keys switch to camel case, unlike the snake case above.
     */
    public static final String ORDER_ID = "orderId";
    public static final String OPEN_ID = "openId";
    public static final String UNION_ID = "unionId";
    public static final String HEAD_IMAGE_URL = "headImageUrl";

    /**
     * PAR1 to PAR6 carry numbered texts only, so nothing here ties them to a meaning.
     */
    public static final String PAR1 = "par1";
    public static final String PAR2 = "par2";
    public static final String PAR3 = "par3";
    public static final String PAR4 = "par4";
    public static final String PAR5 = "par5";
    public static final String PAR6 = "par6";
    public static final String LOCKER_TYPE = "locker_type";
    public static final String LARGE_LOCKER = "large_locker";//大件柜
    public static final String MEDIUM_LOCKER = "medium_locker";//中件柜
    public static final String LITTLE_LOCKER = "little_locker";//小件柜
    public static final String DOOR_TYPE = "door_type";//开柜门方式

    public static final String PARCEL_ID = "parcel_id";//快件单号
    public static final String ACCEPT = "accept";
    /**
     * Both time keys are one word with no underscore, unlike their constant names.
     */
    public static final String START_TIME = "starttime";
    public static final String END_TIME = "endtime";
    public static final String SORTING_MODEL = "sorting_model";
    public static final String CONTENT = "content";
    public static final String TOTAL_FEE = "total_fee";
    public static final String COURIER_COMPANY_NAME = "courier_company_name";
    public static final String SEX = "sex";

    public static final String QR = "weChatQrCode";


    public static final String NICK_NAME = "nickName";

    //是否显示电话号码 0不显示 1显示
    public static final String IS_HIDE = "is_hide";
    //订单电话号
    public static final String ORDER_PHONE = "order_phone";
    //面单订单号
    public static final String DISPLAYALIAS = "displayAlias";
    //运单号
    public static final String ExpressNoTYPE = "ExpressNoTYPE";

    //查询状态
    public static final String CONFIRM_STATE = "confirm_state";

    public static final String FILE_PHOTO_TYPE = "photo_type";
    public static final String FILE_NAME = "file_name";
    public static final String FILE_PATH = "file_path";

    public static final String REAL_NAME = "realName";
    public static final String ID_NUMBER = "idNumber";


    //inquiry complaint
    public static final String TO_PHONE_NUMBER = "toPhoneNumber";

    //cancel order
    public static final String CANCEL_REASON = "cancel_reason";
    public static final String CLOSR_ORDER_TYPE = "CloseOrderType";

    //bill
    public static final String AMOUNT = "amount";
    public static final String MONEY = "money";
    public static final String BILLTYPE = "billType";
    /**
     * payTypeFrom, payType and paymentType are three distinct keys for payment.
     */
    public static final String PAY_TYPE_From = "payTypeFrom";

    //bill
    public static final String PAY_TYPE = "payType";

    //bill
    public static final String INT_SAVE_SMS = "intSaveSMS";
    public static final String CLEAR_OLD_ACCOUNT = "clearOldAccount";
    public static final String ALI_PAY_ACCOUNT = "aliPayAccount";

    public static final String PAYMENT_TYPE = "paymentType";
    public static final String BUY_DAYS = "buy_days";
    /**
     * Full-word coordinate keys, separate from the lat and lng keys above.
     */
    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE = "latitude";

    public static final String DOOR_STATE = "doorState";
    public static final String REASON = "reason";

}
