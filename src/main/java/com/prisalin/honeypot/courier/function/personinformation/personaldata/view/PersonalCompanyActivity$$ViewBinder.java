/*
 * Butter Knife view binder for PersonalCompanyActivity. bind looks up each required view in source
 * by its id, casts it to the type of the matching activity field and assigns it directly. unbind
 * nulls the same eight fields, so the field lists in the two methods must stay in step.
 */
package com.prisalin.honeypot.courier.function.personinformation.personaldata.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.widget.listgridview.CustomGridView;

public class PersonalCompanyActivity$$ViewBinder<T extends PersonalCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    // castView casts to the declared field type, here ImageView; a view of another type in the
    // layout fails with the same description.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.tv_company_title, "field 'tvCompanyTitle'");
    target.tvCompanyTitle = finder.castView(view, R.id.tv_company_title, "field 'tvCompanyTitle'");
    view = finder.findRequiredView(source, R.id.tv_company_detail, "field 'tvCompanyDetail'");
    target.tvCompanyDetail = finder.castView(view, R.id.tv_company_detail, "field 'tvCompanyDetail'");
    view = finder.findRequiredView(source, R.id.rl_company_title, "field 'rlCompanyTitle'");
    target.rlCompanyTitle = finder.castView(view, R.id.rl_company_title, "field 'rlCompanyTitle'");
    // gridView must be a CustomGridView in the layout, because the activity later sets its adapter
    // through that field.
    view = finder.findRequiredView(source, R.id.grid_view, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.grid_view, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.rl_confirm, "field 'rlConfirm'");
    target.rlConfirm = finder.castView(view, R.id.rl_confirm, "field 'rlConfirm'");
  }

  /**
   * The activity calls this from onDestroy through ButterKnife.unbind, so its views are no longer
   * held by these fields.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.tvDescribe = null;
    target.tvCompanyTitle = null;
    target.tvCompanyDetail = null;
    target.rlCompanyTitle = null;
    target.gridView = null;
    target.rlConfirm = null;
  }
}
