/*
 * Shows a web page under a top bar titled from the title extra. onCreate sets up the bars and back
 * button, then hands the WebView to loadPage. By default loadPage opens the url extra, and
 * subclasses override it to find the address another way.
 */
package com.wellano.scenario.currentActivity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.wellano.scenario.R;
import com.wellano.scenario.utils.StatusBarUtil;

/**
 * 协议页：标题和 url 由调用方传入，在 WebView 中打开。
 * 调用方还传了 frequentlyBoole，本页不区分，始终按传入的标题显示。
 */
public class FrequentlyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frequently);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);

        String title = getIntent().getStringExtra("title");

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebView webView = findViewById(R.id.web_view);
        // 链接在本页内打开，不跳浏览器
        webView.setWebViewClient(new WebViewClient());
        // loadPage runs last, after the WebViewClient is attached, so whatever a subclass loads
        // also opens inside this WebView.
        loadPage(webView);
    }

    /**
     * 打开调用方传入的 url
     */
    protected void loadPage(WebView webView) {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
