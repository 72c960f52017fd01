/*
 * Reads app switches from the utilcode shared-preferences store and turns each into a boolean.
 * Nothing is cached, so every call reflects the value stored at that moment. The two string
 * getters return the raw stored value instead.
 */
package com.wellano.scenario.config;

import com.blankj.utilcode.util.SPUtils;
import com.wellano.scenario.constants.ConfigKey;

public class InitAdConfig {
    public static String getAppAdSwitch() {
        return SPUtils.getInstance().getString(ConfigKey.APP_AD_SWITCH, "-1");
    }

    /**
     * A missing key yields the "-1" default, so ads count as off until "0" is stored; any value
     * other than "0" also means off.
     */
    public static boolean isOpenFlag() {
        String flag = SPUtils.getInstance().getString(ConfigKey.APP_AD_SWITCH, "-1");
        return "0".equals(flag);
    }

    public static String getAppPaySwitch() {
        return SPUtils.getInstance().getString(ConfigKey.APP_PAY_SWITCH, "-1");
    }

    public static boolean isOpenPayFlag() {
        String flag = SPUtils.getInstance().getString(ConfigKey.APP_PAY_SWITCH, "-1");
        return "0".equals(flag);
    }

    public static boolean isOpenGameFlag() {
        String flag = SPUtils.getInstance().getString(ConfigKey.APP_GAME_SWITCH, "-1");
        return "0".equals(flag);
    }

    /**
     * 广告弹窗开关
     */

    public static boolean isOpendialogSwitch() {
        // The key is a literal rather than a ConfigKey constant, but the same rule holds: only "0"
        // is on.
        String flag = SPUtils.getInstance().getString("app.ad.dialog.switch", "-1");
        return "0".equals(flag);
    }

    /**
     * 隐私开关
     */
    public static boolean isAgreementSwitch() {
        // Unlike the other switches this one is on only for "1"; a missing key reads as "-1" and
        // counts as off.
        String flag = SPUtils.getInstance().getString("ysxy", "-1");
        return "1".equals(flag);
    }

    /**
     * 首页推荐
     */
    public static boolean isOpenRecommendFlag() {
        // The default here is "0", so with nothing stored the recommend flag reads as on, the
        // reverse of the other switches.
        String flag = SPUtils.getInstance().getString(ConfigKey.APP_RECOMMEND_SWITCH, "0");
        return "0".equals(flag);
    }
}
