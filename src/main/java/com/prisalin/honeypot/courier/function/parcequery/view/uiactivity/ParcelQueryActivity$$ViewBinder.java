/*
 * Connects each view field of ParcelQueryActivity to its widget in the inflated layout, and clears
 * those fields again. bind looks up every id through the supplied finder, casts the result to the
 * field's declared type and assigns it; unbind sets the same fields back to null. bind must run
 * after the layout is set, and unbind is what ButterKnife.unbind invokes when the activity is
 * destroyed.
 */
package com.prisalin.honeypot.courier.function.parcequery.view.uiactivity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

/**
 * The bound fields are package-private in ParcelQueryActivity, which lets this class in the same
 * package assign them directly. Because T is bounded by ParcelQueryActivity, any subclass can be
 * bound as well.
 */
public class ParcelQueryActivity$$ViewBinder<T extends ParcelQueryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view tree is searched, here the activity itself. The order of the
   * lookups does not matter, but every id is required.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted field
    // description is what appears in that error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    // castView throws with the same description if the found view is not the declared widget type,
    // so changing a layout entry to another widget class fails here at bind time.
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = (TextView) finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.dp_datePicker, "field 'dpDatePicker'");
    target.dpDatePicker = (DatePicker) finder.castView(view, R.id.dp_datePicker, "field 'dpDatePicker'");
    view = finder.findRequiredView(source, R.id.iv_date, "field 'ivDate'");
    target.ivDate = (ImageView) finder.castView(view, R.id.iv_date, "field 'ivDate'");
    view = finder.findRequiredView(source, R.id.rb_waiting_parcel, "field 'rbWaitingParcel'");
    target.rbWaitingParcel = (RadioButton) finder.castView(view, R.id.rb_waiting_parcel, "field 'rbWaitingParcel'");
    view = finder.findRequiredView(source, R.id.rb_retention_parcel, "field 'rbRetentionParcel'");
    target.rbRetentionParcel = (RadioButton) finder.castView(view, R.id.rb_retention_parcel, "field 'rbRetentionParcel'");
    view = finder.findRequiredView(source, R.id.rb_get_parcel, "field 'rbGetParcel'");
    target.rbGetParcel = (RadioButton) finder.castView(view, R.id.rb_get_parcel, "field 'rbGetParcel'");
    view = finder.findRequiredView(source, R.id.rg_parcel_list, "field 'rgParcelList'");
    target.rgParcelList = (RadioGroup) finder.castView(view, R.id.rg_parcel_list, "field 'rgParcelList'");
    view = finder.findRequiredView(source, R.id.ll_parcel_list_title, "field 'llParcelListTitle'");
    target.llParcelListTitle = (RelativeLayout) finder.castView(view, R.id.ll_parcel_list_title, "field 'llParcelListTitle'");
    view = finder.findRequiredView(source, R.id.parcel_viewpager_content, "field 'parcelViewpagerContent'");
    target.parcelViewpagerContent = (ViewPager) finder.castView(view, R.id.parcel_viewpager_content, "field 'parcelViewpagerContent'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.rl_date, "field 'rlDate'");
    target.rlDate = (RelativeLayout) finder.castView(view, R.id.rl_date, "field 'rlDate'");
    view = finder.findRequiredView(source, R.id.parceQuery_Tab, "field 'parceQueryTab'");
    target.parceQueryTab = (TabLayout) finder.castView(view, R.id.parceQuery_Tab, "field 'parceQueryTab'");
    view = finder.findRequiredView(source, R.id.rl_toSearch, "field 'rlToSearch'");
    target.rlToSearch = (RelativeLayout) finder.castView(view, R.id.rl_toSearch, "field 'rlToSearch'");
  }

  /**
   * Nulling every field lets the destroyed activity drop its references to the views; any later
   * access to them yields null rather than a detached widget.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.dpDatePicker = null;
    target.ivDate = null;
    target.rbWaitingParcel = null;
    target.rbRetentionParcel = null;
    target.rbGetParcel = null;
    target.rgParcelList = null;
    target.llParcelListTitle = null;
    target.parcelViewpagerContent = null;
    target.rlBack = null;
    target.rlDate = null;
    target.parceQueryTab = null;
    target.rlToSearch = null;
  }
}
