/*
 * Copies the views of the card authentication screen into the activity's package-visible fields,
 * and later clears them. bind looks up each view by its layout id under the given source. It casts
 * the view to the field's declared type through the generic castView and stores it on the target.
 * unbind sets the same seventeen fields back to null. bind needs the layout to be set first, and
 * the activity reaches unbind through ButterKnife.unbind in onDestroy.
 */
package com.prisalin.honeypot.courier.function.authentication.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

// Generated code from Butter Knife. Do not modify!
public class CardAuthenticationActivity$$ViewBinder<T extends CardAuthenticationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in; here it is the activity itself, through
   * ButterKnife.bind(this). The single view local is reused for every lookup. findRequiredView
   * throws if an id is missing from the inflated layout, using the quoted field description in its
   * message, so every id below must exist in activity_card_authentication.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView takes its target type from the assignment, so the field's declared type decides the
    // cast. If the layout view has an incompatible type, the failure happens here at bind time
    // rather than on first use.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.tv_express_company_title, "field 'tvExpressCompanyTitle'");
    target.tvExpressCompanyTitle = finder.castView(view, R.id.tv_express_company_title, "field 'tvExpressCompanyTitle'");
    view = finder.findRequiredView(source, R.id.rl_express_company, "field 'rlExpressCompany'");
    target.rlExpressCompany = finder.castView(view, R.id.rl_express_company, "field 'rlExpressCompany'");
    view = finder.findRequiredView(source, R.id.tv_card_title, "field 'tvCardTitle'");
    target.tvCardTitle = finder.castView(view, R.id.tv_card_title, "field 'tvCardTitle'");
    view = finder.findRequiredView(source, R.id.tv_input_express_company, "field 'tvInputExpressCompany'");
    target.tvInputExpressCompany = finder.castView(view, R.id.tv_input_express_company, "field 'tvInputExpressCompany'");
    view = finder.findRequiredView(source, R.id.et_input_card, "field 'etInputCard'");
    target.etInputCard = finder.castView(view, R.id.et_input_card, "field 'etInputCard'");
    view = finder.findRequiredView(source, R.id.rl_card, "field 'rlCard'");
    target.rlCard = finder.castView(view, R.id.rl_card, "field 'rlCard'");
    view = finder.findRequiredView(source, R.id.tv_website_code_title, "field 'tvWebsiteCodeTitle'");
    target.tvWebsiteCodeTitle = finder.castView(view, R.id.tv_website_code_title, "field 'tvWebsiteCodeTitle'");
    view = finder.findRequiredView(source, R.id.et_input_website_code, "field 'etInputWebsiteCode'");
    target.etInputWebsiteCode = finder.castView(view, R.id.et_input_website_code, "field 'etInputWebsiteCode'");
    view = finder.findRequiredView(source, R.id.rl_website_code, "field 'rlWebsiteCode'");
    target.rlWebsiteCode = finder.castView(view, R.id.rl_website_code, "field 'rlWebsiteCode'");
    view = finder.findRequiredView(source, R.id.rl_uploading_photo, "field 'rlUploadingPhoto'");
    target.rlUploadingPhoto = finder.castView(view, R.id.rl_uploading_photo, "field 'rlUploadingPhoto'");
    view = finder.findRequiredView(source, R.id.rl_confirm, "field 'rlConfirm'");
    target.rlConfirm = finder.castView(view, R.id.rl_confirm, "field 'rlConfirm'");
    view = finder.findRequiredView(source, R.id.iv_card_photo, "field 'ivCardPhoto'");
    target.ivCardPhoto = finder.castView(view, R.id.iv_card_photo, "field 'ivCardPhoto'");
    view = finder.findRequiredView(source, R.id.iv_card_photo_logo, "field 'ivCardPhotoLogo'");
    target.ivCardPhotoLogo = finder.castView(view, R.id.iv_card_photo_logo, "field 'ivCardPhotoLogo'");
  }

  /**
   * Nulls exactly the fields bind assigned. A field added to bind needs a matching line here, or
   * the activity keeps a reference to that view after unbind.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.tvExpressCompanyTitle = null;
    target.rlExpressCompany = null;
    target.tvCardTitle = null;
    target.tvInputExpressCompany = null;
    target.etInputCard = null;
    target.rlCard = null;
    target.tvWebsiteCodeTitle = null;
    target.etInputWebsiteCode = null;
    target.rlWebsiteCode = null;
    target.rlUploadingPhoto = null;
    target.rlConfirm = null;
    target.ivCardPhoto = null;
    target.ivCardPhotoLogo = null;
  }
}
