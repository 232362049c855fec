/*
 * Connects DeliverActivity's widget fields to the views of its inflated layout for ButterKnife.
 * bind runs one findRequiredView and castView pair per id in source and stores each result
 * straight into the target's field. For six clickable ids it also attaches a debouncing listener
 * that forwards the tapped View to target.onViewClicked, which tells them apart by id. unbind
 * clears the same fields again. bind has to run after the activity has set its content view,
 * because every lookup is made against views already present in source.
 */
package com.prisalin.honeypot.courier.function.deliver.view;

import android.view.View;

import com.prisalin.honeypot.courier.R;

/**
 * Writes the target's fields directly rather than through setters, so those fields must stay
 * non-private and in this package. The type bound lets a subclass of DeliverActivity reuse the
 * same binder.
 */
public class DeliverActivity$$ViewBinder<T extends com.prisalin.honeypot.courier.function.deliver.view.DeliverActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  /**
   * Every lookup here is required: findRequiredView rejects an id that is missing and uses the
   * quoted description to name the field. So each id listed must exist in the layout the activity
   * inflated, or binding stops at the first missing one.
   */
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener below is attached to whichever view
    // it holds at that moment, so a listener has to stay directly after its own lookup.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    // The debouncing listener filters rapid repeat taps before they reach doClick. The activity's
    // handler then picks the action from the id of p0, which is why all six listeners share one
    // target method.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_input_step_qr, "field 'etInputStepQr'");
    target.etInputStepQr = finder.castView(view, R.id.et_input_step_qr, "field 'etInputStepQr'");
    view = finder.findRequiredView(source, R.id.rl_input_step_qr, "field 'rlInputStepQr' and method 'onViewClicked'");
    target.rlInputStepQr = finder.castView(view, R.id.rl_input_step_qr, "field 'rlInputStepQr'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_delivery_locker, "field 'lvDeliveryLocker'");
    target.lvDeliveryLocker = finder.castView(view, R.id.lv_delivery_locker, "field 'lvDeliveryLocker'");
    view = finder.findRequiredView(source, R.id.ed_express_number, "field 'edExpressNumber'");
    target.edExpressNumber = finder.castView(view, R.id.ed_express_number, "field 'edExpressNumber'");
    view = finder.findRequiredView(source, R.id.rl_express_number, "field 'rlExpressNumber' and method 'onViewClicked'");
    target.rlExpressNumber = finder.castView(view, R.id.rl_express_number, "field 'rlExpressNumber'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'");
    // The confirm layout and its button are bound without a listener here; the activity attaches
    // its own listener to btDeliverConfirm when it sets up its listeners.
    view = finder.findRequiredView(source, R.id.rl_deliver_confirm, "field 'rlDeliverConfirm'");
    target.rlDeliverConfirm = finder.castView(view, R.id.rl_deliver_confirm, "field 'rlDeliverConfirm'");
    view = finder.findRequiredView(source, R.id.rl_splash, "field 'rlSplash'");
    target.rlSplash = finder.castView(view, R.id.rl_splash, "field 'rlSplash'");
    view = finder.findRequiredView(source, R.id.rl_qr_phone_number, "field 'rlQrPhoneNumber' and method 'onViewClicked'");
    target.rlQrPhoneNumber = finder.castView(view, R.id.rl_qr_phone_number, "field 'rlQrPhoneNumber'");
    // Taps on rl_qr_phone_number and iv_speech_phone_number reach onViewClicked like the others,
    // but that switch has no case for either id, so a tap on them returns without any action.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_speech_phone_number, "field 'ivSpeechPhoneNumber' and method 'onViewClicked'");
    target.ivSpeechPhoneNumber = finder.castView(view, R.id.iv_speech_phone_number, "field 'ivSpeechPhoneNumber'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_qr_phone_number, "field 'ivQrPhoneNumber' and method 'onViewClicked'");
    target.ivQrPhoneNumber = finder.castView(view, R.id.iv_qr_phone_number, "field 'ivQrPhoneNumber'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone'");
    target.rlPhone = finder.castView(view, R.id.rl_phone, "field 'rlPhone'");
    view = finder.findRequiredView(source, R.id.bg_vague, "field 'bgVague'");
    target.bgVague = finder.castView(view, R.id.bg_vague, "field 'bgVague'");
    view = finder.findRequiredView(source, R.id.bt_deliver_confirm, "field 'btDeliverConfirm'");
    target.btDeliverConfirm = finder.castView(view, R.id.bt_deliver_confirm, "field 'btDeliverConfirm'");
    view = finder.findRequiredView(source, R.id.matchingSwitch, "field 'matchingSwitch'");
    target.matchingSwitch = finder.castView(view, R.id.matchingSwitch, "field 'matchingSwitch'");
    view = finder.findRequiredView(source, R.id.emsNameTex, "field 'emsNameTex'");
    target.emsNameTex = finder.castView(view, R.id.emsNameTex, "field 'emsNameTex'");
    view = finder.findRequiredView(source, R.id.emsImg, "field 'emsImg'");
    target.emsImg = finder.castView(view, R.id.emsImg, "field 'emsImg'");
    view = finder.findRequiredView(source, R.id.selectEEMSRel, "field 'selectEEMSRel'");
    target.selectEEMSRel = finder.castView(view, R.id.selectEEMSRel, "field 'selectEEMSRel'");
    // The size tiles come in three parallel groups (big, mid and small), each with a rent count,
    // public count, type label, clickable row and background view. The activity addresses them in
    // the same order, as indices 0, 1 and 2 of its locker list.
    view = finder.findRequiredView(source, R.id.tv_rentBox_big, "field 'tv_rentBox_big'");
    target.tv_rentBox_big = finder.castView(view, R.id.tv_rentBox_big, "field 'tv_rentBox_big'");
    view = finder.findRequiredView(source, R.id.tv_publicBox_big, "field 'tv_publicBox_big'");
    target.tv_publicBox_big = finder.castView(view, R.id.tv_publicBox_big, "field 'tv_publicBox_big'");
    view = finder.findRequiredView(source, R.id.tv_box_type_big, "field 'tv_box_type_big'");
    target.tv_box_type_big = finder.castView(view, R.id.tv_box_type_big, "field 'tv_box_type_big'");
    view = finder.findRequiredView(source, R.id.ll_box_big, "field 'll_box_big'");
    target.ll_box_big = finder.castView(view, R.id.ll_box_big, "field 'll_box_big'");
    view = finder.findRequiredView(source, R.id.view_bg_big, "field 'view_bg_big'");
    // The view_bg fields are declared as plain View, so the found view is stored as it is, with no
    // castView step.
    target.view_bg_big = view;
    view = finder.findRequiredView(source, R.id.tv_rentBox_mid, "field 'tv_rentBox_mid'");
    target.tv_rentBox_mid = finder.castView(view, R.id.tv_rentBox_mid, "field 'tv_rentBox_mid'");
    view = finder.findRequiredView(source, R.id.tv_publicBox_mid, "field 'tv_publicBox_mid'");
    target.tv_publicBox_mid = finder.castView(view, R.id.tv_publicBox_mid, "field 'tv_publicBox_mid'");
    view = finder.findRequiredView(source, R.id.tv_box_type_mid, "field 'tv_box_type_mid'");
    target.tv_box_type_mid = finder.castView(view, R.id.tv_box_type_mid, "field 'tv_box_type_mid'");
    view = finder.findRequiredView(source, R.id.ll_box_mid, "field 'll_box_mid'");
    target.ll_box_mid = finder.castView(view, R.id.ll_box_mid, "field 'll_box_mid'");
    view = finder.findRequiredView(source, R.id.view_bg_mid, "field 'view_bg_mid'");
    target.view_bg_mid = view;
    view = finder.findRequiredView(source, R.id.tv_rentBox_small, "field 'tv_rentBox_small'");
    target.tv_rentBox_small = finder.castView(view, R.id.tv_rentBox_small, "field 'tv_rentBox_small'");
    view = finder.findRequiredView(source, R.id.tv_publicBox_small, "field 'tv_publicBox_small'");
    target.tv_publicBox_small = finder.castView(view, R.id.tv_publicBox_small, "field 'tv_publicBox_small'");
    view = finder.findRequiredView(source, R.id.tv_box_type_small, "field 'tv_box_type_small'");
    target.tv_box_type_small = finder.castView(view, R.id.tv_box_type_small, "field 'tv_box_type_small'");
    view = finder.findRequiredView(source, R.id.ll_box_small, "field 'll_box_small'");
    target.ll_box_small = finder.castView(view, R.id.ll_box_small, "field 'll_box_small'");
    view = finder.findRequiredView(source, R.id.view_bg_small, "field 'view_bg_small'");
    target.view_bg_small = view;
  }

  /**
   * Called from the activity's onDestroy through ButterKnife.unbind. Afterwards every bound field
   * is null, so no code may touch these views once the activity is destroyed.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.etInputStepQr = null;
    target.rlInputStepQr = null;
    target.lvDeliveryLocker = null;
    target.edExpressNumber = null;
    target.rlExpressNumber = null;
    target.etPhoneNumber = null;
    target.rlDeliverConfirm = null;
    target.rlSplash = null;
    target.rlQrPhoneNumber = null;
    target.ivSpeechPhoneNumber = null;
    target.ivQrPhoneNumber = null;
    target.rlPhone = null;
    target.bgVague = null;
    target.btDeliverConfirm = null;
    target.matchingSwitch = null;
    target.emsNameTex = null;
    target.emsImg = null;
    target.selectEEMSRel = null;
    target.tv_rentBox_big = null;
    target.tv_publicBox_big = null;
    target.tv_box_type_big = null;
    target.ll_box_big = null;
    target.view_bg_big = null;
    target.tv_rentBox_mid = null;
    target.tv_publicBox_mid = null;
    target.tv_box_type_mid = null;
    target.ll_box_mid = null;
    target.view_bg_mid = null;
    target.tv_rentBox_small = null;
    target.tv_publicBox_small = null;
    target.tv_box_type_small = null;
    target.ll_box_small = null;
    target.view_bg_small = null;
  }
}
