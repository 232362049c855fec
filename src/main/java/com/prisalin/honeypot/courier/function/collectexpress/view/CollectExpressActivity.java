/*
 * Shows the courier's parcel-collection screen: three list fragments behind a tab strip and pager,
 * plus radio buttons, a back area and a search link. onCreateInitView inflates the layout, binds
 * the views and registers for EventBus. onCreateInitViewWidget builds the fragment list, and
 * onCreateLoadData needs that list to build the pager adapter with matching tab titles, so the two
 * must run in that order. onCreateSetListener keeps the radio buttons and the pager in step,
 * EventBus messages rewrite the counts in the tab titles, and activity results are handed on to
 * every fragment.
 */
package com.prisalin.honeypot.courier.function.collectexpress.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.baseadapter.FragmentWithTabPagerAdapter;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.collectexpress.bean.CollectionExpressReturn;
import com.prisalin.honeypot.courier.function.collectexpress.presenter.CollectExpressPresenter;
import com.prisalin.honeypot.courier.function.collectexpress.view.ivew.ICollectExpressActivity;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;
import com.prisalin.honeypot.courier.widget.noscrollviewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 揽件
 */
@CreatePresenter(CollectExpressPresenter.class)
public class CollectExpressActivity extends BaseActivity<CollectExpressPresenter> implements ICollectExpressActivity {

    private static final String THIS_FILE = "CollectExpressActivity";
    /**
     * Left without an access modifier because the view binder in this package assigns and clears
     * these fields directly. They are null until ButterKnife.bind runs and null again after
     * unbind.
     */
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView tvTitle;
    TextView tvDescribe;
    RadioButton rbWaitingCollect;
    RadioButton rbGetCollect;
    RadioGroup rgCollectExpress;
    RelativeLayout llParcelListTitle;
    NoScrollViewPager parcelViewpagerContent;
    TabLayout mTabLayout;
    RelativeLayout rlToSearch;
    /**
     * Built in onCreateLoadData from storeTitle and allFragment, which pair up by index.
     */
    private FragmentWithTabPagerAdapter fragmentWithTabPagerAdapter;
    private String[] storeTitle;
    /**
     * Null until onCreateInitViewWidget fills it. Index 0 holds WaitingCollectExpressFragment, 1
     * GetCollectExpressFragment and 2 GetCollectExpressUnliquidatedFragment, matching the tab
     * indexes that onReceiveEvent updates.
     */
    private ArrayList<Fragment> allFragment = null;

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, since bind looks the views up in the
        // inflated layout. Registering here lets events arrive from now until onDestroy.
        setContentView(R.layout.activity_collect_express);
        ButterKnife.bind(this);
        EventBusUtil.register(this);
    }

    @Override
    public void onCreateInitViewWidget() {
        //tabLayout数据
        allFragment = new ArrayList<>();
        WaitingCollectExpressFragment waitingCollectExpressFragment = new WaitingCollectExpressFragment();
        allFragment.add(waitingCollectExpressFragment);
        GetCollectExpressFragment getCollectExpressFragment = new GetCollectExpressFragment();
        allFragment.add(getCollectExpressFragment);
        GetCollectExpressUnliquidatedFragment unliquidatedFragment = new GetCollectExpressUnliquidatedFragment();
        allFragment.add(unliquidatedFragment);

    }

    @Override
    public void onCreateLoadData() {
        super.onCreateLoadData();
        //设置数据
        storeTitle = new String[]{"待揽件(0)", "已揽件(0)", "未结算(0)"};
        List<String> asList = Arrays.asList(storeTitle);
        // Titles and fragments both have three entries, so tab i is labelled storeTitle[i] and
        // shows allFragment.get(i).
        fragmentWithTabPagerAdapter = new FragmentWithTabPagerAdapter(getSupportFragmentManager(), asList, allFragment);
        parcelViewpagerContent.setAdapter(fragmentWithTabPagerAdapter);
        parcelViewpagerContent.setCurrentItem(0);
        //设置viewpager的缓存页数
        parcelViewpagerContent.setOffscreenPageLimit(2);
        // setupWithViewPager creates the tabs from the adapter's titles, so it has to follow
        // setAdapter.
        mTabLayout.setupWithViewPager(parcelViewpagerContent);
    }

    @Override
    public void onCreateSetListener() {

        rlBack.setOnClickListener(v -> finish());

        //跳转到搜索页面
        rlToSearch.setOnClickListener(view -> {
            Intent intent = new Intent(this, SearchCollectExpressActivity.class);
            startActivity(intent);

        });

        //待揽件和已揽件RadioButton选择监听
        rgCollectExpress.setOnCheckedChangeListener((radioGroup, i) -> {
            // Only the two radio ids are mapped, so page 2 has no radio button and is reached
            // through the tab strip. Any other checked id leaves the pager where it is.
            switch (i) {
                case R.id.rb_waiting_collect:
                    parcelViewpagerContent.setCurrentItem(0);//这里设置展示哪页
                    break;
                case R.id.rb_get_collect:
                    parcelViewpagerContent.setCurrentItem(1);//这里设置展示哪页
                    break;
            }
        });

        //Viewpager的切换监听
        parcelViewpagerContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The reverse direction of the radio listener: a page chosen by tab or by
                // setCurrentItem recolors the radio texts to match.
                setCheckRadioButton(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 设置textView选中状态
     */
    public void setCheckRadioButton(int position) {
        // Only positions 0 and 1 change colors. For position 2 neither branch runs, so both
        // buttons keep the colors they had before.
        if (position == 0) {
            rbWaitingCollect.setTextColor(getResources().getColor(R.color.selector_radiobutton_text_selected));
            rbGetCollect.setTextColor(getResources().getColor(R.color.selector_radiobutton_text_unselected));
        } else if (position == 1) {
            rbWaitingCollect.setTextColor(getResources().getColor(R.color.selector_radiobutton_text_unselected));
            rbGetCollect.setTextColor(getResources().getColor(R.color.selector_radiobutton_text_selected));
        }
    }

    @Override
    public void onResumeLoadData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        // Each code updates one tab's count with the event's data; for example, code 1056 with
        // data 3 sets tab 1 to 已揽件(3). Other codes are ignored. MAIN thread mode delivers on the
        // UI thread, where tab text may be changed.
        if (eventMessage.getCode() == 1054) {
            mTabLayout.getTabAt(0).setText("待揽件(" + eventMessage.getData() + ")");
        } else if (eventMessage.getCode() == 1056) {
            mTabLayout.getTabAt(1).setText("已揽件(" + eventMessage.getData() + ")");
        } else if (eventMessage.getCode() == 1073) {
            mTabLayout.getTabAt(2).setText("未结算(" + eventMessage.getData() + ")");
        }
    }

    @Override
    public void loadDataSucceed(CollectionExpressReturn collectionExpressReturn) {
    }

    @Override
    public void loadDataFail(String code) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //遍历每一页fragment，并调用其onActivityResult方法，这样就可以将onActivityResult传递给fragment
        for (Fragment fragment : allFragment) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the bind and the EventBus registration made in onCreateInitView, so no event
        // reaches onReceiveEvent after the views are cleared.
        ButterKnife.unbind(this);
        EventBusUtil.unregister(this);
    }
}
