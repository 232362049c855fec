package com.prisalin.honeypot.courier.utils;

/**
 * The last click time of one key (AntiShake).
 */
public class OneClick {

    /**
     * Clicks closer together than this are too soon.
     */
    private static final long CLICK_DELAY_TIME = 1000;

    private final String methodName;
    private long lastTime;

    public OneClick(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }

    /**
     * @return true when this click follows the last accepted one too soon
     */
    public boolean check() {
        long now = System.currentTimeMillis();
        if (now - lastTime < CLICK_DELAY_TIME) {
            return true;
        }
        lastTime = now;
        return false;
    }
}
