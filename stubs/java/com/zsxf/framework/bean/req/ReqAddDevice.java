/*
 * Stand-in for the maker's framework (com.zsxf.framework, not served by any registry): the device
 * report (posted as JSON by RequsetDevice).
 */
package com.zsxf.framework.bean.req;

public class ReqAddDevice {
    private String appId;
    private String deviceNo;
    private String deviceName;
    private String channelId;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
