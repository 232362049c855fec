package com.prisalin.honeypot.courier.widget.dailog;

import android.content.Context;

import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;

/**
 * Two-button question: confirm calls confirmRunnable.confirm, cancel calls cancelRunnable.cancel;
 * the confirm button keeps its plain label.
 */
public class HintDialog extends CustomHintDialog {

    public HintDialog(Context context, BaseRunnable confirmRunnable, BaseRunnable cancelRunnable, String title, String content) {
        super(context, confirmRunnable, cancelRunnable, title, content, "确定");
    }
}
