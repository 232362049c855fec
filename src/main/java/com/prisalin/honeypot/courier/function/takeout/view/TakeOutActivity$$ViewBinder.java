/*
 * Wires every view field of a TakeOutActivity to its widget in the inflated layout, and later
 * detaches them. bind looks up each id through the Finder, casts the view to the field's declared
 * type and stores it on the target. For six clickable views it also installs a listener that
 * forwards the click to target.onViewClicked, which switches on the view id. unbind sets the same
 * fields back to null. bind must run after the activity's content view exists, because every
 * lookup is required.
 */
package com.prisalin.honeypot.courier.function.takeout.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prisalin.honeypot.courier.R;

/**
 * Generic over T, so the binder fills the fields of a TakeOutActivity or any subclass of it;
 * ButterKnife finds the binder by the "$$ViewBinder" suffix on the activity's class name.
 */
public class TakeOutActivity$$ViewBinder<T extends TakeOutActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs from ButterKnife.bind(this) in onCreateInitView, right after setContentView, with the
     * activity itself as source. Every lookup is required: a missing id makes findRequiredView
     * throw, and a widget of another class makes castView throw. The quoted descriptions name the
     * field or method in those error messages. No assignment depends on an earlier one.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        // A clickable view is fetched once into a local, so the same instance both fills the field
        // and receives the listener. Its description also names onViewClicked because the click
        // binding depends on this id too.
        View view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'rlBack'");
        // DebouncingOnClickListener drops a click that arrives while a previous one is still being
        // dispatched, then calls doClick. doClick passes the clicked view to onViewClicked, so the
        // activity can tell the six sources apart by getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.onViewClicked(view2);
            }
        });
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvDescribe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'"), R.id.tv_describe, "field 'tvDescribe'");
        target.etInputStepQr = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_input_step_qr, "field 'etInputStepQr'"), R.id.et_input_step_qr, "field 'etInputStepQr'");
        View view2 = (View) finder.findRequiredView(source, R.id.rl_input_step_qr, "field 'rlInputStepQr' and method 'onViewClicked'");
        target.rlInputStepQr = (RelativeLayout) finder.castView(view2, R.id.rl_input_step_qr, "field 'rlInputStepQr'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                target.onViewClicked(view3);
            }
        });
        target.lvDeliveryLocker = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.lv_delivery_locker, "field 'lvDeliveryLocker'"), R.id.lv_delivery_locker, "field 'lvDeliveryLocker'");
        target.edExpressNumber = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_express_number, "field 'edExpressNumber'"), R.id.ed_express_number, "field 'edExpressNumber'");
        View view3 = (View) finder.findRequiredView(source, R.id.rl_express_number, "field 'rlExpressNumber' and method 'onViewClicked'");
        target.rlExpressNumber = (RelativeLayout) finder.castView(view3, R.id.rl_express_number, "field 'rlExpressNumber'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                target.onViewClicked(view4);
            }
        });
        target.etPhoneNumber = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'"), R.id.et_phone_number, "field 'etPhoneNumber'");
        // This icon and rl_qr_phone_number below also forward to onViewClicked, but it has no case
        // for their ids. Clicks on them fall to its default branch and do nothing.
        View view4 = (View) finder.findRequiredView(source, R.id.iv_speech_phone_number, "field 'ivSpeechPhoneNumber' and method 'onViewClicked'");
        target.ivSpeechPhoneNumber = (ImageView) finder.castView(view4, R.id.iv_speech_phone_number, "field 'ivSpeechPhoneNumber'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view5) {
                target.onViewClicked(view5);
            }
        });
        View view5 = (View) finder.findRequiredView(source, R.id.iv_qr_phone_number, "field 'ivQrPhoneNumber' and method 'onViewClicked'");
        target.ivQrPhoneNumber = (ImageView) finder.castView(view5, R.id.iv_qr_phone_number, "field 'ivQrPhoneNumber'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view6) {
                target.onViewClicked(view6);
            }
        });
        View view6 = (View) finder.findRequiredView(source, R.id.rl_qr_phone_number, "field 'rlQrPhoneNumber' and method 'onViewClicked'");
        target.rlQrPhoneNumber = (RelativeLayout) finder.castView(view6, R.id.rl_qr_phone_number, "field 'rlQrPhoneNumber'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view7) {
                target.onViewClicked(view7);
            }
        });
        target.rlPhone = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone'"), R.id.rl_phone, "field 'rlPhone'");
        target.btDeliverConfirm = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bt_deliver_confirm, "field 'btDeliverConfirm'"), R.id.bt_deliver_confirm, "field 'btDeliverConfirm'");
        target.bgVague = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bg_vague, "field 'bgVague'"), R.id.bg_vague, "field 'bgVague'");
        target.rlDeliverConfirm = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_deliver_confirm, "field 'rlDeliverConfirm'"), R.id.rl_deliver_confirm, "field 'rlDeliverConfirm'");
        target.rlSplash = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_splash, "field 'rlSplash'"), R.id.rl_splash, "field 'rlSplash'");
        target.rlExpressNumberTitle = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_express_number_title, "field 'rlExpressNumberTitle'"), R.id.rl_express_number_title, "field 'rlExpressNumberTitle'");
        // The big, mid and small groups each bind a rented-count text, a public-count text, a type
        // label, the tappable LinearLayout and a background View. The activity fills the counts
        // from list positions 0, 1 and 2 and changes the background's alpha to mark the selected
        // size.
        target.tv_rentBox_big = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_rentBox_big, "field 'tv_rentBox_big'"), R.id.tv_rentBox_big, "field 'tv_rentBox_big'");
        target.tv_publicBox_big = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_publicBox_big, "field 'tv_publicBox_big'"), R.id.tv_publicBox_big, "field 'tv_publicBox_big'");
        target.tv_box_type_big = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_box_type_big, "field 'tv_box_type_big'"), R.id.tv_box_type_big, "field 'tv_box_type_big'");
        target.ll_box_big = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_box_big, "field 'll_box_big'"), R.id.ll_box_big, "field 'll_box_big'");
        // The background is stored as a plain View, so no castView is needed; the required lookup
        // still fails on a missing id.
        target.view_bg_big = (View) finder.findRequiredView(source, R.id.view_bg_big, "field 'view_bg_big'");
        target.tv_rentBox_mid = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_rentBox_mid, "field 'tv_rentBox_mid'"), R.id.tv_rentBox_mid, "field 'tv_rentBox_mid'");
        target.tv_publicBox_mid = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_publicBox_mid, "field 'tv_publicBox_mid'"), R.id.tv_publicBox_mid, "field 'tv_publicBox_mid'");
        target.tv_box_type_mid = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_box_type_mid, "field 'tv_box_type_mid'"), R.id.tv_box_type_mid, "field 'tv_box_type_mid'");
        target.ll_box_mid = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_box_mid, "field 'll_box_mid'"), R.id.ll_box_mid, "field 'll_box_mid'");
        target.view_bg_mid = (View) finder.findRequiredView(source, R.id.view_bg_mid, "field 'view_bg_mid'");
        target.tv_rentBox_small = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_rentBox_small, "field 'tv_rentBox_small'"), R.id.tv_rentBox_small, "field 'tv_rentBox_small'");
        target.tv_publicBox_small = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_publicBox_small, "field 'tv_publicBox_small'"), R.id.tv_publicBox_small, "field 'tv_publicBox_small'");
        target.tv_box_type_small = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_box_type_small, "field 'tv_box_type_small'"), R.id.tv_box_type_small, "field 'tv_box_type_small'");
        target.ll_box_small = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_box_small, "field 'll_box_small'"), R.id.ll_box_small, "field 'll_box_small'");
        target.view_bg_small = (View) finder.findRequiredView(source, R.id.view_bg_small, "field 'view_bg_small'");
    }

    /**
     * Called through ButterKnife.unbind(this) in onDestroy. It clears all 34 fields that bind set,
     * so the activity no longer holds widget references. Any access to one of these fields after
     * this point sees null. The listeners attached in bind remain on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.tvDescribe = null;
        target.etInputStepQr = null;
        target.rlInputStepQr = null;
        target.lvDeliveryLocker = null;
        target.edExpressNumber = null;
        target.rlExpressNumber = null;
        target.etPhoneNumber = null;
        target.ivSpeechPhoneNumber = null;
        target.ivQrPhoneNumber = null;
        target.rlQrPhoneNumber = null;
        target.rlPhone = null;
        target.btDeliverConfirm = null;
        target.bgVague = null;
        target.rlDeliverConfirm = null;
        target.rlSplash = null;
        target.rlExpressNumberTitle = null;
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
