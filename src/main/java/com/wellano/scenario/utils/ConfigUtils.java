/*
 * Fetches one server config value. getConfigValue builds a request from a fixed app id and
 * version, the cached channel number and the given keyword, then passes the first entry's value to
 * the listener.
 */
package com.wellano.scenario.utils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.request.RequestConfig;

import okhttp3.Call;

/**
 * 从服务器配置按 keyword 取值，只读第一条。
 */
public class ConfigUtils {

    public interface ValueListener {
        void onValue(String value);
    }

    /**
     * 没有该配置或请求失败时不回调
     */
    public static void getConfigValue(String keyword, ValueListener listener) {
        try {
            ReqConfig req = new ReqConfig();
            req.setAppId("scenario");
            // Falls back to huawei when no channel number has been cached under app_channel_no.
            req.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            req.setAppCode("1.1.6");
            req.setKeyword(keyword);
            RequestConfig.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    String strValue = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(strValue)) {
                        ConfigBean configBean = new Gson().fromJson(strValue, ConfigBean.class);
                        // An empty or missing data list also skips the callback; when several
                        // entries come back only the first is used, and its value may itself be
                        // null.
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                            listener.onValue(configBean.getData().get(0).getConfigValue());
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
