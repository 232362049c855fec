package com.prisalin.honeypot.courier.function.homepage.bean;

import com.prisalin.honeypot.courier.baseclass.basemodel.BaseBean;

/**
 * Request body of Account/AppUserBindWeChat: the WeChat user to bind to this account. The field
 * names are the JSON keys. clearOldAccount true moves the WeChat user off the account it is
 * bound to now.
 */
public class WeChatBean extends BaseBean {

    public String openId;
    public String nickName;
    public int sex;
    public String province;
    public String city;
    public String country;
    public String headImgUrl;
    public String unionId;
    public boolean clearOldAccount;

    public WeChatBean(String openId, String nickName, int sex, String province, String city, String country,
                      String headImgUrl, String unionId, boolean clearOldAccount) {
        this.openId = openId;
        this.nickName = nickName;
        this.sex = sex;
        this.province = province;
        this.city = city;
        this.country = country;
        this.headImgUrl = headImgUrl;
        this.unionId = unionId;
        this.clearOldAccount = clearOldAccount;
    }
}
