/*
 * Stand-in for the maker's framework (com.zsxf.framework, not served by any registry): the order
 * answer. For WeChat H5 pay data holds mwebUrl (the pay page) and payDomain; for Alipay the
 * prepayid.
 */
package com.zsxf.framework.bean.resp;

public class RespOrderBean {
    private OrderData data;

    public OrderData getData() {
        return data;
    }

    public static class OrderData {
        private String outTradeNo;
        private String mwebUrl;
        private String payDomain;
        private String prepayid;

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getMwebUrl() {
            return mwebUrl;
        }

        public String getPayDomain() {
            return payDomain;
        }

        public String getPrepayid() {
            return prepayid;
        }
    }
}
