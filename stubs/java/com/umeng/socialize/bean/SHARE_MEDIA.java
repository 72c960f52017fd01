// Stand-in for the umeng social sign-in SDK (com.umeng.socialize, not served by any registry):
// the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN
}
