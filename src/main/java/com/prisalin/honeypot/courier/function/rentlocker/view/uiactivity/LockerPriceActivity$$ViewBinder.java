/*
 * Binds the price screen's views onto the fields of a LockerPriceActivity, and clears those fields
 * again on unbind. bind() looks up each view by resource id in the layout and casts it to the
 * field's declared type. unbind() nulls the same fields. The activity calls ButterKnife.bind after
 * setContentView and ButterKnife.unbind in onDestroy, so the fields hold views only between those
 * two calls. When a field is added or removed, bind and unbind must be changed together, or a
 * reference is kept or never set.
 */
package com.prisalin.honeypot.courier.function.rentlocker.view.uiactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

/**
 * The bound on T gives the binder direct access to the activity's package-private view fields,
 * which is why it sits in the same package.
 */
public class LockerPriceActivity$$ViewBinder<T extends com.prisalin.honeypot.courier.function.rentlocker.view.uiactivity.LockerPriceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines works the same way. findRequiredView fails with the quoted field name if
    // the id is not in the layout. castView then converts the view to the field's type, which is
    // inferred from the assignment, and fails on a type mismatch.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");

    view = finder.findRequiredView(source, R.id.tv_machine_title, "field 'tvMachineTitle'");
    target.tvMachineTitle = finder.castView(view, R.id.tv_machine_title, "field 'tvMachineTitle'");
    view = finder.findRequiredView(source, R.id.tv_machine_name, "field 'tvMachineName'");
    target.tvMachineName = finder.castView(view, R.id.tv_machine_name, "field 'tvMachineName'");
    view = finder.findRequiredView(source, R.id.tv_locker_01, "field 'tvLocker01'");
    target.tvLocker01 = finder.castView(view, R.id.tv_locker_01, "field 'tvLocker01'");
    view = finder.findRequiredView(source, R.id.tv_locker_02, "field 'tvLocker02'");
    target.tvLocker02 = finder.castView(view, R.id.tv_locker_02, "field 'tvLocker02'");
    view = finder.findRequiredView(source, R.id.tv_locker_03, "field 'tvLocker03'");
    target.tvLocker03 = finder.castView(view, R.id.tv_locker_03, "field 'tvLocker03'");
    view = finder.findRequiredView(source, R.id.lv_rent_locker, "field 'lvRentLocker'");
    target.lvRentLocker = finder.castView(view, R.id.lv_rent_locker, "field 'lvRentLocker'");
    view = finder.findRequiredView(source, R.id.tv_rent_time_title, "field 'tvRentTimeTitle'");
    target.tvRentTimeTitle = finder.castView(view, R.id.tv_rent_time_title, "field 'tvRentTimeTitle'");
    view = finder.findRequiredView(source, R.id.tv_rent_end, "field 'tvRentEnd'");
    target.tvRentEnd = finder.castView(view, R.id.tv_rent_end, "field 'tvRentEnd'");
    view = finder.findRequiredView(source, R.id.tv_rent_start, "field 'tvRentStart'");
    target.tvRentStart = finder.castView(view, R.id.tv_rent_start, "field 'tvRentStart'");
    view = finder.findRequiredView(source, R.id.tv_rent_time, "field 'tvRentTime'");
    target.tvRentTime = finder.castView(view, R.id.tv_rent_time, "field 'tvRentTime'");

    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm'");
    target.btConfirm = finder.castView(view, R.id.bt_confirm, "field 'btConfirm'");
    // The layout id take_in_rl_deliver_confirm feeds rlDeliverConfirm. Its click listener in the
    // activity starts the payment request.
    view = finder.findRequiredView(source, R.id.take_in_rl_deliver_confirm, "field 'rlDeliverConfirm'");
    target.rlDeliverConfirm = finder.castView(view, R.id.take_in_rl_deliver_confirm, "field 'rlDeliverConfirm'");
    view = finder.findRequiredView(source, R.id.rl_time_title, "field 'rlTimeTitle'");
    target.rlTimeTitle = finder.castView(view, R.id.rl_time_title, "field 'rlTimeTitle'");

    // These three labels are filled later with the date ranges taken from the loaded price
    // entries.
    view = finder.findRequiredView(source, R.id.tv_rentTimeRange30, "field 'tv_rentTimeRange30'");
    target.tv_rentTimeRange30 = finder.castView(view, R.id.tv_rentTimeRange30, "field 'tv_rentTimeRange30'");
    view = finder.findRequiredView(source, R.id.tv_rentTimeRange14, "field 'tv_rentTimeRange14'");
    target.tv_rentTimeRange14 = finder.castView(view, R.id.tv_rentTimeRange14, "field 'tv_rentTimeRange14'");
    view = finder.findRequiredView(source, R.id.tv_rentTimeRange6, "field 'tv_rentTimeRange6'");
    target.tv_rentTimeRange6 = finder.castView(view, R.id.tv_rentTimeRange6, "field 'tv_rentTimeRange6'");

    // Device number and box name are set once from the intent extras when the widgets are
    // initialised.
    view = finder.findRequiredView(source, R.id.tv_device_no, "field 'tv_device_no'");
    target.tv_device_no = finder.castView(view, R.id.tv_device_no, "field 'tv_device_no'");
    view = finder.findRequiredView(source, R.id.tv_box_name, "field 'tv_box_name'");
    target.tv_box_name = finder.castView(view, R.id.tv_box_name, "field 'tv_box_name'");

    // These rows are typed RelativeLayout in the activity, so castView must produce that type. The
    // activity attaches the 6, 14 and 30 day click handlers to them.
    view = finder.findRequiredView(source, R.id.ll_rent_day6, "field 'll_rent_day6'");
    target.ll_rent_day6 = finder.castView(view, R.id.ll_rent_day6, "field 'll_rent_day6'");
    view = finder.findRequiredView(source, R.id.ll_rent_day14, "field 'll_rent_day14'");
    target.ll_rent_day14 = finder.castView(view, R.id.ll_rent_day14, "field 'll_rent_day14'");
    view = finder.findRequiredView(source, R.id.ll_rent_day30, "field 'll_rent_day30'");
    target.ll_rent_day30 = finder.castView(view, R.id.ll_rent_day30, "field 'll_rent_day30'");

    // Each day handler swaps the check indicators. It sets its own indicator to the checked image
    // and the other two to the normal circle.
    view = finder.findRequiredView(source, R.id.iv_select6, "field 'iv_select6'");
    target.iv_select6 = finder.castView(view, R.id.iv_select6, "field 'iv_select6'");
    view = finder.findRequiredView(source, R.id.iv_select14, "field 'iv_select14'");
    target.iv_select14 = finder.castView(view, R.id.iv_select14, "field 'iv_select14'");
    view = finder.findRequiredView(source, R.id.iv_select30, "field 'iv_select30'");
    target.iv_select30 = finder.castView(view, R.id.iv_select30, "field 'iv_select30'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvDescribe = null;

    target.tvMachineTitle = null;
    target.tvMachineName = null;
    target.tvLocker01 = null;
    target.tvLocker02 = null;
    target.tvLocker03 = null;
    target.lvRentLocker = null;
    target.tvRentTimeTitle = null;
    target.tvRentEnd = null;
    target.tvRentStart = null;
    target.tvRentTime = null;

    target.tvTotalMoney = null;
    target.btConfirm = null;
    target.rlDeliverConfirm = null;
    target.rlTimeTitle = null;
    target.tv_rentTimeRange30 = null;
    target.tv_rentTimeRange14 = null;
    target.tv_rentTimeRange6 = null;

    target.tv_device_no = null;
    target.tv_box_name = null;

    target.ll_rent_day6 = null;
    target.ll_rent_day14 = null;
    target.ll_rent_day30 = null;

    target.iv_select6 = null;
    target.iv_select14 = null;
    target.iv_select30 = null;
  }
}
