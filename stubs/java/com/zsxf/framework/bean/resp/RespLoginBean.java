/*
 * Stand-in for the maker's framework (com.zsxf.framework, not served by any registry): the login
 * answer; data is the session token.
 */
package com.zsxf.framework.bean.resp;

public class RespLoginBean {
    private String data;

    public String getData() {
        return data;
    }
}
