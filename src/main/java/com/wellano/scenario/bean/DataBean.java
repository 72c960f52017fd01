/*
 * Holds one int resource value through a plain getter and setter.
 */
package com.wellano.scenario.bean;

public class DataBean {
    int imageRes;

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }
}
