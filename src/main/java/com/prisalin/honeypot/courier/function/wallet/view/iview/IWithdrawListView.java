package com.prisalin.honeypot.courier.function.wallet.view.iview;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.wallet.bean.WithdrawListReturn;

/**
 * <p>
 * Description: 提现申请记录 View层 代理接口
 */
public interface IWithdrawListView extends IBaseView {

    /**
     * 获取提现申请记录
     *
     * @param loadType    刷新模式
     * @param resultValue 返回实体类
     */
    void withdrawSucceed(int loadType, WithdrawListReturn resultValue);

    /**
     * 提现申请记录失败
     *
     * @param error 错误信息
     */
    void withdrawFail(String error);
}
