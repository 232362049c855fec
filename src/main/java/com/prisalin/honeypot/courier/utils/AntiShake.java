/*
 * Reports whether a key's OneClick allows the current click. Entries live in a LimitQueue of
 * capacity 20, and the first call for a key creates and queues its entry. Every call returns that
 * entry's check() result.
 */
package com.prisalin.honeypot.courier.utils;

/**
 * 功能     ：防止快速重复点击
 */
public class AntiShake {
    private static LimitQueue<OneClick> queue = new LimitQueue<>(20);

    public static boolean check(Object v) {
        String key;
        if (v != null) {
            key = v.toString();
        } else {
            //以调用此方法的方法名作为key
            StackTraceElement stack[] = Thread.currentThread().getStackTrace();
            // Index 2 skips getStackTrace and check themselves, so a null argument is keyed by the
            // calling method's name.
            key = stack[2].getMethodName();
        }

        for (OneClick oneClick : queue.getArrayList()) {
            //有对象无需添加
            if (oneClick.getMethodName().equals(key)) {
                return oneClick.check();
            }
        }
        OneClick oneClick = new OneClick(key);
        queue.offer(oneClick);
        return oneClick.check();
    }
}
