/* Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb: the authorised account's data, exported as JSON. */
package cn.sharesdk.framework;

import com.google.gson.Gson;

import java.util.LinkedHashMap;

public class PlatformDb {
    final LinkedHashMap<String, Object> data = new LinkedHashMap<>();

    public String exportData() {
        return new Gson().toJson(data);
    }
}
