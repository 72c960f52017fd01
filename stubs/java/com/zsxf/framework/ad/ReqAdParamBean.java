/*
 * Stand-in for the maker's framework (com.zsxf.framework, not served by any registry): the ad
 * parameters the backend sends for an adsense code (adPlatform, adType, adsenseCode); the app sets
 * the size and the download popup before handing it to AdCommonUtils.
 */
package com.zsxf.framework.ad;

public class ReqAdParamBean {
    private String adPlatform;
    private String adType;
    private String adsenseCode;
    private int width;
    private int height;
    private boolean downloadPopup;

    public String getAdPlatform() {
        return adPlatform;
    }

    public String getAdType() {
        return adType;
    }

    public String getAdsenseCode() {
        return adsenseCode;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setDownloadPopup(boolean downloadPopup) {
        this.downloadPopup = downloadPopup;
    }
}
