package com.prisalin.honeypot.courier.function.personinformation.personaldata.view;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * Description:  IPersonalCompanyView</>
 */
public interface IPersonalCompanyView extends IBaseView {

    /**
     * 展示功能信息
     *
     * @param dataList 列表信息
     */
    void showFunctionInformation(List<Map<String, Object>> dataList);
}
