// Stand-in for the maker's framework ad callback (com.zsxf.framework, not served by any registry).
package com.zsxf.framework.ad;

public interface AdCallBackListener {
    void success(String str);

    void fail(String str);

    void error(String str);

    void onTimeout(String str);

    void close(String str);
}
