/*
 * Runs the wallet's withdrawal-screen requests and forwards each outcome to IWithdrawView. The
 * requests are: withdrawing an amount, the two contract steps, loading user details, and binding
 * and unbinding a WeChat account. Each request fills an HttpParam and runs it on one of two
 * models. WITHDRAW_MODEL serves withdraw, contract and contractStepTwo, and TO_WITHDRAW_MODEL
 * serves the user-detail and WeChat calls. The execute variant chosen (execute, executeOne,
 * executeTwo, executeFour, executeFive) selects which request the shared model runs. Success and
 * failure callbacks forward to the view only while mView is non-null. onDetach detaches both
 * models.
 */
package com.prisalin.honeypot.courier.function.wallet.presenter;

import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.HttpParam;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.baseclass.basepresenter.BasePresenter;
import com.prisalin.honeypot.courier.function.homepage.bean.MyUserDetailsBean;
import com.prisalin.honeypot.courier.function.homepage.bean.UserDetails;
import com.prisalin.honeypot.courier.function.homepage.bean.WeChatResult;
import com.prisalin.honeypot.courier.function.wallet.bean.PayBillBean;
import com.prisalin.honeypot.courier.function.wallet.bean.ReturnContractBean;
import com.prisalin.honeypot.courier.function.wallet.bean.UnWeChatResult;
import com.prisalin.honeypot.courier.function.wallet.bean.WithdrawReturn;
import com.prisalin.honeypot.courier.function.wallet.view.iview.IWithdrawView;
import com.prisalin.honeypot.courier.utils.UserInfoUtil;
import com.prisalin.honeypot.courier.widget.network.Token;

/**
 * 功能：提现接口层
 */

public class WithdrawPresenter extends BasePresenter<IWithdrawView> {
    private static final String THIS_FILE = "WithdrawPresenter";


