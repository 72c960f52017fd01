/*
 * Stand-in for the maker's framework (com.zsxf.framework, not served by any registry): asks the
 * backend for the configuration values of a keyword.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqConfig;

public class RequestConfig {

    public static void getData(ReqConfig bean, StringCallback callback) {
        BackendRequest.post("/app/config", bean, callback);
    }
}
