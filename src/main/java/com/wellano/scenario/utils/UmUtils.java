/*
 * Reads a channel name from the app's manifest meta-data. It returns null when the package lookup
 * fails, when there is no meta-data, or when the key is missing.
 */
package com.wellano.scenario.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class UmUtils {

    /**
     * 清单 meta-data UMENG_CHANNEL 的值，取不到时为 null
     */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                return info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup failure is only printed, and the method falls through to null.
            e.printStackTrace();
        }
        return null;
    }
}
