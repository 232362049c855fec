/*
 * Base for fragments backed by a presenter P that comes from a loader in the host activity's
 * loader manager, so the presenter can outlive a single view. The first non-null presenter
 * delivered is stored, attached to this fragment as its view, and announced through
 * onPresenterCreate. Each start runs the subclass hooks for widgets, listeners and data in that
 * order, and each resume reloads data. Pause and stop pause the presenter, and destroying the view
 * detaches and drops it.
 */
package com.prisalin.honeypot.courier.baseclass.basefragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.baseclass.basepresenter.PresenterLoader;
import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;

import java.util.Objects;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements
        LoaderManager.LoaderCallbacks<P> , IBaseView {
    private static final String THIS_FILE = "BaseActivity";
    protected final String TAG = getClass().getName();
    /**
     * Taken from the class name's hash, so two instances of one class in the same activity share a
     * loader.
     */
    private final int LOADER_ID = TAG.hashCode();
    protected P mPresenter = null;

    protected void onPresenterCreate() {

    }

    private void onViewVisibility() {

    }

    @Override
    public Loader<P> onCreateLoader(int i, Bundle args) {
        return new PresenterLoader<P>(getActivity(), getClass());
    }

    @Override
    public void onLoadFinished(Loader<P> loader, P p) {

        if (mPresenter != null) {
            onViewVisibility();
        }

        // Only the first non-null delivery is used; while a presenter is held, later ones just
        // reach onViewVisibility.
        if (mPresenter == null && p != null) {
            mPresenter = p;
            mPresenter.onAttach(this);
            //初始化操作
            onPresenterCreate();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    /**
     * Points at this fragment from onCreate on; null before.
     */
    public Fragment mFragment = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Objects.requireNonNull(getActivity()).getSupportLoaderManager().initLoader(LOADER_ID, savedInstanceState, this);
        mFragment = this ;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Restarting after the initLoader call in onCreate makes onCreateLoader build a fresh
        // loader for this id.
        Objects.requireNonNull(getActivity()).getSupportLoaderManager().restartLoader(LOADER_ID, savedInstanceState, this);
        super.onActivityCreated(savedInstanceState);
    }


    public abstract void onCreateViewInitViewWidget();

    public abstract void onCreateViewInitListener();


    public abstract void onCreateViewInitData();

    public abstract void onResumeLoadData();


    @Override
    public void onStart() {
        super.onStart();
        // These run on every start, not only the first, so setup must tolerate repeats.
        onCreateViewInitViewWidget();
        onCreateViewInitListener();
        onCreateViewInitData();

    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeLoadData();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        // Clearing it lets the next onLoadFinished attach a new presenter.
        mPresenter = null;
    }

}
