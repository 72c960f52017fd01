/*
 * Loads template records once from the video endpoint with category "3279" and keeps them in a
 * static map keyed by each record's keywords, for lookup by title through get. The request is
 * asynchronous, so get returns null until the first successful response has filled the map.
 * gotData is set only after a successful parse, so a failed request lets a later init try again.
 */
package com.wellano.scenario.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetVideo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TemplateInfoUtils {

    private static final String TAG = "TemplateInfoUtils";

    private static Map<String, TemplateInfo> templateMap = new HashMap<>();
    private static boolean gotData = false;

    /**
     * Calls made before any response arrives each send their own request, since gotData is still
     * false.
     */
    public static void init() {
        if (gotData) {
            return;
        }

        try {
            ReqVideoBean bean = new ReqVideoBean();
            bean.setAppId("scenario");
            bean.setCategoryId("3279");
            RequestGetVideo.getData(bean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d(TAG, "返回:" + response);

                    response = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(response)) {
                        RespVideoBean videoBean = new Gson().fromJson(response, RespVideoBean.class);
                        if (videoBean != null && "0".equals(videoBean.getCode())) {
                            List<VideoInfoBean> list = videoBean.getRows();
                            // params1, params2 and params3 become prefix, situation and hint; a
                            // later row with the same keywords replaces an earlier one.
                            for (VideoInfoBean infoBean : list) {
                                TemplateInfo templateInfo = new TemplateInfo();
                                templateInfo.title = infoBean.getKeywords();
                                templateInfo.prefix = infoBean.getParams1();
                                templateInfo.situation = infoBean.getParams2();
                                templateInfo.hint = infoBean.getParams3();
                                templateMap.put(infoBean.getKeywords(), templateInfo);
                            }
                            gotData = true;
                        }
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for an unknown title or before data has loaded.
     */
    public static TemplateInfo get(String title) {
        return templateMap.get(title);
    }

    /**
     * Plain holder filled only by init, with package-private fields and getters.
     */
    public static class TemplateInfo {
        String title;
        String prefix;
        String situation;
        String hint;

        public String getTitle() {
            return title;
        }

        public String getPrefix() {
            return prefix;
        }

        public String getSituation() {
            return situation;
        }

        public String getHint() {
            return hint;
        }
    }
}
