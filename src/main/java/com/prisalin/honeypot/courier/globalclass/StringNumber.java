/*
 * Keeps small numbers as String constants so code can compare or send them as text without writing
 * literals; it has no methods.
 */
package com.prisalin.honeypot.courier.globalclass;

/**
 *解决数字硬编码
 */

public class StringNumber {
    public static final String STRING_EMPTY = "";
    /**
     * STRING_NULL holds null, so calling equals on it throws NullPointerException; put the
     * constant first, as in NUMBER_ONE.equals(value), which returns false when value is null.
     */
    public static final String STRING_NULL = null;

    /**
     * These are text, so compare them with equals rather than ==, and convert with
     * Integer.parseInt for arithmetic, e.g. parseInt(NUMBER_TEN) gives 10.
     */
    public static final String NUMBER_MINUS_ONE = "-1";
    public static final String NUMBER_ZERO = "0";
    public static final String NUMBER_ONE = "1";
    public static final String NUMBER_TWO = "2";
    public static final String NUMBER_THREE = "3";
    public static final String NUMBER_FOUR = "4";
    public static final String NUMBER_FIVE = "5";
    public static final String NUMBER_SIX = "6";
    public static final String NUMBER_SEVEN = "7";
    public static final String NUMBER_EIGHT = "8";
    public static final String NUMBER_NINE = "9";
    public static final String NUMBER_TEN = "10";
    public static final String NUMBER_ELEVEN = "11";
    public static final String NUMBER_TWELEVE = "12";
    public static final String NUMBER_THIRTEEN = "13";
    public static final String NUMBER_FOURTEEN = "14";
    public static final String NUMBER_FIFTEEN = "15";
    public static final String NUMBER_SIXTEEN = "16";
    public static final String NUMBER_SEVENTEEN = "17";
    public static final String NUMBER_EIGHTEEN = "18";
    public static final String NUMBER_NINETEEN = "19";


    /**
     * The unbroken run stops at 19; only 20, 24 and 60 follow, so any other number needs a new
     * field.
     */
    public static final String NUMBER_TWENTY = "20";
    public static final String NUMBER_TWENTY_FOUR = "24";
    public static final String NUMBER_SIXTY = "60";


}
