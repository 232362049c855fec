/*
 * Lists the parcels on one device, taken from the intent's deviceId, with pull-to-refresh paging,
 * and lets the courier renew them all for one fee. Each list request goes through
 * SingleRetentionPresenter.loadGetParcelInformation with a load type (0 first load, 1 refresh, 2
 * load more, 3 reload) and a page number. Results arrive in showParcelInformation, which fills the
 * adapter and then asks for the retention count. That answer updates length and fee in
 * showRetentionParcelNumber. The renew button compares the account balance with fee, then either
 * confirms and calls renewal or sends the user to RechargeActivity. A successful renewal reloads
 * the list and shows a dialog whose confirm closes the screen.
 */
package com.prisalin.honeypot.courier.function.deliver.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.baseactivity.BaseActivity;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.deliver.bean.Renewal;
import com.prisalin.honeypot.courier.function.deliver.bean.RenewalInfo;
import com.prisalin.honeypot.courier.function.deliver.presenter.SingleRetentionPresenter;
import com.prisalin.honeypot.courier.function.homepage.bean.UserDetails;
import com.prisalin.honeypot.courier.function.parcequery.adapter.ParcelAdapter;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParcelQueryReturn;
import com.prisalin.honeypot.courier.function.wallet.view.RechargeActivity;
import com.prisalin.honeypot.courier.utils.DialogUtils;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.utils.baseutils.StringUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.GridViewPullToRefreshLayout;
import com.prisalin.honeypot.courier.widget.pulltorefreshlayout.PullableListView;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 作用描述：单机续约页面
 */
@CreatePresenter(SingleRetentionPresenter.class)
public class SingleMachineRetentionActivity extends BaseActivity<SingleRetentionPresenter> implements ISingleRetentionView {

    /**
     * These are package-private so the generated ViewBinder can assign them. They are null until
     * ButterKnife.bind and again after onDestroy.
     */
    RelativeLayout rlBack;//返回
    TextView tvTitle;//中间标题
    TextView tvRight;//右侧按钮
    GridViewPullToRefreshLayout refreshView;//刷新布局
    TextView tvRetentionEmptyHint;//为空提示
    PullableListView lvInformationRetention;//列表
    TextView tvXuYue;//续约按钮

