/*
 * Connects each view field of a RentActivity to its widget in the inflated layout, and clears them
 * again. The bind step finds each required view by resource id under the source and casts it to
 * the field's type, including the radio group, the pager and the tab layout. The unbind step nulls
 * all of them.
 */
package com.prisalin.honeypot.courier.function.rentlocker.view.uiactivity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.widget.noscrollviewpager.NoScrollViewPager;

public class RentActivity$$ViewBinder<T extends RentActivity>
        implements ButterKnife.ViewBinder<T> {

  /**
   * Each of the ten lookups is required, so a layout missing any id stops binding with an error
   * that names the field from the quoted description.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivBack = finder.castView((View) finder
              .findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.rlBack = finder.castView((View) finder
              .findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
    target.tvTitle = finder.castView((View) finder
              .findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvDescribe = finder.castView((View) finder
              .findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'"), R.id.tv_describe, "field 'tvDescribe'");
    // The two radio buttons bound here carry the ids that RentActivity's switch statements map to
    // pager pages 0 and 1.
    target.rbNearbyMachine = finder.castView((View) finder
              .findRequiredView(source, R.id.rb_nearby_machine, "field 'rbNearbyMachine'"), R.id.rb_nearby_machine, "field 'rbNearbyMachine'");
    target.rbRentMachine = finder.castView((View) finder
              .findRequiredView(source, R.id.rb_rent_machine, "field 'rbRentMachine'"), R.id.rb_rent_machine, "field 'rbRentMachine'");
    target.rgRentMachine = finder.castView((View) finder
              .findRequiredView(source, R.id.rg_rent_machine, "field 'rgRentMachine'"), R.id.rg_rent_machine, "field 'rgRentMachine'");
    target.llRentTitle = finder.castView((View) finder
              .findRequiredView(source, R.id.ll_rent_title, "field 'llRentTitle'"), R.id.ll_rent_title, "field 'llRentTitle'");
    // The pager is cast to NoScrollViewPager because that is the declared field type; RentActivity
    // sets its adapter and current page.
    target.parcelViewpagerContent = finder.castView((View) finder
              .findRequiredView(source, R.id.parcel_viewpager_content, "field 'parcelViewpagerContent'"), R.id.parcel_viewpager_content, "field 'parcelViewpagerContent'");
    // The field name rent_Tab matches the resource id rent_Tab exactly, and the tab layout is
    // later linked to the pager.
    target.rent_Tab = finder.castView((View) finder
              .findRequiredView(source, R.id.rent_Tab, "field 'rent_Tab'"), R.id.rent_Tab, "field 'rent_Tab'");
  }

  /**
   * Nulls the ten fields set by bind, so the activity holds no widget references once
   * ButterKnife.unbind runs in onDestroy.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.rbNearbyMachine = null;
    target.rbRentMachine = null;
    target.rgRentMachine = null;
    target.llRentTitle = null;
    target.parcelViewpagerContent = null;
    target.rent_Tab = null;
  }
}
