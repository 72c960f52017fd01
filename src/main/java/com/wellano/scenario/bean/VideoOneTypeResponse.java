package com.wellano.scenario.bean;

import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

/**
 * Answer of AppService.getHomeData: one page of a category's rows, and total, the number of all
 * matching rows before paging.
 */
public class VideoOneTypeResponse {
    private String code;
    private String msg;
    private String total;
    private List<VideoInfoBean> rows;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTotal() {
        return total;
    }

    public List<VideoInfoBean> getRows() {
        return rows;
    }
}
