/*
 * Lists the parcels held in one device page by page through the presenter, and lets the courier
 * renew them all for a fee or top up the balance first. The device id, parcel count and fee come
 * from the starting intent. Every load sends the current page and a load-type tag, and the
 * presenter answers through showParcelInformation or showParcelInformationFail. After each
 * successful page, the count and fee are queried again and arrive in showRetentionParcelNumber, so
 * the renewal dialog quotes fresh values. Refresh, the adapter callback and a successful renewal
 * reset paging to page 1, while load-more advances it.
 */
package com.prisalin.honeypot.courier.function.takeout.view;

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
import com.prisalin.honeypot.courier.function.deliver.presenter.ParcelAdapter;
import com.prisalin.honeypot.courier.function.deliver.presenter.SingleRetentionPresenter;
import com.prisalin.honeypot.courier.function.homepage.bean.UserDetails;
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
 * 功能描述:单机滞留件
 */
@CreatePresenter(SingleRetentionPresenter.class)
public class SingleMachineRetentionActivity extends BaseActivity<SingleRetentionPresenter> implements ISingleRetentionView {

    private static final String THIS_FILE = "SingleMachineRetentionActivity";

    /**
     * ButterKnife.bind in onCreateInitView fills these fields, and unbind in onDestroy nulls them,
     * so they are usable only between those two calls.
     */
    RelativeLayout rlBack;
    TextView tvTitle;
    TextView tvRight;
    GridViewPullToRefreshLayout refreshView;
    TextView tvRetentionEmptyHint;
    PullableListView lvInformationRetention;

    /**
     * 页数
     */
    private int page = 1;

    /**
     * 滞留件数量
     */
    private int length = -1;

    /**
     * 设备ID
     */
    int deviceId = -1;

    /**
     * 滞留件价额
     */
    private float fee = -1;

    /**
     * 手机号
     */
    private String phoneNumber = "";

    /**
     * 集合
     */
    private ArrayList dataList = new ArrayList();

    /**
     * 适配器
     */
    private ParcelAdapter adapter = null;

    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();

        // Each extra defaults to -1 when absent. The first load of page 1, tagged ZERO, is sent
        // only when a device id came in.
        Intent intent = getIntent();
        deviceId = intent.getIntExtra("deviceId", -1);
        fee = intent.getFloatExtra("fee", -1);
        length = intent.getIntExtra("length", -1);

