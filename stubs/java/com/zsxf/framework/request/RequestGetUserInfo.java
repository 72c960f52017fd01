/*
 * Stand-in for the maker's framework (com.zsxf.framework, not served by any registry): asks the
 * backend for the user of a token.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqUser;

public class RequestGetUserInfo {

    public static void getUserInfo(ReqUser bean, StringCallback callback) {
        BackendRequest.post("/app/user/info", bean, callback);
    }
}
