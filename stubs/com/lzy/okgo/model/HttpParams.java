// Stand-in for OkGo 2.x HttpParams: form fields (String) and files (File) by name; null values are left out.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {
    public final LinkedHashMap<String, Object> map = new LinkedHashMap<>();

    public void put(String key, String value, boolean... isReplace) {
        if (value != null) map.put(key, value);
    }
}
