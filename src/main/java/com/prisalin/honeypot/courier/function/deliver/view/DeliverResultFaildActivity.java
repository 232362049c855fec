/*
 * Lets the courier settle a delivery for one compartment: confirm it went in anyway, cancel it
 * with a reason, or reopen the door. Each action shows the wait dialog and calls
 * DeliverResultPresenter. Answers come back through the IDeliverResultView methods, which dismiss
 * the dialog and use confirmState to choose between finishing and moving on to
 * DeliverCancelActivity. Back is refused until a confirm request comes back unsuccessful.
 */
package com.prisalin.honeypot.courier.function.deliver.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverConfirmReturn;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverReOpenDoorReturn;
import com.prisalin.honeypot.courier.function.deliver.presenter.DeliverResultPresenter;
import com.prisalin.honeypot.courier.utils.DialogUtils;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;
import com.prisalin.honeypot.courier.widget.yddevicescan.BaseActivity;

/**
 * Desc: 投递结果失败界面
 */

@CreatePresenter(DeliverResultPresenter.class)
public class DeliverResultFaildActivity extends BaseActivity<DeliverResultPresenter>
        implements IDeliverResultView, IPopupWindowEventCallBack {
    /**
     * 1 means confirm and 2 means cancel; deliverConfirmReturn branches on it, so it must be set
     * before the request goes out.
     */
    private int confirmState = 1; // 确认投递成功
    String id;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView tv_cancel;
    TextView tv_door_unopen;
    TextView tv_deliverSuccess;
    TextView tv_gekou;
    private Dialog dialog;
    /**
     * Turns true only when a confirm answer is unsuccessful; until then onBackPressed shows a hint
     * instead of closing.
     */
    private boolean isCanExit = false;
    private DeliverCancelPW deliverCancelPW = null;
    private String displayAlias;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
    }

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_deliver_result2);
        ButterKnife.bind(this);
        // id goes into every presenter call; displayAlias labels the compartment and is forwarded
        // to DeliverCancelActivity.
        id = getIntent().getStringExtra("id");
        displayAlias = getIntent().getStringExtra("displayAlias");
    }

    @Override
    public void onCreateInitViewWidget() {
        // With displayAlias "A12" the label reads "A12格口".
        tv_gekou.setText(displayAlias + "格口");
    }

    @Override
    public void onCreateSetListener() {
        ivBack.setVisibility(View.GONE);
        tv_deliverSuccess.setOnClickListener(view -> {
            waiteDialog.show();
            confirmState = 1;
            // Confirming sends an empty reason; only the cancel path supplies one.
            mPresenter.confirmDeliver(id, String.valueOf(confirmState), "");
        });
        tv_cancel.setOnClickListener(view -> {
            // State 2 is set when the popup opens so that the later cancelClick sends a cancel,
            // and the activity is passed as the popup's callback.
            confirmState = 2;
            deliverCancelPW = new DeliverCancelPW(DeliverResultFaildActivity.this,
                    getWindow().getDecorView(), this, this);
            deliverCancelPW.showAtLocation(getWindow().getDecorView(),
                    Gravity.BOTTOM, 0, 0);
        });
        tv_door_unopen.setOnClickListener(view -> {
            // The door request is sent from confirm(), so it goes out only after the courier
            // accepts the dialog.
            DialogUtils.createHintDialogConfirm(this, new BaseRunnable() {
                @Override
                public void confirm() {
                    super.confirm();
                    waiteDialog.show();
                    mPresenter.reOpenDoor(id);
                }
            }, "柜门未开", "是否确定重新打开柜门？");
        });
    }

    @Override
    public void onResumeLoadData() {
        super.onResumeLoadData();
    }

    @Override
    public void deliverConfirmReturn(DeliverConfirmReturn result) {
        waiteDialog.dismiss();
        // State 1 success closes the screen; state 2 success opens DeliverCancelActivity with the
        // same displayAlias and closes this one.
        if (confirmState == 1) { //确认投递成功
            if (result != null && result.result.success) {
                ToastUtil.showShort(this, "投递成功");
                finish();
            } else {
                // An unsuccessful answer unlocks back and shows the server's msg.
                isCanExit = true;
                ToastUtil.showShort(this, result.result.msg);
            }
        } else { // 投递取消
            if (result != null && result.result.success) {
                Intent intent = new Intent(DeliverResultFaildActivity.this, DeliverCancelActivity.class);
                intent.putExtra("displayAlias", displayAlias);
                startActivity(intent);
                finish();
            } else {
                isCanExit = true;
                ToastUtil.showShort(this, result.result.msg);
            }
        }
    }

    @Override
    public void deliverConfirmFail(String result) {
        waiteDialog.dismiss();
        ToastUtil.showShort(this, result);
    }

    @Override
    public void deliverReOpenDoorReturn(DeliverReOpenDoorReturn result) {
        waiteDialog.dismiss();
        // The screen stays open whatever the door result is, and a toast reports either success or
        // the reason.
        if (result != null && result.result.isSucceed) {
            ToastUtil.showShort(this, "开门成功");
        } else
            ToastUtil.showShort(this, result.result.reason);
    }

    @Override
    public void deliverReOpenDoorFail(String result) {
        waiteDialog.dismiss();
        ToastUtil.showShort(this, result);
    }

    @Override
    public void onBackPressed() { // 禁止返回
        if (isCanExit) {
            finish();
        } else {
            DialogUtils.createHintDialogBase(this, "投递未完成", "投递未完成，请根据投递情况，选择相应按钮，完成投递操作！");
        }
    }

    @Override
    public void cancelClick(String reason) {
        waiteDialog.show();
        mPresenter.confirmDeliver(id, String.valueOf(confirmState), reason);
    }
}
