/*
 * Hosts the parcel query screen: a ViewPager with three list pages (waiting, retained, picked up),
 * kept in step with a TabLayout and a radio-button row. The fragments are created in
 * onCreateInitViewWidget, then wired to the pager and tabs in onCreateLoadData, which also picks
 * the start page from the launching intent. Listeners added in onCreateSetListener move the pager
 * when a radio button is chosen and recolor the buttons when the page changes. Counts and
 * title-row visibility arrive as EventBus messages handled on the main thread, so registration in
 * onCreateInitView and unregistration in onDestroy bracket the screen's life.
 */
package com.prisalin.honeypot.courier.function.parcequery.view.uiactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.baseadapter.FragmentWithTabPagerAdapter;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.parcequery.presenter.ParcelQueryPresenter;
import com.prisalin.honeypot.courier.function.parcequery.view.iview.IParcelQueryView;
import com.prisalin.honeypot.courier.function.parcequery.view.uifragment.GetParcelFragment;
import com.prisalin.honeypot.courier.function.parcequery.view.uifragment.RetentionParcelFragment;
import com.prisalin.honeypot.courier.function.parcequery.view.uifragment.WaitingGetParcelFragment;
import com.prisalin.honeypot.courier.utils.DateYearMonthDialogUtils;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(ParcelQueryPresenter.class)
public class ParcelQueryActivity extends BaseActivity<ParcelQueryPresenter> implements IParcelQueryView{


