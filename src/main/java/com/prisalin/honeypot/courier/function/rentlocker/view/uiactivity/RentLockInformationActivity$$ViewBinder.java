/*
 * Connects the fields of RentLockInformationActivity to their widgets in the layout, finding each
 * required view by id and casting it to the field's type, and nulls those fields again on unbind.
 */
package com.prisalin.honeypot.courier.function.rentlocker.view.uiactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class RentLockInformationActivity$$ViewBinder<T extends RentLockInformationActivity>
        implements ButterKnife.ViewBinder<T> {

  /**
   * There are seven required lookups; a missing id ends binding with an error naming the field,
   * such as "field 'lvRentLockerInformation'".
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
    target.tvMachineTitle = finder.castView((View) finder
              .findRequiredView(source, R.id.tv_machine_title, "field 'tvMachineTitle'"), R.id.tv_machine_title, "field 'tvMachineTitle'");
    target.tvMachineName = finder.castView((View) finder
              .findRequiredView(source, R.id.tv_machine_name, "field 'tvMachineName'"), R.id.tv_machine_name, "field 'tvMachineName'");
    target.lvRentLockerInformation = finder.castView((View) finder
              .findRequiredView(source, R.id.lv_rent_locker_information, "field 'lvRentLockerInformation'"), R.id.lv_rent_locker_information, "field 'lvRentLockerInformation'");
  }

  /**
   * Clears the seven fields set in bind; it is reached through ButterKnife.unbind in the
   * activity's onDestroy.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.tvMachineTitle = null;
    target.tvMachineName = null;
    target.lvRentLockerInformation = null;
  }
}
