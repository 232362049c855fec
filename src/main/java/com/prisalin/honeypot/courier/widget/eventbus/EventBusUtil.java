/*
 * Wraps the default EventBus. Each call checks isRegistered first, so a second register or
 * unregister of the same subscriber is skipped.
 */
package com.prisalin.honeypot.courier.widget.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's EventBus calls; registering or unregistering twice does no harm.
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * All events go through the default bus, so the subscribers read each message's code.
     */
    public static void post(EventMessage event) {
        EventBus.getDefault().post(event);
    }
}
