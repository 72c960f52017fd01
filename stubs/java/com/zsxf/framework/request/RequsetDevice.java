/*
 * Stand-in for the maker's framework (com.zsxf.framework, not served by any registry): reports this
 * device to the backend (the class name's spelling is the framework's).
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqAddDevice;

public class RequsetDevice {

    public static void addData(ReqAddDevice bean, StringCallback callback) {
        BackendRequest.post("/app/device/add", bean, callback);
    }
}
