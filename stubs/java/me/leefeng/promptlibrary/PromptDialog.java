// Stand-in for the PromptDialog library (me.leefeng:promptlibrary, not served by any registry):
// a small working replacement on Android's own AlertDialog.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

/**
 * One prompt at a time: info, error and success close themselves after a short time, loading stays
 * until dismiss().
 */
public class PromptDialog {
    // 提示自动关闭的时间
    private static final long AUTO_CLOSE = 1500L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AlertDialog dialog;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public void setViewAnimDuration(long duration) {
        // 这里的提示没有动画
    }

    public void showInfo(String text) {
        show(text, true);
    }

    public void showError(String text) {
        show(text, true);
    }

    public void showSuccess(String text) {
        show(text, true);
    }

    public void showSuccessDelay(String text, long delay) {
        handler.postDelayed(() -> show(text, true), delay);
    }

    public void showLoading(String text) {
        show(text, false);
    }

    public void dismiss() {
        handler.removeCallbacksAndMessages(null);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void show(String text, boolean autoClose) {
        // 新的提示替换旧的
        dismiss();
        dialog = new AlertDialog.Builder(activity).setMessage(text).create();
        dialog.show();
        if (autoClose) {
            handler.postDelayed(this::dismiss, AUTO_CLOSE);
        }
    }
}
