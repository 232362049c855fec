/*
 * Factory methods that build the app's custom dialog types and either show them at once or return
 * them unshown for the caller to show. Some factories also keep the dialog in the static field
 * dialog. dismiss() closes only what that field holds at the moment, so each storing factory call
 * replaces its target. collectExpressDialog is kept separately and dismiss() does not touch it.
 * Confirm and cancel actions reach the dialogs as BaseRunnable or callback-interface objects,
 * passed through without being invoked here.
 */
package com.prisalin.honeypot.courier.utils;

import android.app.Dialog;
import android.content.Context;

import com.prisalin.honeypot.courier.function.authentication.bean.CompanyListBean;
import com.prisalin.honeypot.courier.widget.dailog.CollectExpressDialog;
import com.prisalin.honeypot.courier.widget.dailog.CourierReviewHintDialog;
import com.prisalin.honeypot.courier.widget.dailog.CustomHintDialog;
import com.prisalin.honeypot.courier.widget.dailog.HintDialog;
import com.prisalin.honeypot.courier.widget.dailog.HintDialogBase;
import com.prisalin.honeypot.courier.widget.dailog.HintDialogBaseInterface;
import com.prisalin.honeypot.courier.widget.dailog.HintDialogConfirm;
import com.prisalin.honeypot.courier.widget.dailog.HintDialogConfirmInterface;
import com.prisalin.honeypot.courier.widget.dailog.HintDialogConfirmNotCallBack;
import com.prisalin.honeypot.courier.widget.dailog.HintDialogCustomInterface;
import com.prisalin.honeypot.courier.widget.dailog.HintPayDialog;
import com.prisalin.honeypot.courier.widget.dailog.IflySpeechDialog;
import com.prisalin.honeypot.courier.widget.dailog.ModifyPhoneDialog;
import com.prisalin.honeypot.courier.widget.dailog.NumberPickerExpress;
import com.prisalin.honeypot.courier.widget.dailog.NumberPickerRentTime;
import com.prisalin.honeypot.courier.widget.dailog.PhoneDialog;
import com.prisalin.honeypot.courier.widget.dailog.RechargeDialog;
import com.prisalin.honeypot.courier.widget.dailog.UpdateAppDialog;
import com.prisalin.honeypot.courier.widget.dailog.WaitDialog;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;
import com.prisalin.honeypot.courier.widget.runnable.CallBackConfirmInterface;
import com.prisalin.honeypot.courier.widget.runnable.CallBackInterface;

import java.util.ArrayList;

public class DialogUtils {
    private static final String THIS_FILE = "DialogUtils";

    /**
     * Set by both createHintDialogBase overloads, createHintDialogBase0, createConfirmHintDialog,
     * createCustomHintDialogBase, createAuthenticationDialog and createRechargeDialog. The other
     * factories leave it alone, so dismiss() cannot reach their dialogs.
     */
    public static Dialog dialog;
    /**
     * Assigned only by createCollectExpressDialog, and nothing in this class dismisses it.
     */
    public static Dialog collectExpressDialog;


    public static void createHintDialogBase(Context cxt, String content, String title) {
        dialog = new HintDialogBase(cxt, content, title);
        dialog.show();
    }
    /**
     * Stores the dialog without showing it. Because of the isShowing check, dismiss() acts on it
     * only after the caller has shown it.
     */
    public static Dialog createHintDialogBase0(Context cxt, String content, String title) {
        dialog = new HintDialogBase(cxt, content, title);
        return dialog;
    }

    //确认框，返回回调方法
    public static void createHintDialogConfirm(Context cxt, BaseRunnable r, String content, String title) {
        // Not stored in dialog, so dismiss() can't close it. createAuthenticationDialog builds the
        // same HintDialogConfirm type but does store it.
        new HintDialogConfirm(cxt, r, content, title).show();
    }
    /**
     * Returned unshown and unstored, so the caller is responsible for showing and dismissing it.
     */
    public static Dialog createHintDialogConfirm0(Context cxt, BaseRunnable r, String content, String title) {
        return new HintDialogConfirm(cxt, r, content, title);
    }
    public static void createHintDialogConfirmNotCallBack(Context cxt,  String content, String title) {
        new HintDialogConfirmNotCallBack(cxt,  content, title).show();
    }
    public static void createConfirmHintDialog(Context cxt, String content, String title, CallBackConfirmInterface callBackInterface) {
        dialog = new HintDialogConfirmInterface(cxt,  callBackInterface, content, title);
        dialog.show();
    }
    public static void createHintDialogBase(Context cxt, String content, String title, CallBackInterface callBackInterface) {
        dialog = new HintDialogBaseInterface(cxt,  content, title, callBackInterface);
        dialog.show();
    }
    public static void createCustomHintDialogBase(Context cxt, String leftStr, String title, String rightStr, CallBackInterface callBackInterface) {
        dialog = new HintDialogCustomInterface(cxt,  callBackInterface,leftStr, title, rightStr);
        dialog.show();
    }


