/*
 * Stand-in for the maker's framework (com.zsxf.framework, not served by any registry): the user
 * info request by token (posted as JSON by RequestGetUserInfo).
 */
package com.zsxf.framework.bean.req;

public class ReqUser {
    private String appId;
    private String token;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
