// Stand-in for OkGo 2.x PostRequest: a form (or multipart, with files) POST sent by okhttp3.
// With the Java system property shop.server set, the request goes to that base with the URL's path and query.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String url;
    private final HttpParams params = new HttpParams();

    public PostRequest(String url) {
        this.url = url;
    }

    /**
     * This stub ignores isReplace, so a repeated key always replaces the earlier value. In OkGo,
     * isReplace false keeps both values under the same key.
     */
    public PostRequest params(String key, String value, boolean... isReplace) {
        params.put(key, value);
        return this;
    }

    public PostRequest params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value));
    }

    public PostRequest params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value));
    }

    public PostRequest params(String key, File file) {
        params.map.put(key, file);
        return this;
    }

    public PostRequest params(HttpParams p) {
        params.map.putAll(p.map);
        return this;
    }

    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(new Request.Builder().url(target()).post(body()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(() -> callback.onError(call, null, e));
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    final String s = response.body().string();
                    if (response.isSuccessful()) {
                        main.post(() -> callback.onSuccess(s, call, response));
                    } else {
                        main.post(() -> callback.onError(call, response, new IOException("HTTP " + response.code())));
                    }
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }

    private String target() {
        String base = System.getProperty("shop.server");
        if (base == null || base.isEmpty()) return url;
        HttpUrl u = HttpUrl.get(url);
        return base + u.encodedPath() + (u.encodedQuery() == null ? "" : "?" + u.encodedQuery());
    }

    private RequestBody body() {
        boolean files = false;
        for (Object v : params.map.values()) files |= v instanceof File;
        if (!files) {
            FormBody.Builder b = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.map.entrySet()) b.add(e.getKey(), String.valueOf(e.getValue()));
            return b.build();
        }
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : params.map.entrySet()) {
            if (e.getValue() instanceof File) {
                File f = (File) e.getValue();
                // This stub sends every file as application/octet-stream, whereas OkGo guesses the
                // content type from the file name.
                b.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), f));
            } else {
                b.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return b.build();
    }
}
