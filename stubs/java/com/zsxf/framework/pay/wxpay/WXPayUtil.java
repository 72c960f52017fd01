// Stand-in for the maker's framework WeChat pay (com.zsxf.framework, not served by any registry):
// no WeChat SDK here, nothing is paid.
package com.zsxf.framework.pay.wxpay;

import android.content.Context;
import android.util.Log;

import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.resp.RespOrderBean;

public class WXPayUtil {
    private static final String TAG = "WXPayUtil";

    public static void registerApp(Context context) {
        // 没有微信 SDK，无需注册
    }

    public static void startPay(RespOrderBean orderBean, RechageBean rechageBean) {
        Log.d(TAG, "WeChat pay stand-in: nothing is paid");
    }
}
