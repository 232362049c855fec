package com.prisalin.honeypot.courier.widget.dailog;

import android.content.Context;

/**
 * Single-button notice for callers that need no answer; the button only closes it.
 */
public class HintDialogConfirmNotCallBack extends HintDialogBase {

    public HintDialogConfirmNotCallBack(Context context, String title, String content) {
        super(context, title, content);
    }
}
