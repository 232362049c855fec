/*
 * Keeps the attached view in mView between onAttach and onDetach. isViewAttached reports whether
 * it is set, and checkViewAttached throws IllegalStateException when it is not. onResume and
 * onPause do nothing here.
 */
package com.prisalin.honeypot.courier.baseclass.basepresenter;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;

/**
 * Holds the attached view; subclasses reach it through mView.
 */
public class BasePresenter<V extends IBaseView> implements IBasePresenter<V> {

    protected V mView;

    @Override
    public void onAttach(V view) {
        mView = view;
    }

    @Override
    public void onDetach() {
        mView = null;
    }

    @Override
    public V getView() {
        return mView;
    }

    @Override
    public boolean isViewAttached() {
        return mView != null;
    }

    /**
     * Use this before touching mView in code that can run after onDetach.
     */
    @Override
    public void checkViewAttached() {
        if (!isViewAttached()) {
            throw new IllegalStateException("view not attached");
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }
}
