/*
 * Connects the empty-query model to the view. loadEmptyQueryData runs the model registered under
 * Token.EMPTY_QUERY_MODEL and forwards its bean or failure message to mView, but only while a view
 * is attached. onDetach also detaches that model, which cancels its pending request.
 */
package com.prisalin.honeypot.courier.function.emptyquery.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.emptyquery.bean.EmptyQueryBean;
import com.prisalin.honeypot.courier.function.emptyquery.view.IEmptyQueryActivityView;
import com.prisalin.honeypot.courier.widget.network.Token;

public class EmptyQueryPresenter extends BasePresenter<IEmptyQueryActivityView> {

	public void loadEmptyQueryData(){
		ModelManager.getModel(Token.EMPTY_QUERY_MODEL).execute(new AbstractCallBack() {
			@Override
			public void onSuccess(Object result) {
				if (mView!=null){
					// The cast assumes the model reports an EmptyQueryBean, as EmptyQueryModel
					// does.
					mView.loadEmptyQuerySucceed((EmptyQueryBean) result);
				}
			}

			@Override
			public void onFailure(String msg) {
				super.onFailure(msg);
				if (mView!=null){
					mView.loadEmptyQueryFail(msg);
				}
			}
		});
	}


	@Override
	public void onDetach() {
		super.onDetach();
		ModelManager.getModel(Token.EMPTY_QUERY_MODEL).onDetach();
	}
}
