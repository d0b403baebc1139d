// Stand-in for OkGo 2.x StringCallback: the answer body as a String, called on the main thread.
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {
    public abstract void onSuccess(String s, Call call, Response response);

    /** IO failure or a non-2xx answer (response is null on IO failure). */
    public void onError(Call call, Response response, Exception e) {
    }
}
