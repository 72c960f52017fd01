/*
 * Stand-in for the maker's framework (com.zsxf.framework, not served by any registry): the product
 * list answer.
 */
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.RechageBean;

import java.util.List;

public class RespRechageBean {
    private List<RechageBean> data;

    public List<RechageBean> getData() {
        return data;
    }
}
