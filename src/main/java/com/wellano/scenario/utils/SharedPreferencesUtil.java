/*
 * Saves one string into the private scenario_config preferences; apply() returns before the write
 * reaches disk.
 */
package com.wellano.scenario.utils;

import android.content.Context;

public class SharedPreferencesUtil {
    private static final String FILE_NAME = "scenario_config";

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
