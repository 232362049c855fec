/*
 * Serves fragments to a tabbed pager, pairing each position's fragment with a title from a
 * parallel list.
 */
package com.prisalin.honeypot.courier.baseclass.baseadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentWithTabPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fmList;
    private final List<String> titleList;

    public FragmentWithTabPagerAdapter(FragmentManager fm, List<String> titleList, List<Fragment> fmList) {
        super(fm);
        this.titleList = titleList;
        this.fmList = fmList;
    }

    @Override
    public Fragment getItem(int position) {
        return fmList.get(position);
    }

    @Override
    public int getCount() {
        // The count follows the titles, so fmList needs at least as many entries as titleList.
        return titleList == null ? 0 : titleList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page whenever notifyDataSetChanged is
        // called.
        return POSITION_NONE;
    }
}
