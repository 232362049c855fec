// Stand-in for com.xyzlf.autoplay.viewpager.AbstractAutoPagerAdapter (an auto-play banner
// library), which no Maven registry serves. A plain working PagerAdapter for CustomerBanner.
package com.xyzlf.autoplay.viewpager;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter for {@link CustomerBanner}: subclasses give the number of pages and build each page's
 * view. After {@link #notifyDataSetChanged()} every page is built again.
 */
public abstract class AbstractAutoPagerAdapter extends PagerAdapter {

    public abstract int getDataCount();

    public abstract View getView(LayoutInflater inflater, int position);

    @Override
    public int getCount() {
        return getDataCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(LayoutInflater.from(container.getContext()), position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Pages are not kept across a data change, so the pager rebuilds them from the new data.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
