// Stand-in for the maker's framework H5 pay page (com.zsxf.framework, not served by any registry):
// shows the pay page and always returns unpaid.
package com.zsxf.framework.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Extras: "title" above, the page of "url" below; leaving returns an empty value under the extra
 * "resultKey" names.
 */
public class PayWebBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        WebView webView = new WebView(this);
        // 页面内的跳转留在本页
        webView.setWebViewClient(new WebViewClient());
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void finish() {
        // 从不支付成功
        setResult(RESULT_CANCELED, new Intent().putExtra(getIntent().getStringExtra("resultKey"), ""));
        super.finish();
    }
}
