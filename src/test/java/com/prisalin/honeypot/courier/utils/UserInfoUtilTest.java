package com.prisalin.honeypot.courier.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.prisalin.honeypot.courier.function.login.bean.LoginReturn;
import com.prisalin.honeypot.courier.function.login.bean.UserInfo;
import com.prisalin.honeypot.courier.utils.baseutils.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoUtilTest {

    @Test
    public void savedLoginGivesTokenUtilTheSameTokenAndKeepsTokenAndPasswordEncrypted() {
        LoginReturn login = GsonUtils.json2Bean("{\"success\":true,\"result\":{\"accessToken\":\"tok-123\","
                + "\"encryptedAccessToken\":\"enc\",\"expireInSeconds\":86400,\"userId\":7}}", LoginReturn.class);

        UserInfoUtil.saveUserInfo(login, "13800000000", "secret1");

        UserInfo saved = UserInfoUtil.getUserInfo();
        assertNotEquals("tok-123", saved.getAccessToken());
        assertEquals("tok-123", TokenUtil.getInstance().getAccessToken());
        assertEquals("13800000000", saved.getPhoneNumber());
        assertNotEquals("secret1", saved.passWord);
    }
}
