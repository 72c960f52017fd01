/*
 * Reads and writes settings in the default SPUtils store. breath_shock defaults to true when
 * unset, while premium_wooden is only written here.
 */
package com.wellano.scenario.utils;

import com.blankj.utilcode.util.SPUtils;

public class MusicBeanUtils {
    public static boolean getBreathShock() {
        return SPUtils.getInstance().getBoolean("breath_shock", true);
    }
    public static void setBreathShock(boolean isChecked) {
        SPUtils.getInstance().put("breath_shock",isChecked);
    }

    public static void setBgPosition(int position) {
        SPUtils.getInstance().put("bg_position",position);
    }

    public static void setPremiumWooden(boolean isChecked) {
        SPUtils.getInstance().put("premium_wooden",isChecked);
    }

    public static int getPosition() {
        // Uses SPUtils' default of -1 when no background position has been saved.
        return SPUtils.getInstance().getInt("bg_position");
    }
}
