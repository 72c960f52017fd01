/*
 * Stand-in for the maker's framework (com.zsxf.framework, not served by any registry): one script
 * row of the backend's video list, a plain Gson bean. Every field is text.
 */
package com.zsxf.framework.bean;

public class VideoInfoBean {
    private String videoId;
    private String title;
    private String description;
    private String keywords;
    private String coverImage;
    private String link;
    private String duration;
    private String upVote;
    private String shareNum;
    private String author;
    private String freeFlag;
    private String params1;
    private String params2;
    private String params3;

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getLink() {
        return link;
    }

    public String getDuration() {
        return duration;
    }

    public String getUpVote() {
        return upVote;
    }

    public String getShareNum() {
        return shareNum;
    }

    public String getAuthor() {
        return author;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public String getParams1() {
        return params1;
    }

    public String getParams2() {
        return params2;
    }

    public String getParams3() {
        return params3;
    }
}
