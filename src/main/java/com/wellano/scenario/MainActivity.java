/*
 * Launcher screen with a bottom bar of three tabs: two switch between a home fragment and a
 * classification fragment held in one container, and the third opens CollectActivity. onCreate
 * also registers the device and initialises template info. For each key in SWITCH_KEYS it then
 * asks the server config for a value and caches it in SPUtils under that same key, so other
 * screens can read it later.
 */
package com.wellano.scenario;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.wellano.scenario.activity.CollectActivity;
import com.wellano.scenario.constants.ConfigKey;
import com.wellano.scenario.fragment.ClassificationFragment;
import com.wellano.scenario.fragment.HomeFragment;
import com.wellano.scenario.utils.ConfigUtils;
import com.wellano.scenario.utils.DeviceUtils;
import com.wellano.scenario.utils.TemplateInfoUtils;

/**
 * 启动页：首页与分类两个 Fragment，收藏打开 CollectActivity。
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    // 服务器开关，按同名 key 存入 SPUtils
    private static final String[] SWITCH_KEYS = {ConfigKey.APP_AD_SWITCH, ConfigKey.APP_PAY_SWITCH, ConfigKey.APP_GAME_SWITCH,
            "app.ad.dialog.switch", "ysxy", ConfigKey.APP_RECOMMEND_SWITCH, "app.natural.switch",
            "app.classification.switch", "app.renewal.agreement", "app.vip.service.protocol"};

    private HomeFragment homeFragment;
    private ClassificationFragment classificationFragment;
    private TextView tabHome, tabClassify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabHome = findViewById(R.id.tab_home);
        tabClassify = findViewById(R.id.tab_classify);
        tabHome.setOnClickListener(this);
        tabClassify.setOnClickListener(this);
        findViewById(R.id.tab_collect).setOnClickListener(this);

        homeFragment = HomeFragment.newInstance("", "");
        classificationFragment = ClassificationFragment.newInstance("", "");
        // Both fragments are added once and afterwards only shown or hidden, so each keeps its
        // views and state across tab switches; classification starts hidden to match the home tab
        // being selected.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_container, homeFragment)
                .add(R.id.main_container, classificationFragment)
                .hide(classificationFragment)
                .commit();
        tabHome.setSelected(true);

        DeviceUtils.addDevice(this);
        TemplateInfoUtils.init();
        for (String key : SWITCH_KEYS) {
            // These requests run asynchronously and in no fixed order; a key with no config entry,
            // or a failed request, gets no callback, so SPUtils keeps whatever value it held
            // before.
            ConfigUtils.getConfigValue(key, value -> SPUtils.getInstance().put(key, value));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_home:
                showFragment(homeFragment, classificationFragment);
                break;
            case R.id.tab_classify:
                showFragment(classificationFragment, homeFragment);
                break;
            case R.id.tab_collect:
                startActivity(new Intent(this, CollectActivity.class));
                break;
        }
    }

    /**
     * Shows one fragment and hides the other in a single transaction, then derives both tab
     * highlights from which fragment was shown, so exactly one of the two tabs stays selected.
     */
    private void showFragment(Fragment show, Fragment hide) {
        getSupportFragmentManager().beginTransaction().show(show).hide(hide).commit();
        tabHome.setSelected(show == homeFragment);
        tabClassify.setSelected(show == classificationFragment);
    }
}
