/*
 * Stand-in for the maker's framework (com.zsxf.framework, not served by any registry): asks the
 * backend to place an order for a product (nothing is ever paid).
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqOrderBean;

public class RequestGetOrderInfo {

    public static void getData(ReqOrderBean bean, StringCallback callback) {
        BackendRequest.post("/app/order/create", bean, callback);
    }
}
