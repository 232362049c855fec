/*
 * Builds the function grid for the company screen. Each icon resource is paired with its label in
 * a map under the keys "img" and "text", and the finished list is passed to the attached view's
 * showFunctionInformation.
 */
package com.prisalin.honeypot.courier.function.personinformation.personaldata.presenter;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.personinformation.personaldata.view.IPersonalCompanyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Description:  PersonalCompanyPresenter</>
 */
public class PersonalCompanyPresenter extends BasePresenter<IPersonalCompanyView> {

	/**
	 * 图像
	 */
	private static final String IMG = "img";

	/**
	 * 文本
	 */
	private static final String TEXT = "text";

	/**
	 * hash表长度
	 */
	private static final int HASH_MAP_LENGTH = 20;

	/**
	 * 加载公司信息
	 */
	public void loadCompanyInformation() {
		int[] icon = { R.mipmap.ic_empty_query, R.mipmap.ic_parcel_query, R.mipmap.ic_rent, R.mipmap.ic_courier_prepaid, R.mipmap.ic_temporary_storage,
				R.mipmap.ic_real_name, R.mipmap.ic_more };
		String[] iconName = { "空箱查询", "包裹查询", "租用格口", "快速充值", "暂存件", "实名认证", "更多" };
		List<Map<String, Object>> dataList = new ArrayList();
		Map<String, Object> map;
		// icon and iconName are paired by index, so the two arrays must stay the same length
		// (seven each now); a shorter iconName would throw ArrayIndexOutOfBoundsException.
		for (int i = 0; i < icon.length; i++) {
			// A new map is made for each entry because the list keeps references; reusing one map
			// would make every row show the last icon.
			map = new HashMap<>(HASH_MAP_LENGTH);
			map.put(IMG, icon[i]);
			map.put(TEXT, iconName[i]);
			dataList.add(map);
		}
		mView.showFunctionInformation(dataList);
	}
}
