package com.prisalin.honeypot.courier.baseclass.basepresenter;

import android.content.Context;
import android.support.v4.content.Loader;

/**
 * Makes the presenter named by the view class's @CreatePresenter once, and hands it out on each
 * start; null when the class has no annotation.
 */
public class PresenterLoader<P extends BasePresenter> extends Loader<P> {

    private final Class<?> viewClass;
    private P presenter;

    public PresenterLoader(Context context, Class<?> viewClass) {
        super(context);
        this.viewClass = viewClass;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onStartLoading() {
        if (presenter == null) {
            CreatePresenter annotation = viewClass.getAnnotation(CreatePresenter.class);
            if (annotation != null) {
                try {
                    presenter = (P) annotation.value().newInstance();
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        deliverResult(presenter);
    }

    @Override
    protected void onReset() {
        presenter = null;
    }
}
