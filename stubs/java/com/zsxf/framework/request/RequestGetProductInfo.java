/*
 * Stand-in for the maker's framework (com.zsxf.framework, not served by any registry): asks the
 * backend for the membership products.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqRechageBean;

public class RequestGetProductInfo {

    public static void getData(ReqRechageBean bean, StringCallback callback) {
        BackendRequest.post("/app/product/list", bean, callback);
    }
}
