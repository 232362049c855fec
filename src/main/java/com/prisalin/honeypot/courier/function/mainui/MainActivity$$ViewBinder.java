/*
 * Binds MainActivity's three view fields to their layout ids through ButterKnife's Finder.
 * findRequiredView rejects a missing view and castView rejects a view of the wrong type, and each
 * names the field in its message. unbind clears the same fields again.
 */
package com.prisalin.honeypot.courier.function.mainui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class MainActivity$$ViewBinder<T extends MainActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = (FrameLayout) finder.castView(view, R.id.fl_content, "field 'flContent'");
    view = finder.findRequiredView(source, R.id.ll_hone, "field 'llHone'");
    target.llHone = (LinearLayout) finder.castView(view, R.id.ll_hone, "field 'llHone'");
    view = finder.findRequiredView(source, R.id.ll_my, "field 'llMy'");
    target.llMy = (LinearLayout) finder.castView(view, R.id.ll_my, "field 'llMy'");
  }

  /**
   * Nulls all three fields so the activity keeps no view references after MainActivity.onDestroy
   * calls ButterKnife.unbind.
   */
  @Override
  public void unbind(T target) {
    target.flContent = null;
    target.llHone = null;
    target.llMy = null;
  }
}
