/*
 * Shows one script's details, passed in as Intent string extras, and lets the user save it to the
 * local Room favourites table, copy its description to the clipboard, or open a preview. onCreate
 * binds the views in initView, which also starts the remote config lookup and the optional native
 * ad request and then obtains the DAO. initData then copies the extras into paramsBean, fills the
 * views from it and marks the favourite button if a row already exists. The click handlers and
 * saveCollect read paramsBean only, so they depend on initData having run first.
 */
package com.wellano.scenario.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.CustomDialog;
import com.wellano.scenario.App;
import com.wellano.scenario.R;
import com.wellano.scenario.bean.IntentParamsBean;
import com.wellano.scenario.component.JustifyTextView;
import com.wellano.scenario.config.InitAdConfig;
import com.wellano.scenario.db.dao.ScriptDao;
import com.wellano.scenario.info.ScriptInfo;
import com.wellano.scenario.utils.ConfigUtils;
import com.wellano.scenario.utils.ResponseUtils;
import com.wellano.scenario.utils.StatusBarUtil;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.request.RequestPlatAd;

import java.util.Date;

import okhttp3.Call;

/**
 * Registered as the click listener for the back arrow, the favourite block, the custom button and
 * the copy/preview button; onClick tells them apart by view id.
 */
public class ScenarioActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView scenario_img,ic_collection_n_img;
    private ImageView iv_back,ic_collection_s_img;
    private TextView scenario_title,scenario_keyword,scenario_make_title,scenario_make_num,scenario_collect_num,scenario_read_num,scenario_collect_n_title;
    private TextView scenario_new,scenario_free,scenario_title_new,scenario_title_free;
    private JustifyTextView scenario_description;
    private LinearLayout ic_collection;
    private TextView custom_script_btn;
    private FrameLayout mExpressContainer;
    private TextView copy_script_btn;
    private Context context;
    private Activity activity;
    private CustomDialog customDialog;
    private ScriptDao dao;
    /**
     * Built once per activity and filled only by initData; the click handlers and saveCollect read
     * from it instead of the Intent.
     */
    private IntentParamsBean paramsBean = new IntentParamsBean();// 数据
    private RatingBar rating_bar;
    private String TAG = ScenarioActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenario);
        // The status bar colour is the transparent resource, and setMyBarHeight sizes the top bar
        // view to match the status bar before any content is filled in.
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(ScenarioActivity.this, R.color.color_00000000);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), ScenarioActivity.this);
        // Both fields are set before initView() because the ad callback passes context and
        // activity to AdCommonUtils.
        context = this;
        activity = this;
        initView();
        initData();
    }

    /**
     * Binds every view before initData uses them; the ad request and the config lookup started
     * here finish asynchronously and may touch views later.
     */
    private void initView() {
        scenario_img = findViewById(R.id.scenario_img);

        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this::onClick);

        scenario_title = findViewById(R.id.scenario_title);
        scenario_keyword = findViewById(R.id.scenario_keyword);
        scenario_make_title = findViewById(R.id.scenario_make_title);
        scenario_make_num = findViewById(R.id.scenario_make_num);

        scenario_collect_num = findViewById(R.id.scenario_collect_num);
        scenario_read_num = findViewById(R.id.scenario_read_num);

        scenario_description=findViewById(R.id.scenario_description);
        ic_collection_n_img=findViewById(R.id.ic_collection_n_img);
        scenario_collect_n_title=findViewById(R.id.scenario_collect_n_title);

        ic_collection_s_img=findViewById(R.id.ic_collection_s_img);
        ic_collection=findViewById(R.id.ic_collection);
        ic_collection.setOnClickListener(this::onClick);

        scenario_free=findViewById(R.id.scenario_free);
        scenario_new=findViewById(R.id.scenario_new);
        scenario_title_free=findViewById(R.id.scenario_title_free);
        scenario_title_new=findViewById(R.id.scenario_title_new);

        custom_script_btn=findViewById(R.id.custom_script_btn);
        custom_script_btn.setOnClickListener(this::onClick);
        // 从服务器配置取值
        getRecruit("app.Recruit.switch");

        copy_script_btn=findViewById(R.id.copy_script_btn);
        copy_script_btn.setOnClickListener(this::onClick);

        mExpressContainer = findViewById(R.id.express_container);
        rating_bar=findViewById(R.id.ratingBar);

        // The ad is requested only when the global ad switch is on and the user is not a VIP; any
        // exception from these checks or the request setup is only printed, so the page still
        // opens without an ad.
        try {
            if(InitAdConfig.isOpenFlag()){
                // VIP 用户直接隐藏广告
                if(!ResponseUtils.isVipUser()){
                    getPlatformAdBanner();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // This must run last here: initData() is called right after initView() and queries dao at
        // once, so dao has to be set first.
        initRoom();
    }




    /**
     * 初始化数据库
     */
    private void initRoom(){
        // The DAO comes from the single database held by the App instance, so favourites saved
        // here use the same table that other screens query.
        dao = App.getInstance().getDatabase().scriptDao();
    }
    /**
     * Every extra is read as a String; a missing key gives null, which the text views show as
     * empty and later checks must tolerate.
     */
    private void initData() {
        String sourceId = getIntent().getStringExtra("sourceId");
        String coverImage = getIntent().getStringExtra("coverImage");
        String sourceTitle = getIntent().getStringExtra("sourceTitle");
        String sourceDuration = getIntent().getStringExtra("sourceDuration");
        String sourceKeywords = getIntent().getStringExtra("sourceKeywords");
        String sourceDesc = getIntent().getStringExtra("sourceDesc");
        String sourceViews = getIntent().getStringExtra("sourceViews");
        String shareNum = getIntent().getStringExtra("shareNum");
        String author = getIntent().getStringExtra("author");
        String freeFlag = getIntent().getStringExtra("freeFlag");
        String url = getIntent().getStringExtra("url");


        paramsBean.setSourceUrl(url);
        paramsBean.setSourceId(sourceId);
        paramsBean.setCoverImage(coverImage);
        paramsBean.setSourceTitle(sourceTitle);
        paramsBean.setSourceDuration(sourceDuration);
        paramsBean.setKeywords(sourceKeywords);
        paramsBean.setSourceItemDesc(sourceDesc);
        paramsBean.setSourceViews(sourceViews);
        paramsBean.setSourceshareNum(shareNum);
        paramsBean.setAuthor(author);
        paramsBean.setFreeFlag(freeFlag);

        // All view filling sits in one try block, so the first exception skips every later step in
        // it; the favourite check below runs regardless.
        try {
            scenario_title.setText(paramsBean.getSourceTitle());
            if(TextUtils.isEmpty(paramsBean.getCoverImage())){
                // 显示默认图片
                Glide.with(this).load(R.drawable.no_cover).into(scenario_img);
            }else{
                Glide.with(this).load(paramsBean.getCoverImage()).into(scenario_img);
            }
            // A freeFlag of "1" turns the copy button into a preview button; onClick uses the same
            // test to choose between FullScreenActivity and copying.
            if("1".equals(paramsBean.getFreeFlag())){
                copy_script_btn.setText("视频小样");
            }else{
                copy_script_btn.setText("复制剧本");
            }
            scenario_read_num.setText(paramsBean.getSourceViews());
            scenario_description.setText(paramsBean.getSourceItemDesc());
            scenario_collect_num.setText(paramsBean.getSourceshareNum());
            scenario_keyword.setText(paramsBean.getKeywords());
            scenario_make_num.setText(paramsBean.getAuthor());
            // The author extra is shown as text and also parsed as the star rating, so it must be
            // numeric: "4.5" gives four and a half stars, while null or non-numeric text throws
            // and skips the rest of this block.
            rating_bar.setRating(Float.parseFloat(paramsBean.getAuthor()));
            // The duration extra is used as the rating count, e.g. "120" shows "120人评分".
            scenario_make_title.setText(paramsBean.getSourceDuration()+"人评分");

            // Unlike the null-safe check above, this calls equals on the flag itself, so a missing
            // freeFlag throws here and leaves both badge pairs as the layout set them.
            if(paramsBean.getFreeFlag().equals("1")){
                scenario_free.setVisibility(View.GONE);
                scenario_title_free.setVisibility(View.GONE);
                scenario_new.setVisibility(View.VISIBLE);
                scenario_title_new.setVisibility(View.VISIBLE);

            }else{
                scenario_free.setVisibility(View.VISIBLE);
                scenario_title_free.setVisibility(View.VISIBLE);
                scenario_new.setVisibility(View.GONE);
                scenario_title_new.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Logs the whole bean as JSON at error level, which makes the received extras easy to find
        // in logcat.
        Log.e(TAG,"paramsBean: "+new Gson().toJson(paramsBean));

        // 判断此条记录是否已经收藏
        ScriptInfo collected = dao.queryAllSearchBySourceId(paramsBean.getSourceId());
        // A non-null row means this sourceId is already saved; disabling the block keeps a second
        // click from inserting a duplicate row.
        if(null != collected){
            // 已经收藏
            ic_collection_n_img.setVisibility(View.GONE);
            scenario_collect_n_title.setText("已收藏");
            ic_collection_s_img.setVisibility(View.VISIBLE);
            ic_collection.setEnabled(false);
        }

    }


    /**
     * Asks the platform ad service for a native ad and, on success, hands the returned parameters
     * to AdCommonUtils, which fills mExpressContainer; errors are only logged, so the container
     * stays empty.
     */
    private void getPlatformAdBanner() {
        try {
            ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
            reqPlatAdBean.setAdType("native");
            reqPlatAdBean.setAppId("scenario");
            reqPlatAdBean.setAdsenseCode("1139497563347484672");
            reqPlatAdBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqPlatAdBean.setAppCode("1.1.6");
            // The callback runs after the network reply, so the activity may already be finishing;
            // context and activity are read from the fields set in onCreate.
            RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d(TAG, "返回" + response);

                    // The raw reply is unwrapped first, and nothing is shown unless the unwrapped
                    // body reports success and carries a non-null data object.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespPlatAdBean respPlatAdBean = new Gson().fromJson(realResponse, RespPlatAdBean.class);
                        if (respPlatAdBean != null) {
                            if (respPlatAdBean.getData() != null) {
                                ReqAdParamBean ad = respPlatAdBean.getData();
                                // The download confirmation popup is switched off for every ad
                                // returned here, whatever the platform.
                                ad.setDownloadPopup(false);
                                // 穿山甲广告设置宽高
                                if ("csjad".equals(ad.getAdPlatform())) {
                                    ad.setWidth(600);
                                    ad.setHeight(0);
                                }
                                AdCommonUtils.sendAdRequest(ad, context, activity, mExpressContainer, null, false);
                            }
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "getPlatformAd" + e.getMessage());
        }
    }

    /**
     * 从服务器配置取值，决定定制按钮是否显示
     */
    private void getRecruit(String keyFlag) {
        // The value arrives through a callback, so the button's visibility is set after the layout
        // is shown; either result hides custom_script_btn.
        ConfigUtils.getConfigValue(keyFlag, flag -> {
            if ("0".equals(flag)) {
                custom_script_btn.setVisibility(View.GONE);
            } else {
                custom_script_btn.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                supportFinishAfterTransition();
                break;

            case R.id.ic_collection:
               // 收藏
                ic_collection_n_img.setVisibility(View.GONE);
                scenario_collect_n_title.setText("已收藏");
                ic_collection_s_img.setVisibility(View.VISIBLE);
                ic_collection.setClickable(false);
                // 存储收藏
                saveCollect();
                break;

            case R.id.copy_script_btn:
                // Free items open the full-screen player with the stored url and title; every
                // other item copies the description text.
                if("1".equals(paramsBean.getFreeFlag())){
                    Intent intent = new Intent(this, FullScreenActivity.class);
                    intent.putExtra("url", paramsBean.getSourceUrl());
                    intent.putExtra("title", paramsBean.getSourceTitle());
                    startActivity(intent);
                }else {
                    onClickCopy(v);
                }
                break;
            default:
                break;

        }
    }


    /**
     * Copies the text currently shown in scenario_description, which is the description extra,
     * then confirms with a long toast.
     */
    public void onClickCopy(View v) {
        // 获取剪切板管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 设置要复制的内容
        cmb.setText(scenario_description.getText());
        Toast.makeText(ScenarioActivity.this, "复制成功，可以发给朋友们了。", Toast.LENGTH_LONG).show();
    }

    /**
     * Builds a ScriptInfo from paramsBean and inserts it through the DAO; userName is never set in
     * this class, so it keeps whatever value the bean starts with.
     */
    private void saveCollect() {
        ScriptInfo scriptInfo = new ScriptInfo();
        scriptInfo.setSourceId(paramsBean.getSourceId());
        scriptInfo.setSourceUrl(paramsBean.getSourceUrl());
        scriptInfo.setCoverImage(paramsBean.getCoverImage());
        scriptInfo.setSourceKeyWords(paramsBean.getKeywords());
        scriptInfo.setSourceTitle(paramsBean.getSourceTitle());
        scriptInfo.setSourceDesc(paramsBean.getSourceItemDesc());
        scriptInfo.setSourceDuration(paramsBean.getSourceDuration());
        scriptInfo.setUserName(paramsBean.getUserName());
        scriptInfo.setViews(paramsBean.getSourceViews());

        // The free flag is kept in param2, so code reading saved favourites must look there to
        // tell free items from others.
        scriptInfo.setParam2(paramsBean.getFreeFlag());
        scriptInfo.setAuthor(paramsBean.getAuthor());
        scriptInfo.setSourceShareNum(paramsBean.getSourceshareNum());

        // Creation and update times are both set to the current epoch milliseconds, so a new row
        // starts with equal timestamps.
        scriptInfo.setCreateDate(new Date().getTime());
        scriptInfo.setUpdateDate(new Date().getTime());
        // 保存收藏
        dao.insertOneSearch(scriptInfo);
    }
}