    private static final String THIS_FILE = "ParcelQueryActivity";
    /**
     * Page indices; they must match the order in which fragments are added to allFragment and the
     * order of storeTitle.
     */
    private static final int WAITING_PARCEL_PAGE = 0;
    private static final int RETENTION_PARCEL_PAGE = 1;
    private static final int GET_PARCEL_PAGE = 2;
    private static final int OFF_SCREEN_PAGE_LIMIT = 2;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_describe)
    TextView tvDescribe;
    @Bind(R.id.dp_datePicker)
    DatePicker dpDatePicker;
    @Bind(R.id.iv_date)
    ImageView ivDate;
    @Bind(R.id.rb_waiting_parcel)
    RadioButton rbWaitingParcel;
    @Bind(R.id.rb_retention_parcel)
    RadioButton rbRetentionParcel;
    @Bind(R.id.rb_get_parcel)
    RadioButton rbGetParcel;
    @Bind(R.id.rg_parcel_list)
    RadioGroup rgParcelList;
    @Bind(R.id.ll_parcel_list_title)
    RelativeLayout llParcelListTitle;
    @Bind(R.id.parcel_viewpager_content)
    ViewPager parcelViewpagerContent;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.rl_date)
    RelativeLayout rlDate;
    @Bind(R.id.parceQuery_Tab)
    TabLayout parceQueryTab;
    /**
     * Filled in onCreateInitViewWidget and then handed to the pager adapter. It is null until
     * then, so onCreateLoadData depends on that method having run first.
     */
    private ArrayList<Fragment> allFragment = null;
    // tablayout标题
    private String[] storeTitle;
    // Fragment 和  viewpager 的适配器
    FragmentWithTabPagerAdapter fragmentWithTabPagerAdapter;
    @Bind(R.id.rl_toSearch)
    RelativeLayout rlToSearch;

    /**
     * Binding happens before EventBus registration so that an event delivered to onReceiveEvent
     * finds the view fields already assigned.
     */
    @Override
    public void onCreateInitView(Bundle bundle) {
        setContentView(R.layout.activity_parce_query);
        //绑定butterknife注解
        ButterKnife.bind(this);
        //注册EventBus
        EventBusUtil.register(this);
    }

    @Override
    public void onCreateInitViewWidget() {
        // Index 0 is waiting, 1 is retained and 2 is picked up; each fragment is created once
        // here.
        allFragment = new ArrayList<>();
        WaitingGetParcelFragment waitingGetParcelFragment = new WaitingGetParcelFragment();
        allFragment.add(waitingGetParcelFragment);
        RetentionParcelFragment retentionParcelFragment = new RetentionParcelFragment();
        allFragment.add(retentionParcelFragment);
        GetParcelFragment getParcelFragment = new GetParcelFragment();
        allFragment.add(getParcelFragment);
    }

    @Override
    public void onCreateLoadData() {
        super.onCreateLoadData();
        //Tablayout--ViewPager --获取件--3个Fragment
        storeTitle = new String[]{"待取件(0)", "滞留件(0)", "已取件(0)"};
        List<String> title = Arrays.asList(storeTitle);
        fragmentWithTabPagerAdapter = new FragmentWithTabPagerAdapter(getSupportFragmentManager(), title, allFragment);
        parcelViewpagerContent.setAdapter(fragmentWithTabPagerAdapter);
        // With a limit of 3 and only three pages, every fragment stays within range of the current
        // page, so none is torn down when swiping.
        parcelViewpagerContent.setOffscreenPageLimit(3);//不要实时销毁
        // Creates the tabs from the adapter's pages and links tab taps and swipes in both
        // directions. getTabAt(0..2) in onReceiveEvent relies on these tabs existing.
        parceQueryTab.setupWithViewPager(parcelViewpagerContent);

        //判断点击的item
        String intentItemFlag = getIntent().getStringExtra("DELIVER_RETENTION_PARCEL");
        // The same string serves as both extra key and expected value. Putting the literal first
        // makes a missing extra (null) fall through to the waiting page rather than throw.
        if ("DELIVER_RETENTION_PARCEL".equals(intentItemFlag)) {
            //点击了滞留件的item
            parcelViewpagerContent.setCurrentItem(RETENTION_PARCEL_PAGE);
        } else {
            //其余的都是执行了待取件的item
            parcelViewpagerContent.setCurrentItem(WAITING_PARCEL_PAGE);
        }
    }

    @Override
    public void onCreateSetListener() {
        //日期选择器（点击的，不是滑动的）
        rlDate.setOnClickListener(v -> {
            DateYearMonthDialogUtils.selectData(ParcelQueryActivity.this, (datePicker, i, i1, i2) -> {
            });
        });
        //返回
        rlBack.setOnClickListener(v -> {

            finish();
        });
        //三个可选择的RadioButton，实现切换viewpage的操作。
        rgParcelList.setOnCheckedChangeListener((group, checkedId) -> {

            // Ids other than the three buttons are ignored. Selecting a button only moves the
            // pager, and the resulting onPageSelected then recolors the buttons.
            switch (checkedId) {
                case R.id.rb_waiting_parcel:
                    //到达待取件页面
                    parcelViewpagerContent.setCurrentItem(WAITING_PARCEL_PAGE);
                    break;
                case R.id.rb_retention_parcel:
                    //滞留件页面
                    parcelViewpagerContent.setCurrentItem(RETENTION_PARCEL_PAGE);
                    break;
                case R.id.rb_get_parcel:
                    //已取件页面
                    parcelViewpagerContent.setCurrentItem(GET_PARCEL_PAGE);
                    break;
            }

        });
        //根据页面的变化去让RadioButton自动切换。
        parcelViewpagerContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs for swipes, tab taps and setCurrentItem calls alike, so the button colors
                // follow the page whichever way it was changed.
                setCheckRadioButton(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        rlToSearch.setOnClickListener(v->{
            // Opens the search screen on top; this activity stays on the back stack.
            startActivity(new Intent(ParcelQueryActivity.this, SearchParcelActivity.class));
        });


    }


    /**
     * 接收event事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        //对待取件数量，滞留件数量,已取件进行赋值。
        if(1034 == event.getCode()){
            // Example: code 1034 with data 5 gives the button text 待取件（5） with full-width brackets
            // and the tab text 待取件(5) with ASCII brackets. The data object is appended through its
            // string form.
            rbWaitingParcel.setText("待取件（"+event.getData()+"）");
            parceQueryTab.getTabAt(0).setText("待取件("+event.getData()+")");
        }else if(1032 == event.getCode()){
            // Same pattern for the retained count, written to the second button and to tab index
            // 1.
            rbRetentionParcel.setText("滞留件（"+event.getData()+"）");
            parceQueryTab.getTabAt(1).setText("滞留件("+event.getData()+")");
        }else if(1030 == event.getCode()){
            // Same pattern for the picked-up count, written to the third button and to tab index
            // 2.
            rbGetParcel.setText("已取件（"+event.getData()+"）");
            parceQueryTab.getTabAt(2).setText("已取件("+event.getData()+")");
        }else if (1062 == event.getCode()){
            // Hides the radio-button title row entirely, freeing its space. Code 1060 below
            // restores it, and any other code changes nothing.
            llParcelListTitle.setVisibility(View.GONE);
        }

        else if (1060 == event.getCode()){
            llParcelListTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResumeLoadData() {
    }


    /**
     * 根据滑动的事件去改变RadioButton的状态。
     * @param page
     */
    public void  setCheckRadioButton(int page){
        // Only the text colors change here, not which button is checked. Any page outside 0 to 2
        // falls to the last branch, which highlights the waiting button exactly as page 0 does;
        // for example, page 5 shows the first button selected.
        if (page == 0){
            rbWaitingParcel.setTextColor(getResources().getColor(R.color.selector_radiobutton_text_selected));
            rbRetentionParcel.setTextColor(getResources().getColor(R.color.selector_radiobutton_text_unselected));
            rbGetParcel.setTextColor(getResources().getColor(R.color.selector_radiobutton_text_unselected));
        }else if (page == 1){
            rbWaitingParcel.setTextColor(getResources().getColor(R.color.selector_radiobutton_text_unselected));
            rbRetentionParcel.setTextColor(getResources().getColor(R.color.selector_radiobutton_text_selected));
            rbGetParcel.setTextColor(getResources().getColor(R.color.selector_radiobutton_text_unselected));
        }else if (page == 2){
            rbWaitingParcel.setTextColor(getResources().getColor(R.color.selector_radiobutton_text_unselected));
            rbRetentionParcel.setTextColor(getResources().getColor(R.color.selector_radiobutton_text_unselected));
            rbGetParcel.setTextColor(getResources().getColor(R.color.selector_radiobutton_text_selected));
        }else {
            rbWaitingParcel.setTextColor(getResources().getColor(R.color.selector_radiobutton_text_selected));
            rbRetentionParcel.setTextColor(getResources().getColor(R.color.selector_radiobutton_text_unselected));
            rbGetParcel.setTextColor(getResources().getColor(R.color.selector_radiobutton_text_unselected));
        }
    }


    @Override
    protected void onDestroy() {
        // Unbinding nulls the view fields, and unregistering removes this activity from the bus.
        // After that it receives no further events, and the bus no longer holds a reference to it.
        super.onDestroy();
        //取消注册ButterKnife
        ButterKnife.unbind(this);
        //解除注册
        EventBusUtil.unregister(this);
    }

}
