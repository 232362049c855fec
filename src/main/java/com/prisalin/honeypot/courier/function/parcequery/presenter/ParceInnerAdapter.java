/*
 * Binds one device's parcel records into rows and wires three actions on each row: recall the
 * parcel, change the recipient's phone, and resend the message. Each action first opens a dialog
 * through DialogUtils. Only that dialog's confirm runnable sends a request, through the model
 * under PARCEINNER_MODEL, with the row's parcel id. After a successful action the adapter calls
 * the shared QueryRefreshListener with a fixed code so the owning screen can reload. In lists of
 * type 2 the ll_function part is hidden.
 */
package com.prisalin.honeypot.courier.function.parcequery.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.basemodel.CallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basemodel.ReturnBean;
import com.prisalin.honeypot.courier.baseclass.basemodel.Token;
import com.prisalin.honeypot.courier.function.parcequery.bean.ModifyPhoneReturnBean;
import com.prisalin.honeypot.courier.function.parcequery.bean.ParceQueryReturn;
import com.prisalin.honeypot.courier.function.parcequery.bean.RecallPackageReturnBean;
import com.prisalin.honeypot.courier.utils.DateTimeUtils;
import com.prisalin.honeypot.courier.utils.DialogUtils;
import com.prisalin.honeypot.courier.utils.PhoneUtils;
import com.prisalin.honeypot.courier.utils.RefreshUtil;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.runnable.MyRunnable;

import java.util.ArrayList;

public class ParceInnerAdapter extends BaseAdapter{


	private Context context = null;
	// 传递过来的数据源
	private ArrayList<ParceQueryReturn.ResultInfo.ItemInfo> mlist;
	// 用户判断点击的是取件还是留置件的列表,type=2为留置件
	private int type;
	/**
	 * Called only from success paths: 1040 after a recall, 1038 after a phone change and 1042
	 * after a resend.
	 */
	private RefreshUtil.QueryRefreshListener queryRefreshListener;

	public ParceInnerAdapter(Context context, int type, ArrayList<ParceQueryReturn.ResultInfo.ItemInfo> mlist, RefreshUtil.QueryRefreshListener queryRefreshListener) {
		this.context = context;
		// Keeps the caller's list itself, not a copy, so getCount and getItem reflect later
		// changes the caller makes to it.
		this.mlist = mlist;
		this.type = type;
		this.queryRefreshListener = queryRefreshListener;
	}

	@Override
	public int getCount() {
		// A null list given to the constructor makes this throw on the first count.
		return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they shift whenever items are inserted or removed before a
		// row.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A recycled row keeps its ViewHolder as the view tag, which avoids repeating the
		// findViewById lookups. Every field below is rebound for the new position.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_inner_parce, null, true);
			holder.tv_express_company = (TextView) convertView.findViewById(R.id.tv_express_company);
			holder.tv_express_number = (TextView) convertView.findViewById(R.id.tv_express_number);
			holder.tv_phone_number = (TextView) convertView.findViewById(R.id.tv_phone_number);
			holder.tv_in_time = (TextView) convertView.findViewById(R.id.tv_in_time);
			holder.tv_get_time = (TextView) convertView.findViewById(R.id.tv_get_time);
			holder.tv_deliver_cost = (TextView) convertView.findViewById(R.id.tv_deliver_cost);
			holder.tv_locker_style = (TextView) convertView.findViewById(R.id.tv_locker_style);
			holder.ll_back_parce = (RelativeLayout) convertView.findViewById(R.id.ll_back_parce);
			holder.ll_modification_phone = (RelativeLayout) convertView.findViewById(R.id.ll_modification_phone);
			holder.ll_re_send_msg = (RelativeLayout) convertView.findViewById(R.id.ll_re_send_msg);
			holder.ll_function = (LinearLayout) convertView.findViewById(R.id.ll_function);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}


		final ParceQueryReturn.ResultInfo.ItemInfo parceQueryReturn = mlist.get(position);
		holder.tv_express_company.setText("快递公司              " + parceQueryReturn.expressName);
		holder.tv_express_number.setText("快递单号              " + parceQueryReturn.expressNo);
		holder.tv_phone_number.setText("收件电话              " + parceQueryReturn.orderPhone);
		// Both times go through DateTimeUtils.getDateTransform. The other fields are appended
		// after their fixed labels as received.
		holder.tv_in_time.setText("入柜时间              " + DateTimeUtils.getDateTransform(parceQueryReturn.depositTime));
		holder.tv_get_time.setText("取走时间              " + DateTimeUtils.getDateTransform(parceQueryReturn.takeTime));
		holder.tv_deliver_cost.setText("投递费用              " + parceQueryReturn.takeFee);
		holder.tv_locker_style.setText("格口编码              " + parceQueryReturn.tmcDoorsDoorType);

		// 判断该列表显示的是取件还是留置件,type = 2为留置件
		if (type == 2) {
			holder.ll_function.setVisibility(View.GONE);
		} else {
			holder.ll_function.setVisibility(View.VISIBLE);
		}

		// 撤回包裹
		holder.ll_back_parce.setTag(R.id.tag_first, parceQueryReturn.id);
		// onClick reads the id from the tag that this bind has just set, so the click acts on the
		// parcel now shown in the row even after recycling.
		holder.ll_back_parce.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String id = (String) v.getTag(R.id.tag_first);

