// Stand-in for the umeng social sign-in SDK (com.umeng.socialize, not served by any registry):
// settings have no effect on the stand-in.
package com.umeng.socialize;

public class UMShareConfig {

    public void isNeedAuthOnGetUserInfo(boolean needAuth) {
    }
}
