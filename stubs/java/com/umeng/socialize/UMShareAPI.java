// Stand-in for the umeng social sign-in SDK (com.umeng.socialize, not served by any registry):
// no QQ or WeChat is installed here, so every sign-in reports an error.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        return false;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        listener.onError(media, 0, new IllegalStateException("not installed"));
    }

    public void setShareConfig(UMShareConfig config) {
        // 没有可配置的平台
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 没有平台回调需要转交
    }
}
