/*
 * Stand-in for the maker's framework (com.zsxf.framework, not served by any registry): one
 * membership product of the backend, a plain Gson bean. Prices are text (e.g. "19.9"); signType 1
 * is auto-renew.
 */
package com.zsxf.framework.bean;

public class RechageBean {
    private String productId;
    private String name;
    private String price;
    private String salePrice;
    private String description;
    private Integer signType;
    private String singleAmount;

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getDescription() {
        return description;
    }

    public Integer getSignType() {
        return signType;
    }

    public String getSingleAmount() {
        return singleAmount;
    }
}
