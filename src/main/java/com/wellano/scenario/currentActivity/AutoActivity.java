/*
 * Static agreement screen: it lays out fixed content, makes the status bar transparent, sizes the
 * top bar to it through StatusBarUtil, and closes itself when the back icon is tapped.
 */
package com.wellano.scenario.currentActivity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.wellano.scenario.R;
import com.wellano.scenario.utils.StatusBarUtil;

/**
 * 自动续费协议：服务器未配置协议地址时显示的本地文本。
 */
public class AutoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
