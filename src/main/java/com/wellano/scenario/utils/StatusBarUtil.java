/*
 * Sets up edge-to-edge system bars for an activity. setStatusBar colours the status bar and lets
 * the layout run beneath it, and setNavbarColor makes the navigation bar black. setMyBarHeight
 * then enlarges a top bar by the status bar height so its content clears the overlapped strip;
 * that only matters once setStatusBar has put content under the status bar.
 */
package com.wellano.scenario.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 沉浸式状态栏：内容画到状态栏下面，顶部栏自己加上状态栏的高度。
 */
public class StatusBarUtil {

    /**
     * 设置底部导航栏的颜色
     */
    public static void setNavbarColor(Activity activity) {
        activity.getWindow().setNavigationBarColor(Color.BLACK);
    }

    /**
     * 设置沉浸状态栏：状态栏为 colorRes 的颜色，布局延伸到状态栏下面，状态栏文字用深色。
     */
    public static void setStatusBar(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        // A translucent status bar would draw its own tint over the colour, so it is cleared.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // The light-status-bar flag, which gives dark icons, only exists from API 23, so older
        // versions keep light icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * 顶部栏让出状态栏：固定高度加上状态栏高度，上边距也加上，内容仍在原来的高度里。
     */
    public static void setMyBarHeight(View topBar, Context context) {
        int statusBarHeight = getStatusBarHeight(context);
        ViewGroup.LayoutParams params = topBar.getLayoutParams();
        // Only a fixed positive height is enlarged; MATCH_PARENT (-1) and WRAP_CONTENT (-2) are
        // left unchanged. For example, a 48px bar under a 24px status bar becomes 72px, and its
        // top padding also grows by 24px, so the content keeps its 48px.
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            topBar.setLayoutParams(params);
        }
        topBar.setPadding(topBar.getPaddingLeft(), topBar.getPaddingTop() + statusBarHeight,
                topBar.getPaddingRight(), topBar.getPaddingBottom());
    }

    private static int getStatusBarHeight(Context context) {
        // Looks up the framework dimension by name; if it is absent, the id is 0 and the method
        // returns 0, so no space is added.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
