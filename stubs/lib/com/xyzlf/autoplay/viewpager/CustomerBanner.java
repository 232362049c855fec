// Stand-in for com.xyzlf.autoplay.viewpager.CustomerBanner (an auto-play banner library), which
// no Maven registry serves. A plain working ViewPager that turns its pages on a timer.
package com.xyzlf.autoplay.viewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Shows the adapter's pages and moves to the next one every 3 s, going back to the first after
 * the last. The timer runs while the view is attached to a window.
 */
public class CustomerBanner extends ViewPager {

    private static final long INTERVAL_MILLIS = 3000;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            postDelayed(this, INTERVAL_MILLIS);
        }
    };

    public CustomerBanner(Context context) {
        super(context);
    }

    public CustomerBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the adapter from its first page and starts the timer again.
     */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (isAttachedToWindow()) {
            startTimer();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    private void startTimer() {
        removeCallbacks(turnPage);
        postDelayed(turnPage, INTERVAL_MILLIS);
    }
}
