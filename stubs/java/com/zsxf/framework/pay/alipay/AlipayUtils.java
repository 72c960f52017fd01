// Stand-in for the maker's framework Alipay pay (com.zsxf.framework, not served by any registry):
// no Alipay SDK here, so a payment never goes through.
package com.zsxf.framework.pay.alipay;

import android.app.Activity;
import android.util.Log;

import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.resp.RespOrderBean;

public class AlipayUtils {
    private static final String TAG = "AlipayUtils";

    private final Activity activity;
    private final NotifyListener listener;

    public AlipayUtils(Activity activity, NotifyListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Answers unpaid on the main thread.
     */
    public void startPay(RespOrderBean orderBean, RechageBean rechageBean) {
        activity.runOnUiThread(() -> listener.error("Alipay stand-in: not paid"));
    }

    public static void notifyOrder(String prepayid) {
        Log.d(TAG, "notifyOrder " + prepayid);
    }
}
