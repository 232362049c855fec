package com.prisalin.honeypot.courier.widget.pulltorefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list placed inside a GridViewPullToRefreshLayout. The layout asks it whether it is scrolled
 * to its top or bottom before a drag turns into a pull.
 */
public class PullableListView extends ListView {

    public PullableListView(Context context) {
        super(context);
    }

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
