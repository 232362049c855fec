package com.prisalin.honeypot.courier.utils;

import java.util.Random;

/**
 * Random numbers.
 */
public class RandomUtils {

    private static final Random RANDOM = new Random();

    /**
     * @return nine random digits (may start with 0)
     */
    public static String nineRandom() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }
}