    /**
     * The page is 1-based. Refresh and reload reset it to 1, load-more adds one first, and a
     * failed request takes it back down.
     */
    private int page = 1;//加载的页数
    /**
     * -1 means unknown. The first values come from intent extras and are replaced whenever
     * showRetentionParcelNumber returns a result.
     */
    private int length = -1;//包裹数量
    /**
     * When this is -1, the first load and the renewal call are skipped.
     */
    int deviceId = -1;//设备ID
    private float fee = -1;//费用
    /**
     * Passed as the phone argument of each parcel request and never reassigned in this class.
     */
    private String phoneNumber = "";//手机号码
    private ArrayList dataList = new ArrayList<>();//适配器的Bean集合
    private ParcelAdapter adapter = null;//适配器

    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
        Intent intent = getIntent();
        deviceId = intent.getIntExtra("deviceId", -1);
        fee = intent.getFloatExtra("fee", -1);
        length = intent.getIntExtra("length", -1);
        // 请求在架包裹
        if (StringUtils.isObjectNotNull(mPresenter) && deviceId != -1) {
            // The first request uses load type 0, so showParcelInformation appends without
            // clearing.
            mPresenter.loadGetParcelInformation(this, StringValue.LOAD_TYPE_ZERO, phoneNumber, String.valueOf(deviceId), StringValue.DOOR_STATE, String.valueOf(page), StringValue.PAGE_SIZE);
        }

    }

    @Override
    public void onCreateInitView(Bundle bundle) {
        // The layout must be set before ButterKnife.bind, since the binder looks the views up in
        // it.
        setContentView(R.layout.activity_retention_parce);
        ButterKnife.bind(this);
        EventBusUtil.register(this);
        refreshView.setCanPullDown(true);
        refreshView.setCanPullUp(true);
    }

    @Override
    public void onCreateInitViewWidget() {
        tvTitle.setText(StringValue.TITLE);
        tvRight.setTextColor(Color.parseColor(StringValue.RIGHT_TITLE_COLOR));
        tvRight.setVisibility(View.GONE);
        tvRight.setText(StringValue.RIGHT_TITLE);
        // The callback argument is ignored. Any adapter callback resets to page 1 and re-enables
        // pull-up. It then reloads with type 3, which showParcelInformation clears before adding.
        adapter = new ParcelAdapter(this, StringValue.ADAPTER_TYPE, dataList, numble -> {
            page = StringValue.LOAD_TYPE_ONE;
            refreshView.setCanPullUp(true);
            // 请求在架包裹
            if (StringUtils.isObjectNotNull(mPresenter)) {
                mPresenter.loadGetParcelInformation(SingleMachineRetentionActivity.this, StringValue.LOAD_TYPE_THREE, phoneNumber, String.valueOf(deviceId), StringValue.DOOR_STATE, String.valueOf(page), StringValue.PAGE_SIZE);
            }
        });
        lvInformationRetention.setAdapter(adapter);
    }

    @Override
    public void onCreateSetListener() {
        refreshView.setOnRefreshListener(new GridViewPullToRefreshLayout.GridViewOnRefreshListener() {
            @Override
            public void onRefresh(GridViewPullToRefreshLayout layout) {
                page = StringValue.LOAD_TYPE_ONE;
                refreshView.setCanPullUp(true);
                // The list is cleared here, before the request, because type 1 results are only
                // appended.
                adapter.clearAllList();
                // 请求在架包裹
                if (StringUtils.isObjectNotNull(mPresenter)) {
                    mPresenter.loadGetParcelInformation(SingleMachineRetentionActivity.this, StringValue.LOAD_TYPE_ONE, phoneNumber, String.valueOf(deviceId), StringValue.DOOR_STATE, String.valueOf(page), StringValue.PAGE_SIZE);
                }
            }

            @Override
            public void onLoadMore(GridViewPullToRefreshLayout refreshView) {
                // The page is raised before the request. showParcelInformationFail lowers it again
                // if the request fails.
                page++;
                // 请求在架包裹
                if (StringUtils.isObjectNotNull(mPresenter)) {
                    mPresenter.loadGetParcelInformation(SingleMachineRetentionActivity.this, StringValue.LOAD_TYPE_TWO, phoneNumber, String.valueOf(deviceId), StringValue.DOOR_STATE, String.valueOf(page), StringValue.PAGE_SIZE);
                }
            }
        });
        rlBack.setOnClickListener(view -> finish());
        tvXuYue.setOnClickListener(view -> {
            // The balance comes from the cached user details, not from a fresh request.
            UserDetails userDetail = UserInfoUtil.getUserDetail();
            // While fee is still -1 the button does nothing. Example: with fee 2.5 and balance
            // 5.0, the renewal dialog's text joins RENEWAL_TITLE_00, length (say 4),
            // RENEWAL_TITLE_01, "2.5" and RENEWAL_TITLE_02. With balance 2.0 the recharge dialog
            // opens instead.
            if (fee != -1) {
                if (userDetail.getAccountBalance() >= fee) {
                    DialogUtils.createRechargeDialog(SingleMachineRetentionActivity.this, new BaseRunnable() {
                        @Override
                        public void confirm() {
                            super.confirm();
                            // deviceId is checked again, since renewal needs a real device.
                            if (StringUtils.isObjectNotNull(mPresenter) && deviceId != -1) {
                                mPresenter.renewal(String.valueOf(deviceId));
                            }
                        }
                    }, "小蜜提醒", StringValue.RENEWAL_TITLE, StringValue.RENEWAL_TITLE_00 + length + StringValue.RENEWAL_TITLE_01 + fee + StringValue.RENEWAL_TITLE_02);
                } else {
                    DialogUtils.createRechargeDialog(SingleMachineRetentionActivity.this, new BaseRunnable() {
                        @Override
                        public void confirm() {
                            super.confirm();
                            Intent intent = new Intent(SingleMachineRetentionActivity.this, RechargeActivity.class);
                            startActivity(intent);
                        }
                    }, "小蜜提醒", StringValue.RECHARGE_TITLE, StringValue.NOT_ENOUGH_MONEY);
                }
            }
        });
    }

    @Override
    public void onCreateLoadData() {
        super.onCreateLoadData();
    }

    @Override
    public void showParcelInformation(int loadTpye, ArrayList<ParcelQueryReturn.ResultInfo.ItemInfo> dataList) {
        // Ends the pending load-more state for every load type, including refresh and reload.
        refreshView.loadmoreFinish(0);
        // 重新加载时先清空列表
        if (loadTpye == StringValue.LOAD_TYPE_THREE) {
            adapter.clearAllList();
        }
        adapter.addListData(dataList);
        // An empty page turns off pull-up so no more pages are asked for. Refresh and reload turn
        // it back on.
        if (dataList.size() == 0) {
            refreshView.setCanPullUp(false);
        }
        // ADAPTER_TYPE is 1, so this tests for an empty list. In that case the empty hint shows
        // and the renew button hides. One or more parcels swaps them.
        if (adapter.getCount() < StringValue.ADAPTER_TYPE) {
            tvRetentionEmptyHint.setVisibility(View.VISIBLE);
            tvXuYue.setVisibility(View.GONE);
        } else {
            tvRetentionEmptyHint.setVisibility(View.GONE);
            tvXuYue.setVisibility(View.VISIBLE);
        }
        // 请求包裹数量
        if (StringUtils.isObjectNotNull(mPresenter)) {
            // The count and fee are fetched again after each successful page, so the renew dialog
            // uses current numbers.
            mPresenter.retentionNumber(this, deviceId);
        }
    }

    @Override
    public void showParcelInformationFail(String error) {
        refreshView.loadmoreFinish(0);
        // The page never goes below 1. Example: a load-more from page 1 to 2 that fails sets page
        // back to 1, and the next pull retries page 2.
        if (page > StringValue.LOAD_TYPE_ONE) {
            page--;
        }
    }

    @Override
    public void loadRenewalSucceed(Renewal renewal) {
        if (StringUtils.isObjectNotNull(renewal)) {
            // A response with success false does nothing: no reload and no dialog.
            boolean flag = renewal.success;
            if (flag) {
                if (StringUtils.isObjectNotNull(mPresenter) && deviceId != -1) {
                    // Reloads page 1 with type 3 so the list is replaced. The confirm dialog's
                    // callback then closes the screen.
                    page = StringValue.LOAD_TYPE_ONE;
                    mPresenter.loadGetParcelInformation(this, StringValue.LOAD_TYPE_THREE, phoneNumber, String.valueOf(deviceId), StringValue.DOOR_STATE, String.valueOf(page), StringValue.PAGE_SIZE);
                }
                DialogUtils.createConfirmHintDialog(SingleMachineRetentionActivity.this, "小蜜提醒", StringValue.RENEWAL_SUCCEED, s -> finish());
            }
        }
    }

    @Override
    public void loadRenewalFail(String error) {
        // A failed renewal only shows a toast. The list and fee stay as they were.
        ToastUtil.showShort(this, error);
    }

    @Override
    public void showRetentionParcelNumber(RenewalInfo renewalInfo) {
        // When the result passes the guard, its length and fee overwrite the fields read by the
        // renew button and its dialog text.
        if (StringUtils.isNotNull(renewalInfo.result)) {
            length = renewalInfo.result.length;
            fee = renewalInfo.result.fee;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {

    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the view fields through the ViewBinder. Unregistering stops event
        // delivery to this finished activity.
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBusUtil.unregister(this);
    }

    @Override
    public void onResumeLoadData() {

    }

    /**
     * 作用描述：字符串真值
     */
    private static class StringValue {
        private static final String TITLE = "续约";//中间标题
        private static final String RIGHT_TITLE = "一键续期";//右侧标题
        private static final String RIGHT_TITLE_COLOR = "#009EFF";//右侧标题颜色
        private static final String RENEWAL_TITLE = "续期";//续期
        private static final String RECHARGE_TITLE = "充值";//充值
        private static final String RENEWAL_TITLE_00 = "您一共有";//第一段续期提示
        private static final String RENEWAL_TITLE_01 = "个包裹一键续期，总计收费";//第二段续期提示
        private static final String RENEWAL_TITLE_02 = "元，是否确定一键续期";//第三段续期提示
        private static final String NOT_ENOUGH_MONEY = "您的可用余额不足，请再充值后再进行一键续期的功能！";//余额不足提示
        private static final String RENEWAL_SUCCEED = "续期成功了哦，请您联系用户及时取回包裹！";//续期成功
        /**
         * Both are sent as strings in every parcel request: 20 items per page and the fixed
         * door-state filter.
         */
        private static final String PAGE_SIZE = "20";//一页长度
        private static final String DOOR_STATE = "6";//请求在架包裹状态
        /**
         * Load types tag each request for showParcelInformation. Only type 3 clears the list
         * first. Types 0, 1 and 2 append, and type 1 relies on onRefresh having cleared the list
         * already.
         */
        private static final int LOAD_TYPE_ZERO = 0;//加载类型为0
        private static final int LOAD_TYPE_ONE = 1;//加载类型为1
        private static final int LOAD_TYPE_TWO = 2;//加载类型为2
        private static final int LOAD_TYPE_THREE = 3;//加载类型为3
        /**
         * Passed to the ParcelAdapter constructor and also used as the threshold in the empty-list
         * check.
         */
        private static final int ADAPTER_TYPE = 1;//适配器类型
    }
}
