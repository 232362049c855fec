/*
 * MVP base screen: onCreate keeps itself as mActivity, builds the wait dialog, starts the
 * presenter loader and then calls the subclass hooks. The loader hands back a presenter, which
 * onLoadFinished attaches once. onDestroy dismisses the dialog and detaches the presenter, so it
 * no longer holds this activity.
 */
package com.prisalin.honeypot.courier.baseclass.baseactivity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.app.AppCompatActivity;

import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.baseclass.basepresenter.PresenterLoader;
import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.utils.DialogUtils;

/**
 * Base of the MVP screens. The presenter named by @CreatePresenter comes from a loader and is
 * attached before onPresenterCreate runs; a screen without the annotation has no presenter.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements
        LoaderManager.LoaderCallbacks<P>, IBaseView {

    protected final String TAG = getClass().getName();
    /**
     * The id comes from the concrete class's full name, so each screen class has its own loader,
     * and a recreated instance of the same class finds the same loader again.
     */
    private final int LOADER_ID = TAG.hashCode();
    protected P mPresenter = null;
    public Activity mActivity;
    public Dialog waiteDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        waiteDialog = DialogUtils.createWaiteDialog(this);
        getSupportLoaderManager().initLoader(LOADER_ID, null, this);
        // Subclass hooks always run in this order: views, widgets, listeners, then data.
        onCreateInitView(savedInstanceState);
        onCreateInitViewWidget();
        onCreateSetListener();
        onCreateLoadData();
    }

    protected void onPresenterCreate() {

    }

    @Override
    public Loader<P> onCreateLoader(int id, Bundle args) {
        // getClass() is the concrete subclass, so its @CreatePresenter annotation is the one read.
        return new PresenterLoader<P>(this, getClass());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onLoadFinished(Loader<P> loader, P p) {
        // PresenterLoader delivers again on every start, so this guard attaches only the first
        // delivery; a null result, from a class with no annotation, is ignored.
        if (mPresenter == null && p != null) {
            mPresenter = p;
            mPresenter.onAttach(this);
            onPresenterCreate();
        }
    }

    @Override
    public void onLoaderReset(Loader<P> loader) {
        // Drops the reference only; it does not call onDetach.
        mPresenter = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeLoadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (waiteDialog != null) {
            waiteDialog.dismiss();
        }
        // Without onDetach the presenter would keep a reference to this destroyed activity in
        // mView.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        mPresenter = null;
    }

    public abstract void onCreateInitView(Bundle savedInstanceState);

    public abstract void onCreateInitViewWidget();

    public abstract void onCreateSetListener();

    /**
     * Optional hook; unlike the other three it has an empty default.
     */
    public void onCreateLoadData() {

    }

    public abstract void onResumeLoadData();
}
