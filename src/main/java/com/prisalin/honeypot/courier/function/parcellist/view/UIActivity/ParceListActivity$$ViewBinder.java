/*
 * Attaches the list screen's eight views to the activity's fields and detaches them again. bind
 * looks up each id in source through the Finder, and findRequiredView fails if the layout lacks
 * that id. castView converts each result to the field's declared type. The two underline fields
 * are declared as plain View, so they are assigned without a cast.
 */
package com.prisalin.honeypot.courier.function.parcellist.view.UIActivity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class ParceListActivity$$ViewBinder<T extends ParceListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted strings only name the field in the error raised when a view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.rb_deliver, "field 'rbDeliver'");
    target.rbDeliver = finder.castView(view, R.id.rb_deliver, "field 'rbDeliver'");
    view = finder.findRequiredView(source, R.id.rb_pick_up, "field 'rbPickUp'");
    target.rbPickUp = finder.castView(view, R.id.rb_pick_up, "field 'rbPickUp'");
    view = finder.findRequiredView(source, R.id.rg_parce_list, "field 'rgParceList'");
    target.rgParceList = finder.castView(view, R.id.rg_parce_list, "field 'rgParceList'");
    view = finder.findRequiredView(source, R.id.parce_list_underline, "field 'parceListUnderline'");
    target.parceListUnderline = view;
    view = finder.findRequiredView(source, R.id.pick_up_underline, "field 'pickUpUnderline'");
    target.pickUpUnderline = view;
    view = finder.findRequiredView(source, R.id.under_line, "field 'underLine'");
    target.underLine = finder.castView(view, R.id.under_line, "field 'underLine'");
    view = finder.findRequiredView(source, R.id.ll_parce_list_title, "field 'llParceListTitle'");
    target.llParceListTitle = finder.castView(view, R.id.ll_parce_list_title, "field 'llParceListTitle'");
    view = finder.findRequiredView(source, R.id.parce_list_content, "field 'parceListContent'");
    target.parceListContent = finder.castView(view, R.id.parce_list_content, "field 'parceListContent'");
  }

  /**
   * Clears the same eight fields that bind set, so the activity stops holding its views; any field
   * added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.rbDeliver = null;
    target.rbPickUp = null;
    target.rgParceList = null;
    target.parceListUnderline = null;
    target.pickUpUnderline = null;
    target.underLine = null;
    target.llParceListTitle = null;
    target.parceListContent = null;
  }
}
