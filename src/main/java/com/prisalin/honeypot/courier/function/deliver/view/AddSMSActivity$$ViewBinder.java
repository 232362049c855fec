/*
 * Binds an AddSMSActivity to its layout. bind stores the required list view in the activity's
 * field and sends save-button clicks to onViewClicked through a debouncing listener. unbind clears
 * only the list reference.
 */
package com.prisalin.honeypot.courier.function.deliver.view;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prisalin.honeypot.courier.R;

public class AddSMSActivity$$ViewBinder<T extends AddSMSActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is absent, and castView casts the view to the field's
        // ListView type.
        target.addSMSLv = finder.castView((View) finder.findRequiredView(source, R.id.addSMSLv, "field 'addSMSLv'"), R.id.addSMSLv, "field 'addSMSLv'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.saveBut, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.addSMSLv = null;
    }
}
