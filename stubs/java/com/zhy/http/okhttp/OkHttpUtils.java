/*
 * Stand-in for the OkHttpUtils library (com.zhy:okhttputils, not served by any registry): a small
 * working replacement on OkHttp 4. Only postString() is offered: the content is posted as
 * application/json (UTF-8) through one shared OkHttpClient, asynchronously, and the callback is
 * delivered on Android's main thread. A non-2xx answer goes to onError.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static class PostStringBuilder {
        private String url;
        private String content = "";

        public PostStringBuilder url(String url) {
            this.url = url;
            return this;
        }

        public PostStringBuilder content(String content) {
            this.content = content;
            return this;
        }

        public RequestCall build() {
            Request request = new Request.Builder()
                    .url(url)
                    .post(RequestBody.create(content, JSON))
                    .build();
            return new RequestCall(request);
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        /**
         * Sends the request on OkHttp's threads; the answer is read there and handed to the main
         * thread.
         */
        public void execute(StringCallback callback) {
            Handler main = new Handler(Looper.getMainLooper());
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> callback.onError(call, e, 0));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        String body = response.body().string();
                        if (response.isSuccessful()) {
                            main.post(() -> callback.onResponse(body, 0));
                        } else {
                            IOException e = new IOException("HTTP " + response.code() + ": " + body);
                            main.post(() -> callback.onError(call, e, 0));
                        }
                    } catch (IOException e) {
                        main.post(() -> callback.onError(call, e, 0));
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
