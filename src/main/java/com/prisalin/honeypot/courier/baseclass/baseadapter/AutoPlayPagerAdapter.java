/*
 * Feeds a carousel pager: getDataCount reports how many beans it holds and getView builds one page
 * per position, inflating a layout with a single image. The bean list given to the constructor is
 * kept by reference, and addList later refills that same list before asking the pager to redraw.
 */
package com.prisalin.honeypot.courier.baseclass.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xyzlf.autoplay.viewpager.AbstractAutoPagerAdapter;
import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.homepage.bean.HomeViewPagerBean;

import java.util.List;

/**
 * carousel adapter
 */
public class AutoPlayPagerAdapter extends AbstractAutoPagerAdapter {

    private static final String THIS_FILE = "AutoPlayPagerAdapter";
    private Context mContext;
    private List<HomeViewPagerBean> list;

    public AutoPlayPagerAdapter(Context context, List<HomeViewPagerBean> list) {
        this.list = list;
        this.mContext = context;
    }

    public void addList(List<HomeViewPagerBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getDataCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public View getView(LayoutInflater inflater, int position) {
        // Wrapping keeps any pager position inside the list, e.g. position 7 with 3 beans shows
        // bean 1.
        position = position % list.size();
        HomeViewPagerBean bean = list.get(position);
        View view = inflater.inflate(R.layout.viewpage_item_1, null);
        ImageView imageView = view.findViewById(R.id.iv_viewpage_1);
        // Ids 0 to 2 pick bundled images; any other id is loaded by Glide from the bean's
        // filePath.
        if (bean.id == 0) {
            imageView.setImageResource(R.mipmap.ic_carousel_item_01_bg);
        } else if (bean.id == 1) {
            imageView.setImageResource(R.mipmap.ic_carousel_item_02_bg);
        } else if (bean.id == 2) {
            imageView.setImageResource(R.mipmap.ic_carousel_item_03_bg);
        } else {
            Glide.with(mContext).load(bean.filePath).into(imageView);
        }

        return view;
    }
}
