package com.prisalin.honeypot.courier.function.wallet.view.iview;

import com.prisalin.honeypot.courier.baseclass.baseview.IBaseView;
import com.prisalin.honeypot.courier.function.wallet.bean.DeleteWithdraw;

/**
 * <p>
 * Description: 删除提现记录
 */
public interface IWithdrawListItemView extends IBaseView {

    /**
     * 删除提现记录
     *
     * @param resultValue 返回实体类
     */
    void deleteWithdrawSucceed(DeleteWithdraw resultValue);

    /**
     * 删除提现记录失败
     *
     * @param error 错误信息
     */
    void deleteWithdrawFail(String error);
}