    /**
     * modleList is handed to NumberPickerExpress unchanged. This dialog is not stored, so
     * dismiss() can't close it.
     */
    public static void createConfirmCancelDialog(Context cxt, BaseRunnable rConfirm, BaseRunnable rCancel, ArrayList<CompanyListBean.ResultInfo> modleList) {
        new NumberPickerExpress(cxt, rConfirm, rCancel, modleList).show();
    }
    public static void createConfirmCancelDialogZero(Context cxt, BaseRunnable rConfirm, BaseRunnable rCancel) {
        new NumberPickerRentTime(cxt, rConfirm, rCancel).show();
    }

    public static void createModifyPhoneDialog(Context cxt, BaseRunnable rConfirm, BaseRunnable rCancel) {
        new ModifyPhoneDialog(cxt, rConfirm, rCancel).show();
    }

    public static void createPhoneDialog(Context cxt, BaseRunnable rConfirm, BaseRunnable rCancel, String phoneNumber) {
        new PhoneDialog(cxt, rConfirm, rCancel, phoneNumber).show();
    }



    /**
     * Returned unshown and not kept in dialog, so the caller must show and dismiss it.
     */
    public static Dialog createWaiteDialog(Context context) {
        return new WaitDialog(context);
    }

    public static void createHintDialog00(Context cxt, BaseRunnable rConfirm, BaseRunnable rCancel, String arrayString, String title) {
        new HintDialog(cxt, rConfirm, rCancel, arrayString, title).show();
    }
    /**
     * Returned unshown and unstored, like createWaiteDialog, and the caller shows it.
     */
    public static Dialog createHintPayDialog(Context cxt, BaseRunnable rConfirm, BaseRunnable rCancel, String payment, String money, String left, String right, String ruleDetail) {
        return new HintPayDialog(cxt, rConfirm, rCancel, payment, money, left, right, ruleDetail);
    }

    public static void createHintDialog01(Context cxt, BaseRunnable rConfirm, BaseRunnable rCancel, String left, String right, String izeNum) {
        new CustomHintDialog(cxt, rConfirm, rCancel, left, right, izeNum).show();
    }
    public static void createCollectExpressDialog(Context cxt, BaseRunnable rConfirm, BaseRunnable rCancel, String left, String right) {
        collectExpressDialog = new CollectExpressDialog(cxt, rConfirm, rCancel, left, right);
        collectExpressDialog.show();
    }

    //弹窗关闭
    public static void dismiss(){
        // The isShowing check makes this a no-op when nothing is open or the dialog was already
        // closed another way. The field keeps its reference afterward.
        if(dialog!=null&&dialog.isShowing())
            dialog.dismiss();
    }



    /*
    *说明：更新app
    *@param context Context
    *@param rConfirm
    *@param rCancel
    * * @return Dialog
    */
    public static Dialog createUpdateAppDialog(Context context, BaseRunnable rConfirm, BaseRunnable rCancel, String first, String second, String third, boolean flag){
        // Both update factories build the same UpdateAppDialog from the same arguments and return
        // it unshown and unstored.
        UpdateAppDialog updateAppDialog = new UpdateAppDialog(context,rConfirm,rCancel,first,second,third,flag);
        return updateAppDialog;
    }
    public static Dialog createM7UpdateAppDialog(Context context, BaseRunnable rConfirm, BaseRunnable rCancel, String first, String second, String third, boolean flag){
        UpdateAppDialog updateAppDialog = new UpdateAppDialog(context,rConfirm,rCancel,first,second,third,flag);
        return updateAppDialog;
    }


    /*
    *告诉用户自己已经认证过了，但是审核未通过
    *@param context Context
    *@param r
    */
    public static void crateCourierReviewHintDialog(Context context, BaseRunnable r){
        new CourierReviewHintDialog(context,r).show();
    }

    /*
   *讯飞语音
   *@param context Context
   *@param text
   */
    public static void createIflySpeechDialog(Context context, String text){
        new IflySpeechDialog(context,text).show();
    }

    /**
     * 开始认证显示弹窗
     * @param cxt 上下文
     * @param r 回调函数
     * @param content 内容
     * @param title 标题
     */
    public static void createAuthenticationDialog(Context cxt, BaseRunnable r, String content, String title) {
        // Builds the same dialog type as createHintDialogConfirm but keeps it in dialog, so
        // dismiss() can close it.
        dialog = new HintDialogConfirm(cxt, r, content, title);
        dialog.show();
    }
    public static void createRechargeDialog(Context cxt, BaseRunnable r, String payAmount, String content, String title) {
        // Replaces whatever dialog held before. An earlier dialog still on screen stays open, but
        // dismiss() can no longer close it.
        dialog = new RechargeDialog(cxt, r, payAmount, content, title);
        dialog.show();
    }
}
