/*
 * Configuration key strings, most in dotted form such as app.ad.switch, which InitAdConfig looks
 * up in preferences. The class also holds plain Chinese display strings for the membership prompt.
 * Every member is a static final String, so the class is only read, never instantiated or changed.
 */
package com.wellano.scenario.constants;

public class ConfigKey {     //App相关配置IDs

    public static final String app_pay_preferential = "app.coupon.txt";

    public static final String index_course = "index_course";    //教程
    public static final String detail_video = "detail_video";    // 视频详情


    public static final String index_news = "index_news";    // 首页

    /**
     * The stored value is new_banner, not the constant's name; lookups match on the value.
     */
    public static final String INDEX_BANNER = "new_banner";

    /**
     * InitAdConfig reads this key with the default "-1" and treats only "0" as on.
     */
    public static final String APP_AD_SWITCH = "app.ad.switch";   //App广告开关

    public static final String APP_PAY_SWITCH = "app.pay.switch";   //App支付开关

    public static final String APP_AD_TYPE = "app.ad.type";   //App使用广告类型

    public static final String APP_PROTOCOL_URL = "app.protocol.url";
    public static final String APP_PRIVACY_URL = "app.privacy.url";


    public static final String MY_APP_ID = "scenario";   // 自己的appId

    public static final String APP_CHANNEL_NO = "app_channel_no";   //App渠道号
    public static final String APP_AOID = "app_aoid";
    public static final String APP_CONTACT_URL = "app.contact.url";   //联系我们链接
    public static final String APP_CONTACT_QQ_URL = "app.contact.qq.url";   //QQ联系链接
    public static final String APP_RECRUIT_SWITCH = "app.Recruit.switch";   //招募成员开关
    /**
     * Same string as Constants.APP_RECOMMEND_SWITCH, so either constant addresses one stored
     * entry.
     */
    public static final String APP_RECOMMEND_SWITCH = "app.recommend.switch";   //推荐开关

    /**
     * This constant and the next two are display text, not keys; the tips text contains an
     * explicit line break.
     */
    public static final String RECHANGE_CANCEL_DESC = "不用了";
    public static final String RECHANGE_CONFIRM_DESC = "VIP会员";
    public static final String RECHANGE_TIPS_DESC = "成为会员，\n免费观看，无限下载、分享等！";


    /**
     * InitAdConfig.isOpenGameFlag reads this key, and only the stored value "0" enables it.
     */
    public static final String APP_GAME_SWITCH = "app.game.switch";   //App游戏开关

    /**
     * Same value as Constants.appAdTypeFlag.
     */
    public static final String AD_CSJ = "csjad";

}
