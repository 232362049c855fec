/*
 * Opens one PopupWindow at a time from an inflated layout resource and returns the inflated root
 * so callers can fill in its views. Every show method first dismisses the window held in
 * popupWindow, then builds a new one. All but showPopUpWindowTop store the new window back in that
 * field, so dismissPopWindow and the next show call can close it. The methods differ in size,
 * focus and placement: dropping below an anchor, sitting left, right or above it, or centring or
 * bottom-aligning in the anchor's window. Where click ids are given, each id found in the layout
 * gets the same listener, and ids not found are skipped.
 */
package com.prisalin.honeypot.courier.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class ShowPopUpWindow {

    /**
     * Window opened by the most recent storing show call on this instance, or null after
     * dismissPopWindow; every method reads or replaces it, which keeps at most one stored window
     * open per instance.
     */
    private PopupWindow popupWindow;

    /**
     * Shows a full-width, content-high, focusable window directly under locationView with no
     * offset; clickIds may be null, in which case no listeners are wired.
     */
    public View showPopUpWindow(Context context, int resId, View locationView, int[] clickIds, OnClickListener clickListener) {
        // Close any earlier window first so two popups from this instance never stack.
        if (null != popupWindow) {
            popupWindow.dismiss();
            popupWindow = null;
        }

        LayoutInflater layoutInfater = LayoutInflater.from(context);
        View layout = layoutInfater.inflate(resId, null, false);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty BitmapDrawable gives the window a background, which PopupWindow uses when
        // handling touches outside it and the back key.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);

        //设置popupWindow弹出窗体的位置
        int[] location = new int[2];
        locationView.getLocationOnScreen(location);
        popupWindow.showAsDropDown(locationView, 0, 0);

        if (null != clickIds) {
            for (int clickId : clickIds) {
                // findViewById searches only the inflated layout; an id not in it yields null and
                // is passed over.
                View view = layout.findViewById(clickId);
                if (null != view) {
                    view.setOnClickListener(clickListener);
                }
            }
        }
        return layout;
    }


    /**
     * Same as showPopUpWindow, but the window wraps its content in width as well as height, so it
     * is only as wide as the layout.
     */
    public View showPopUpWindow1(Context context, int resId, View locationView, int[] clickIds, OnClickListener clickListener) {
        if (null != popupWindow) {
            popupWindow.dismiss();
            popupWindow = null;
        }

        LayoutInflater layoutInfater = LayoutInflater.from(context);
        View layout = layoutInfater.inflate(resId, null, false);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);

        //设置popupWindow弹出窗体的位置
        int[] location = new int[2];
        locationView.getLocationOnScreen(location);
        popupWindow.showAsDropDown(locationView, 0, 0);

        if (null != clickIds) {
            for (int clickId : clickIds) {
                View view = layout.findViewById(clickId);
                if (null != view) {
                    view.setOnClickListener(clickListener);
                }
            }
        }
        return layout;
    }

    /**
     * Full-size window that is neither focusable nor closed by outside touches; it is placed
     * through showAsDropDown(View) so that on newer platforms its height is cut to the space below
     * the anchor.
     */
    public View showPopUpWindow2(Context context, int resId, View locationView, int[] clickIds, OnClickListener clickListener) {
        if (null != popupWindow) {
            popupWindow.dismiss();
            popupWindow = null;
        }

        LayoutInflater layoutInfater = LayoutInflater.from(context);
        View layout = layoutInfater.inflate(resId, null, false);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(false);
        // Without focus, the back key and outside touches do not close this window, so closing is
        // left to dismissPopWindow or a wired click.
        popupWindow.setFocusable(false);

        //设置popupWindow弹出窗体的位置
        int[] location = new int[2];
        locationView.getLocationOnScreen(location);
        // Calls the helper below rather than PopupWindow.showAsDropDown directly so the height
        // adjustment applies.
        showAsDropDown(locationView);

        if (null != clickIds) {
            for (int clickId : clickIds) {
                View view = layout.findViewById(clickId);
                if (null != view) {
                    view.setOnClickListener(clickListener);
                }
            }
        }
        return layout;
    }


    /**
     * Drops the stored window under anchor, so popupWindow must already be built, as the show
     * methods do before calling it. From API 24 the height is set to the screen height minus the
     * bottom of the anchor's visible rectangle: a 1920-pixel display with the anchor ending at 300
     * gives 1620, fitting a full-height window into the space below the anchor.
     */
    public void showAsDropDown(View anchor){
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popupWindow.setHeight(h);
            popupWindow.showAsDropDown(anchor, 0, 0);
        } else {
            popupWindow.showAsDropDown(anchor, 0, 0);
        }
    }


    /**
     * Full-screen, focusable window dropped below locationView with no click wiring; the caller
     * binds listeners on the returned layout.
     */
    public View showPopUpWindowTopCommon(Context context, int resId, View locationView) {
        if (null != popupWindow) {
            popupWindow.dismiss();
            popupWindow = null;
        }

        LayoutInflater layoutInfater = LayoutInflater.from(context);
        View layout = layoutInfater.inflate(resId, null, false);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);

        //设置popupWindow弹出窗体的位置
        popupWindow.showAsDropDown(locationView, 0, 0);

        return layout;
    }




    /**
     * Places the window so its right edge meets the anchor's left edge, top aligned with the
     * anchor. clickIds must not be null here, since it is iterated without a check.
     */
    public View showPopUpWindowLeft(Context context, int resId, View anchor, int[] clickIds, OnClickListener clickListener) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        View layout = LayoutInflater.from(context).inflate(resId, null, false);

        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);

        // 获取布局在屏幕上的位置
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The layout has not been laid out yet, so it is measured first to make getMeasuredWidth
        // usable: an anchor at x 400 and a layout measured 150 wide put the window at x 250.
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // 将popupWindow显示在左边
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - layout.getMeasuredWidth(), location[1]);

        for (int clickId : clickIds) {
            View view = layout.findViewById(clickId);
            if (null != view) {
                view.setOnClickListener(clickListener);
            }
        }
        return layout;
    }



    /**
     * 将弹出框显示在锚点宽度以右
     */
    public View showPopUpWindowRigent(Context context, int resId, View anchor, int[] clickIds, OnClickListener clickListener) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        View layout = LayoutInflater.from(context).inflate(resId, null, false);

        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);

        // 获取布局在屏幕上的位置
        int[] location = new int[2];
        // The window's left edge goes at the anchor's right edge: an anchor at x 100 and 200 wide
        // gives x 300, with y equal to the anchor's top.
        anchor.getLocationOnScreen(location);

        // 将popupWindow显示在右边
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth(), location[1]);

        // clickIds must be non-null here, as there is no null check.
        for (int clickId : clickIds) {
            View view = layout.findViewById(clickId);
            if (null != view) {
                view.setOnClickListener(clickListener);
            }
        }
        return layout;
    }


    /**
     * 将弹出框显示在锚点上方，不保存到成员变量
     */
    public View showPopUpWindowTop(Context context, int resId, View anchor, int[] clickIds, OnClickListener clickListener) {
        // This closes the stored window, but the new one below stays local and never reaches
        // popupWindow, so dismissPopWindow and later show calls cannot close it.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        View layout = LayoutInflater.from(context).inflate(resId, null);

        // The fourth constructor argument makes the window focusable.
        PopupWindow window = new PopupWindow(layout, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new BitmapDrawable());

        // Measure before showing so the popup's width and height are known for positioning.
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = layout.getMeasuredWidth(); //  获取弹出框布局的宽度
        int popupHeight = layout.getMeasuredHeight(); //  获取弹出框布局的高度

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // Centres the popup on the anchor using integer division: anchor x 100 and width 200 with
        // popup width 120 gives 100 + 100 - 60 = 140.
        int x = location[0] + anchor.getWidth() / 2 - popupWidth / 2; //  计算弹出框应该出现的左上角的x坐标
        // The popup's bottom meets the anchor's top: anchor y 500 and popup height 80 give y 420,
        // and y goes negative when the popup is taller than the space above.
        int y = location[1] - popupHeight; //  弹出框出现在锚点的上方

        window.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);


        if (null != clickIds) {
            for (int clickId : clickIds) {
                View view = layout.findViewById(clickId);
                if (null != view) {
                    view.setOnClickListener(clickListener);
                }
            }
        }
        return layout;
    }



    /**
     * 居中显示的悬浮框
     */
    public View showPopupWindowGravityCENTER(Context context, int resId, View view, int[] clickIds, OnClickListener clickListener) {
        if (null != popupWindow)  {
            popupWindow.dismiss();
            popupWindow = null;
        }

        LayoutInflater layoutInfater = LayoutInflater.from(context);
        View layout = layoutInfater.inflate(resId, null, false);
        // Passing true makes the window focusable, but setFocusable(false) below overrides it
        // before it is shown.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置PopupWindow进入和退出动画
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        //点击屏幕任意处弹出框不消失
        popupWindow.setOutsideTouchable(false);
        //点击弹出框，返回键弹出框不消失
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // ADJUST_RESIZE lets the window resize when the soft keyboard opens.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //设置popupWindow弹出窗体的位置

        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        if (null != clickIds) {
            for (int clickId : clickIds) {
                View child = layout.findViewById(clickId);
                if (null != child) {
                    child.setOnClickListener(clickListener);
                }
            }
        }
        return layout;
    }



    /**
     * 底部向上拉起悬浮框的时候
     */
    public View showPopupWindowGravityBOTTOM(Context context, int resId, View view, int[] clickIds, OnClickListener clickListener) {
        if (null != popupWindow)  {
            popupWindow.dismiss();
            popupWindow = null;
        }

        // With a null root the attachToRoot flag has no effect, so the inflated view comes back
        // unattached, as in the other methods.
        View layout = LayoutInflater.from(context).inflate(resId, null,true);
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置PopupWindow进入和退出动画
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        //点击屏幕任意处弹出框不消失
        popupWindow.setOutsideTouchable(false);
        //点击弹出框，返回键弹出框不消失
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //设置popupWindow弹出窗体的位置

        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        if (null != clickIds) {
            for (int clickId : clickIds) {
                View child = layout.findViewById(clickId);
                if (null != child) {
                    child.setOnClickListener(clickListener);
                }
            }
        }
        return layout;
    }

    /**
     * Shorthand that turns on close-on-tap and close-on-back.
     */
    public View showPopWindow(Activity context, View view, int layoutid, int[] ids, OnClickListener listener) {
        return showPopWindow(context, view, layoutid, ids, listener, true);
    }

    /**
     * Shows a full-width, content-high window at the bottom centre of view's window and dims the
     * activity to 70% opacity while it is open. ids must not be null.
     */
    public View showPopWindow(final Activity context, View view, int layoutid, int[] ids, OnClickListener listener, boolean outdismiss) {
        if (null != popupWindow) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        View layout = LayoutInflater.from(context).inflate(layoutid, null, false);

        // When outdismiss is set, a tap on the layout that no child consumes, or the back key,
        // closes through dismissPopWindow, so the field is cleared too.
        if (outdismiss) {
            layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissPopWindow();
                }
            });
            // The root must be focusable, also in touch mode, to receive the key events the
            // listener below checks.
            layout.setFocusable(true);
            layout.setFocusableInTouchMode(true);
            layout.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View view, int i, KeyEvent keyEvent) {
                    // Back is consumed on its first event so the activity does not handle it as
                    // well; other keys pass through.
                    if (i == KeyEvent.KEYCODE_BACK) {
                        dismissPopWindow();
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }

        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dimming changes the activity's window attributes before showing; the dismiss listener
        // restores alpha 1, so every close path, including dismissPopWindow, undoes it.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.7f;
        context.getWindow().setAttributes(lp);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });

        // Keeps the soft keyboard hidden while the window is open.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        for (int id : ids) {
            View view1 = layout.findViewById(id);
            if (null != view1) {
                view1.setOnClickListener(listener);
            }
        }
        return layout;
    }

    /**
     * Closes and forgets the stored window, returning true if one was stored and false otherwise;
     * windows from showPopUpWindowTop are not reached.
     */
    public boolean dismissPopWindow() {
        if (null != popupWindow) {
            popupWindow.dismiss();
            popupWindow = null;
            return true;
        }
        return false;
    }
}
