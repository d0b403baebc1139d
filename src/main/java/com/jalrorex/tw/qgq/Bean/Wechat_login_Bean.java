package com.jalrorex.tw.qgq.Bean;

/**
 * No message or state wrapper here. gender is a String, not an int.
 */
public class Wechat_login_Bean {

    /**
     * openid : string
     * nickname : string
     * gender : string
     * icon : string
     */

    public String openid;
    public String nickname;
    public String gender;
    public String icon;
}
