/*
 * Connects each view field of a PayRentActivity to its widget in the inflated layout, and clears
 * those fields again. The bind step looks each view up by its resource id under the given source
 * and casts it to the field's declared type. The unbind step releases every reference that bind
 * set, so the activity must already be bound before its views are used.
 */
package com.prisalin.honeypot.courier.function.rentlocker.view.uiactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class PayRentActivity$$ViewBinder<T extends PayRentActivity>
        implements ButterKnife.ViewBinder<T> {

  /**
   * Ten views are looked up, one per field. Each lookup is required, so a layout without one of
   * these ids stops binding with an error naming the field in the quoted description, such as
   * "field 'ivBack'". castView then converts the found View to the field's type, for example
   * ImageView for ivBack.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The back icon and the pay-confirm bar bound below are the two views PayRentActivity attaches
    // click listeners to.
    target.ivBack = finder.castView((View) finder
              .findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.rlBack = finder.castView((View) finder
              .findRequiredView(source, R.id.rl_back, "field 'rlBack'"), R.id.rl_back, "field 'rlBack'");
    target.tvTitle = finder.castView((View) finder
              .findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvDescribe = finder.castView((View) finder
              .findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'"), R.id.tv_describe, "field 'tvDescribe'");
    target.tvMachineName = finder.castView((View) finder
              .findRequiredView(source, R.id.tv_machine_name, "field 'tvMachineName'"), R.id.tv_machine_name, "field 'tvMachineName'");
    target.tvLocker = finder.castView((View) finder
              .findRequiredView(source, R.id.tv_locker, "field 'tvLocker'"), R.id.tv_locker, "field 'tvLocker'");
    target.tvMachineTime = finder.castView((View) finder
              .findRequiredView(source, R.id.tv_machine_time, "field 'tvMachineTime'"), R.id.tv_machine_time, "field 'tvMachineTime'");
    target.tvMoney = finder.castView((View) finder
              .findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
    target.btConfirm = finder.castView((View) finder
              .findRequiredView(source, R.id.bt_confirm, "field 'btConfirm'"), R.id.bt_confirm, "field 'btConfirm'");
    target.rlPayConfirm = finder.castView((View) finder
              .findRequiredView(source, R.id.rl_pay_confirm, "field 'rlPayConfirm'"), R.id.rl_pay_confirm, "field 'rlPayConfirm'");
  }

  /**
   * Sets the same ten fields back to null, so the target holds no widgets after teardown; it runs
   * from ButterKnife.unbind in onDestroy.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.tvMachineName = null;
    target.tvLocker = null;
    target.tvMachineTime = null;
    target.tvMoney = null;
    target.btConfirm = null;
    target.rlPayConfirm = null;
  }
}
