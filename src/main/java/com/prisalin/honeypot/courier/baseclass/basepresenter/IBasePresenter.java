/*
 * Lifecycle contract for a presenter bound to an IBaseView: attaching, detaching and querying the
 * view, plus resume and pause.
 */
package com.prisalin.honeypot.courier.baseclass.basepresenter;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;

public interface IBasePresenter<V extends IBaseView> {

    void onAttach(V view);

    void onDetach();

    V getView();

    boolean isViewAttached();

    void checkViewAttached();


    void onResume();

    void onPause();

}
