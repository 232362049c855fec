package com.prisalin.honeypot.courier.widget.eventbus;

/**
 * An event on the bus: its code (see EventCode) and what it carries.
 */
public class EventMessage<T> {

    private final int code;
    private final T data;

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
