/*
 * Adapter for a list of devices, each row showing the device name and display number above a
 * nested CollcetInnerAdapter list of that device's parcel items. The row's expand toggle keeps its
 * state on rl_up as view tags, so the click handler needs no position. addListData and
 * clearAllList change the shared list in place and refresh the view.
 */
package com.prisalin.honeypot.courier.function.collectexpress.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CollectionExpressReturn;
import com.prisalin.honeypot.courier.function.collectexpress.bean.DevicesInfo;
import com.prisalin.honeypot.courier.utils.RefreshUtil;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.widget.listgridview.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class CollectExpressAdapter extends BaseAdapter {
  private Context context =null;
  private ArrayList<DevicesInfo> mlist;
  private RefreshUtil.CollectExpressRefreshListener collectExpressListener;
  private int type;
  public CollectExpressAdapter(Context contexts, int type, ArrayList<DevicesInfo> mlist,
                               RefreshUtil.CollectExpressRefreshListener collectExpressListener) {
    this.context = contexts;
    this.mlist = mlist;
    this.type = type;
    this.collectExpressListener = collectExpressListener;
  }

  @Override
  public int getCount() {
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

  /**
   * Appends the given items and refreshes; does nothing when the adapter was built with a null
   * list.
   */
  public void addListData(List mListData) {
    if (mlist != null) {
      mlist.addAll(mListData);
      notifyDataSetChanged();
    }
  }
  /**
   * Empties the shared list in place, so the list the caller passed to the constructor is cleared
   * as well.
   */
  public void clearAllList() {
    if (mlist != null) {
      mlist.clear();
      notifyDataSetChanged();
    }
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    final ViewHolder mHolder;
    // Views are looked up once per inflated row and cached in the holder; recycled rows reuse the
    // holder from the tag.
    if (view == null) {
      mHolder = new ViewHolder();
      view = LayoutInflater.from(context).inflate(R.layout.lv_item_collect, null, true);
      mHolder.tv_location = (TextView) view.findViewById(R.id.tv_location);
      mHolder.listview = (ListViewForScrollView) view.findViewById(R.id.lv_inner_parce);
      mHolder.iv_up = (ImageView) view.findViewById(R.id.iv_up);
      mHolder.rl_up = (RelativeLayout) view.findViewById(R.id.rl_up);
      mHolder.tv_serial_number = (TextView) view.findViewById(R.id.tv_serial_number);
      view.setTag(mHolder);
    } else {
      mHolder = (ViewHolder) view.getTag();
    }
    DevicesInfo devicesInfo = mlist.get(i);
    mHolder.tv_location.setText(devicesInfo.tmcDoorsTmcLockBoardsTmcDevicesDeviceName);
    mHolder.tv_serial_number.setText(devicesInfo.tmcDoorsTmcLockBoardsTmcDevicesDisPlayNo);
    ArrayList<CollectionExpressReturn.ResultInfo.ItemInfo> list = devicesInfo.list;
    //TODO 添加展示页面
    CollcetInnerAdapter collcetInnerAdapter = new CollcetInnerAdapter(context, type, list,
        collectExpressListener);
    // A fresh inner adapter is created and attached on every bind, so the nested list always shows
    // this device's items even in a recycled row.
    mHolder.listview.setAdapter(collcetInnerAdapter);
    // tag_first lets the click handler find the nested list from the clicked view alone.
    mHolder.rl_up.setTag(R.id.tag_first,mHolder.listview);
    // tag_second holds the toggle flag: it is absent on a newly inflated row, so it starts false,
    // while a recycled row keeps the flag it carried from its previous binding.
    boolean decision = StringUtils.isObjectEmpty(mHolder.rl_up.getTag(R.id.tag_second)) ?
        false : (boolean) mHolder.rl_up.getTag(R.id.tag_second);
    mHolder.rl_up.setTag(R.id.tag_second,decision);
    mHolder.rl_up.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ListViewForScrollView listViewForScrollView = (ListViewForScrollView) view.getTag(R.id
            .tag_first);
        boolean decision = (boolean) view.getTag(R.id.tag_second);
        // The flag is read, then flipped: from false, the first click hides the list and shows
        // ic_down, storing true; the next click shows the list with ic_up and stores false.
        if (decision){
          mHolder.iv_up.setBackground(context.getResources().getDrawable(R.mipmap.ic_up));
          listViewForScrollView.setVisibility(View.VISIBLE);
        }else {
          listViewForScrollView.setVisibility(View.GONE);
          mHolder.iv_up.setBackground(context.getResources().getDrawable(R.mipmap.ic_down));
        }
        view.setTag(R.id.tag_second,!decision);
      }
    });
    return view;
  }

  class ViewHolder {
    private TextView tv_location;
    private ListViewForScrollView listview;
    private RelativeLayout rl_up;
    private ImageView iv_up;
    private TextView tv_serial_number;
  }
}
