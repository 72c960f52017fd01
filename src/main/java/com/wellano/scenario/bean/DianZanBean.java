package com.wellano.scenario.bean;

/**
 * Answer of AppService.toDianZan and cancelDianZan: code "0" is success, msg says what happened.
 */
public class DianZanBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
