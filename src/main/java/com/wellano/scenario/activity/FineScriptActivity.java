/*
 * Fetches one page of scripts for a fixed category from the server and shows them in a one-column
 * list, sending taps either to the playback screen or to the recharge screen. onCreate sets up the
 * bars and the prompt dialog, then initView starts the request and builds the adapter over
 * videoInfoList. The request callback unwraps and parses the reply, works out total and page count
 * on the first page, and on page one replaces videoInfoList and the adapter's data, while later
 * pages append to both. Taps go through startPlay, which checks VIP status and the pay switch
 * before building the intent.
 */
package com.wellano.scenario.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.wellano.scenario.R;
import com.wellano.scenario.adapter.ClassDataAdapter;
import com.wellano.scenario.config.InitAdConfig;
import com.wellano.scenario.currentActivity.RechargeActivity;
import com.wellano.scenario.utils.EmptyUtils;
import com.wellano.scenario.utils.ResponseUtils;
import com.wellano.scenario.utils.StatusBarUtil;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class FineScriptActivity extends AppCompatActivity implements View.OnClickListener {
    private String TAG = FineScriptActivity.class.getSimpleName();
    private PromptDialog promptDialog;
    private ImageView ivBack;
    private Context context;
    private Activity activity;

    private RecyclerView fine_script_view;

    private ClassDataAdapter classAdapter;
    private List<VideoInfoBean> videoInfoList = new ArrayList<>();
    /**
     * One-based page number sent with each request; 1 means the reply replaces the list, anything
     * larger means it is appended.
     */
    private int pageIndex = 1;

    /**
     * Rows asked for per request, and the divisor used to derive totalPage.
     */
    private int pageSize = 100;

    private int total = 0;

    private int totalPage = 1;


    /**
     * Set back to true after each successful reply.
     */
    private boolean loadFlag = true;
   private  String categoryId ="";

    private boolean showMore = true; // 是否展示更多

    private Map<String, String> playFlagMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fine_script);
        StatusBarUtil.setNavbarColor(this); // 设置导航栏的颜色
        StatusBarUtil.setStatusBar(this, R.color.color_00000000); // [ 设置沉浸状态栏 ] 写个工具类调用，方便管理
        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(1000L);  // 设置动画持续时间为1秒

        context = this;
        activity = this;

        playFlagMap.put("video_0","1");
        initView();
    }

    private void initView() {
        // 返回
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this); // 设置顶部导航栏状态设置

        //初始化RecyclerView -- 剧本列表
        fine_script_view = findViewById(R.id.fine_script_view);
        try {
           //精品剧本-677
            getVideoList("677");
            // A span count of 1 gives a single-column list.
            final GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
            classAdapter = new ClassDataAdapter(this, videoInfoList);
            fine_script_view.setLayoutManager(layoutManager);
            fine_script_view.setAdapter(classAdapter);
            // The list takes no focus and does not take part in nested scrolling with its parent.
            fine_script_view.setFocusable(false);
            fine_script_view.setNestedScrollingEnabled(false);
            classAdapter.setOnItemClickListener((position) -> {
                //处理点击事件
                try {
                    // Out-of-range positions are ignored. Both branches call startPlay, so the pay
                    // check that matters happens there.
                    if (position >= 0 && position < videoInfoList.size()) {
                        if (InitAdConfig.isOpenPayFlag() && !ResponseUtils.isVipUser()) {
                            videoInfoList.get(position).getFreeFlag();
                            startPlay(position);
                        } else {
                            startPlay(position);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void startPlay(int position) {
        try {
            // get runs before the bounds check further down, so an out-of-range position throws
            // here and is caught and printed at the end.
            VideoInfoBean vInfo = videoInfoList.get(position);
            // 判断是否打开付费开关
            if (!ResponseUtils.isVipUser() && InitAdConfig.isOpenPayFlag()) {
                // 非会员且开启了付费的，直接跳转充值页面
                if (StringUtils.equals(vInfo.getFreeFlag(), "1")) {
                    startActivity(new Intent(FineScriptActivity.this, RechargeActivity.class));
                    // Returning here means no playback screen opens for that tap.
                    return;
                }
            }

            Intent intent;
            if (position >= 0 && position < videoInfoList.size()) {
                // Every field of the chosen item travels to ScenarioActivity as an extra under a
                // fixed string key.
                intent = new Intent(FineScriptActivity.this, ScenarioActivity.class);
                intent.putExtra("sourceId", vInfo.getVideoId());
                intent.putExtra("sourceTitle", vInfo.getTitle());
                intent.putExtra("coverImage", vInfo.getCoverImage());
                intent.putExtra("sourceDuration", vInfo.getDuration());
                intent.putExtra("sourceDesc", vInfo.getDescription());
                intent.putExtra("sourceKeywords", vInfo.getKeywords());
                intent.putExtra("sourceViews", vInfo.getUpVote());
                intent.putExtra("url", vInfo.getLink());
                intent.putExtra("freeFlag", vInfo.getFreeFlag());
                intent.putExtra("shareNum", vInfo.getShareNum());
                intent.putExtra("author", vInfo.getAuthor());
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 充值
    private void goToRechage(int position) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            this.supportFinishAfterTransition();
        }
    }

    /**
     * 按分类异步请求剧本列表
     */
    public void getVideoList(String categoryId) {
        try {
            //请求接口
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            // The app id and sort order are fixed, and the page values go to the server as
            // strings.
            reqVideoBean.setAppId("scenario");
            reqVideoBean.setCategoryId(categoryId);
            reqVideoBean.setPageSize(String.valueOf(pageSize));
            reqVideoBean.setPageIndex(String.valueOf(pageIndex));
            reqVideoBean.setOrderBy("1");
            //异步请求
            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    promptDialog.dismiss();
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    //关闭提示框
                    promptDialog.dismiss();
                    Log.d(TAG, "返回:" + response);
                    // The raw reply is unwrapped first; both the success check and the Gson parse
                    // work on the unwrapped text.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    //剧集列表请求成功
                    if (ResponseUtils.isSuccess(realResponse)) {
                        // 处理数据
                        RespVideoBean respVideoBean = new Gson().fromJson(realResponse, RespVideoBean.class);
                        // 判断
                        if (respVideoBean == null || !("0".equals(respVideoBean.getCode()))) {
                            // A null parse or any code other than "0" shows this notice and stops,
                            // leaving the current list as it is.
                            promptDialog.showInfo("没有更多数据...");
                            return;
                        }
                        // 第一次加载的时候对数据进行处理
                        if (EmptyUtils.isNotEmpty(respVideoBean.getTotal()) && pageIndex == 1) {
                            total = Integer.valueOf(respVideoBean.getTotal());
                            // Ceiling division: total 250 with pageSize 100 gives 2 + 1 = 3 pages,
                            // total 200 gives 2 + 0 = 2, and total 0 gives 0.
                            totalPage = (total / pageSize) + (total % pageSize > 0 ? 1 : 0);
                            Log.d(TAG, "返回 -total :" + total);
                            Log.d(TAG, "返回 -totalPage :" + totalPage);
                        }
                        // 加载成功后再恢复标识
                        loadFlag = true;
                        // 加载数据
                        if (respVideoBean.getRows() != null) {
                            if (pageIndex == 1) {
                                // Page one swaps in the reply's own list, so later appends and tap
                                // lookups use that list, while the adapter receives the same rows
                                // through updateData.
                                videoInfoList = respVideoBean.getRows();
                                classAdapter.updateData(respVideoBean.getRows());
                            } else {
                                // Later pages append the same rows to both the field and the
                                // adapter so positions stay aligned.
                                videoInfoList.addAll(respVideoBean.getRows());
                                classAdapter.addData(respVideoBean.getRows());
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // This catch covers only building and sending the request, not code that runs later in
            // the callbacks.
            e.printStackTrace();
            promptDialog.dismiss();
        }
    }
}