    /**
     * 提现
     *
     * @param amount        提现金额
     * @param type          提现方式
     * @param aliPayAccount 支付宝账号
     */
    public void withdraw(String amount, int type, String aliPayAccount) {
        //创建参数实体
        HttpParam param = HttpParam.obtain();
        //注入参数
        param.put("amount", amount);
        // The withdrawal type is sent as its decimal string. The amount and account are sent as
        // given.
        param.put("type", String.valueOf(type));
        param.put("aliPayAccount", aliPayAccount);
        //获取model层
        ModelManager.getModel(Token.WITHDRAW_MODEL).setParam(param).execute(new AbstractCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The cast requires the WITHDRAW_MODEL's plain execute path to deliver a
                // WithdrawReturn.
                if (mView != null) {
                    mView.withdrawSucceed((WithdrawReturn) data);
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    mView.withdrawFail(error);
                }
            }
        });
    }

    /**
     * 支付签约第一步：添加银行，支付宝签约
     *
     * @param user_name 用户名
     * @param bankcard  银行卡号
     * @param phone_num 手机号
     * @param idcard    身份证号
     */
    //用户名、银行卡号、手机号、身份证号
    public void contract(String user_name, String bankcard, String phone_num, String idcard) {
        //创建参数实体
        HttpParam param = HttpParam.obtain();
        //注入参数
        param.put("username", user_name);
        // The user_name argument is sent under the key "username". The other keys match their
        // argument names.
        param.put("phone_num", phone_num);
        param.put("idcard", idcard);
        param.put("bankcard", bankcard);

        //获取model层
        ModelManager.getModel(Token.WITHDRAW_MODEL).setParam(param).executeOne(new AbstractCallBack() {
            @Override
            public void onSuccess(Object data) {
                // On WITHDRAW_MODEL, executeOne leads to addContractSuccess with a
                // ReturnContractBean. The id for contractStepTwo is taken from that result by the
                // caller.
                if (mView != null) {
                    mView.addContractSuccess((ReturnContractBean) data);
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    mView.addContractFaild(error);
                }
            }
        });
    }

    /**
     * 支付签约第二步：签约，第一步数据返回之后调用该方法
     *
     * @param accout_id 第一步银行卡、支付宝的账户Id
     */
    public void contractStepTwo(String accout_id) {
        //创建参数实体
        HttpParam param = HttpParam.obtain();
        //注入参数
        param.put("accout_id", accout_id);

        //获取model层
        ModelManager.getModel(Token.WITHDRAW_MODEL).setParam(param).executeTwo(new AbstractCallBack() {
            @Override
            public void onSuccess(Object data) {
                // executeTwo on the same model answers with a PayBillBean. A failure goes to
                // contractFaild, not to addContractFaild.
                if (mView != null) {
                    mView.contractSuccess((PayBillBean) data);
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    mView.contractFaild(error);
                }
            }
        });
    }

    /**
     * 加载用户详情数据
     */
    public void loadUserDetailsData() {
        // No setParam call is made here, so the request carries no parameters from this presenter.
        ModelManager.getModel(Token.TO_WITHDRAW_MODEL).execute(new AbstractCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (mView != null) {
                    MyUserDetailsBean myUserDetailsBean = (MyUserDetailsBean) data;
                    // The view is updated only when the bean, its result and the success flag are
                    // all present. In any other case nothing reaches the view.
                    if (myUserDetailsBean != null && myUserDetailsBean.result != null) {
                        // 处理刷新是否成功
                        if (myUserDetailsBean.success) {
                            //将用户详情信息保存到本地
                            UserDetails userDetails = UserInfoUtil.saveUserDetail(myUserDetailsBean);
                            // The view receives the UserDetails returned by saveUserDetail, that
                            // is, the value stored locally. It does not receive the raw response.
                            mView.myUserDetails(userDetails);
                        }
                    }
                }
            }

            // Failures of the user-detail load are not passed to the view.
            @Override
            public void onFailure(String error) {
            }
        });
    }

    /**
     * WeChatResult
     */
    public void getWeChatResult(String openId, String nickName, String sex, String province, String city, String country,
                                String headImageUrl, String unionId, String clearOldAccount) {
        //创建参数实体
        HttpParam param = HttpParam.obtain();
        //注入参数
        param.put("openId", openId);
        // All nine WeChat profile fields are sent unchanged as strings, including clearOldAccount.
        param.put("nickName", nickName);
        param.put("sex", sex);
        param.put("province", province);
        param.put("city", city);
        param.put("country", country);
        param.put("headImageUrl", headImageUrl);
        param.put("unionId", unionId);
        param.put("clearOldAccount", clearOldAccount);
        //获取model层
        ModelManager.getModel(Token.TO_WITHDRAW_MODEL).setParam(param).executeFour(new AbstractCallBack() {
            @Override
            public void onSuccess(Object object) {
                // executeFour on TO_WITHDRAW_MODEL delivers a WeChatResult.
                if (mView != null) {
                    mView.weChatSucceed((WeChatResult) object);
                }
            }

            @Override
            public void onFailure(String error) {
                // The base callback handles the error first, then the view is told through
                // weChatFail.
                super.onFailure(error);
                if (mView != null) {
                    mView.weChatFail(error);
                }
            }

        });
    }


    /**
     * getUnWeChatResult
     */
    public void getUnWeChatResult() {
        //创建参数实体
        HttpParam param = HttpParam.obtain();
        //获取model层
        ModelManager.getModel(Token.TO_WITHDRAW_MODEL).setParam(param).executeFive(new AbstractCallBack() {
            @Override
            public void onSuccess(Object object) {
                // An empty HttpParam is still set, so the request goes out with no fields.
                // executeFive delivers an UnWeChatResult.
                if (mView != null) {
                    mView.unWeChatResultSucceed((UnWeChatResult) object);
                }
            }

            @Override
            public void onFailure(String error) {
                // As in the bind call, the base callback sees the error before unWeChatResultFail.
                super.onFailure(error);
                if (mView != null) {
                    mView.unWeChatResultFail(error);
                }
            }
        });
    }

    @Override
    public void onDetach() {
        // Both models used by this presenter are detached. Requests on either one are released
        // when the view detaches.
        super.onDetach();

        //取消Model层
        ModelManager.getModel(Token.WITHDRAW_MODEL).onDetach();
        // 取消Model层
        ModelManager.getModel(Token.TO_WITHDRAW_MODEL).onDetach();
    }

}
