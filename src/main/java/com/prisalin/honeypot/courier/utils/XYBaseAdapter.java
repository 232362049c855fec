package com.prisalin.honeypot.courier.utils;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over a List held by reference: the caller changes the list and calls
 * notifyDataSetChanged. Subclasses write getView.
 */
public abstract class XYBaseAdapter<T> extends BaseAdapter {

    protected List<T> data;
    protected Context context;

    public XYBaseAdapter(List<T> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
