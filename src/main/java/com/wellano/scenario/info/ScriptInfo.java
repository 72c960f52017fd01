/*
 * Room entity for one saved script. Every field maps to a column of the same name in table
 * ScriptInfo, and Room reads and writes them through the getters and setters. Adding, renaming or
 * retyping a field changes the schema that AppDatabase_Impl creates and validates, so that class
 * and the database version must change with it.
 */
package com.wellano.scenario.info;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 收藏的剧本，Room 表 ScriptInfo；列与 ScriptDao_Impl 绑定和读取的一致。
 */
@Entity
public class ScriptInfo {
    /**
     * Boxed Long so that a new object carries null and SQLite assigns the id on insert; set it to
     * an existing id to have insertOneSearch replace that row, or updateSearchInfo change it.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    /**
     * Has no index or unique constraint, so the same sourceId can be saved more than once.
     */
    private String sourceId;
    private String sourceTitle;
    private String sourceUrl;
    private String coverImage;
    private String sourceKeyWords;
    private String sourceDesc;
    /**
     * Primitive longs map to NOT NULL INTEGER columns and default to 0 when never set; nothing
     * here fixes a unit, so the value is whatever the caller stores.
     */
    private long createDate;
    private long updateDate;
    private String templImg;
    private String link;
    private String param1;
    private String param2;
    /**
     * Counts such as views and sourceShareNum are TEXT columns holding strings, so sorting or
     * comparing them in SQL is lexical.
     */
    private String views;
    private String sourceDuration;
    private String userName;
    private String author;
    private String sourceShareNum;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceTitle() {
        return sourceTitle;
    }

    public void setSourceTitle(String sourceTitle) {
        this.sourceTitle = sourceTitle;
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

    public String getSourceKeyWords() {
        return sourceKeyWords;
    }

    public void setSourceKeyWords(String sourceKeyWords) {
        this.sourceKeyWords = sourceKeyWords;
    }

    public String getSourceDesc() {
        return sourceDesc;
    }

    public void setSourceDesc(String sourceDesc) {
        this.sourceDesc = sourceDesc;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public String getTemplImg() {
        return templImg;
    }

    public void setTemplImg(String templImg) {
        this.templImg = templImg;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getSourceDuration() {
        return sourceDuration;
    }

    public void setSourceDuration(String sourceDuration) {
        this.sourceDuration = sourceDuration;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSourceShareNum() {
        return sourceShareNum;
    }

    public void setSourceShareNum(String sourceShareNum) {
        this.sourceShareNum = sourceShareNum;
    }
}
