// Stand-in for com.pelrofen.expressscanner.RecogResultActivity, the result screen of the vendor
// scan SDK's demo, which is not in the source. Shows the result text in a plain TextView.
package com.pelrofen.expressscanner;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the text passed as "EXTRA_KEY_RESULT_DATA".
 */
public class RecogResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(getIntent().getStringExtra("EXTRA_KEY_RESULT_DATA"));
        setContentView(textView);
    }
}
