/*
 * Stand-in for the maker's framework (com.zsxf.framework, not served by any registry): the video
 * list request (posted as JSON by RequestGetVideo). Paging values are text.
 */
package com.zsxf.framework.bean.req;

public class ReqVideoBean {
    private String appId;
    private String categoryId;
    private String searchVal;
    private String pageSize;
    private String pageIndex;
    private String orderBy;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setSearchVal(String searchVal) {
        this.searchVal = searchVal;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }
}
