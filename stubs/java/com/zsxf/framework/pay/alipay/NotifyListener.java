// Stand-in for the maker's framework Alipay callback (com.zsxf.framework, not served by any registry).
package com.zsxf.framework.pay.alipay;

public interface NotifyListener {
    void success(Object result);

    void error(Object error);
}
