package com.jalrorex.tw.qgq.Bean;

/**
 * Flat String fields with no message, state or pages wrapper. shareUrl may be empty, as it is in
 * the sample.
 */
public class ShareParamsBean {
    /**
     * channel : miniProgram
     * content : Mob-SharSDK分享iOS内置微信小程序最新实现方式。 - iOS !正文 # 基础地址： https://github.com/Mob-Development-Team/ShareSDK-iOS # 开发文档： http://mob.com/Documents/iOS...
     * id : 7pw8i8
     * location : #pages/index/index
     * shareImagePath : demo/img/1.jpg
     * shareUrl :
     * title : Mob-ShareSDK的iOS内置微信小程序最新方式
     */

    public String channel;
    public String content;
    public String id;
    public String location;
    public String shareImagePath;
    public String shareUrl;
    public String title;
}
