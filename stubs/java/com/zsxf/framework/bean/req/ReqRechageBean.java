/*
 * Stand-in for the maker's framework (com.zsxf.framework, not served by any registry): the product
 * list request (posted as JSON by RequestGetProductInfo).
 */
package com.zsxf.framework.bean.req;

public class ReqRechageBean {
    private String appId;
    private String useType;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }
}
