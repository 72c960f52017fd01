// Stand-in for the maker's framework ad loader (com.zsxf.framework, not served by any registry):
// no ad SDK runs here, so no real ad is shown.
package com.zsxf.framework.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows a plain "广告" placeholder in the given container and reports the ad as closed at once.
 */
public class AdCommonUtils {
    private static final String TAG = "AdCommonUtils";

    public static void sendAdRequest(ReqAdParamBean bean, Context context, Activity activity,
                                     ViewGroup container, AdCallBackListener listener) {
        sendAdRequest(bean, context, activity, container, listener, false);
    }

    /**
     * The last argument is taken as the callers pass it and is not used.
     */
    public static void sendAdRequest(ReqAdParamBean bean, Context context, Activity activity,
                                     ViewGroup container, AdCallBackListener listener, boolean flag) {
        Log.d(TAG, "ad stand-in, no real ad");
        if (container != null) {
            TextView placeholder = new TextView(context);
            placeholder.setText("广告");
            placeholder.setTextColor(Color.DKGRAY);
            placeholder.setBackgroundColor(Color.LTGRAY);
            placeholder.setGravity(Gravity.CENTER);
            int height = (int) (60 * context.getResources().getDisplayMetrics().density);
            container.removeAllViews();
            container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        if (listener != null) {
            listener.close("no ad in the stand-in");
        }
    }
}
