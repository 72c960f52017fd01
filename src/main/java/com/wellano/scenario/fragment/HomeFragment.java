/*
 * Shows a single-column list of script videos from one category, plus four buttons that open other
 * list screens. onCreateView runs initView, initData and initListen in that order. initData starts
 * the request and creates the adapter, and initListen needs that adapter to attach the item click
 * handler. The request callback fills importantList and the adapter, and the click handler reads
 * importantList by position, so both must hold the same rows. Tapping a row either opens the
 * recharge screen or passes the row's fields to ScenarioActivity.
 */
package com.wellano.scenario.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.wellano.scenario.R;
import com.wellano.scenario.activity.FineScriptActivity;
import com.wellano.scenario.activity.GuessActivity;
import com.wellano.scenario.activity.ScenarioActivity;
import com.wellano.scenario.adapter.IndexClassAdapter;
import com.wellano.scenario.config.InitAdConfig;
import com.wellano.scenario.currentActivity.RechargeActivity;
import com.wellano.scenario.utils.EmptyUtils;
import com.wellano.scenario.utils.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * 首页
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * Keys under which newInstance stores its two strings in the arguments Bundle and onCreate
     * reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "HomeFragment";

    private RecyclerView classRecView;
    private PromptDialog promptDialog;
    /**
     * Rows behind the list; a first-page response replaces this list outright, so the adapter's
     * data must be updated along with it to keep click positions matching.
     */
    private List<VideoInfoBean> importantList = new ArrayList<>();
    private IndexClassAdapter indexClassAdapter;
    /**
     * pageIndex stays 1 in this class, so every response takes the first-page branch, and each
     * request asks for up to pageSize (100) rows.
     */
    private int pageIndex = 1;
    private int pageSize = 100;
    /**
     * Filled from the first-page response only; totalPage is total divided by pageSize, rounded
     * up.
     */
    private int total = 0;
    private int totalPage = 1;

    // 是否加载完毕
    private boolean loadFlag;

    private String mParam1;
    private String mParam2;

    public HomeFragment() {
    }

    /**
     * Putting the strings in the fragment arguments keeps them when the system recreates the
     * fragment; onCreate copies them back into mParam1 and mParam2.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // initListen attaches the item click handler to indexClassAdapter, which initData creates,
        // so initListen must run after initData.
        initView(view);
        initData();
        initListen(view);
        return view;
    }

    private void initView(View view) {
        classRecView = view.findViewById(R.id.index_class_view);
        promptDialog = new PromptDialog(getActivity());
    }

    private void initData() {
        // 获取精品剧本数据
        getVideoList("676");

        // A span count of 1 gives a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        indexClassAdapter = new IndexClassAdapter(getActivity(), importantList);
        classRecView.setLayoutManager(layoutManager);
        classRecView.setAdapter(indexClassAdapter);
        // Keeps the list from taking focus itself and leaves scrolling to an enclosing scrolling
        // parent.
        classRecView.setFocusable(false);
        classRecView.setNestedScrollingEnabled(false);
    }

    private void initListen(View view) {
        view.findViewById(R.id.toTV).setOnClickListener(this);
        view.findViewById(R.id.toFilm).setOnClickListener(this);
        view.findViewById(R.id.toAnime).setOnClickListener(this);
        view.findViewById(R.id.to_more).setOnClickListener(this);
        indexClassAdapter.setOnItemClickListener(new IndexClassAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                try {

                    VideoInfoBean bean = importantList.get(position);
                    // A row is blocked only when all three hold: the user is not VIP, the pay flag
                    // is on, and the row's freeFlag is exactly "1". In that case the recharge
                    // screen opens instead of the row.
                    if (!ResponseUtils.isVipUser() && InitAdConfig.isOpenPayFlag() && StringUtils.equals(bean.getFreeFlag(), "1")) {
                        startActivity(new Intent(getContext(), RechargeActivity.class));
                        return;
                    }

                    // Each detail that ScenarioActivity receives travels as an extra under these
                    // keys, copied from the clicked row.
                    Intent intent = new Intent(getActivity(), ScenarioActivity.class);
                    intent.putExtra("sourceId", bean.getVideoId());
                    intent.putExtra("sourceTitle", bean.getTitle());
                    intent.putExtra("coverImage", bean.getCoverImage());
                    intent.putExtra("sourceDuration", bean.getDuration());
                    intent.putExtra("sourceDesc", bean.getDescription());
                    intent.putExtra("sourceKeywords", bean.getKeywords());
                    intent.putExtra("sourceViews", bean.getUpVote());
                    intent.putExtra("url", bean.getLink());
                    intent.putExtra("freeFlag", bean.getFreeFlag());
                    intent.putExtra("shareNum", bean.getShareNum());
                    intent.putExtra("author", bean.getAuthor());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 获取 精品剧本video
     */
    public void getVideoList(String categoryId) {
        // The try covers only building and sending the request; exceptions thrown later inside the
        // callbacks are not caught here.
        try {
            ReqVideoBean bean = new ReqVideoBean();
            bean.setAppId("scenario");
            bean.setCategoryId(categoryId);
            bean.setPageSize(String.valueOf(pageSize));
            bean.setPageIndex(String.valueOf(pageIndex));
            bean.setOrderBy("1");

            RequestGetVideo.getData(bean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    promptDialog.dismiss();
                    // 异常提示
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    promptDialog.dismiss();
                    // The raw body is unwrapped before the success check and Gson parsing; if
                    // isSuccess fails, the only effect is the dismissed dialog.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回:" + realResponse);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespVideoBean respVideoBean = new Gson().fromJson(realResponse, RespVideoBean.class);
                        // Only code "0" counts as data; a null parse or any other code shows the
                        // "no more data" prompt.
                        if (respVideoBean != null && "0".equals(respVideoBean.getCode())) {
                            if (EmptyUtils.isNotEmpty(respVideoBean.getTotal()) && pageIndex == 1) {
                                total = Integer.valueOf(respVideoBean.getTotal());
                                // Rounds up: a total of 250 with pageSize 100 gives 2 + 1 = 3
                                // pages, and a total of 200 gives exactly 2. Integer.valueOf
                                // throws if total is not numeric.
                                totalPage = (total / pageSize) + ((total % pageSize) > 0 ? 1 : 0);
                                Log.d(TAG, "返回 -total :" + total);
                                Log.d(TAG, "返回 -totalPage :" + totalPage);
                            }

                            // Set on every code "0" response, even when rows is null.
                            loadFlag = true;

                            if (respVideoBean.getRows() != null) {

                                // The first page replaces both the list and the adapter data with
                                // the response rows, while later pages append to both, so
                                // positions stay aligned for the click handler.
                                if (pageIndex == 1) {
                                    importantList = respVideoBean.getRows();
                                    indexClassAdapter.updateData(respVideoBean.getRows());
                                } else {
                                    importantList.addAll(respVideoBean.getRows());
                                    indexClassAdapter.addData(respVideoBean.getRows());
                                }
                            }
                        } else {
                            promptDialog.showInfo("没有更多数据...");
                        }
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            promptDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Each button id opens one target screen; a view id not listed here does nothing.
        switch (view.getId()) {
            case R.id.toFilm:
                // 跳转到电影列表
                startActivity(new Intent(getContext(), GuessActivity.class).putExtra("toFrom", 2));
                break;
            case R.id.toTV:
                // 跳转到电视剧列表
                startActivity(new Intent(getContext(), GuessActivity.class).putExtra("toFrom", 1));
                break;
            case R.id.toAnime:
                // 跳转到动漫列表
                startActivity(new Intent(getContext(), GuessActivity.class).putExtra("toFrom", 3));
                break;
            case R.id.to_more:
                // 跳转到精品剧本列表
                startActivity(new Intent(getContext(), FineScriptActivity.class));
                break;
        }
    }
}