				// Runs only when the user confirms the warning. It sends parce_id and, on success,
				// shows the returned text in a hint dialog.
				MyRunnable confirmRunnable = new MyRunnable() {
					@Override
					public void confirm() {
						super.confirm();
						HttpParam httpParam = HttpParam.obtain();
						httpParam.put("parce_id", id);
						ModelManager.getModel(Token.PARCEINNER_MODEL)
								.setParam(httpParam)
								.execute(new CallBack<RecallPackageReturnBean>() {
									@Override
									public void onSuccess(final RecallPackageReturnBean data) {
										MyRunnable myRunnable = new MyRunnable() {
											@Override
											public void confirm() {
												super.confirm();
												queryRefreshListener.queryRefreshListener(1040);
											}
										};
										// data.result is the dialog message, and the refresh with
										// 1040 waits until the user confirms this hint.
										DialogUtils.createHintDialog01(context, myRunnable, "小蜜提醒", data.result);
									}

									@Override
									public void onFailure(String errMsg) {
										super.onFailure(errMsg);
										// A failed recall only shows the error text; the list is
										// not refreshed.
										ToastUtil.showShort(context, errMsg);
									}
								});
					}
				};

				MyRunnable cancelRunnable = new MyRunnable() {
					@Override
					public void cancel() {
						super.cancel();
					}
				};

				// No request is made until the user confirms. The cancel runnable adds nothing
				// beyond super.cancel().
				DialogUtils.createHintDialog00(context, confirmRunnable, cancelRunnable, "提示", "警告:您正在撤回包裹，如果点击确定机柜立刻打开，请确保您在机柜旁边操作!!!");
			}
		});

		// 修改收件人手机号码
		holder.ll_modification_phone.setTag(R.id.tag_first, parceQueryReturn.id);
		holder.ll_modification_phone.setTag(R.id.tag_second, parceQueryReturn.orderPhone);
		holder.ll_modification_phone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the parcel id is read from the tags here. The new number arrives as the
				// value passed to confirmValue.
				final String id = (String) v.getTag(R.id.tag_first);

				MyRunnable confirmRunnable = new MyRunnable() {
					@Override
					public void confirmValue(String value) {
						super.confirmValue(value);

						String phone = value;
						// The entered value is checked with PhoneUtils.isPhone first. If the check
						// fails, no request is sent from here.
						boolean isPhone = PhoneUtils.isPhone(context, phone);

						if (isPhone) {
							HttpParam httpParam = HttpParam.obtain();
							httpParam.put("parce_id", id);
							httpParam.put("order_phone", phone);
							ModelManager.getModel(Token.PARCEINNER_MODEL)
									.setParam(httpParam)
									.executeOne(new CallBack<ModifyPhoneReturnBean>() {
										@Override
										public void onSuccess(ModifyPhoneReturnBean data) {
											// A response whose success flag is false is ignored,
											// with no refresh and no toast.
											if (data.success) {
												queryRefreshListener.queryRefreshListener(1038);
												ToastUtil.showShort(context, "修改收件人手机号成功！");
											}
										}

										@Override
										public void onFailure(String errMsg) {
											super.onFailure(errMsg);
											ToastUtil.showShort(context, errMsg);
										}
									});
						}
					}
				};

				MyRunnable cancelRunnable = new MyRunnable() {
					@Override
					public void cancel() {
						super.cancel();
					}
				};

				DialogUtils.createModifyPhoneDialog(context, confirmRunnable, cancelRunnable);
			}
		});

		// 重发短信接口
		holder.ll_re_send_msg.setTag(R.id.tag_first, parceQueryReturn.id);
		holder.ll_re_send_msg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String id = (String) v.getTag(R.id.tag_first);

				// Confirm sends parce_id through executeTwo. Any successful response refreshes
				// with 1042 and shows a toast, because the ReturnBean is not inspected.
				MyRunnable confirmRunnable = new MyRunnable() {
					@Override
					public void confirm() {
						super.confirm();
						HttpParam httpParam = HttpParam.obtain();
						httpParam.put("parce_id", id);
						ModelManager.getModel(Token.PARCEINNER_MODEL)
								.setParam(httpParam)
								.executeTwo(new CallBack<ReturnBean>() {
									@Override
									public void onSuccess(ReturnBean data) {
										queryRefreshListener.queryRefreshListener(1042);
										ToastUtil.showShort(context, "重发短信成功！");
									}

									@Override
									public void onFailure(String errMsg) {
										super.onFailure(errMsg);
										ToastUtil.showShort(context, errMsg);
									}
								});
					}
				};

				MyRunnable cancelRunnable = new MyRunnable() {
					@Override
					public void cancel() {
						super.cancel();
					}
				};

				DialogUtils.createHintDialog00(context, confirmRunnable, cancelRunnable, "提示", "是否重新发送短信？");
			}
		});

		return convertView;
	}

	/**
	 * Holds the views of one row so getView can rebind them. ll_function is the part hidden for
	 * type 2 lists.
	 */
	class ViewHolder {
		private TextView tv_express_company;                    //快递公司
		private TextView tv_express_number;                        //快递单号
		private TextView tv_phone_number;                        //收件电话
		private TextView tv_in_time;                            //入柜时间
		private TextView tv_get_time;                            //取走时间
		private TextView tv_deliver_cost;                        //投递费用
		private TextView tv_locker_style;                        //格口编码

		private RelativeLayout ll_back_parce;                    //撤回包裹
		private RelativeLayout ll_modification_phone;            //修改收件人手机号码
		private RelativeLayout ll_re_send_msg;                    //重发短信

		private LinearLayout ll_function;                        //功能
	}
}
