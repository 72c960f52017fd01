/*
 * Stand-in for the maker's framework (com.zsxf.framework, not served by any registry): the ad
 * parameter answer.
 */
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.ad.ReqAdParamBean;

public class RespPlatAdBean {
    private ReqAdParamBean data;

    public ReqAdParamBean getData() {
        return data;
    }
}
