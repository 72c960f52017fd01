/*
 * Stand-in for the maker's framework (com.zsxf.framework, not served by any registry): the video
 * list answer: code, total (all matches before paging, as text) and the rows of the asked page.
 */
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class RespVideoBean {
    private String code;
    private String total;
    private List<VideoInfoBean> rows;

    public String getCode() {
        return code;
    }

    public String getTotal() {
        return total;
    }

    public List<VideoInfoBean> getRows() {
        return rows;
    }
}
