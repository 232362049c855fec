/*
 * Shows a paged list of sites within a fixed range of a position and opens a navigation screen for
 * a tapped site. Pull-down calls refresh, which resets page to 1, and pull-up increments page;
 * both ask the presenter for that page. The presenter answers through getResultInfo or
 * showParcelInformationFail, which together keep page, listData and the pull-up flag consistent.
 * listData is shared with the adapter, so it is changed in place and followed by
 * notifyDataSetChanged. The latitude, longitude and address fields are read for every request and
 * checked again before navigation.
 */
package com.prisalin.honeypot.courier.function.nearby.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.nearby.adapter.NearByAdapter;
import com.prisalin.honeypot.courier.function.nearby.bean.DevicesInRangeAsyncReturn;
import com.prisalin.honeypot.courier.function.nearby.presenter.NearbyPresenter;
import com.prisalin.honeypot.courier.utils.AntiShake;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.GridViewPullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 附近
 */
@CreatePresenter(NearbyPresenter.class)
public class NearbyActivity extends BaseActivity<NearbyPresenter> implements INearbyView,GridViewPullToRefreshLayout.GridViewOnRefreshListener,AdapterView.OnItemClickListener{

    /**
     * Assigned by the generated view binder during ButterKnife.bind and set back to null by
     * unbind, so they are usable only between onCreateInitView and onDestroy.
     */
    RelativeLayout rlBack;
    TextView tvTitle;
    TextView addressTex;
    GridViewPullToRefreshLayout pLay;
    ListView lvNear;

    private String address;

    /**
     * Both stay 0 until set; a 0 blocks navigation in onItemClick and is sent to the presenter as
     * the string "0.0".
     */
    private double longitude;
    private double latitude;
    /**
     * 当前加载的第几个
     */
    private int page = 1;

    /**
     * 范围3000m
     */
    private int range = 3000;
    private NearByAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it must be cleared and refilled, never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<DevicesInRangeAsyncReturn.ResultInfo> listData = new ArrayList<>();

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        // The layout has to be set before ButterKnife.bind, which looks up the views inside it.
        setContentView(R.layout.activity_nearby);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy so onReceiveEvent only gets EventBus messages
        // while the activity exists.
        EventBusUtil.register(this);
        pLay.setOnRefreshListener(this);
        pLay.setCanPullDown(true);
        pLay.setCanPullUp(true);
        adapter = new NearByAdapter(listData,this);
        lvNear.setOnItemClickListener(this);
        lvNear.setAdapter(adapter);
    }

    @Override
    public void onCreateInitViewWidget() {
        startLocation();
    }

    @Override
    public void onCreateSetListener() {
        rlBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBusUtil.unregister(this);
    }

    public void onViewClicked(View view) {
        // When AntiShake.check reports true for this view id the click is dropped before the
        // switch runs.
        if (AntiShake.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.locationImg:
                startLocation();
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
    }







    @Override
    public void onResumeLoadData() {
    }


    @Override
    public void startLocation() {
    }

    @Override
    public void showParcelInformationFail(String message) {
        // Shows the error and rolls back the page that onLoadMore incremented, so the next pull-up
        // asks for the same page again.
        pLay.loadmoreFinish(0);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        pageMinusOne();
    }

    @Override
    public void getResultInfo(DevicesInRangeAsyncReturn response) {
        pLay.loadmoreFinish(0);
        // A first-page response replaces the list; any later page is appended to it.
        if (page == 1) {
            listData.clear();
        }
        // An empty page undoes the increment and disables pull-up until refresh turns it back on.
        // Example: page 3 comes back empty, page becomes 2 and the list keeps pages 1 and 2; an
        // empty page 1 leaves an empty list.
        if (response.getResult().size() == 0) {
            pageMinusOne();
            pLay.setCanPullUp(false);
        } else {
            listData.addAll(response.getResult());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void pageMinusOne() {
        // Keeps page at 1 or more, so a failed or empty first page still leaves page at 1.
        if (page > 1) {
            page -= 1;
        }
    }

    @Override
    public void refresh() {
        // Re-enables pull-up, which getResultInfo turns off after an empty page.
        pLay.setCanPullUp(true);
        // 加载数据的第一页  刷新
        page = 1;
        // Numbers go as strings: with range 3000 and page 1 the last two arguments are "3000" and
        // "1".
        mPresenter.loadGetParcelInformation(1, "" + latitude, "" + longitude, "" + range, "" + page);
    }

    @Override
    public void onRefresh(GridViewPullToRefreshLayout pullToRefreshLayout) {
        refresh();
    }

    @Override
    public void onLoadMore(GridViewPullToRefreshLayout pullToRefreshLayout) {
        // 加载下一页
        page += 1;
        // page is raised before the request; a failure or an empty result lowers it again through
        // pageMinusOne.
        mPresenter.loadGetParcelInformation(1, "" + latitude, "" + longitude, "" + range, "" + page);
    }

    /**
     * listView 子项点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Navigation needs a non-empty site address, a non-empty own address and non-zero
        // coordinates on both sides; a coordinate that is exactly 0 counts as missing.
        if (TextUtils.isEmpty(listData.get(position).getSiteAddress()) || listData.get(position).getLat() == 0 || listData.get(position).getLng() == 0 || TextUtils.isEmpty(address) || latitude == 0 || longitude == 0) {
            Toast.makeText(NearbyActivity.this, "所选门店信息有误", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(this, NavigationActivity.class);
            // Site address and coordinates travel in par1 to par3, the own address and coordinates
            // in par4 to par6, with every coordinate turned into a string by concatenation.
            intent.putExtra("par1", listData.get(position).getSiteAddress());
            intent.putExtra("par2", listData.get(position).getLat() + "");
            intent.putExtra("par3", listData.get(position).getLng() + "");
            intent.putExtra("par4", address);
            intent.putExtra("par5", latitude + "");
            intent.putExtra("par6", longitude + "");

            startActivity(intent);
        }


    }
}
