/*
 * Static configuration constants: the app identifier, ad SDK app and slot identifiers, and two
 * preference key names. The non-final fields can be reassigned at runtime. APP_CHANNEL_NO is the
 * key under which ShareUtil stores the resolved channel.
 */
package com.wellano.scenario.utils;

public class SelfConfig {

    public static final String MY_APP_ID = "self_tours";

    public static String GDT_APPID = "YOUR_GDT_APP_ID";//广点通广告appid
    public static String GDT_SPLASH_POS_ID = "YOUR_GDT_SPLASH_POS_ID";//广点通开屏ID
    public static String GDT_JILI_POS_ID = "YOUR_GDT_REWARD_POS_ID";//广点通激励ID

    public static String csj_appId = "YOUR_CSJ_APP_ID";
    public static final String CSJ_BANNER = "YOUR_CSJ_BANNER_ID";
    public static final String CSJ_PLUG_IN_SCREEN = "YOUR_CSJ_INTERSTITIAL_ID";
    public static final String CSJ_PLUG_IN_SCREEN_TWO = "YOUR_CSJ_INTERSTITIAL_ID_TWO";
    public static String ad_code_kaiping = "YOUR_CSJ_SPLASH_ID";//穿山甲开屏广告
    public static String ad_code_shezhi_jili = "YOUR_CSJ_REWARD_ID";

    public static final String COURSE_OTHRTS = "course_others";
    public static final String APP_CHANNEL_NO = "app_channel_no";

}
