/*
 * Stand-in for the maker's framework (com.zsxf.framework, not served by any registry): the common
 * part of every backend answer: code "0" is success, anything else a refusal with msg.
 */
package com.zsxf.framework.bean;

public class RespCommon {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
