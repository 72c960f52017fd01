// Stand-in for the maker's framework login chooser (com.zsxf.framework, not served by any
// registry): a plain list dialog on Android's own AlertDialog.
package com.zsxf.framework.component;

import android.app.Activity;
import android.app.AlertDialog;

public class LoginDialogUtil {

    /**
     * One row per method: "phone", "qq", "weixin".
     */
    public static void showLoginDialog(Activity activity, String[] methods, LoginListener listener) {
        String[] labels = new String[methods.length];
        for (int i = 0; i < methods.length; i++) {
            if ("qq".equals(methods[i])) {
                labels[i] = "QQ登录";
            } else if ("weixin".equals(methods[i])) {
                labels[i] = "微信登录";
            } else {
                labels[i] = "手机号登录";
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择登录方式")
                .setItems(labels, (dialog, which) -> {
                    if ("qq".equals(methods[which])) {
                        listener.loginFromQQ();
                    } else if ("weixin".equals(methods[which])) {
                        listener.loginFromWX();
                    } else {
                        listener.loginFromAccount();
                    }
                })
                .show();
    }

    public interface LoginListener {
        void loginFromAccount();

        void loginFromQQ();

        void loginFromWX();
    }
}
