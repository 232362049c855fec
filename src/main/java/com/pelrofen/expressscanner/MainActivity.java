/*
 * Launches a phone-number scanner from the card-scan SDK, either from a two-button screen or
 * directly in continuous mode when the static flag is false. useCamareSdk registers a static
 * listener on ISCardScanActivity, then starts that activity. The listener adds a custom overlay to
 * the SDK preview and routes results: full results and errors open RecogResultActivity with one
 * string extra, while keep-preview results are written into the overlay's text views. The listener
 * must be set before the scan activity starts, and onDestroy clears it. useCamare instead starts
 * PreviewActivityAuto for a result, which onActivityResult handles.
 */
package com.pelrofen.expressscanner;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrofen.exp.sdk.CommonUtil;
import com.pelrofen.exp.sdk.ISCardScanActivity;
import com.prisalin.honeypot.courier.R;

/******************************************************************
 *
 * 合合扫描宝快速嵌入类
 *
 * 调用识别处理代码参考useCamareSdk()方法
 *
 *
 ******************************************************************/

public class MainActivity extends Activity implements OnClickListener {

	/**
	 * APP_KEY，由开发者应用申请获得，每个应用有不同的APP_KEY
	 **/

	public static final String APP_KEY = "YOUR_APP_KEY";
	private static final String TAG = "MainActivity";


	/**
	 * When false, onCreate skips the layout and goes straight into continuous scanning, and
	 * onActivityResult finishes this activity once the module returns.
	 */
	public static boolean boolCheckAppKey =true;

	private static final int REQ_CODE_CAPTURE = 100;

	/**
	 * These views are only assigned inside updatePreviewUICallBack, so they stay null until the
	 * SDK has built its preview overlay.
	 */
	ImageView camera_flash_id;
	TextView phonelist_comment_id;
	TextView phonenum_idView;

