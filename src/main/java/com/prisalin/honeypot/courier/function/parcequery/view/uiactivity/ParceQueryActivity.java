/*
 * Hosts the parcel query screen. Three fragments, for waiting, retained and picked-up parcels, sit
 * in a ViewPager driven by a row of radio buttons, and event bus messages write each tab's parcel
 * count into its button label. onCreateLoadData hands the fragment list built in
 * onCreateInitViewWidget to the pager adapter, so that list must exist before the adapter is
 * created. The activity registers with the event bus while setting up its views and unregisters in
 * onDestroy.
 */
package com.prisalin.honeypot.courier.function.parcequery.view.UIActivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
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
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.parcellist.adapter.MyFragmentPagerAdapter;
import com.prisalin.honeypot.courier.function.parcequery.presenter.ParceQueryPersenter;
import com.prisalin.honeypot.courier.function.parcequery.view.IView.IParceQueryView;
import com.prisalin.honeypot.courier.function.parcequery.view.UIFragment.GetParceFragment;
import com.prisalin.honeypot.courier.function.parcequery.view.UIFragment.RetentionParceFragment;
import com.prisalin.honeypot.courier.function.parcequery.view.UIFragment.WaitingGetParceFragment;
import com.prisalin.honeypot.courier.utils.DateYearMonthDialogUtils;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 快件查询界面
 */
@CreatePresenter(ParceQueryPersenter.class)
public class ParceQueryActivity extends BaseActivity<ParceQueryPersenter> implements IParceQueryView{

    private static final String THIS_FILE = "ParceQueryActivity";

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
    @Bind(R.id.rb_waitting_parce)
    RadioButton rbWaittingParce;
    @Bind(R.id.rb_retention_parce)
    RadioButton rbRetentionParce;
    @Bind(R.id.rb_get_parce)
    RadioButton rbGetParce;
    @Bind(R.id.rg_parce_list)
    RadioGroup rgParceList;
    @Bind(R.id.ll_parce_list_title)
    RelativeLayout llParceListTitle;
    @Bind(R.id.parce_viewpager_content)
    ViewPager parceViewpagerContent;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.rl_date)
    RelativeLayout rlDate;

    private MyFragmentPagerAdapter pagerAdapter;
    /**
     * Pager pages in order. Indices 0, 1 and 2 must stay matched to the radio button cases in
     * onCreateSetListener.
     */
    private ArrayList<Fragment> allFragmet;

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {

        // 设置全屏幕
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The layout has to be set before ButterKnife.bind, which looks up the annotated views
        // inside it.
        setContentView(R.layout.activity_parce_query);

        ButterKnife.bind(this);

        //eventbus注册
        EventBusUtil.register(this);
    }

    @Override
    public void onCreateInitViewWidget() {
        allFragmet = new ArrayList<Fragment>();

        //待取件
        WaitingGetParceFragment waitingGetParceFragment = new WaitingGetParceFragment();
        allFragmet.add(waitingGetParceFragment);

        //滞留件
        RetentionParceFragment retentionParceFragment = new RetentionParceFragment();
        allFragmet.add(retentionParceFragment);

        //已取件
        GetParceFragment getParceFragment = new GetParceFragment();
        allFragmet.add(getParceFragment);

    }

    @Override
    public void onCreateLoadData() {
        super.onCreateLoadData();

        // allFragmet is still null here unless onCreateInitViewWidget has already run.
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), allFragmet, this);
        parceViewpagerContent.setAdapter(pagerAdapter);
        parceViewpagerContent.setCurrentItem(0);
        // With three pages, a limit of 2 pages on each side keeps all three fragments alive
        // whichever tab is shown, so switching tabs does not recreate them.
        parceViewpagerContent.setOffscreenPageLimit(2);


    }

    @Override
    public void onResumeLoadData() {

    }

    @Override
    public void onCreateSetListener() {
        rlDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateYearMonthDialogUtils.selectData(ParceQueryActivity.this ,new DateYearMonthDialogUtils.OnSelectDateListener() {
                    @Override
                    public void selectDate(DatePicker datePicker, int year, int month, int day) {

                    }
                });

            }
        });

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParceQueryActivity.this.finish();
            }
        });


        // Only this direction is wired: checking a button moves the pager to the matching index.
        // For example, checking rb_retention_parce selects page 1.
        rgParceList.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_waitting_parce:
                        parceViewpagerContent.setCurrentItem(0);
                        break;
                    case R.id.rb_retention_parce:
                        parceViewpagerContent.setCurrentItem(1);
                        break;
                    case R.id.rb_get_parce:
                        parceViewpagerContent.setCurrentItem(2);
                        break;
                }
            }
        });

    }

    /**
     * Delivered on the main thread, which the label updates need. The event code picks which
     * button gets the count, written in full-width parentheses: code 1030 with data 5 makes the
     * label read 已取件（5）. Any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if (1030 == event.getCode()) {
            rbGetParce.setText("已取件（" + event.getData() + "）");
        }else if (1032 == event.getCode()) {
            rbRetentionParce.setText("滞留件（" + event.getData() + "）");
        }else if (1034 == event.getCode()) {
            rbWaittingParce.setText("待取件（" + event.getData() + "）");
        }
    }

    //Activity销毁
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields, and unregistering stops event delivery to this
        // destroyed activity. Both undo steps done in onCreateInitView.
        ButterKnife.unbind(this);

        EventBusUtil.unregister(this);
    }
}
