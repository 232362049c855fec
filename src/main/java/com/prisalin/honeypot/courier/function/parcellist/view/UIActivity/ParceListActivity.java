/*
 * Shows two swipeable pages, deliver first and pick-up second, under a bar of two radio buttons
 * with an underline beneath each. Choosing a tab moves the pager to its page, and swiping the
 * pager checks the matching tab. Either path recolors the underlines so the selected one stands
 * out. Views are bound in onCreate after the layout is set, the init methods build the pages and
 * listeners, creation asks the presenter for list data, and onDestroy releases the bindings.
 */
package com.prisalin.honeypot.courier.function.parcellist.view.UIActivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.parcellist.adapter.MyFragmentPagerAdapter;
import com.prisalin.honeypot.courier.function.parcellist.bean.ParceListBean;
import com.prisalin.honeypot.courier.function.parcellist.presenter.ParceListPresenter;
import com.prisalin.honeypot.courier.function.parcellist.view.IView.IParceListView;
import com.prisalin.honeypot.courier.function.parcellist.view.UIFragment.DeliverFragment;
import com.prisalin.honeypot.courier.function.parcellist.view.UIFragment.PickUpFragment;
import com.prisalin.honeypot.courier.utils.baseutils.Logger;

import java.util.ArrayList;

@CreatePresenter(ParceListPresenter.class)
public class ParceListActivity extends BaseActivity<ParceListPresenter> implements IParceListView {

    private static final String THIS_FILE = "ParceListActivity";

    /**
     * These fields are package-private because the view binder in this package assigns them
     * directly; they stay null until ButterKnife.bind runs.
     */
    @Bind(R.id.rb_deliver)
    RadioButton rbDeliver;
    @Bind(R.id.rb_pick_up)
    RadioButton rbPickUp;
    @Bind(R.id.rg_parce_list)
    RadioGroup rgParceList;
    @Bind(R.id.parce_list_underline)
    View parceListUnderline;
    @Bind(R.id.pick_up_underline)
    View pickUpUnderline;
    @Bind(R.id.under_line)
    LinearLayout underLine;
    @Bind(R.id.ll_parce_list_title)
    RelativeLayout llParceListTitle;
    @Bind(R.id.parce_list_content)
    ViewPager parceListContent;
    /**
     * Created in onCreateInitViewWidget; position 0 is the deliver fragment and position 1 the
     * pick-up fragment.
     */
    private MyFragmentPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because every bound view is required and binding
        // fails if an id is absent.
        setContentView(R.layout.activity_parcellist);
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onCreateInitViewWidget() {
        // 设置fragm切换效果
        ArrayList<Fragment> mFragments = new ArrayList<>();
        // This list order fixes the page indices that both listener switches use, so reordering it
        // means changing both switches.
        mFragments.add(new DeliverFragment());//派件
        mFragments.add(new PickUpFragment());//揽件
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments, this);
        parceListContent.setAdapter(pagerAdapter);
        parceListContent.setCurrentItem(0);

    }

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {

    }

    @Override
    public void onCreateSetListener() {

        // Tab to page: each checked id picks a pager index and the underline to highlight; other
        // ids are ignored.
        rgParceList.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_deliver:
                        setUnderLinerColor(true);
                        parceListContent.setCurrentItem(0);//参数为FragmentId
                        break;

                    case R.id.rb_pick_up:
                        setUnderLinerColor(false);
                        parceListContent.setCurrentItem(1);
                        break;
                }
            }
        });

        // Page to tab: checking a radio button here fires the group listener above, which asks the
        // pager for the page it already shows. This keeps tabs and pages in step whichever side
        // moved first.
        parceListContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        Logger.e(THIS_FILE, "");
                        rbDeliver.setChecked(true);
                        setUnderLinerColor(true);
                        break;

                    case 1:
                        rbPickUp.setChecked(true);
                        setUnderLinerColor(false);
                        break;
                }

            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 预加载数据
     */
    @Override
    public void onCreateLoadData() {
        // The base hook runs first, then the presenter request, whose result comes back through
        // loadDataSucceed or loadDataFailure.
        super.onCreateLoadData();
        mPresenter.loadParceListData();
    }

    @Override
    public void onResumeLoadData() {

    }


    @Override
    public void loadDataFailure(String errData) {
    }

    @Override
    public void loadDataSucceed(ParceListBean parceList) {

    }


    /**
     * true highlights the deliver underline and dims the pick-up one, and false does the reverse.
     * For example, moving to page 1 passes false, so pickUpUnderline gets the selected color. The
     * parameter is a boxed Boolean, so a null argument would throw on unboxing.
     */
    private void setUnderLinerColor(Boolean isSelect) {

        if (isSelect) {
            parceListUnderline.setBackgroundColor(getResources().getColor(R.color.selector_underline_selected));
            pickUpUnderline.setBackgroundColor(getResources().getColor(R.color.selector_underline_unselected));
        } else {
            pickUpUnderline.setBackgroundColor(getResources().getColor(R.color.selector_underline_selected));
            parceListUnderline.setBackgroundColor(getResources().getColor(R.color.selector_underline_unselected));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the binder's unbind after the base teardown, which nulls the bound view fields.
        ButterKnife.unbind(this);
    }


}
