/*
 * Shows the company screen with a grid of function entries. onCreateInitView sets the layout,
 * binds the views and registers for events, onCreateInitViewWidget builds a SimpleAdapter over
 * dataList, and onCreateSetListener attaches it to the grid. Once the presenter exists,
 * loadCompanyInformation delivers the entries through showFunctionInformation, which refills
 * dataList in place. Both the adapter and the presenter callback work on that one list.
 */
package com.prisalin.honeypot.courier.function.personinformation.personaldata.view;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.personinformation.personaldata.presenter.PersonalCompanyPresenter;
import com.prisalin.honeypot.courier.globalclass.ParameterManger;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;
import com.prisalin.honeypot.courier.widget.listgridview.CustomGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * Description: 我的-个人中心-公司 </>
 */
@CreatePresenter(PersonalCompanyPresenter.class)
public class PersonalCompanyActivity extends BaseActivity<PersonalCompanyPresenter> implements IPersonalCompanyView {

    /**
     * These fields are package-private because PersonalCompanyActivity$$ViewBinder, in the same
     * package, assigns them directly.
     */
    ImageView ivBack;
    TextView tvTitle;
    TextView tvDescribe;
    TextView tvCompanyTitle;
    TextView tvCompanyDetail;
    RelativeLayout rlCompanyTitle;
    CustomGridView gridView;
    RelativeLayout rlConfirm;

    /**
     * SimpleAdapter适配器
     */
    private SimpleAdapter adapter = null;

    /**
     * 数据列表
     */
    private List<Map<String, Object>> dataList = new ArrayList<>();

    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
        // Loads only when the base class has created a presenter. The result comes back through
        // showFunctionInformation.
        if (StringUtils.isObjectNotNull(mPresenter)) {
            mPresenter.loadCompanyInformation();
        }
    }

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personal_company);
        ButterKnife.bind(this);
        EventBusUtil.register(this);
    }

    @Override
    public void onCreateInitViewWidget() {
        //适配器
        String[] from = { ParameterManger.IMG, ParameterManger.TEXT };
        // from[i] is shown in to[i], so the image goes to R.id.img and the label to R.id.text,
        // both inside gridview_item.
        int[] to = { R.id.img, R.id.text };
        // SimpleAdapter keeps this list reference, which is why showFunctionInformation changes
        // dataList in place and never replaces it.
        adapter = new SimpleAdapter(this, dataList, R.layout.gridview_item, from, to);
    }

    @Override
    public void onCreateSetListener() {

        ivBack.setOnClickListener((view) -> finish());

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and stops event delivery to the destroyed activity.
        ButterKnife.unbind(this);
        EventBusUtil.unregister(this);
    }

    @Override
    public void onResumeLoadData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
    }

    @Override
    public void showFunctionInformation(List<Map<String, Object>> dataList) {

        // The parameter shadows the field. Its entries are copied into the field's list, so the
        // adapter sees them; a second call replaces the first set instead of adding to it.
        if (this.dataList != null) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
        }

        // If the data arrives before the adapter exists, it still lands in dataList, and the
        // adapter wraps that list once created, so no entries are lost.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
