package com.prisalin.honeypot.courier.widget.pulltorefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;

/**
 * Pull down to refresh, pull up to load more. The children are, in order, the head view
 * (refresh_head), the pullable content and the load-more view (load_more). Dragging the content
 * past the height of the head or foot and letting go calls the listener; refreshFinish or
 * loadmoreFinish then shows the result briefly and hides the head or foot again.
 */
public class GridViewPullToRefreshLayout extends RelativeLayout {

    /**
     * Called on release after a pull far enough; the layout stays open until a finish call.
     */
    public interface GridViewOnRefreshListener {
        void onRefresh(GridViewPullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(GridViewPullToRefreshLayout pullToRefreshLayout);
    }

    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int RELEASE_TO_LOAD = 3;
    private static final int LOADING = 4;
    private static final int DONE = 5;
    /**
     * How long the result text stays before the head or foot is hidden, in milliseconds.
     */
    private static final int RESULT_SHOW_TIME = 500;

    private int state = INIT;
    private GridViewOnRefreshListener listener;
    private boolean canPullDown = true;
    private boolean canPullUp = true;

    private View headView;
    private View contentView;
    private View footView;
    private View pullIcon, refreshingIcon, stateIv, pullUpIcon, loadingIcon, loadStateIv;
    private TextView stateTv, loadStateTv;

    /**
     * Current offsets of the content: pullDownY is zero or positive, pullUpY zero or negative.
     */
    private float pullDownY = 0;
    private float pullUpY = 0;
    private float lastY;
    /**
     * True once the current gesture has become a pull; the rest of it is kept from the children.
     */
    private boolean pulling = false;

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            pullDownY = 0;
            pullUpY = 0;
            setState(INIT);
            requestLayout();
        }
    };

    public GridViewPullToRefreshLayout(Context context) {
        super(context);
    }

    public GridViewPullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewPullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRefreshListener(GridViewOnRefreshListener listener) {
        this.listener = listener;
    }

    public void setCanPullDown(boolean canPullDown) {
        this.canPullDown = canPullDown;
    }

    public void setCanPullUp(boolean canPullUp) {
        this.canPullUp = canPullUp;
    }

    /**
     * Ends a refresh or a load more, whichever is running; does nothing when neither is.
     *
     * @param result 0 for success, anything else for failure
     */
    public void refreshFinish(int result) {
        finish(result);
    }

    /**
     * Same as refreshFinish: either call ends whichever of the two is running.
     *
     * @param result 0 for success, anything else for failure
     */
    public void loadmoreFinish(int result) {
        finish(result);
    }

    private void finish(int result) {
        if (state == REFRESHING) {
            refreshingIcon.setVisibility(GONE);
            stateIv.setVisibility(VISIBLE);
            stateTv.setText(result == 0 ? "刷新成功" : "刷新失败");
        } else if (state == LOADING) {
            loadingIcon.setVisibility(GONE);
            loadStateIv.setVisibility(VISIBLE);
            loadStateTv.setText(result == 0 ? "加载成功" : "加载失败");
        } else {
            return;
        }
        state = DONE;
        removeCallbacks(hide);
        postDelayed(hide, RESULT_SHOW_TIME);
    }

    private void setState(int newState) {
        state = newState;
        pullIcon.setVisibility(newState == INIT || newState == RELEASE_TO_REFRESH ? VISIBLE : GONE);
        pullIcon.setRotation(newState == RELEASE_TO_REFRESH ? 180 : 0);
        refreshingIcon.setVisibility(newState == REFRESHING ? VISIBLE : GONE);
        stateIv.setVisibility(GONE);
        stateTv.setText(newState == RELEASE_TO_REFRESH ? "释放立即刷新" : newState == REFRESHING ? "正在刷新..." : "下拉刷新");
        pullUpIcon.setVisibility(newState == INIT || newState == RELEASE_TO_LOAD ? VISIBLE : GONE);
        pullUpIcon.setRotation(newState == RELEASE_TO_LOAD ? 180 : 0);
        loadingIcon.setVisibility(newState == LOADING ? VISIBLE : GONE);
        loadStateIv.setVisibility(GONE);
        loadStateTv.setText(newState == RELEASE_TO_LOAD ? "释放立即加载" : newState == LOADING ? "正在加载..." : "上拉加载更多");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // Another finger changes which pointer getY reads; start measuring afresh.
                lastY = Float.NaN;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                // Half the finger's travel, so the pull feels heavier than a scroll.
                float dy = Float.isNaN(lastY) ? 0 : (y - lastY) / 2;
                lastY = y;
                if (state == INIT || state == RELEASE_TO_REFRESH || state == RELEASE_TO_LOAD) {
                    if (pullDownY > 0 || (pullUpY == 0 && dy > 0 && canPullDown && !contentView.canScrollVertically(-1))) {
                        pullDownY = Math.max(0, pullDownY + dy);
                        setState(pullDownY >= headView.getMeasuredHeight() ? RELEASE_TO_REFRESH : INIT);
                    } else if (pullUpY < 0 || (dy < 0 && canPullUp && !contentView.canScrollVertically(1))) {
                        pullUpY = Math.min(0, pullUpY + dy);
                        setState(-pullUpY >= footView.getMeasuredHeight() ? RELEASE_TO_LOAD : INIT);
                    }
                }
                if (!pulling && (pullDownY > 0 || pullUpY < 0) && state != REFRESHING && state != LOADING) {
                    pulling = true;
                    // The children get a cancel, so the list neither scrolls nor clicks.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (pulling) {
                    requestLayout();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!pulling) {
                    break;
                }
                pulling = false;
                if (state == RELEASE_TO_REFRESH) {
                    // The head stays open while the listener works.
                    pullDownY = headView.getMeasuredHeight();
                    setState(REFRESHING);
                    requestLayout();
                    if (listener != null) {
                        listener.onRefresh(this);
                    }
                } else if (state == RELEASE_TO_LOAD) {
                    pullUpY = -footView.getMeasuredHeight();
                    setState(LOADING);
                    requestLayout();
                    if (listener != null) {
                        listener.onLoadMore(this);
                    }
                } else {
                    // Not pulled far enough: spring back.
                    pullDownY = 0;
                    pullUpY = 0;
                    setState(INIT);
                    requestLayout();
                }
                return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (headView == null) {
            headView = getChildAt(0);
            contentView = getChildAt(1);
            footView = getChildAt(2);
            pullIcon = headView.findViewById(R.id.pull_icon);
            refreshingIcon = headView.findViewById(R.id.refreshing_icon);
            stateIv = headView.findViewById(R.id.state_iv);
            stateTv = (TextView) headView.findViewById(R.id.state_tv);
            pullUpIcon = footView.findViewById(R.id.pull_up_icon);
            loadingIcon = footView.findViewById(R.id.loading_icon);
            loadStateIv = footView.findViewById(R.id.load_state_iv);
            loadStateTv = (TextView) footView.findViewById(R.id.load_state_tv);
            setState(state);
        }
        // The head sits just above the content and the foot just below it; both are clipped away
        // until the content is moved by a pull.
        int offset = (int) (pullDownY + pullUpY);
        int contentHeight = contentView.getMeasuredHeight();
        headView.layout(0, offset - headView.getMeasuredHeight(), headView.getMeasuredWidth(), offset);
        contentView.layout(0, offset, contentView.getMeasuredWidth(), offset + contentHeight);
        footView.layout(0, offset + contentHeight, footView.getMeasuredWidth(),
                offset + contentHeight + footView.getMeasuredHeight());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(hide);
    }
}
