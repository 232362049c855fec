package com.prisalin.honeypot.courier.function.wallet.view.iview;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.wallet.bean.MoneyCommInfoBean;
import com.prisalin.honeypot.courier.function.wallet.bean.MoneyDetailsListBean;

/**
 * <p>
 * Description: 获取账户明细
 */
public interface IGetAllMoneyDetailsView extends IBaseView {

    /**
     * 获取账户明细
     *
     * @param loadType    刷新模式
     * @param resultValue 返回实体类
     */
    void loadDataSucceed(int loadType, MoneyDetailsListBean resultValue);

    /**
     * 获取账户明细失败
     *
     * @param error 错误信息
     */
    void loadDataFail(String error);

    /**
     * 获取账户明细信息
     *
     * @param moneyCommInfoBean 实体类
     */
    void loadMoneyInfoSucceed(MoneyCommInfoBean moneyCommInfoBean);

    /**
     * 获取账户明细信息失败
     *
     * @param error 错误信息
     */
    void loadMoneyInfoFail(String error);
}
