package com.wellano.scenario.currentActivity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.wellano.scenario.R;
import com.wellano.scenario.utils.ConfigUtils;
import com.wellano.scenario.utils.StatusBarUtil;

/**
 * 隐私政策 / 用户协议：按 keyword 从服务器配置取地址，在 WebView 中打开。
 */
public class CommentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);

        String title = getIntent().getStringExtra("title");
        String keyword = getIntent().getStringExtra("keyword");

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebView webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient());
        // 取配置的协议地址
        ConfigUtils.getConfigValue(keyword, webView::loadUrl);
    }
}
