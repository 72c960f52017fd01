/*
 * Sends a string as a POST body to the given URL through OkHttpUtils and hands the outcome to the
 * caller's StringCallback.
 */
package com.wellano.scenario.requst;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * POST提交字符串内容
 */
public class RequestPostHtml {
    public static void doPostString(String url,String content, StringCallback callback) throws Exception {
        OkHttpUtils
                .postString()
                .url(url)
                .content(content)
                .build()
                .execute(callback);
    }
}
