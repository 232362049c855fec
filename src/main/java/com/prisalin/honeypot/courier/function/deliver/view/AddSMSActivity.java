/*
 * Shows a selectable list of courier companies passed in by the launching screen and saves the
 * chosen ones. onCreateInitView binds views, registers on the event bus and reads the list bean
 * from the intent. onCreateInitViewWidget then gives that bean's result list to the adapter.
 * Tapping a row flips that item's select flag, which the save click then reads. Saving sends the
 * selected ids through the presenter, and its success callback sets result code 3 and closes the
 * screen.
 */
package com.prisalin.honeypot.courier.function.deliver.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.deliver.adapter.AddSMSAdapter;
import com.prisalin.honeypot.courier.function.deliver.presenter.AddSMSPresenter;
import com.prisalin.honeypot.courier.function.homepage.bean.GetEMSAllListBean;
import com.prisalin.honeypot.courier.utils.PopWindowUtil;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.utils.baseutils.Util;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;
import com.prisalin.honeypot.courier.widget.yddevicescan.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(AddSMSPresenter.class)
public class AddSMSActivity extends BaseActivity<AddSMSPresenter> implements IAddSMSView, View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String THIS_FILE = "AddSMSActivity";
    ListView addSMSLv;
    /**
     * Replaced by the "par1" intent extra in onCreateInitView.
     */
    private GetEMSAllListBean getEMSAllListBean = new GetEMSAllListBean();
    private AddSMSAdapter addSMSAdapter;

    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
    }

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_sms);
        ButterKnife.bind(this);
        EventBusUtil.register(this);
        // The adapter built in onCreateInitViewWidget reads this bean's result list, so the bean
        // must be set first.
        getEMSAllListBean = (GetEMSAllListBean) getIntent().getSerializableExtra("par1");
    }

    @Override
    public void onCreateInitViewWidget() {
        findViewById(R.id.iv_back).setOnClickListener(this);

        // The list passed here is the same one onItemClick indexes and toggles before calling
        // notifyDataSetChanged.
        addSMSAdapter = new AddSMSAdapter(getEMSAllListBean.getResult(), this);
        addSMSLv.setAdapter(addSMSAdapter);
        addSMSLv.setOnItemClickListener(this);

    }

    @Override
    public void onCreateLoadData() {

    }

    @Override
    public void onCreateSetListener() {
    }

    @Override
    public void onResumeLoadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Matches the register call in onCreateInitView, so the bus stops referencing this
        // activity after it is destroyed.
        EventBusUtil.unregister(this);
        PopWindowUtil.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.saveBut:// 点击保存
                // Copies the results and keeps the ids of items whose select flag is set,
                // converted with Integer.valueOf. For example, three items with only ids 4 and 9
                // selected give [4, 9], which Util.toJson serializes for the request.
                List<Integer> ids = new ArrayList<>();
                List<GetEMSAllListBean.ResultInfoItem> list = new ArrayList<>();
                list.addAll(getEMSAllListBean.getResult());
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect()) {
                        ids.add(Integer.valueOf(list.get(i).getId()));
                    }
                }
                // With nothing selected, a toast asks the user to choose a courier company and no
                // request is sent.
                if (ids.size() <= 0) {
                    ToastUtil.showShort(this, "请选择您要投递的快递公司");
                    return;
                }
                mPresenter.getChangeUserCourierCompanySetting(this, Util.toJson(ids));
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as an index into the list given to the adapter. Tapping a
        // row twice returns it to its former state.
        if (getEMSAllListBean.getResult().get(position).isSelect()) {
            getEMSAllListBean.getResult().get(position).setSelect(false);
        } else {
            getEMSAllListBean.getResult().get(position).setSelect(true);
        }
        addSMSAdapter.notifyDataSetChanged();
    }

    @Override
    public void getChangeUserCourierCompanySettingSuccess() {
        ToastUtil.showShort(this, "快递公司添加成功");
        // Result code 3 is handed back to the launching activity before this screen closes.
        setResult(3);
        this.finish();
    }
}
