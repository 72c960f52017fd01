/*
 * Registers this device with a backend on each call. It builds a ReqAddDevice from the
 * manufacturer, a device UUID (or a stored aoid) and the channel name, saves the UUID and channel
 * in preferences, and sends the request through RequsetDevice.addData. Both callbacks are empty,
 * so the outcome of the request is never acted on.
 */
package com.wellano.scenario.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.wellano.scenario.widget.DeviceUuidFactory;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqAddDevice;
import com.zsxf.framework.request.RequsetDevice;

import okhttp3.Call;

public class DeviceUtils {
    private static String TAG = "DeviceUtils";
    public static void addDevice(Context context) {
        try {
            ReqAddDevice reqAddDevice = new ReqAddDevice();
            String brand = Build.MANUFACTURER;//设备品牌
            DeviceUuidFactory deviceUuidFactory = DeviceUuidFactory.getInstance(context);
            String deviceNo = String.valueOf(deviceUuidFactory.getDeviceUuid());
            // Stored before any aoid substitution, so "UUID" always holds the device UUID even
            // when the aoid is what gets reported.
            SharedPreferencesUtil.putString(context,"UUID",deviceNo);
            String aoid = SPUtils.getInstance().getString("app_aoid","");
            // A non-empty "app_aoid" preference takes precedence over the UUID as the reported
            // device number.
            if(!StringUtils.isEmpty(aoid)){
                deviceNo=aoid;
            }
            String channelId = UmUtils.getChannelName(context);
            SPUtils.getInstance().put("app_channel_no",channelId);
            reqAddDevice.setChannelId(channelId);
            reqAddDevice.setDeviceNo(deviceNo);//设备ID 或 aoid
            reqAddDevice.setDeviceName(brand);
            reqAddDevice.setAppId("scenario");
            RequsetDevice.addData(reqAddDevice, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {

                }
            });
        } catch (Exception e) {
            // A failure while building or sending the request is only logged and never reaches the
            // caller.
            Log.e(TAG, "设备上报异常err =" + e.getMessage());
        }
    }
}
