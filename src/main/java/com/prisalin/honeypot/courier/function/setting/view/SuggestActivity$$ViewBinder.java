/*
 * Generated ButterKnife binder that fills the six view fields of SuggestActivity from its inflated
 * layout and clears them again. bind runs through ButterKnife.bind(this) after setContentView, and
 * unbind runs through ButterKnife.unbind(this) in onDestroy.
 */
package com.prisalin.honeypot.courier.function.setting.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.prisalin.honeypot.courier.R;

public class SuggestActivity$$ViewBinder<T extends SuggestActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair finds a required view by id and casts it to the field's type. The quoted text
        // names the field in the exception ButterKnife throws when the id is absent from the
        // layout.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
        target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
        view = finder.findRequiredView(source, R.id.et_suggest, "field 'etSuggest'");
        target.etSuggest = finder.castView(view, R.id.et_suggest, "field 'etSuggest'");
        view = finder.findRequiredView(source, R.id.tv_contentCount, "field 'tvContentCount'");
        target.tvContentCount = finder.castView(view, R.id.tv_contentCount, "field 'tvContentCount'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the activity's references to its views.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvDescribe = null;
        target.etSuggest = null;
        target.tvContentCount = null;
        target.tvSubmit = null;
    }
}
