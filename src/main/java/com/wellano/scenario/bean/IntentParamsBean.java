/*
 * Mutable holder for the parameters of a script detail screen: twelve string fields, eleven with a
 * getter and setter pair, and userName with only a getter.
 */
package com.wellano.scenario.bean;

/**
 * 剧本详情页从 Intent 取到的参数
 */
public class IntentParamsBean {
    /**
     * Every value, counts and the free flag included, is kept as a String, so readers parse
     * numbers themselves and must handle null for any field never set.
     */
    private String sourceId;
    private String sourceUrl;
    private String coverImage;
    private String sourceTitle;
    private String sourceDuration;
    private String keywords;
    private String sourceItemDesc;
    private String sourceViews;
    /**
     * The accessor here is spelled getSourceshareNum but on ScriptInfo it is getSourceShareNum, so
     * code copying between the two must name each one.
     */
    private String sourceshareNum;
    private String author;
    private String freeFlag;
    /**
     * No setter exists for userName, so an instance filled only through setters returns null from
     * getUserName.
     */
    private String userName;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getSourceTitle() {
        return sourceTitle;
    }

    public void setSourceTitle(String sourceTitle) {
        this.sourceTitle = sourceTitle;
    }

    public String getSourceDuration() {
        return sourceDuration;
    }

    public void setSourceDuration(String sourceDuration) {
        this.sourceDuration = sourceDuration;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getSourceItemDesc() {
        return sourceItemDesc;
    }

    public void setSourceItemDesc(String sourceItemDesc) {
        this.sourceItemDesc = sourceItemDesc;
    }

    public String getSourceViews() {
        return sourceViews;
    }

    public void setSourceViews(String sourceViews) {
        this.sourceViews = sourceViews;
    }

    public String getSourceshareNum() {
        return sourceshareNum;
    }

    public void setSourceshareNum(String sourceshareNum) {
        this.sourceshareNum = sourceshareNum;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public void setFreeFlag(String freeFlag) {
        this.freeFlag = freeFlag;
    }

    // 详情页只读取，没有地方写入
    public String getUserName() {
        return userName;
    }
}
