/*
 * Stand-in for the OkHttpUtils library (com.zhy:okhttputils, not served by any registry): the
 * string callback of its request builder. Both methods run on Android's main thread.
 */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    /**
     * A transport failure or a non-2xx answer.
     */
    public abstract void onError(Call call, Exception e, int id);

    /**
     * The body of a 2xx answer as text.
     */
    public abstract void onResponse(String response, int id);
}
