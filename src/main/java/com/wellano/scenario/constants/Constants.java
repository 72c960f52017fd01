/*
 * Collects string constants: ad type tags, backend URLs, preference keys for user data and item
 * keys for source details, several of which repeat values found in MyConstant and ConfigKey. Every
 * member is a static final String built from literals, so the compiler inlines it into callers,
 * and a changed value takes effect only after those callers are recompiled.
 */
package com.wellano.scenario.constants;

public class Constants {
    public static final String AD_NATIVE = "native";
    public static final String AD_VIDEO = "video";
    /**
     * Duplicates ConfigKey.APP_RECOMMEND_SWITCH; both name the same preferences key.
     */
    public static final String APP_RECOMMEND_SWITCH = "app.recommend.switch";   //推荐开关
    /**
     * Matches MyConstant.BASE_URL, so the two copies must be kept equal by hand.
     */
    public static final String BASE_URL = "https://app.backend.example/";
    public static final String appFirstStart = "appFirstStart";
    /**
     * The same "-1" that InitAdConfig uses as its default for a missing value, which it reads as
     * off.
     */
    public static final String appAdSwitchFlag = "-1";
    public static final String appPayTypeFlag = "-1";
    /**
     * Equals ConfigKey.AD_CSJ.
     */
    public static final String appAdTypeFlag = "csjad";

    /**
     * Joined as plain strings: BASE_URL already ends in "/", so the paths start without one.
     */
    public static final String taobao_material = BASE_URL + "api/taobao/material";
    public static final String taobao_product = BASE_URL + "api/taobao/product";
    /**
     * These hold the same strings as ConfigKey.APP_PRIVACY_URL and APP_PROTOCOL_URL, so either
     * pair reaches the same entries.
     */
    public static final String zc = "app.privacy.url";  //隐私政策
    public static final String xy = "app.protocol.url";  //用户协议


    /**
     * Key names for the user's avatar, name, login token, expiry, type and update values.
     */
    public static final String USER_AVATAR = "user_avatar";
    public static final String USER_NAME = "user_name";
    public static final String LOGIN_TOKEN = "login_token";
    public static final String EXPIRES_DATE = "expires_date";
    public static final String USER_TYPE = "user_type";
    public static final String USER_DATA_UPDATE = "user_data_update";
    public static final String adFlag = "adFlag";

    public static final String fromType = "fromType";

    public static final String sourceItemName = "sourceItemName";
    public static final String sourceItemId = "sourceItemId";   //软件或视频ItemID
    public static final String sourceTitle = "sourceTitle";  //标题
    public static final String sourceId = "sourceId";   //软件或视频ID
    public static final String coverImage = "coverImage";  //封面
    public static final String sourceUrl = "sourceUrl"; // 来源Url
    public static final String sourceDuration = "sourceDuration";  //时长
    public static final String sourceKeywords = "sourceKeywords";
    /**
     * The value is sourceDesc, not sourceItemDesc; any lookup by raw string must use the value.
     */
    public static final String sourceItemDesc = "sourceDesc";
    public static final String sourceViews = "sourceViews";  //浏览量

}
