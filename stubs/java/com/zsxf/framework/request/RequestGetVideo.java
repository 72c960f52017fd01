/*
 * Stand-in for the maker's framework (com.zsxf.framework, not served by any registry): asks the
 * backend for a page of the video list (category, search text, page).
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqVideoBean;

public class RequestGetVideo {

    public static void getData(ReqVideoBean bean, StringCallback callback) {
        BackendRequest.post("/app/video/list", bean, callback);
    }
}
