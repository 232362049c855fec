/*
 * Supplies a ViewPager with pages taken from a fixed list of fragments. Position n returns the
 * n-th list entry, and the page count is the list size, so the order in which the caller fills the
 * list is the order of the pages.
 */
package com.prisalin.honeypot.courier.function.parcellist.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    /**
     * Holds the caller's list reference; its indices are the pager positions, and an index outside
     * the list throws from ArrayList.get.
     */
    private ArrayList<Fragment> alFragmet;

    public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> alFragmet, Context context) {
        super(fm);
        this.context = context;
        this.alFragmet = alFragmet;
    }

    @Override
    public Fragment getItem(int position) {
        return alFragmet.get(position);
    }

    @Override
    public int getCount() {
        return alFragmet.size();
    }
}
