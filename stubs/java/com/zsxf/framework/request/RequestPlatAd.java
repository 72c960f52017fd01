/*
 * Stand-in for the maker's framework (com.zsxf.framework, not served by any registry): asks the
 * backend for the parameters of an ad slot.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqPlatAdBean;

public class RequestPlatAd {

    public static void getAdsenseData(ReqPlatAdBean bean, StringCallback callback) {
        BackendRequest.post("/app/ad/param", bean, callback);
    }
}
