/*
 * Decides whether a user may go on by checking the account, real-name and courier state codes of
 * UserDetails in a fixed order. isAuthentication returns true only when the account state is 11,
 * the real-name status is 1 and the courier state is 11. Every other non-null user gets one dialog
 * from DialogUtils, built from TITLE, a message constant and a BaseRunnable; some of these
 * runnables open an authentication screen from confirm. isAuthentication01 uses the same passing
 * pair without any dialog, and a null user gives false from both.
 */
package com.prisalin.honeypot.courier.utils;

import android.app.Activity;
import android.content.Intent;

import com.prisalin.honeypot.courier.function.authentication.view.CardAuthenticationActivity;
import com.prisalin.honeypot.courier.function.authentication.view.RealAuthenticationActivity;
import com.prisalin.honeypot.courier.function.homepage.bean.UserDetails;
import com.prisalin.honeypot.courier.widget.runnable.BaseRunnable;

/**
 * @describe 用户状态工具类
 */

public class UserStateUtil {

    private static final String THIS_FILE = "UserStateUtil";
    /**
     * Dialog texts that are always shown under TITLE; which one appears depends on the branch
     * isAuthentication reaches.
     */
    private static final String ACCOUNT_CONTENT = "您的账户异常，请检查账户相关信息！";
    private static final String CONTENT = "您还没有进行实名认证请进行实名认证之后进行下一步操作";
    private static final String TITLE = "小蜜提醒";
    private static final String WAITING_CONTENT = "您的认证资料上传成功!请耐心等待审核通过！";
    private static final String COURIER_REJECT_CONTENT = "您的快递员认证被拒绝！请检查上传资料或者联系客服！";
    private static final String REAL_NAME_REJECT_CONTENT = "您的身份证认证被拒绝！请检查上传资料或者联系客服！";
    private static final String REJECT_CONTENT = "您的认证资料经过核实被拒绝！请检查上传资料或者联系客服！";

    /**
     * 判断用户认证
     *
     * @param context 当前界面
     * @param user    用户实体类
     * @return boolean
     */
    public static boolean isAuthentication(Activity context, UserDetails user) {
        if (user != null) {
            // The account check comes first, so a bad account state hides every other message; its
            // runnable only calls super.confirm and opens no screen.
            if (user.getAccountState() != 11) {
                BaseRunnable runnable = new BaseRunnable() {
                    @Override
                    public void confirm() {
                        super.confirm();
                    }
                };
                DialogUtils.createAuthenticationDialog(context, runnable, TITLE, ACCOUNT_CONTENT);
                return false;
            }

            boolean mask;
            // The (real-name, courier) pairs (3,6), (1,6) and (3,11) all get the waiting message;
            // for example, real-name 3 with courier 11 is still held back here.
            boolean mask1 = (user.getRealNameStatus() == 3 && user.getCourierState() == 6) ||
                    (user.getRealNameStatus() == 1 && user.getCourierState() == 6) ||
                    (user.getRealNameStatus() == 3 && user.getCourierState() == 11);
            // This is the only path that returns true. It is tested before mask1, so the passed
            // pair (1,11) never reaches a dialog.
            if (user.getRealNameStatus() == 1 && user.getCourierState() == 11) {
                return true;
            } else if (mask1) {
                mask = true;
            } else {
                mask = false;
            }

            if (mask) {
                BaseRunnable runnable = new BaseRunnable() {
                    @Override
                    public void confirm() {
                        super.confirm();
                    }
                };
                DialogUtils.createAuthenticationDialog(context, runnable, TITLE, WAITING_CONTENT);
                return false;
            }

            // This test must stay ahead of the real-name-only test below, because that test also
            // matches (2,7) and would show the narrower real-name message instead of the general
            // rejection.
            if (user.getRealNameStatus() == 2 && user.getCourierState() == 7) {
                BaseRunnable runnable = new BaseRunnable() {
                    @Override
                    public void confirm() {
                        super.confirm();
                        context.startActivity(new Intent(context, RealAuthenticationActivity.class));
                    }
                };
                DialogUtils.createAuthenticationDialog(context, runnable, TITLE, REJECT_CONTENT);
                return false;
            }

            // Catches any real-name status 2 not handled above, e.g. (2,6) or (2,11); its runnable
            // opens RealAuthenticationActivity.
            if (user.getRealNameStatus() == 2) {
                BaseRunnable runnable = new BaseRunnable() {
                    @Override
                    public void confirm() {
                        super.confirm();
                        context.startActivity(new Intent(context, RealAuthenticationActivity.class));
                    }
                };
                DialogUtils.createAuthenticationDialog(context, runnable, TITLE, REAL_NAME_REJECT_CONTENT);
                return false;
            }

            // Reached only when the real-name status is not 2, so pairs such as (1,7) or (3,7)
            // lead to CardAuthenticationActivity rather than the real-name screen.
            if (user.getCourierState() == 7) {
                BaseRunnable runnable = new BaseRunnable() {
                    @Override
                    public void confirm() {
                        super.confirm();
                        context.startActivity(new Intent(context, CardAuthenticationActivity.class));
                    }
                };
                DialogUtils.createAuthenticationDialog(context, runnable, TITLE, COURIER_REJECT_CONTENT);
                return false;
            } else {
                // Every remaining combination, such as (0,0) or (1,5), gets the not-yet-verified
                // message, and its runnable opens RealAuthenticationActivity.
                BaseRunnable runnable = new BaseRunnable() {
                    @Override
                    public void confirm() {
                        super.confirm();
                        context.startActivity(new Intent(context, RealAuthenticationActivity.class));
                    }
                };
                DialogUtils.createAuthenticationDialog(context, runnable, TITLE, CONTENT);
                return false;
            }
        }
        // A null user gets false without any dialog.
        return false;
    }


    /**
     * 判断用户是否认证过快递员
     *
     * @param context 当前界面
     * @param user    用户实体类
     * @return boolean
     */
    public static boolean isAuthentication01(Activity context, UserDetails user) {
        // Same passing pair as isAuthentication, but without the account-state check or any
        // dialog; context is never read.
        if (user != null) {
            if (user.getRealNameStatus() == 1 && user.getCourierState() == 11) {
                return true;
            }
        }
        return false;
    }

}
