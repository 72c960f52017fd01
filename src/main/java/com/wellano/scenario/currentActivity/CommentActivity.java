/*
 * Keeps the FrequentlyActivity screen but looks up the page url in server config by the keyword
 * extra; with no config entry, or a failed request, nothing is loaded.
 */
package com.wellano.scenario.currentActivity;

import android.webkit.WebView;

import com.wellano.scenario.utils.ConfigUtils;

/**
 * 隐私政策 / 用户协议：页面同 FrequentlyActivity，地址按 keyword 从服务器配置取。
 */
public class CommentActivity extends FrequentlyActivity {

    @Override
    protected void loadPage(WebView webView) {
        // 取配置的协议地址
        ConfigUtils.getConfigValue(getIntent().getStringExtra("keyword"), webView::loadUrl);
    }
}
