package com.wellano.scenario.currentActivity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.wellano.scenario.R;
import com.wellano.scenario.utils.ResponseUtils;
import com.wellano.scenario.utils.StatusBarUtil;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.request.RequestConfig;

import okhttp3.Call;

/**
 * 隐私政策 / 用户协议：按 keyword 从服务器配置取地址，在 WebView 中打开。
 */
public class CommentActivity extends AppCompatActivity {

    private WebView webView;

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

        webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient());
        getUrl(keyword);
    }

    // 取配置的协议地址
    private void getUrl(String keyword) {
        try {
            ReqConfig req = new ReqConfig();
            req.setAppId("scenario");
            req.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            req.setAppCode("1.1.6");

            req.setKeyword(keyword);
            RequestConfig.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(final String response, int id) {
                    String strValue = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(strValue)) {
                        ConfigBean configBean = new Gson().fromJson(strValue, ConfigBean.class);
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                            webView.loadUrl(configBean.getData().get(0).getConfigValue());
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
