/*
 * Stand-in for the maker's framework (com.zsxf.framework, not served by any registry): logs an
 * account in at the backend, which answers with a token.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqLoginBean;

public class RequestLogin {

    public static void login(ReqLoginBean bean, StringCallback callback) {
        BackendRequest.post("/app/user/login", bean, callback);
    }
}
