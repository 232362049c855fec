package com.prisalin.honeypot.courier.function.myinformation.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisalin.honeypot.courier.R;
import com.prisalin.honeypot.courier.baseclass.basemodel.AbstractCallBack;
import com.prisalin.honeypot.courier.baseclass.basemodel.ModelManager;
import com.prisalin.honeypot.courier.function.homepage.bean.MyUserDetailsBean;
import com.prisalin.honeypot.courier.function.personinformation.personaldata.view.PersonalDataActivity;
import com.prisalin.honeypot.courier.function.setting.view.SettingActivity;
import com.prisalin.honeypot.courier.function.wallet.view.WalletActivity;
import com.prisalin.honeypot.courier.utils.FloatUtil;
import com.prisalin.honeypot.courier.utils.baseutils.ToastUtil;
import com.prisalin.honeypot.courier.widget.network.Token;

/**
 * 我的: the courier's phone number, name and account balance, and the way into the wallet,
 * personal data and settings screens. MainActivity hides and shows this fragment, so the details
 * are loaded on resume and each time it is shown again.
 */
public class MyFragment extends Fragment {

    private static final String THIS_FILE = "MyFragment";
    private static final String NO_REAL_NAME = "未实名认证";
    private static final String MONEY = "元";

    TextView tvPhone;
    TextView tvRealName;
    TextView tvAccountBalance;
    RelativeLayout rlWallet;
    RelativeLayout rlPersonalData;
    RelativeLayout rlSetting;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        tvPhone = view.findViewById(R.id.tv_phone);
        tvRealName = view.findViewById(R.id.tv_real_name);
        tvAccountBalance = view.findViewById(R.id.tv_account_balance);
        rlWallet = view.findViewById(R.id.rl_wallet);
        rlPersonalData = view.findViewById(R.id.rl_personal_data);
        rlSetting = view.findViewById(R.id.rl_setting);

        //我的钱包
        rlWallet.setOnClickListener(v -> startActivity(new Intent(getContext(), WalletActivity.class)));
        //个人资料
        rlPersonalData.setOnClickListener(v -> startActivity(new Intent(getContext(), PersonalDataActivity.class)));
        //设置
        rlSetting.setOnClickListener(v -> startActivity(new Intent(getContext(), SettingActivity.class)));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment is resumed with its activity too; it loads when it is shown.
        if (!isHidden()) {
            loadUserDetails();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadUserDetails();
        }
    }

    /**
     * 获取用户详情 (MyModel → Account/GetMyUserDetails) and shows it. A reply that comes after the
     * view is gone is dropped.
     */
    private void loadUserDetails() {
        ModelManager.getModel(Token.MY_MODEL)
                .execute(new AbstractCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        MyUserDetailsBean myUserDetailsBean = (MyUserDetailsBean) object;
                        if (getView() == null || myUserDetailsBean == null || myUserDetailsBean.result == null) {
                            return;
                        }
                        showUserDetails(myUserDetailsBean.result);
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        if (getView() != null && !TextUtils.isEmpty(errMsg)) {
                            ToastUtil.showShort(getContext(), errMsg);
                        }
                    }
                });
    }

    private void showUserDetails(MyUserDetailsBean.ResultInfo result) {
        tvPhone.setText(result.phoneNumber);
        tvRealName.setText(TextUtils.isEmpty(result.realName) ? NO_REAL_NAME : result.realName);
        tvAccountBalance.setText(FloatUtil.decimalFormat(result.accountBalance) + MONEY);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a request still in flight, as the presenters do with their models.
        ModelManager.getModel(Token.MY_MODEL).onDetach();
    }
}
