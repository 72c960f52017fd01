/*
 * Mutable holder for one guessing question: a title, an image address, a list of options and an
 * int answer; nothing here checks that answer is a valid index into answers.
 */
package com.wellano.scenario.info;

import java.util.List;

/**
 * 猜剧题目：剧照地址、正确名称，以及抽题时生成的4个选项和正确选项下标。
 * title 和 img 来自 assets/data/*.json，answers 和 answer 由 GuessActivity.getHash 填写。
 */
public class GuessInfo {

    private String title;   //正确名称
    private String img;     //剧照地址
    private List<String> answers;   //4个选项
    /**
     * Defaults to 0 until set, so an unfilled question points at the first option.
     */
    private int answer;     //正确选项下标 0..3

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<String> getAnswers() {
        return answers;
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }

    public int getAnswer() {
        return answer;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }
}
