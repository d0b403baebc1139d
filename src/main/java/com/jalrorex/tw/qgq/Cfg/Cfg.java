package com.jalrorex.tw.qgq.Cfg;

public class Cfg {
    public static final String API_URL_BASE = "http://www.shop.example";
    public static final String URL = "url";
    public static final String POSITION = "position";
    public static final String TITLE = "title";

    //服务器图片路径
    public static final String IMAGE_ULR_DOMAIN ="http://www.shop.example";

    public static String GetImageUrl(String small_pagePath) {
        return IMAGE_ULR_DOMAIN + small_pagePath;
    }


    public static final String Wechat_ID = "YOUR_WECHAT_APP_ID";
}
