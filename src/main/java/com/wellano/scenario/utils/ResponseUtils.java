/*
 * Keeps the signed-in user's session in the blankj SPUtils shared preferences under string keys
 * such as login_token, user_type and expires_date, and derives login, VIP and remaining-day status
 * from them. Server replies are judged by isSuccess, which requires a JSON code of "0". When a
 * token exists, updateLogin refreshes the type and expiry from the server. On any failure it calls
 * loginOut, which empties the token and expiry and resets the type to "0". getUserInfo builds a
 * login request from a third-party profile map.
 */
package com.wellano.scenario.utils;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.request.RequestGetUserInfo;

import java.util.Date;
import java.util.Map;

import okhttp3.Call;

public class ResponseUtils {

    /**
     * Returns true only when the body parses as RespCommon with code "0"; an empty body, a null
     * parse result or JSON that makes Gson throw all give false.
     */
    public static boolean isSuccess(String resp) {
        try {
            if (!EmptyUtils.isEmpty(resp)) {
                RespCommon data = new Gson().fromJson(resp, RespCommon.class);
                if(data != null) {
                    if ("0".equals(data.getCode())) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void setUserToken(String token) {
        com.blankj.utilcode.util.SPUtils.getInstance().put("login_token", token);
    }

    public static String getUserToken() {
        return com.blankj.utilcode.util.SPUtils.getInstance().getString("login_token", "");
    }

    /**
     * Any non-empty stored token counts as logged in; the token is not checked with the server
     * here.
     */
    public static boolean isLogin() {
        String token = com.blankj.utilcode.util.SPUtils.getInstance().getString("login_token", "");
        if(EmptyUtils.isNotEmpty(token)) return true;
        return false;
    }

    public static void setUserType(String type) {
        com.blankj.utilcode.util.SPUtils.getInstance().put("user_type", type);
    }

    public static String getUserName() {
        return com.blankj.utilcode.util.SPUtils.getInstance().getString("user_name", "");
    }

    public static void setUserName(String userName) {
        com.blankj.utilcode.util.SPUtils.getInstance().put("user_name", userName);
    }

    public static void setUserAvatar(String avatar) {
        com.blankj.utilcode.util.SPUtils.getInstance().put("user_avatar", avatar);
    }

    public static String getUserAvatar() {
        return com.blankj.utilcode.util.SPUtils.getInstance().getString("user_avatar", "");
    }

    public static void setExpiresDate(String date) {
        com.blankj.utilcode.util.SPUtils.getInstance().put("expires_date", date);
    }

    /**
     * Reads the raw stored expiry and reformats it with the given pattern through
     * DateUtils.dateToString; gives "" when nothing is stored or the conversion throws.
     */
    public static String getExpiresDate(String reformat) {
        try {
            String date = com.blankj.utilcode.util.SPUtils.getInstance().getString("expires_date");
            if (EmptyUtils.isNotEmpty(date)) {
                return DateUtils.dateToString(date, reformat);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Only the exact type "1" is VIP, so the "0" written by loginOut and a missing value both give
     * false.
     */
    public static boolean isVipUser() {
        String type = com.blankj.utilcode.util.SPUtils.getInstance().getString("user_type", "");
        if(EmptyUtils.isNotEmpty(type)) {
            if("1".equals(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Name and avatar are kept; only token, type and expiry are reset.
     */
    public static void loginOut() {
        setUserToken("");
        setUserType("0");
        setExpiresDate("");
    }

    /**
     * Does nothing without a token. The request is asynchronous, so the stored type and expiry
     * change only later, inside the callback, and this try block covers only sending the request.
     */
    public static void updateLogin() {
        try {
            if(ResponseUtils.isLogin()) {
                ReqUser user = new ReqUser();
                user.setToken(ResponseUtils.getUserToken());
                user.setAppId("scenario");
                RequestGetUserInfo.getUserInfo(user, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error is treated like a rejected token and signs the user out
                        // locally.
                        loginOut();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Unwraps the body with ResponseBaseUtils before the code check and the
                        // parse.
                        response = ResponseBaseUtils.getRealResponse(response);
                        if (isSuccess(response)) {
                            RespUserInfoBean respBean = new Gson().fromJson(response, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo userInfo = respBean.getData();
                            setUserType(userInfo.getUserType());
                            setExpiresDate(userInfo.getEndDate());
                        } else {
                            loginOut();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies uid, screen_name and iconurl from the profile map into account, nickname and avatar;
     * missing keys leave those fields null.
     */
    public static ReqLoginBean getUserInfo(Map<String, String> data, String accountType) {
        ReqLoginBean bean = new ReqLoginBean();
        String uid = data.get("uid");
        String gender = data.get("gender");
        String icon = data.get("iconurl");
        String nickName = data.get("screen_name");

        bean.setAccountType(accountType);
        bean.setAvatar(icon);
        bean.setLoginAccount(uid);
        bean.setNickName(nickName);
        bean.setAppId("scenario");
        // Sex codes: "男" gives "0", "女" gives "1", and any other value, including null, gives "2".
        if ("男".equals(gender)) {
            bean.setSex("0");
        } else if ("女".equals(gender)) {
            bean.setSex("1");
        } else {
            bean.setSex("2");
        }

        return bean;
    }

    /**
     * Round-trips the expiry through the "yyyy-MM-dd HH:mm:ss" pattern to get a Date, then returns
     * as text the cmzutil differentDays result between now and that date; returns "0" when no
     * expiry is stored or parsing fails.
     */
    public static String getExpiresDateDays() {
        try {
            String date = getExpiresDate("yyyy-MM-dd HH:mm:ss");
            if(com.zsxf.framework.util.EmptyUtils.isNotEmpty(date)) {
                Date expiresDate = DateUtils.parseDate(date, "yyyy-MM-dd HH:mm:ss");
                return String.valueOf(com.wellano.scenario.utils.cmzutil.DateUtils.differentDays(new Date(), expiresDate));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";

    }

    public static void setUserDataUpdate(String isUpdate) {
        com.blankj.utilcode.util.SPUtils.getInstance().put("user_data_update", isUpdate);
    }

    public static void clearUserDataUpdate() {
        com.blankj.utilcode.util.SPUtils.getInstance().put("user_data_update", "0");
    }

    /**
     * Only the stored value "1" means an update is pending; clearUserDataUpdate writes "0" back.
     */
    public static boolean isUserDataUpdate() {
        String isUpdate = com.blankj.utilcode.util.SPUtils.getInstance().getString("user_data_update", "0");
        if ("1".equals(isUpdate)) {
            return true;
        }
        return false;
    }
}
