/*
 * Holds shared string constants. GetImageUrl prefixes a relative path with the image host
 * constant, so "/a.png" becomes that host followed by "/a.png".
 */
package com.jalrorex.tw.qgq.Cfg;

public class Cfg {
    public static final String API_URL_BASE = "http://www.shop.example";
    public static final String URL = "url";
    public static final String POSITION = "position";
    public static final String TITLE = "title";

    //服务器图片路径
    public static final String IMAGE_URL_DOMAIN ="http://www.shop.example";

    public static String GetImageUrl(String path) {
        return IMAGE_URL_DOMAIN + path;
    }


    public static final String Wechat_ID = "YOUR_WECHAT_APP_ID";
}
