/*
 * Launches the scan screen and holds two public static listener slots, both null until set, that
 * any code in the process can read or replace.
 */
package com.fenbelix.sdk;

import android.content.Context;
import android.content.Intent;

public class HuaweiOcRUtil {
	public static void startHuaweiOcrScanMainActivity(Context context){
    	Intent intent = new Intent(context,ScanMainActivity.class);
		context.startActivity(intent);
    }
	
	public static void setPhoneNumberListener(PhoneNumberListener listener){
		HuaweiOcRUtil.phoneNumberListener = listener;
	}
	
	public static void setPhoneNumberListenerResult(PhoneNumberListenerResult listener){
		HuaweiOcRUtil.phoneNumberListenerResult = listener;
	}
	
	/**
	 * Each setter overwrites its slot, so only the most recently registered listener is kept.
	 */
	public static PhoneNumberListener phoneNumberListener = null;
	public static PhoneNumberListenerResult phoneNumberListenerResult = null;
	 /**
     * 手机号识别结果回调
     */
	 public interface PhoneNumberListener{
		 void phoneNumber(String phone);
     }
	 
	 public interface PhoneNumberListenerResult{
			void phoneNumber(String phone);
	 }
}
