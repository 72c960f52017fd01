/*
 * Drives login for one activity. authLogin opens the framework's LoginBaseActivity for a result,
 * while umAuthListener handles a QQ or WeChat authorisation by turning its map into a ReqLoginBean
 * and passing it to sendLogin. A successful backend login stores the token, marks user data as
 * updated and calls getUserInfo. When a user is logged in, getUserInfo fetches the user type and
 * expiry and posts a "loginSuccess" MessageEvent on EventBus. Both flows share the PromptDialog
 * bound to the constructor's activity.
 */
package com.wellano.scenario.utils;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.wellano.scenario.bean.MessageEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.request.RequestLogin;
import com.zsxf.framework.ui.LoginBaseActivity;

import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class LoginUtils {

    private Activity activity;
    /**
     * Feedback dialog shared by the auth listener and the login callbacks; created once per
     * LoginUtils instance.
     */
    private PromptDialog promptDialog;

    public LoginUtils(Activity activity) {
        this.activity = activity;
        promptDialog = new PromptDialog(activity);
    }

    /**
     * 登录
     */
    public void authLogin(){
        Intent intent = new Intent(activity, LoginBaseActivity.class);
        intent.putExtra("myAppId", "scenario");
        // 1638 is passed both as an extra and as the request code, so the caller's
        // onActivityResult has to compare against this same value.
        intent.putExtra("requestCode", 1638);
        intent.putExtra("resultKey", "resultKey");
        activity.startActivityForResult(intent, 1638);
    }

    /**
     * Only onComplete moves the login forward; error and cancel just close the dialog.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            promptDialog.dismiss();
            // Defaults to "2": QQ gives "3" and WEIXIN keeps "2", so any other platform is also
            // sent as "2".
            String loginType = "2";
            if ("QQ".equals(share_media.toString())) {
                loginType = "3";
            }
            if ("WEIXIN".equals(share_media.toString())) {
                loginType = "2";
            }
            // ResponseUtils.getUserInfo turns the platform's returned fields into the login
            // request.
            ReqLoginBean reqLoginBean = ResponseUtils.getUserInfo(map, loginType);
            sendLogin(reqLoginBean);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            promptDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            promptDialog.dismiss();
        }
    };

    /**
     * 发送后台登录
     * @param reqLoginBean
     */
    private void sendLogin(ReqLoginBean reqLoginBean){
        try{
            // Set here, so any appId already on the bean is overwritten before sending.
            reqLoginBean.setAppId("scenario");
            RequestLogin.login(reqLoginBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    promptDialog.showError("登录失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw response is unwrapped first; the success check and both Gson parses
                    // work on the unwrapped text.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if(ResponseUtils.isSuccess(realResponse)){
                        //登录成功
                        promptDialog.showSuccess("登录成功");
                        RespLoginBean respLoginBean = new Gson().fromJson(realResponse,RespLoginBean.class);
                        // The token must be stored before getUserInfo runs, because getUserInfo
                        // checks isLogin and sends getUserToken.
                        ResponseUtils.setUserToken(respLoginBean.getData());
                        ResponseUtils.setUserDataUpdate("1");
                        getUserInfo();
                    }else{
                        RespCommon common = new Gson().fromJson(realResponse,RespCommon.class);
                        // With no server message a generic error is shown. Otherwise the dialog is
                        // dismissed and the message is shown in a confirm popup whose buttons do
                        // nothing beyond closing it.
                        if (StringUtils.isEmpty(common.getMsg())){
                            promptDialog.showError("登录失败");
                        }else {
                            promptDialog.dismiss();
                            new XPopup.Builder(activity)
                                    .asConfirm("提示", common.getMsg(), "", "确定",
                                            () -> {
                                            }, () -> {
                                            }, false)
                                    .show();
                        }
                    }
                }
            });
        }catch (Exception e){
            // Exceptions thrown while starting the request are only printed, and the dialog is
            // left as it was.
            e.printStackTrace();

        }
    }

    /**
     * 获取用户信息
     */
    public static void getUserInfo(){
        // Static, so it can be called without an instance; it does nothing unless ResponseUtils
        // reports a logged-in user.
        try{
            if (ResponseUtils.isLogin()) {
                ReqUser reqUser = new ReqUser();
                reqUser.setAppId("scenario");
                reqUser.setToken(ResponseUtils.getUserToken());
                RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport error here logs the user out, so a network failure also
                        // clears the login state.
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String realResponse = ResponseBaseUtils.getRealResponse(response);
                        // A non-success response changes nothing and posts no event.
                        if (ResponseUtils.isSuccess(realResponse)){
                            RespUserInfoBean respBase = new Gson().fromJson(realResponse, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo userInfo = respBase.getData();
                            ResponseUtils.setUserType(userInfo.getUserType());
                            ResponseUtils.setExpiresDate(userInfo.getEndDate());
                            // Posted only after the type and expiry are stored, so subscribers can
                            // read them right away.
                            EventBus.getDefault().post(new MessageEvent("loginSuccess",""));
                        }
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
