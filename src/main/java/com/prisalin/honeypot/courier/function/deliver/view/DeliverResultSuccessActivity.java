/*
 * Gives the courier 30 seconds to cancel a delivery before it is confirmed automatically. A
 * CountDownTimer updates the confirm button each second and, when it finishes, sends the same
 * confirm request as the button. Cancelling stops the timer and sends state 2. Answers arrive
 * through deliverConfirmReturn, which reads confirmState to either finish or continue to
 * DeliverCancelActivity.
 */
package com.prisalin.honeypot.courier.function.deliver.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.basepresenter.CreatePresenter;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverConfirmReturn;
import com.prisalin.honeypot.courier.function.deliver.bean.DeliverReOpenDoorReturn;
import com.prisalin.honeypot.courier.function.deliver.presenter.DeliverResultPresenter;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.yddevicescan.BaseActivity;

/**
 * Desc: 投递结果成功界面
 */

@CreatePresenter(DeliverResultPresenter.class)
public class DeliverResultSuccessActivity extends BaseActivity<DeliverResultPresenter> implements IDeliverResultView {
    /**
     * 1 means confirm and 2 means cancel; it is set before each request because
     * deliverConfirmReturn branches on it.
     */
    private int confirmState = 1; // 确认投递成功
    private CountDownTimer timer;
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView tv_cancel;
    TextView tv_confirm;
    TextView tv_gekou;
    private String id;
    private String displayAlias;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Stops the countdown so that onFinish does not send a confirm after the screen is gone.
        timer.cancel();
    }

    @Override
    protected void onPresenterCreate() {
        super.onPresenterCreate();
    }

    @Override
    public void onCreateInitView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_deliver_result1);
        ButterKnife.bind(this);

        id = getIntent().getStringExtra("id");
        displayAlias = getIntent().getStringExtra("displayAlias");
    }

    @Override
    public void onCreateInitViewWidget() {
        tv_gekou.setText(displayAlias + "格口");
    }

    @Override
    public void onCreateSetListener() {
        // Unlike the failure screen, the back arrow here simply closes the screen.
        ivBack.setOnClickListener(view -> finish());
        tv_cancel.setOnClickListener(view -> {
            // The timer is cancelled first so that its onFinish does not send a second, confirming
            // request.
            timer.cancel();
            waiteDialog.show();
            confirmState = 2;
            // Both buttons and the timer pass the string "true" as the third argument, where the
            // failure screen passes a reason.
            mPresenter.confirmDeliver(id, confirmState + "", "true");
        });
        tv_confirm.setOnClickListener(view -> {
            confirmState = 1;
            waiteDialog.show();
            mPresenter.confirmDeliver(id, confirmState + "", "true");
        });
        // A 30000 ms total with 1000 ms ticks gives about 30 label updates before onFinish.
        timer = new CountDownTimer(30000, 1000) { //这里做了个投递的倒计时，倒计时为30秒开始后，自动调接口确认投递成功
            @Override
            public void onTick(long l) {
                // With 12500 ms left, 12500 / 1000 is 12 by integer division, so the button reads
                // "投递成功(12秒)".
                tv_confirm.setText("投递成功(" + l / 1000 + "秒)");
            }

            @Override
            public void onFinish() {
                waiteDialog.show();
                confirmState = 1;
                mPresenter.confirmDeliver(id, confirmState + "", "true");
            }
        };
        timer.start();
    }

    @Override
    public void onResumeLoadData() {
        super.onResumeLoadData();
    }

    /**
     * Confirm success finishes the screen, and cancel success opens DeliverCancelActivity with
     * displayAlias; a failure only shows msg and keeps the screen open.
     */
    @Override
    public void deliverConfirmReturn(DeliverConfirmReturn result) {
        waiteDialog.dismiss();
        if (confirmState == 1) {
            if (result != null && result.result.success) {
                ToastUtil.showShort(this, "投递成功");
                finish();
            } else {
                ToastUtil.showShort(this, result.result.msg);
            }
        } else {
            if (result != null && result.result.success) {
                Intent intent = new Intent(DeliverResultSuccessActivity.this, DeliverCancelActivity.class);
                intent.putExtra("displayAlias", displayAlias);
                startActivity(intent);
                finish();
            } else {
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

    }

    @Override
    public void deliverReOpenDoorFail(String result) {

    }
}
