// Stand-in for OkGo 2.x (com.lzy.okgo.OkGo): form POSTs on okhttp3, answers on the main thread.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

public class OkGo {
    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
