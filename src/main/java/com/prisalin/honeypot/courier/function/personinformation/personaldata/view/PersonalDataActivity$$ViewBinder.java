/*
 * Butter Knife view binder for PersonalDataActivity. bind finds each required view in source by
 * id, casts it to the type of the matching activity field and stores it. unbind sets those fifteen
 * fields back to null, so both methods must list the same fields.
 */
package com.prisalin.honeypot.courier.function.personinformation.personaldata.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class PersonalDataActivity$$ViewBinder<T extends PersonalDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    // Is cast to ImageView; the layout's iv_user_head view must be an ImageView or a subclass of
    // it.
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
    target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_phone_detail, "field 'tvPhoneDetail'");
    target.tvPhoneDetail = finder.castView(view, R.id.tv_phone_detail, "field 'tvPhoneDetail'");
    view = finder.findRequiredView(source, R.id.rl_phone_title, "field 'rlPhoneTitle'");
    target.rlPhoneTitle = finder.castView(view, R.id.rl_phone_title, "field 'rlPhoneTitle'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    // Is cast to ImageView to match the ivCompanyClick field declaration.
    view = finder.findRequiredView(source, R.id.iv_company_click, "field 'ivCompanyClick'");
    target.ivCompanyClick = finder.castView(view, R.id.iv_company_click, "field 'ivCompanyClick'");
    view = finder.findRequiredView(source, R.id.tv_company_detail, "field 'tvCompanyDetail'");
    target.tvCompanyDetail = finder.castView(view, R.id.tv_company_detail, "field 'tvCompanyDetail'");
    // rlCompanyTitle is the row the activity listens on to open the company screen, so this id
    // must exist in activity_personal_data.
    view = finder.findRequiredView(source, R.id.rl_company_title, "field 'rlCompanyTitle'");
    target.rlCompanyTitle = finder.castView(view, R.id.rl_company_title, "field 'rlCompanyTitle'");
    view = finder.findRequiredView(source, R.id.tv_authentication, "field 'tvAuthentication'");
    target.tvAuthentication = finder.castView(view, R.id.tv_authentication, "field 'tvAuthentication'");
    // The target field is declared TextView, so iv_authentication_click must be a TextView or
    // subclass in the layout; another view type fails the cast.
    view = finder.findRequiredView(source, R.id.iv_authentication_click, "field 'ivAuthenticationClick'");
    target.ivAuthenticationClick = finder.castView(view, R.id.iv_authentication_click, "field 'ivAuthenticationClick'");
    view = finder.findRequiredView(source, R.id.rl_name_title, "field 'rlNameTitle'");
    target.rlNameTitle = finder.castView(view, R.id.rl_name_title, "field 'rlNameTitle'");
  }

  /**
   * Runs when the activity calls ButterKnife.unbind in onDestroy and releases all fifteen view
   * references.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvPhone = null;
    target.tvPhoneDetail = null;
    target.rlPhoneTitle = null;
    target.tvCompany = null;
    target.ivCompanyClick = null;
    target.tvCompanyDetail = null;
    target.rlCompanyTitle = null;
    target.tvAuthentication = null;
    target.ivAuthenticationClick = null;
    target.rlNameTitle = null;
  }
}
