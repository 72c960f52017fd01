/*
 * Runs the app's login flow. toLogin stores the caller's activity, fragment, prompt dialog and
 * result listener in static fields, then, if no user is logged in, shows a login dialog. A QQ or
 * WeChat choice goes through UMShareAPI; its auth callback builds a login request that sendLogin
 * posts. On success the token is stored and the profile is fetched, saved through ResponseUtils
 * and handed to the listener. An account choice starts LoginBaseActivity for a result. Every
 * callback reads the static fields, so toLogin must run before any of them fires.
 */
package com.wellano.scenario.utils.cmzutil;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.wellano.scenario.utils.ResponseUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.component.LoginDialogUtil;
import com.zsxf.framework.pay.InitPayConfig;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.request.RequestLogin;
import com.zsxf.framework.ui.LoginBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class LoginUtil {
    private static final String TAG = "LoginUtil";
    /**
     * Shared state written by toLogin and read by all callbacks below; a later toLogin call
     * replaces it, so pending callbacks report to the newest caller's dialog and listener.
     */
    private static PromptDialog promptDialog;
    private static Fragment mfragment;
    private static Activity mactivity;
    private static DataInfoListener mdataInfoListener;

    public static void toLogin(Activity activity, Fragment fragment, PromptDialog dialog, DataInfoListener dataInfoListener) {
        mdataInfoListener = dataInfoListener;
        mfragment = fragment;
        mactivity = activity;
        promptDialog = dialog;
        try {
            // When already logged in, no dialog is shown and the listener is never called.
            if (!ResponseUtils.isLogin()) {
                List<String> loginMethodList = new ArrayList<>();
                // Phone login is always offered; QQ and WeChat are added only when their
                // payment-config init flags are set.
                loginMethodList.add("phone");
                if (InitPayConfig.QQ_INIT_FLAG) {
                    loginMethodList.add("qq");
                }
                if (InitPayConfig.WX_INIT_FLAG) {
                    loginMethodList.add("weixin");
                }
                LoginDialogUtil.showLoginDialog(mactivity, loginMethodList.toArray(new String[loginMethodList.size()]), listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the user's choice from the login dialog and starts the matching login path.
     */
    private static LoginDialogUtil.LoginListener listener = new LoginDialogUtil.LoginListener() {
        @Override
        public void loginFromWX() {
            UMShareAPI mShareAPI = UMShareAPI.get(mactivity);
            boolean isInstall = mShareAPI.isInstall(mactivity, SHARE_MEDIA.WEIXIN);
            if (isInstall) {
                UMShareConfig config = new UMShareConfig();
                // Asks the SDK to run authorisation when fetching WeChat user info; the config is
                // applied to the shared instance before getPlatformInfo so it takes effect for
                // this request.
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(mactivity).setShareConfig(config);
                UMShareAPI.get(mactivity).getPlatformInfo(mactivity, SHARE_MEDIA.WEIXIN, umAuthListener);
            } else {
                promptDialog.showError("请先安装微信!");
            }
        }

        @Override
        public void loginFromQQ() {
            UMShareAPI umShareAPI = UMShareAPI.get(mactivity);
            boolean isInstall = umShareAPI.isInstall(mactivity, SHARE_MEDIA.QQ);
            if (isInstall) {
                // The QQ path shows the loading prompt at once; onStart shows it again when the
                // SDK begins.
                promptDialog.showLoading("正在登录中...");
                umShareAPI.getPlatformInfo(mactivity, SHARE_MEDIA.QQ, umAuthListener);
            } else {
                promptDialog.showError("请先安装QQ!");
            }
        }

        @Override
        public void loginFromAccount() {
            Intent intent = new Intent(mactivity, LoginBaseActivity.class);
            // Tells the login screen which app it serves, which request code to reply with and
            // which key to put the result under.
            intent.putExtra("myAppId", "scenario");
            intent.putExtra("requestCode", 2457);
            intent.putExtra("resultKey", "resultKey");
            // The fragment is preferred so that its onActivityResult receives the 2457 result;
            // otherwise the activity does.
            if (mfragment != null) {
                mfragment.startActivityForResult(intent, 2457);
            } else {
                mactivity.startActivityForResult(intent, 2457);
            }
        }
    };

    private static UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            promptDialog.showLoading("正在登录中...");
            Log.d(TAG, "onStart" + share_media);
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            promptDialog.dismiss();
            // only the keys are logged, the values hold access tokens
            Log.d(TAG, "onComplete map" + (map == null ? null : map.keySet()));
            Log.d(TAG, "onComplete" + share_media);
            // Login type defaults to "2": "QQ" maps to "3", "WEIXIN" to "2", and any other
            // platform also falls back to "2".
            String loginType = "2";
            if ("QQ".equals(share_media.toString())) {
                loginType = "3";
            } else if ("WEIXIN".equals(share_media.toString())) {
                loginType = "2";
            }
            // The SDK's user-info map is turned into a login request, and the app id is set to
            // "scenario" before it is sent.
            ReqLoginBean loginBean = ResponseUtils.getUserInfo(map, loginType);
            loginBean.setAppId("scenario");
            sendLogin(loginBean);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            promptDialog.dismiss();
            // Auth failure is passed to the listener; a cancel below only closes the dialog and
            // notifies nobody.
            mdataInfoListener.error("登陆超时,请稍后重试...");
            Log.d(TAG, "onError" + share_media);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            promptDialog.dismiss();
            Log.d(TAG, "onCancel" + share_media);
        }
    };

    /**
     * Posts the login request; a successful response stores the token and continues with the
     * profile fetch.
     */
    private static void sendLogin(ReqLoginBean loginBean) {
        try {
            RequestLogin.login(loginBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "sendLogin onError = " + e.getMessage());
                    // A network failure is shown in the dialog only; the listener is not called
                    // here, unlike the rejected-login branch below.
                    promptDialog.showError("登陆超时,请稍后重试...");
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is unwrapped by ResponseBaseUtils before the success check and
                    // JSON parsing.
                    String respData = ResponseBaseUtils.getRealResponse(response);
                    // the response carries the user token, so it is not logged
                    Log.e(TAG, "sendLogin onResponse");
                    if (ResponseUtils.isSuccess(respData)) {
                        RespLoginBean loginBean = new Gson().fromJson(respData, RespLoginBean.class);
                        // The token must be stored first because getUserInfo checks isLogin and
                        // sends this token.
                        ResponseUtils.setUserToken(loginBean.getData());
                        getUserInfo();
                        // The success prompt shows as soon as the profile request is sent, before
                        // its reply arrives.
                        promptDialog.showSuccessDelay("登录成功", 300);
                    } else {
                        promptDialog.showError("登录失败");
                        mdataInfoListener.error("登录失败");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the profile for the freshly stored token and reports to the listener saved by
     * toLogin.
     */
    private static void getUserInfo() {
        try {
            if (ResponseUtils.isLogin()) {
                ReqUser userInfo = new ReqUser();
                userInfo.setToken(ResponseUtils.getUserToken());
                userInfo.setAppId("scenario");
                RequestGetUserInfo.getUserInfo(userInfo, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mdataInfoListener.error("登陆超时,请稍后重试...");
                        // A failed profile fetch clears the stored login as well as reporting the
                        // error.
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        String respData = ResponseBaseUtils.getRealResponse(s);
                        Log.d(TAG, "getUserInfo resp:" + respData);
                        // A non-success reply stores nothing and calls neither listener method.
                        if (ResponseUtils.isSuccess(respData)) {
                            RespUserInfoBean userInfoBean = new Gson().fromJson(respData, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo userInfo = userInfoBean.getData();
                            ResponseUtils.setUserName(userInfo.getUserName());
                            ResponseUtils.setUserAvatar(userInfo.getAvatar());
                            ResponseUtils.setUserType(userInfo.getUserType());
                            // The account end date is stored as the expiry date.
                            ResponseUtils.setExpiresDate(userInfo.getEndDate());
                            mdataInfoListener.success(userInfo);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same fetch as the private variant but reports to the given listener, so it works without
     * toLogin and leaves the static state untouched.
     */
    public static void getUserInfo(DataInfoListener listener) {
        try {
            if (ResponseUtils.isLogin()) {
                ReqUser userInfo = new ReqUser();
                userInfo.setToken(ResponseUtils.getUserToken());
                userInfo.setAppId("scenario");
                RequestGetUserInfo.getUserInfo(userInfo, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        listener.error("登陆超时,请稍后重试...");
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        String respData = ResponseBaseUtils.getRealResponse(s);
                        Log.d(TAG, "getUserInfo resp:" + respData);
                        if (ResponseUtils.isSuccess(respData)) {
                            RespUserInfoBean userInfoBean = new Gson().fromJson(respData, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo userInfo = userInfoBean.getData();
                            ResponseUtils.setUserName(userInfo.getUserName());
                            ResponseUtils.setUserAvatar(userInfo.getAvatar());
                            ResponseUtils.setUserType(userInfo.getUserType());
                            ResponseUtils.setExpiresDate(userInfo.getEndDate());
                            listener.success(userInfo);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback for the caller of toLogin or getUserInfo: error gets a message to show, success
     * gets the fetched profile.
     */
    public interface DataInfoListener {
        void error(String msg);

        void success(RespUserInfoBean.UserInfo userInfo);
    }
}