	boolean isFlight = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before any setContentView call, so it comes ahead of
		// both branches.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if(boolCheckAppKey == false){
			useCamareSdk(true);
		}else {
			setContentView(R.layout.main_activity);
			findViewById(R.id.btn_use_camare_module).setOnClickListener(this);
			findViewById(R.id.btn_not_use_camare_module).setOnClickListener(this);
		}
	}

	/**
	 * Passing true asks the SDK for continuous recognition, with results arriving through
	 * resultSuccessKeepPreviewCallback; the button path passes false for photo-style recognition.
	 */
	public void useCamareSdk(boolean boolKeepPreview) {
		//添加外部识别viewcallback
        ISCardScanActivity.setListener(new ISCardScanActivity.OnCardResultListener() {
            @Override
            public void updatePreviewUICallBack(final Activity activity, RelativeLayout preview_back_view_layout,final Camera camera) {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
				// Inflated with no parent so that params decides the overlay's placement when it
				// is added below.
				View view = getLayoutInflater().inflate(R.layout.camera, null);
				ImageView camera_close_id = (ImageView) view.findViewById(R.id.camera_close_id);
				camera_close_id.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Finishes the SDK's scanning activity passed into the callback, not
						// MainActivity.
						activity.finish();
					}
				});
				// The overlay views are stored on this activity so later callbacks can update
				// them.
				phonenum_idView = (TextView) view.findViewById(R.id.phonenum_id);
				phonelist_comment_id = (TextView) view.findViewById(R.id.phonelist_comment_id);
				camera_flash_id = (ImageView) view.findViewById(R.id.camera_flash_id);
				isFlight = false;
				camera_flash_id.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// isFlight is the only record of torch state. It lives on this activity
						// and is reset when a new preview overlay is built, so each scanner
						// session starts with the torch off.
						if (isFlight) {
							camera_flash_id.setImageDrawable(getResources().getDrawable(R.mipmap.ic_cui_flash));
							ISCardScanActivity.turnLightOff(camera);
							isFlight = false;
						} else {
							camera_flash_id.setImageDrawable(getResources().getDrawable(R.mipmap.ic_cui_flash_close));
							ISCardScanActivity.turnLightOn(camera);
							isFlight = true;
						}
					}
				});

				preview_back_view_layout.addView(view, params);
			}

			@Override
			public void resultSuccessCallback(String resultJson, int resultCode) {
				// The SDK's JSON is passed on unchanged under the extra key that
				// RecogResultActivity reads.
				Intent intent = new Intent(MainActivity.this, RecogResultActivity.class);
				intent.putExtra("EXTRA_KEY_RESULT_DATA", resultJson);
				startActivity(intent);
			}

            @Override
            public void resultErrorCallBack(int resultCode) {
                Intent intent = new Intent(MainActivity.this, RecogResultActivity.class);
                // Builds the error text as code, then ",MSG:", then the SDK message; for example,
                // code 3 yields "3," and "MSG:" followed by that code's message.
                intent.putExtra("EXTRA_KEY_RESULT_DATA", resultCode + ",MSG:"
                        + CommonUtil.commentMsg(resultCode));
                MainActivity.this.startActivity(intent);
            }

            @Override
            public void resultSuccessKeepPreviewCallback(String phoneNumId, String phoneNumComment, int resultCode) {
                // Relies on updatePreviewUICallBack having run first, since these fields are only
                // set there.
                phonenum_idView.setText(phoneNumId);
                phonelist_comment_id.setText(phoneNumComment);
            }
        });
        Intent intent = new Intent(MainActivity.this,ISCardScanActivity.class);
        intent.putExtra("EXTRA_KEY_APP_KEY",APP_KEY);
        //部分机型上选是自动对焦模式，若想更换为连续自动聚焦,传TRUE
        intent.putExtra("EXTRA_KEY_BOOL_CONTIUE_AUTOFOCUS",true);
        //true为连续识别,false为拍照识别
        intent.putExtra("EXTRA_KEY_BOOL_KEEP_PREVIEW",boolKeepPreview);
		/**
		 * 自定义预览界面的识别范围(识别的手机号码左上角与预览界面的左上角的跳高比例),单位dp
		 */
		intent.putExtra("EXTRA_KEY_PREVIEW_HEIGHT",55f);
		// Left and top offsets in dp position the match area inside the preview.
		intent.putExtra("EXTRA_KEY_PREVIEW_MATCH_LEFT",12f);
		intent.putExtra("EXTRA_KEY_PREVIEW_MATCH_TOP",150f);
		/*是否显示预览扫描界面的关闭按钮*/
		intent.putExtra("EXTRA_KEY_SHOW_CLOSE",false);
		/**
		 * 自定义手机号码区域识别正常颜色
		 * 自定义手机号码区域识别提示颜色
		 */
		intent.putExtra("EXTRA_KEY_COLOR_NORMAL",0xFF01D2FF);
		intent.putExtra("EXTRA_KEY_COLOR_MATCH",0xFF2A7DF3);
        // Started with startActivity rather than for a result, so this scan's outcome arrives only
        // through the listener, never through onActivityResult.
        MainActivity.this.startActivity(intent);
	}

	/**
	 *
	 * 使用扫描识别module
	 *
	 */
	public void useCamare() {
		Intent intent = new Intent(this, PreviewActivityAuto.class);
		intent.putExtra("EXTRA_KEY_APP_KEY", APP_KEY);
		// REQ_CODE_CAPTURE lets onActivityResult tell this module's result apart from any other.
		startActivityForResult(intent, REQ_CODE_CAPTURE);
	}

	@Override
	protected void onDestroy(){
		super.onDestroy();
		// The listener is an anonymous class holding a reference to this activity, so clearing the
		// static slot stops the SDK from keeping it alive.
		ISCardScanActivity.setListener(null);
		Log.e("onDestroy","onDestroy程序退出");
	}

	@Override
	public void onClick(View v) {
		// Only the two buttons are registered, so anything other than the SDK button falls through
		// to the module path.
		if(v.getId() == R.id.btn_use_camare_module) {
            useCamareSdk(false);
		}else {
            useCamare();
        }
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK and RESULT_CANCELED for this request are handled; with the flag true, the
		// activity stays on its button screen in both cases.
		if (resultCode == Activity.RESULT_OK && requestCode == REQ_CODE_CAPTURE) {
			if(boolCheckAppKey == false) {
				MainActivity.this.finish();
			}
		} else if (resultCode == Activity.RESULT_CANCELED && requestCode == REQ_CODE_CAPTURE) {
			Log.d(TAG, "识别失败或取消");
			if(boolCheckAppKey == false) {
				MainActivity.this.finish();
			}
		}
	}
}
