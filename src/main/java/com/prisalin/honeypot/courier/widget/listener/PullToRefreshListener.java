/*
 * Lazily created singleton that the grid pull-to-refresh layout calls on pull-down and pull-up. It
 * records which layout fired and forwards each event to the single registered FreshListener, so
 * setOnRefreshListener must run before the first pull. refreshFinish later ends loading on the
 * layout last seen, and onDestroy clears the layout, the listener and the shared instance, so the
 * next getInstance builds a new object.
 */
package com.prisalin.honeypot.courier.widget.listener;

import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.GridViewPullToRefreshLayout;

/**
 * 描述：      自定义上拉加载下拉刷新监听器对象
 */
public class PullToRefreshListener implements GridViewPullToRefreshLayout.GridViewOnRefreshListener {
    private static PullToRefreshListener manager = null;

    private PullToRefreshListener() {
    }

    /**
     * Double-checked creation: the outer check skips locking once an instance exists, and the
     * inner check stops two threads that both saw null from each building one.
     */
    public static PullToRefreshListener getInstance() {
        if (manager == null) {
            synchronized (PullToRefreshListener.class) {
                if (manager == null) {
                    manager = new PullToRefreshListener();
                }
            }
        }
        return manager;
    }

    private FreshListener freshListener;
    private GridViewPullToRefreshLayout pullToRefreshLayout;


    /**
     * 添加刷新监听器
     */
    public void setOnRefreshListener(FreshListener freshListener) {
        this.freshListener = freshListener;
    }

    /**
     * 获取刷新监听器
     */
    public FreshListener getOnLoadMoreListener() {
        return this.freshListener;
    }


    /**
     * 刷新数据接口对象
     */
    public interface FreshListener {
        void onRefresh();

        void onLoadMore();
    }

    @Override
    public void onRefresh(GridViewPullToRefreshLayout pullToRefreshLayout) {
        // The layout is remembered here so that refreshFinish, called later after data arrives,
        // knows which layout to stop.
        this.pullToRefreshLayout = pullToRefreshLayout;
        // Throws NullPointerException if no FreshListener was set, or if onDestroy cleared it.
        freshListener.onRefresh();
    }

    @Override
    public void onLoadMore(GridViewPullToRefreshLayout pullToRefreshLayout) {
        this.pullToRefreshLayout = pullToRefreshLayout;
        freshListener.onLoadMore();
    }

    /**
     * 刷新结束
     */
    public void refreshFinish() {
        // Does nothing if no pull has happened yet or onDestroy already ran; the same call ends
        // both refresh and load-more.
        if (pullToRefreshLayout != null) {
            pullToRefreshLayout.loadmoreFinish(0);
        }
    }

    /**
     * 内存回收机制
     */
    public void onDestroy(){
        if (pullToRefreshLayout != null){
            pullToRefreshLayout = null;
        }
        if (manager != null){
            // Clearing the static field makes the next getInstance create a fresh object with no
            // listener or layout.
            manager = null;
        }
        if (freshListener != null){
            freshListener = null;
        }
    }
}
