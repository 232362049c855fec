package com.prisalin.honeypot.courier.utils;

import java.util.regex.Pattern;

/**
 * Input checks by regular expression.
 */
public class RegexUtil {

    /**
     * Removes the brackets (half- and full-width (), [], 【】) and spaces that OCR leaves around
     * or inside a phone number, e.g. "(138)1234 5678" gives "13812345678".
     *
     * @return the cleaned text; null stays null
     */
    public static String spiltKuoHao(String text) {
        if (text == null) {
            return null;
        }
        return text.replaceAll("[()（）\\[\\]【】\\s]", "");
    }

    /**
     * A waybill number holds letters and digits only (a cabinet QR code does not); the length is
     * checked by the callers.
     */
    public static boolean isExpressNumber(String text) {
        return text != null && Pattern.matches("[A-Za-z0-9]+", text);
    }

    /**
     * A password made of letters and digits only, with at least one of each.
     */
    public static boolean isLetterDigit(String text) {
        return text != null && Pattern.matches("(?=.*[0-9])(?=.*[A-Za-z])[A-Za-z0-9]+", text);
    }

    /**
     * A Chinese name: two or more Chinese characters, parts of a minority name joined by "·".
     */
    public static boolean validateChineseName(String name) {
        return name != null && Pattern.matches("[\\u4e00-\\u9fa5]{2,}(·[\\u4e00-\\u9fa5]+)*", name);
    }

    /**
     * An 18-character mainland resident ID number: 17 digits, then a check character (0-9 or X)
     * that matches the GB 11643 checksum of the first 17.
     */
    public static boolean isRealIdCard(String idCard) {
        if (idCard == null || !Pattern.matches("[1-9]\\d{16}[0-9Xx]", idCard)) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checkCodes = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        return Character.toUpperCase(idCard.charAt(17)) == checkCodes[sum % 11];
    }
}
