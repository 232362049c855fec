package com.prisalin.honeypot.courier.globalclass;

/**
 * <p>
 * Description: Integer类型管理
 */
public class IntegerManager {

    /**
     * 恒定值 数字0
     */
    public static final int NUMBER_ZERO = 0;

    /**
     * 恒定值 数字1
     */
    public static final int NUMBER_ONE = 1;

    /**
     * 恒定值 数字2
     */
    public static final int NUMBER_TWO = 2;

    /**
     * 恒定值 数字3
     */
    public static final int NUMBER_THREE = 3;

    /**
     * 恒定值 数字4
     */
    public static final int NUMBER_FOUR = 4;

    /**
     * 恒定值 数字5
     */
    public static final int NUMBER_FIVE = 5;

    /**
     * 恒定值 数字6
     */
    public static final int NUMBER_SIX = 6;

    /**
     * 恒定值 数字7
     */
    public static final int NUMBER_SEVEN = 7;

    /**
     * 恒定值 数字8
     */
    public static final int NUMBER_EIGHT = 8;

    /**
     * 恒定值 数字9
     */
    public static final int NUMBER_NINE = 9;

    /**
     * 恒定值 数字10
     */
    public static final int NUMBER_TEN = 10;

    /**
     * Constant value 11. As a compile-time constant it is inlined into callers, so every caller
     * must be rebuilt if the value changes.
     */
    public static final int NUMBER_ELEVEN = 11;

    /**
     * Constant value 12.
     */
    public static final int NUMBER_TWELVE = 12;

    /**
     * Constant value 13.
     */
    public static final int NUMBER_THIRTEEN = 13;

    /**
     * Constant value 14.
     */
    public static final int NUMBER_FOURTEEN = 14;

    /**
     * Constant value 15.
     */
    public static final int NUMBER_FIFTEEN = 15;

    /**
     * Constant value 16.
     */
    public static final int NUMBER_SIXTEEN = 16;

    /**
     * Constant value 17.
     */
    public static final int NUMBER_SEVENTEEN = 17;

    /**
     * Constant value 18.
     */
    public static final int NUMBER_EIGHTEEN = 18;

    /**
     * Constant value 19.
     */
    public static final int NUMBER_NINETEEN = 19;

    /**
     * Constant value 20.
     */
    public static final int NUMBER_TWENTY = 20;

    /**
     * Constant value 31. The sequence resumes here after 20, so there are no named constants for
     * 21 to 30.
     */
    public static final int NUMBER_THIRTY_ONE = 31;

    /**
     * Constant value 32.
     */
    public static final int NUMBER_THIRTY_TWO = 32;

    /**
     * Constant value 33.
     */
    public static final int NUMBER_THIRTY_THREE = 33;

    /**
     * Constant value 34.
     */
    public static final int NUMBER_THIRTY_FOUR = 34;

    /**
     * Constant value 35.
     */
    public static final int NUMBER_THIRTY_FIVE = 35;

    /**
     * Constant value 36, the last value in this run.
     */
    public static final int NUMBER_THIRTY_SIX = 36;

    /**
     * 恒定负值 数字-1
     */
    public static final int NUMBER_MINUS_ONE = -1;

    /**
     * 恒定值 数字88
     */
    public static final int NUMBER_EIGHTY_AND_EIGHT = 88;

    /**
     * 恒定值 数字400
     */
    public static final int NUMBER_FOUR_HUNDRED = 400;

    /**
     * 恒定值 数字102
     */
    public static final int NUMBER_ONE_HUNDRED_AND_TWO = 102;

    /**
     * 倒计时时间 60秒
     */
    public static final int COUNT_DOWN = 60;

    /**
     * 恒定值 数字48
     */
    public static final int NUMBER_FORTY_AND_EIGHT = 48;

    /**
     * 恒定值 数字57
     */
    public static final int NUMBER_FIFTY_AND_SEVEN = 57;

    /**
     * 恒定值 数字99
     */
    public static final int NUMBER_NINETY_NINE = 99;

    /**
     * 恒定值 数字100
     */
    public static final int NUMBER_ONE_HUNDRED = 100;

    /**
     * 恒定值 数字1000
     */
    public static final int NUMBER_ONE_THOUSAND = 1000;

    /**
     * 恒定值 数字4000
     */
    public static final int NUMBER_FOUR_THOUSAND = 4000;

    /**
     * 恒定值 数字60000
     */
    public static final int NUMBER_SIXTY_THOUSAND = 60000;

    /**
     * 恒定值 数字60
     */
    public static final int NUMBER_SIXTY = 60;

    /**
     * 恒定值 数字2000
     */
    public static final int DELIVER_TIME = 2000;

    /**
     * 恒定值 提现记录状态 1 未审核
     */
    public static final int CHECK_WAITING_TILE = NUMBER_ONE;

    /**
     * 恒定值 提现记录状态 2 审核成功
     */
    public static final int CHECK_SUCCEED_TILE = NUMBER_TWO;

    /**
     * 恒定值 提现记录状态 3 审核失败
     */
    public static final int CHECK_FAIL_TILE = NUMBER_THREE;

    /**
     * 恒定值 提现记录状态 4 申请人撤销
     */
    public static final int CHECK_CANCEL_TILE = NUMBER_FOUR;

    /**
     * 恒定值 提现记录状态 5 已提现
     */
    public static final int CHECK_GET_TILE = NUMBER_FIVE;

    /**
     * 恒定值 发货文件token 过期时间 设置为 12小时 后
     */
    public static final long TOKEN_EXPIRE_TIME = 12 * 60 * 60 * 1000;
}
