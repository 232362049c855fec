/*
 * RecyclerView adapter that draws one row per LockerBean, showing the size label plus the public
 * and rented counts. A selected row is drawn fully opaque and the others at half opacity. Callers
 * replace the whole list through addAllListData, which redraws every row.
 */
package com.prisalin.honeypot.courier.function.deliver.presenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.function.deliver.bean.LockerBean;

import java.util.ArrayList;
import java.util.List;

public class DeliverRecyclerViewAdapter extends RecyclerView.Adapter<DeliverRecyclerViewAdapter.DeliverViewHolder> {
    private Context mContext;
    private List<LockerBean> mList;
    /**
     * Holds the holder most recently created and is overwritten by each onCreateViewHolder call.
     */
    private DeliverViewHolder deliverViewHolder;

    public DeliverRecyclerViewAdapter(Context context, List<LockerBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * 更新全部的数据
     */
    public void addAllListData(List<LockerBean> list) {
        // copy first, the caller may pass the adapter's own list
        List<LockerBean> data = new ArrayList<>(list);
        // The constructor may receive a null list. getItemCount treats null as zero rows until
        // data is added here.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Clearing the adapter's own list and then adding from that same list would leave it
        // empty, which is why the copy is taken first.
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public DeliverViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_item_delivery_locker, viewGroup, false);
        deliverViewHolder = new DeliverViewHolder(view);
        return deliverViewHolder;
    }

    /**
     * 给箱格填充数据
     */
    @Override
    public void onBindViewHolder(DeliverViewHolder holder, int position) {
        Log.e("deliverdebug",position+"");
        LockerBean lockerBean = mList.get(position);
        // The rented figure comes from contractNumber and the public figure from number.
        holder.tvRentBox.setText(":租用：" + lockerBean.contractNumber);
        holder.tvPublicBox.setText("  公用：" + lockerBean.number);
        holder.tvBoxType.setText(lockerBean.type);


        // Selection is shown only through transparency: 1 when selected, 0.5 otherwise.
        if (lockerBean.isSelect) {
            holder.llBox.setAlpha(1f);
        } else {
            holder.llBox.setAlpha(0.5f);
        }

        // The spacer view is hidden for the first row only, so gaps appear between rows but not
        // above the first.
        if (position == 0) {
            holder.viewEmpty.setVisibility(View.GONE);
        } else {
            holder.viewEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public class DeliverViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llBox;
        private TextView tvBoxType;
        private TextView tvPublicBox;
        private TextView tvRentBox;
        private View viewEmpty;

        public DeliverViewHolder(View itemView) {
            super(itemView);
            llBox = itemView.findViewById(R.id.ll_box);
            tvBoxType = itemView.findViewById(R.id.tv_box_type);
            tvPublicBox = itemView.findViewById(R.id.tv_publicBox);
            tvRentBox = itemView.findViewById(R.id.tv_rentBox);
            viewEmpty = itemView.findViewById(R.id.view_empty);
        }
    }

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(DeliverRecyclerViewAdapter.onItemClickListener listener) {
        this.onItemClickListener = listener;

    }

    public interface onItemClickListener {
        void onItemClickListener(int position);
    }
}
