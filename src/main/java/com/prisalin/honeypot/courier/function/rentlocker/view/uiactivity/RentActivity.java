/*
 * Hosts two fragment pages, common machines and rented cells, in a pager with a tab strip and a
 * radio group that both select the page. Setup fills allFragment in a fixed order, so index 0 is
 * the machine list and index 1 is the rental list. The radio listener maps each button id to one
 * of those indexes. onResumeLoadData builds the adapter from the titles and fragments, then moves
 * the pager to match whichever radio button is checked. allFragment must be filled before
 * onResumeLoadData runs, or the adapter receives null.
 */
package com.prisalin.honeypot.courier.function.rentlocker.view.uiactivity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.baseadapter.FragmentWithTabPagerAdapter;
import com.prisalin.honeypot.courier.function.parcellist.adapter.MyFragmentPagerAdapter;
import com.prisalin.honeypot.courier.function.rentlocker.view.uifragment.CommonMachineFragment;
import com.prisalin.honeypot.courier.function.rentlocker.view.uifragment.RentMachineOrderFragment;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;
import com.prisalin.honeypot.courier.widget.noscrollviewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 租用柜机页面
 */

public class RentActivity extends BaseActivity {

    private final static String THIS_FILE = "RentActivity";
    ImageView ivBack;//返回按钮
    RelativeLayout rlBack;//返回栏
    TextView tvTitle;//标题栏
    TextView tvDescribe;//描述栏
    RadioButton rbNearbyMachine;//柜机首页
    RadioButton rbRentMachine;//我的租用
    RadioGroup rgRentMachine;//RadioGroup格口切换框
    RelativeLayout llRentTitle;//租用标题栏
    NoScrollViewPager parcelViewpagerContent;//页面滑动
    TabLayout rent_Tab;//页签

    /**
     * storeTitle holds the tab titles; their order must match allFragment so each tab label sits
     * on the correct page.
     */
    private String[] storeTitle;//页签标题
    private ArrayList<Fragment> allFragment = null;//接收Fragment的数组
    private MyFragmentPagerAdapter pagerAdapter = null;
    private FragmentWithTabPagerAdapter fragmentWithTabPagerAdapter;//父fragment tab


    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_rent);
        //绑定初始化
        ButterKnife.bind(this);
        //注册事件
        EventBusUtil.register(this);
    }

    @Override
    public void onCreateInitViewWidget() {
        // Insertion order fixes the page indexes used by both switch statements: 0 is
        // CommonMachineFragment and 1 is RentMachineOrderFragment.
        allFragment = new ArrayList<>();
        CommonMachineFragment commonMachineFragment = new CommonMachineFragment();//常用柜机
        allFragment.add(commonMachineFragment);
        RentMachineOrderFragment rentMachineOrderFragment = new RentMachineOrderFragment();//我的租用
        allFragment.add(rentMachineOrderFragment);

    }

    @Override
    public void onCreateSetListener() {
        // Here the whole back bar closes the screen, not only the icon inside it.
        rlBack.setOnClickListener((v)->{
            finish();
        });
        //租用管理
        rgRentMachine.setOnCheckedChangeListener((group,checkId)->{
            // Checking "rb_nearby_machine" shows page 0 and "rb_rent_machine" shows page 1. Any
            // other id, including -1 when the group is cleared, leaves the page unchanged.
            switch (checkId) {
                case R.id.rb_nearby_machine:
                    parcelViewpagerContent.setCurrentItem(0);
                    break;
                case R.id.rb_rent_machine:
                    parcelViewpagerContent.setCurrentItem(1);
                    break;
                default:break;
            }
        });
    }

    @Override
    public void onResumeLoadData() {
        // The titles are rebuilt on every call, and Arrays.asList wraps that array as a fixed-size
        // list for the adapter.
        storeTitle = new String[] {"常用柜机","已租用的格口"};
        List<String> title = Arrays.asList(storeTitle);
        // Each call creates a new adapter over the same fragment instances held in allFragment.
        fragmentWithTabPagerAdapter = new FragmentWithTabPagerAdapter(getSupportFragmentManager(), title, allFragment);
        parcelViewpagerContent.setAdapter(fragmentWithTabPagerAdapter);
        parcelViewpagerContent.setCurrentItem(0);
        // With a limit of 1 and only two pages, the page beside the current one is kept, so both
        // fragments stay alive while swiping.
        parcelViewpagerContent.setOffscreenPageLimit(1);
        // Links the tab strip to the pager, so tapping a tab or changing pages keeps the two in
        // step.
        rent_Tab.setupWithViewPager(parcelViewpagerContent);
        // Resyncs the pager with the radio group after the new adapter has reset it to page 0. If
        // no button is checked, the id is -1, the default branch runs, and page 0 stays.
        int checkedRBid=rgRentMachine.getCheckedRadioButtonId();
        switch (checkedRBid) {
            case R.id.rb_nearby_machine:
                parcelViewpagerContent.setCurrentItem(0);
                break;
            case R.id.rb_rent_machine:
                parcelViewpagerContent.setCurrentItem(1);
                break;
            default:break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBusUtil.unregister(this);
    }

    /**
     * 接收事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
    }


}
