/*
 * Connects the twenty-eight views of the waybill detail screen to fields of ExpressDetailActivity
 * and releases them again. bind finds each view by resource id in source, casts it to the declared
 * type of its field and writes the result directly into the target, which is why those fields are
 * package-private in the same package. unbind nulls the same twenty-eight fields. The activity
 * binds right after setContentView and unbinds in onDestroy, and every text it sets in
 * onCreateInitViewWidget goes through a field filled here.
 */
package com.prisalin.honeypot.courier.function.collectexpress.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class ExpressDetailActivity$$ViewBinder<T extends com.prisalin.honeypot.courier.function.collectexpress.view.ExpressDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are written one after another, so if a lookup throws partway, the fields above it are
   * already set and those below it stay null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id is required: when the inflated layout lacks one, findRequiredView throws and names
    // the field from the quoted description. A layout change that drops a view therefore breaks
    // the screen at bind time, not at the first setText.
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The lookup order here does not have to follow the field order in the activity; each pair
    // depends only on its own id.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.iv_cabinet, "field 'ivCabinet'");
    target.ivCabinet = finder.castView(view, R.id.iv_cabinet, "field 'ivCabinet'");
    view = finder.findRequiredView(source, R.id.tv_cabinet_title, "field 'tvCabinetTitle'");
    target.tvCabinetTitle = finder.castView(view, R.id.tv_cabinet_title, "field 'tvCabinetTitle'");
    view = finder.findRequiredView(source, R.id.iv_express, "field 'ivExpress'");
    target.ivExpress = finder.castView(view, R.id.iv_express, "field 'ivExpress'");
    view = finder.findRequiredView(source, R.id.tv_express_title, "field 'tvExpressTitle'");
    target.tvExpressTitle = finder.castView(view, R.id.tv_express_title, "field 'tvExpressTitle'");
    view = finder.findRequiredView(source, R.id.tv_take_time_title, "field 'tvTakeTimeTitle'");
    target.tvTakeTimeTitle = finder.castView(view, R.id.tv_take_time_title, "field 'tvTakeTimeTitle'");
    view = finder.findRequiredView(source, R.id.tv_take_time, "field 'tvTakeTime'");
    target.tvTakeTime = finder.castView(view, R.id.tv_take_time, "field 'tvTakeTime'");
    view = finder.findRequiredView(source, R.id.tv_send_money_title, "field 'tvSendMoneyTitle'");
    target.tvSendMoneyTitle = finder.castView(view, R.id.tv_send_money_title, "field 'tvSendMoneyTitle'");
    view = finder.findRequiredView(source, R.id.tv_send_money, "field 'tvSendMoney'");
    target.tvSendMoney = finder.castView(view, R.id.tv_send_money, "field 'tvSendMoney'");
    // castView uses the field's type, so ll_01 must be a LinearLayout and rl_00 further down must
    // be a RelativeLayout. A different view class under either id fails the cast during bind.
    view = finder.findRequiredView(source, R.id.ll_01, "field 'll01'");
    target.ll01 = finder.castView(view, R.id.ll_01, "field 'll01'");
    view = finder.findRequiredView(source, R.id.tv_service_money_title, "field 'tvServiceMoneyTitle'");
    target.tvServiceMoneyTitle = finder.castView(view, R.id.tv_service_money_title, "field 'tvServiceMoneyTitle'");
    view = finder.findRequiredView(source, R.id.tv_service_money, "field 'tvServiceMoney'");
    target.tvServiceMoney = finder.castView(view, R.id.tv_service_money, "field 'tvServiceMoney'");
    view = finder.findRequiredView(source, R.id.tv_settlement_money_title, "field 'tvSettlementMoneyTitle'");
    target.tvSettlementMoneyTitle = finder.castView(view, R.id.tv_settlement_money_title, "field 'tvSettlementMoneyTitle'");
    view = finder.findRequiredView(source, R.id.tv_settlement_money, "field 'tvSettlementMoney'");
    target.tvSettlementMoney = finder.castView(view, R.id.tv_settlement_money, "field 'tvSettlementMoney'");
    view = finder.findRequiredView(source, R.id.rl_00, "field 'rl00'");
    target.rl00 = finder.castView(view, R.id.rl_00, "field 'rl00'");
    view = finder.findRequiredView(source, R.id.tv_money_state, "field 'tvMoneyState'");
    target.tvMoneyState = finder.castView(view, R.id.tv_money_state, "field 'tvMoneyState'");
    view = finder.findRequiredView(source, R.id.tv_send_name, "field 'tvSendName'");
    target.tvSendName = finder.castView(view, R.id.tv_send_name, "field 'tvSendName'");
    view = finder.findRequiredView(source, R.id.tv_send_address, "field 'tvSendAddress'");
    target.tvSendAddress = finder.castView(view, R.id.tv_send_address, "field 'tvSendAddress'");
    view = finder.findRequiredView(source, R.id.tv_receive_name, "field 'tvReceiveName'");
    target.tvReceiveName = finder.castView(view, R.id.tv_receive_name, "field 'tvReceiveName'");
    view = finder.findRequiredView(source, R.id.tv_receive_address, "field 'tvReceiveAddress'");
    target.tvReceiveAddress = finder.castView(view, R.id.tv_receive_address, "field 'tvReceiveAddress'");
    view = finder.findRequiredView(source, R.id.tv_type_title, "field 'tvTypeTitle'");
    target.tvTypeTitle = finder.castView(view, R.id.tv_type_title, "field 'tvTypeTitle'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    // For these two, the field name and the description string both use underscores, as declared
    // in the activity. Renaming the field means changing the assignment here too; the string only
    // affects error text.
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'");
    target.tv_order_num = finder.castView(view, R.id.tv_order_num, "field 'tv_order_num'");
    view = finder.findRequiredView(source, R.id.tv_box, "field 'tv_box'");
    target.tv_box = finder.castView(view, R.id.tv_box, "field 'tv_box'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every reference drops the activity's hold on the view tree after onDestroy; anything
    // that reads these fields afterwards gets null.
    target.rlBack = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.tvDescribe = null;
    target.tvRight = null;
    target.ivCabinet = null;
    target.tvCabinetTitle = null;
    target.ivExpress = null;
    target.tvExpressTitle = null;
    target.tvTakeTimeTitle = null;
    target.tvTakeTime = null;
    target.tvSendMoneyTitle = null;
    target.tvSendMoney = null;
    target.ll01 = null;
    target.tvServiceMoneyTitle = null;
    target.tvServiceMoney = null;
    target.tvSettlementMoneyTitle = null;
    target.tvSettlementMoney = null;
    target.rl00 = null;
    target.tvMoneyState = null;
    target.tvSendName = null;
    target.tvSendAddress = null;
    target.tvReceiveName = null;
    target.tvReceiveAddress = null;
    target.tvTypeTitle = null;
    target.tvType = null;
    target.tv_order_num = null;
    target.tv_box = null;
  }
}
