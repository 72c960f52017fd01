/*
 * Initializes the Umeng analytics SDK with the channel reported by UmUtils, falling back to
 * "Umeng". It stores that channel and the device OAID in the blankj shared preferences.
 */
package com.wellano.scenario.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class ShareUtil {

    public static  String UM_APP_KEY = "YOUR_UMENG_APP_KEY";
    public static  String UM_CHANNELNO =  "Umeng";

    public static void init(Context context){

        String channelNo = UM_CHANNELNO;

        try {
            String channelName = UmUtils.getChannelName(context);
            if(!TextUtils.isEmpty(channelName)){
                channelNo=channelName;
            }
            com.blankj.utilcode.util.SPUtils.getInstance().put(SelfConfig.APP_CHANNEL_NO,channelNo);
            // The channel is saved before SDK init, so it stays stored even if init throws.
            UMConfigure.init(context,UM_APP_KEY,channelNo, UMConfigure.DEVICE_TYPE_PHONE,null);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            // The OAID arrives through a callback; a null or empty value is stored as "", so once
            // the callback runs the key always holds a string.
            UMConfigure.getOaid(context,(oaid)->{
                if(StringUtils.isEmpty(oaid)){//倘若获取的oaid为空则给空值
                    com.blankj.utilcode.util.SPUtils.getInstance().put("app_aoid","");
                }else {
                    com.blankj.utilcode.util.SPUtils.getInstance().put("app_aoid",oaid);
                }
            });
        }catch (Exception e){
            Log.e("友盟初始化异常",e.getMessage());
            e.printStackTrace();
        }
    }
}
