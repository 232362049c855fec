/*
 * Connects each view field of DeliverNewActivity to its widget in the inflated layout and releases
 * those fields again. bind looks up every widget by resource id in the source through the finder,
 * casts it to the field's declared type and stores it on the target, and unbind sets the same
 * fields back to null. The activity calls ButterKnife.bind right after setContentView and
 * ButterKnife.unbind in onDestroy, so the fields are only usable between those two calls.
 */
package com.prisalin.honeypot.courier.function.deliver.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

/**
 * Typed on DeliverNewActivity or a subclass, because it writes straight into that activity's
 * package-visible view fields.
 */
public class DeliverNewActivity$$ViewBinder<T extends DeliverNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One temporary is reused for every lookup; only the cast result is kept on the target.
    View view;
    // findRequiredView fails at once if the layout has no widget with this id, and the quoted
    // field name goes into that error, so renaming a field or id means changing both the lookup
    // and its text.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    // castView converts to the target field's type, so tv_recharge must be an ImageView in the
    // layout even though its name starts with tv_.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_phoneNum, "field 'tv_phoneNum'");
    target.tv_phoneNum = finder.castView(view, R.id.tv_phoneNum, "field 'tv_phoneNum'");
    view = finder.findRequiredView(source, R.id.tv_inbox, "field 'tv_inbox'");
    target.tv_inbox = finder.castView(view, R.id.tv_inbox, "field 'tv_inbox'");
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tv_recharge'");
    target.tv_recharge = finder.castView(view, R.id.tv_recharge, "field 'tv_recharge'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    // These three containers are the size boxes the activity makes clickable for big, mid and
    // small lockers.
    view = finder.findRequiredView(source, R.id.rl_big, "field 'rl_big'");
    target.rl_big = finder.castView(view, R.id.rl_big, "field 'rl_big'");
    view = finder.findRequiredView(source, R.id.rl_mid, "field 'rl_mid'");
    target.rl_mid = finder.castView(view, R.id.rl_mid, "field 'rl_mid'");
    view = finder.findRequiredView(source, R.id.rl_small, "field 'rl_small'");
    target.rl_small = finder.castView(view, R.id.rl_small, "field 'rl_small'");
    view = finder.findRequiredView(source, R.id.tv_big_price, "field 'tv_big_price'");
    target.tv_big_price = finder.castView(view, R.id.tv_big_price, "field 'tv_big_price'");
    view = finder.findRequiredView(source, R.id.tv_mid_price, "field 'tv_mid_price'");
    target.tv_mid_price = finder.castView(view, R.id.tv_mid_price, "field 'tv_mid_price'");
    view = finder.findRequiredView(source, R.id.tv_small_price, "field 'tv_small_price'");
    target.tv_small_price = finder.castView(view, R.id.tv_small_price, "field 'tv_small_price'");
    view = finder.findRequiredView(source, R.id.tv_big_rent, "field 'tv_big_rent'");
    target.tv_big_rent = finder.castView(view, R.id.tv_big_rent, "field 'tv_big_rent'");
    view = finder.findRequiredView(source, R.id.tv_mid_rent, "field 'tv_mid_rent'");
    target.tv_mid_rent = finder.castView(view, R.id.tv_mid_rent, "field 'tv_mid_rent'");
    view = finder.findRequiredView(source, R.id.tv_small_rent, "field 'tv_small_rent'");
    target.tv_small_rent = finder.castView(view, R.id.tv_small_rent, "field 'tv_small_rent'");
    view = finder.findRequiredView(source, R.id.tv_big_gongyong, "field 'tv_big_gongyong'");
    target.tv_big_gongyong = finder.castView(view, R.id.tv_big_gongyong, "field 'tv_big_gongyong'");
    view = finder.findRequiredView(source, R.id.tv_mid_gongyong, "field 'tv_mid_gongyong'");
    target.tv_mid_gongyong = finder.castView(view, R.id.tv_mid_gongyong, "field 'tv_mid_gongyong'");
    view = finder.findRequiredView(source, R.id.tv_small_gongyong, "field 'tv_small_gongyong'");
    target.tv_small_gongyong = finder.castView(view, R.id.tv_small_gongyong, "field 'tv_small_gongyong'");
    view = finder.findRequiredView(source, R.id.tv_changePayType, "field 'tv_changePayType'");
    target.tv_changePayType = finder.castView(view, R.id.tv_changePayType, "field 'tv_changePayType'");
    view = finder.findRequiredView(source, R.id.tv_alipay, "field 'tv_alipay'");
    target.tv_alipay = finder.castView(view, R.id.tv_alipay, "field 'tv_alipay'");
    // ll_common and tv_alipay are shown or hidden by the activity according to the loaded pay
    // type.
    view = finder.findRequiredView(source, R.id.ll_common, "field 'll_common'");
    target.ll_common = finder.castView(view, R.id.ll_common, "field 'll_common'");
  }

  /**
   * Clears each field that bind filled, so the activity holds no widget after destruction; reading
   * any of them after this gives null.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.tv_phoneNum = null;
    target.tv_inbox = null;
    target.tv_recharge = null;
    target.tv_money = null;
    target.rl_big = null;
    target.rl_mid = null;
    target.rl_small = null;
    target.tv_big_price = null;
    target.tv_mid_price = null;
    target.tv_small_price = null;
    target.tv_big_rent = null;
    target.tv_mid_rent = null;
    target.tv_small_rent = null;
    target.tv_big_gongyong = null;
    target.tv_mid_gongyong = null;
    target.tv_small_gongyong = null;
    target.tv_changePayType = null;
    target.tv_alipay = null;
    target.ll_common = null;
  }
}
