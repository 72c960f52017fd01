/*
 * Stand-in for the maker's framework (com.zsxf.framework, not served by any registry): the shared
 * part of the Request* classes: posts a bean as JSON (Gson) to a route under the backend's base
 * URL, read at call time from the system property scenario.backend.url (loopback port 8080 when
 * unset).
 */
package com.zsxf.framework.request;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

class BackendRequest {

    static void post(String route, Object bean, StringCallback callback) {
        String base = System.getProperty("scenario.backend.url", "http://127.0.0.1:8080");
        OkHttpUtils.postString()
                .url(base + route)
                .content(new Gson().toJson(bean))
                .build()
                .execute(callback);
    }
}
