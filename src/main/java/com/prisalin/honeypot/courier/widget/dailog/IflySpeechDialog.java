/*
 * Shows a speech-input overlay driven by EventBus messages. The constructor registers the instance
 * on the bus, and onCreate places the window, inflates dialog_ifly_speech and prepares a looping
 * frame animation. onReceiveEvent then starts or stops that animation, or fills in the text, as
 * coded events arrive. Closing goes through the overridden dismiss, which unregisters from the
 * bus. onCreate must run before any event arrives, because the handler uses the animation and text
 * view that onCreate sets up.
 */
package com.prisalin.honeypot.courier.widget.dailog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.utils.DensityUtils;
import com.prisalin.honeypot.courier.widget.eventbus.EventBusUtil;
import com.prisalin.honeypot.courier.widget.eventbus.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IflySpeechDialog extends Dialog {
    public static final String THIS_FILE = "IflySpeechDialog";
    //弹窗高度
    private static final int DIALOG_HEIGHT = 300;

    private String content;
    private Context context;
    private AnimationDrawable animationDrawable;
    private TextView textViewContent;

    public String value = null;

    public IflySpeechDialog(Context context, String content) {
        super(context);
        this.content = content;
        this.context = context;

        EventBusUtil.register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置显示的位置
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            // With top-center gravity, params.y is an offset from the top edge, so the dialog sits
            // DIALOG_HEIGHT dp below the top once DensityUtils converts that value to pixels.
            params.y = DensityUtils.dp2px(context,DIALOG_HEIGHT);
            window.setAttributes(params);
        }

        //设置点击非Dialog区域Dialog不消失
        setCanceledOnTouchOutside(false);

        //设置视图
        this.setContentView(R.layout.dialog_ifly_speech);

        //内容
        textViewContent = (TextView) findViewById(R.id.tv_content);
        textViewContent.setText(content);

        //大图
        ImageView imageView = (ImageView) findViewById(R.id.iv_speech);
        imageView.setImageResource(R.drawable.iflyspeech);
        animationDrawable= (AnimationDrawable) imageView.getDrawable();
        animationDrawable.setOneShot(false); //是否允许循环播放

    }

    /**
     * MAIN thread mode lets the handler touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if (1044 == event.getCode()) {//开始说话
            animationDrawable.start();
        } else if (1046 == event.getCode()) {//结束说话
            if (animationDrawable.isRunning()){
                animationDrawable.stop();
            }
            dismiss();
        } else if (1048 == event.getCode()) {//说话结果
            // Concatenating with an empty string turns the payload into text, so a null payload
            // shows as "null". The result stays visible for one second before the dialog closes.
            textViewContent.setText(event.getData()+"");
            textViewContent.postDelayed(this::dismiss,1000);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        EventBusUtil.unregister(this);
    }

}
