/* Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK: only the WeChat platform (the stand-in account) exists. */
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return Wechat.NAME.equals(name) ? new Platform() : null;
    }
}