        if (StringUtils.isObjectNotNull(mPresenter)) {

            if (deviceId != -1) {
                this.mPresenter.loadGetParcelInformation(SingleMachineRetentionActivity.this, StringValue.LOAD_TYPE_ZERO, phoneNumber, String.valueOf(this.deviceId), StringValue.DOOR_STATE, String.valueOf(this.page), StringValue.PAGE_SIZE);
            }
        }
    }

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_retention_parce);
        // The layout must be set before bind, because bind looks up the views inside it.
        ButterKnife.bind(this);
        EventBusUtil.register(this);

        this.refreshView.setCanPullDown(true);
        this.refreshView.setCanPullUp(true);
    }

    @Override
    public void onCreateInitViewWidget() {
        this.tvTitle.setText(StringValue.TITLE);
        this.tvRight.setTextColor(Color.parseColor(StringValue.RIGHT_TITLE_COLOR));
        this.tvRight.setVisibility(View.VISIBLE);
        this.tvRight.setText(StringValue.RIGHT_TITLE);

        // The adapter callback reloads page 1 with type THREE. showParcelInformation clears the
        // rows only for THREE, so the old rows stay on screen until the new page arrives. Refresh
        // works differently: it clears them first.
        this.adapter = new ParcelAdapter(SingleMachineRetentionActivity.this, StringValue.ADAPTER_TYPE, this.dataList, i -> {

            page = 1;
            refreshView.setCanPullUp(true);

            if (StringUtils.isObjectNotNull(mPresenter)) {
                mPresenter.loadGetParcelInformation(SingleMachineRetentionActivity.this, StringValue.LOAD_TYPE_THREE, phoneNumber, String.valueOf(deviceId), StringValue.DOOR_STATE, String.valueOf(page), StringValue.PAGE_SIZE);
            }
        });
        this.lvInformationRetention.setAdapter(adapter);
    }

    @Override
    public void onCreateSetListener() {
        this.refreshView.setOnRefreshListener(new GridViewPullToRefreshLayout.GridViewOnRefreshListener() {
            @Override
            public void onRefresh(GridViewPullToRefreshLayout pullToRefreshLayout) {

                // Pull-up is enabled again here because an earlier empty page may have switched it
                // off. The adapter is cleared before page 1 is requested with type ONE.
                page = 1;
                refreshView.setCanPullUp(true);
                adapter.clearAllList();

                if (StringUtils.isObjectNotNull(mPresenter)) {
                    mPresenter.loadGetParcelInformation(SingleMachineRetentionActivity.this, StringValue.LOAD_TYPE_ONE, phoneNumber, String.valueOf(deviceId), StringValue.DOOR_STATE, String.valueOf(page), StringValue.PAGE_SIZE);
                }
            }

            @Override
            public void onLoadMore(GridViewPullToRefreshLayout pullToRefreshLayout) {

                // The page number is advanced before the request, and showParcelInformationFail
                // steps it back.
                page = page + 1;
                if (StringUtils.isObjectNotNull(mPresenter)) {
                    // Example: with pages 1 and 2 shown, this asks for page 3. If that request
                    // fails, page drops back to 2, so the next pull asks for page 3 again.
                    mPresenter.loadGetParcelInformation(SingleMachineRetentionActivity.this, StringValue.LOAD_TYPE_TWO, phoneNumber, String.valueOf(deviceId), StringValue.DOOR_STATE, String.valueOf(page), StringValue.PAGE_SIZE);
                }
            }
        });

        // 返回
        this.rlBack.setOnClickListener(v->{
            finish();
        });

        // 续期
        this.tvRight.setOnClickListener(v->{

            UserDetails data = UserInfoUtil.getUserDetail();

            // The click does nothing while fee is still -1, which means no fee came in the intent
            // and no count-and-fee reply has arrived yet.
            if (this.fee != -1) {

                // A balance equal to the fee counts as enough. Example: with length 3 and fee
                // 4.5f, the dialog body is RENEWAL_TITLE_00, then "3", RENEWAL_TITLE_01, "4.5" and
                // RENEWAL_TITLE_02 joined together.
                if (data.getAccountBalance() >= this.fee) {

                    DialogUtils.createRechargeDialog(SingleMachineRetentionActivity.this, new BaseRunnable() {

                        @Override
                        public void confirm() {
                            super.confirm();

                            if (StringUtils.isObjectNotNull(mPresenter)) {
                                // The renewal goes out only with a known device id. The outcome
                                // comes back through loadRenewalSucceed or loadRenewalFail.
                                if (deviceId != -1) {
                                    mPresenter.renewal(String.valueOf(deviceId));
                                }
                            }
                        }

                    }, "小蜜提醒", StringValue.RENEWAL_TITLE, StringValue.RENEWAL_TITLE_00 + this.length + StringValue.RENEWAL_TITLE_01 + this.fee + StringValue.RENEWAL_TITLE_02);
                } else {

                    // When the balance falls short, confirming opens RechargeActivity instead of
                    // renewing.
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
    public void onResumeLoadData() {

    }

    @Override
    public void showParcelInformation(int type, ArrayList<ParcelQueryReturn.ResultInfo.ItemInfo> list) {

        // This handles every load type. It always stops the load-more indicator first, and for
        // type THREE it replaces the rows instead of appending them.
        this.refreshView.loadmoreFinish(0);
        if (type == StringValue.LOAD_TYPE_THREE) {
            adapter.clearAllList();
        }
        adapter.addListData(list);
        // Pull-up is disabled when a load returns no items. Refresh and the adapter callback enable it
        // again.
        if (list == null || list.isEmpty()) {
            this.refreshView.setCanPullUp(false);
        }

        // The hint follows the adapter's total count, not this page. An empty later page leaves
        // the earlier rows in place and the hint hidden.
        if (this.adapter.getCount() < 1) {
            this.tvRetentionEmptyHint.setVisibility(View.VISIBLE);
        } else {
            this.tvRetentionEmptyHint.setVisibility(View.GONE);
        }

        if (StringUtils.isObjectNotNull(mPresenter)) {
            // Every successful page triggers a new count-and-fee query for this device, which is
            // answered in showRetentionParcelNumber.
            mPresenter.retentionNumber(SingleMachineRetentionActivity.this, this.deviceId);
        }
    }

    @Override
    public void showParcelInformationFail(String message) {
        // Stops the load-more indicator and steps back a page advanced by load-more; the list stays as it is.
        this.refreshView.loadmoreFinish(0);
        // The guard keeps page at 1 or more, so a failed first-page load or refresh leaves it at
        // 1.
        if (page > 1) {
            page = page - 1;
        }
    }

    @Override
    public void loadRenewalSucceed(Renewal data) {
        // Only a non-null reply whose success is true acts here; any other reply is ignored.
        if (StringUtils.isObjectNotNull(data) && (data.success == true)) {
            if (StringUtils.isObjectNotNull(mPresenter)) {
                if (deviceId != -1) {

                    page = 1;
                    // Page 1 is reloaded with type THREE so the rows are replaced rather than
                    // appended. The dialog's callback then finishes the activity.
                    mPresenter.loadGetParcelInformation(SingleMachineRetentionActivity.this, StringValue.LOAD_TYPE_THREE, phoneNumber, String.valueOf(deviceId), StringValue.DOOR_STATE, String.valueOf(page), StringValue.PAGE_SIZE);
                }
            }

            DialogUtils.createConfirmHintDialog(SingleMachineRetentionActivity.this, "小蜜提醒", StringValue.RENEWAL_SUCCEED, s -> finish());
        }
    }

    @Override
    public void loadRenewalFail(String message) {

        // Only a toast is shown; length, fee and the list keep their values.
        ToastUtil.showShort(SingleMachineRetentionActivity.this, message);
    }

    @Override
    public void showRetentionParcelNumber(RenewalInfo data) {

        // length and fee are replaced only when result is present, and the next renewal dialog and
        // balance check use them. Otherwise the previous values stay.
        if (StringUtils.isNotNull(data.result)) {
            this.length = data.result.length;
            this.fee = data.result.fee;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, and unregistering stops event delivery to
        // onReceiveEvent.
        ButterKnife.unbind(this);
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage m) {

    }

    /**
     * 功能描述:系统字符串集合
     */
    private static class StringValue {

        private static final String TITLE = "本地滞留件";
        private static final String RIGHT_TITLE = "一键续期";
        private static final String RIGHT_TITLE_COLOR = "#009EFF";
        private static final String RECHARGE_TITLE = "充值";

        private static final String RENEWAL_TITLE = "续期";
        private static final String RENEWAL_TITLE_00 = "您一共有";
        private static final String RENEWAL_TITLE_01 = "个包裹一键续期，总计收费";
        private static final String RENEWAL_TITLE_02 = "元，是否确定一键续期";
        private static final String RENEWAL_SUCCEED = "续期成功了哦，请您联系用户及时取回包裹！";
        private static final String NOT_ENOUGH_MONEY = "您的可用余额不足，请再充值后再进行一键续期的功能！";

        /**
         * These tags go out with each load and come back to showParcelInformation. ZERO is the
         * first load, ONE refresh, TWO load-more, and THREE the adapter callback and the reload
         * after renewal. Only THREE changes how results are applied.
         */
        private static final int LOAD_TYPE_ZERO = 0;
        private static final int LOAD_TYPE_ONE = 1;
        private static final int LOAD_TYPE_TWO = 2;
        private static final int LOAD_TYPE_THREE = 3;

        private static final int ADAPTER_TYPE = 1;
        /**
         * Page size and door state go to the presenter as strings, the same way the page number
         * does.
         */
        private static final String PAGE_SIZE = "20";
        private static final String DOOR_STATE = "6";
    }
}
