/*
 * Serializable holder for WeChat profile data: nickname, avatar URL string, sex code, country and
 * province. It has no setters, so values arrive only through its single five-argument constructor
 * or direct field assignment.
 */
package com.prisalin.honeypot.courier.function.homepage.bean;

import java.io.Serializable;

public class WeChatInfo implements Serializable {
    public String nickname;
    public String headimgurl;
    public int sex;
    public String country;
    public String province;

    public WeChatInfo(String nickname, String headimgurl, int sex, String country, String province) {
        this.nickname = nickname;
        this.headimgurl = headimgurl;
        this.sex = sex;
        this.country = country;
        this.province = province;
    }

    /**
     * The output label is WeXinInfo, not the class name. A null string prints as null inside the
     * quotes.
     */
    @Override
    public String toString() {
        return "WeXinInfo{" +
                "nickname='" + nickname + '\'' +
                ", headimgurl='" + headimgurl + '\'' +
                ", sex=" + sex +
                ", country='" + country + '\'' +
                ", province='" + province + '\'' +
                '}';
    }
}
