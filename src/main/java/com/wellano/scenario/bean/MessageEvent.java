/*
 * Two strings fixed by the constructor with no setters, so an event cannot be changed after it is
 * created.
 */
package com.wellano.scenario.bean;

/**
 * EventBus 消息：type 如 "loginSuccess"，data 为附带内容。
 */
public class MessageEvent {
    private String type;
    private String data;

    public MessageEvent(String type, String data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
