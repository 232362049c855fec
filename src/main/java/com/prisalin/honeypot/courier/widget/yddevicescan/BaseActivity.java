package com.prisalin.honeypot.courier.widget.yddevicescan;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.baseclass.basepresenter.PresenterLoader;
import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;

/**
 * Base of the MVP screens that also take hardware scans. The presenter named by @CreatePresenter
 * comes from a loader and is attached before onPresenterCreate runs; a screen without the
 * annotation has no presenter.
 */
public abstract class BaseActivity<P extends BasePresenter> extends BaseScannerActivity implements
        LoaderManager.LoaderCallbacks<P>, IBaseView {

    private final int LOADER_ID = TAG.hashCode();
    protected P mPresenter = null;
    /**
     * Set by a subclass before super.onCreate; when true the status bar is left as the window
     * theme made it.
     */
    protected boolean isTransparent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportLoaderManager().initLoader(LOADER_ID, null, this);
    }

    @Override
    protected void setStatusBar() {
        if (!isTransparent) {
            super.setStatusBar();
        }
    }

    protected void onPresenterCreate() {

    }

    @Override
    public Loader<P> onCreateLoader(int id, Bundle args) {
        return new PresenterLoader<P>(this, getClass());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onLoadFinished(Loader<P> loader, P p) {
        if (mPresenter == null && p != null) {
            mPresenter = p;
            mPresenter.onAttach(this);
            onPresenterCreate();
        }
    }

    @Override
    public void onLoaderReset(Loader<P> loader) {
        mPresenter = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        mPresenter = null;
    }
}
