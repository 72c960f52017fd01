/*
 * Holds a list of questions that starts empty, so getList returns null only after setList(null).
 */
package com.wellano.scenario.info;

import java.util.ArrayList;
import java.util.List;

/**
 * 一套题目：GuessActivity 每次抽出的10道题。
 */
public class TenTopic {

    private List<GuessInfo> list = new ArrayList<>();

    public List<GuessInfo> getList() {
        return list;
    }

    public void setList(List<GuessInfo> list) {
        this.list = list;
    }
}
