/*
 * Row adapter for the nested list of parcel items inside one device row of CollectExpressAdapter.
 * It serves items straight from the list it was given, so changes to that list show only after the
 * caller notifies the adapter. getItemId is just the position.
 */
package com.prisalin.honeypot.courier.function.collectexpress.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CollectionExpressReturn;
import com.prisalin.honeypot.courier.utils.RefreshUtil;

import java.util.ArrayList;

public class CollcetInnerAdapter extends BaseAdapter {
  private Context context=null;
  private ArrayList<CollectionExpressReturn.ResultInfo.ItemInfo> mlist;
  private RefreshUtil.CollectExpressRefreshListener collectExpressListener;
  private int type;
  public CollcetInnerAdapter(Context contexts, int type,
                             ArrayList<CollectionExpressReturn.ResultInfo.ItemInfo> mlist,
                             RefreshUtil.CollectExpressRefreshListener
                                 collectExpressListener) {
    this.context = contexts;
    this.mlist = mlist;
    this.type = type;
    this.collectExpressListener = collectExpressListener;
  }

  @Override
  public int getCount() {
    // The list is used as passed, so a null list throws here.
    return mlist.size();
  }

  @Override
  public Object getItem(int i) {
    return mlist.get(i);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }
  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    ViewHolder holder = null;
    // A new row is inflated and tagged with its holder only when no recycled view is offered;
    // otherwise the holder is read back from the tag.
    if (view == null) {
      holder = new ViewHolder();
      view = LayoutInflater.from(context).inflate(R.layout.lv_item_collect_inner_parce, null,
          true);
      view.setTag(holder);
    } else {
      holder = (ViewHolder) view.getTag();
    }
    CollectionExpressReturn.ResultInfo.ItemInfo itemInfo = mlist.get(i);

    return view;
  }

  class ViewHolder {

  }
}
