package com.prisalin.honeypot.courier.utils;

import java.util.ArrayList;

/**
 * A queue of at most limit items: offering one more drops the oldest.
 */
public class LimitQueue<E> {

    private final int limit;
    private final ArrayList<E> list = new ArrayList<>();

    public LimitQueue(int limit) {
        this.limit = limit;
    }

    public void offer(E e) {
        if (list.size() >= limit) {
            list.remove(0);
        }
        list.add(e);
    }

    public ArrayList<E> getArrayList() {
        return list;
    }
}
