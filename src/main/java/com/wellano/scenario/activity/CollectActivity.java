/*
 * Shows the user's saved scripts from the local database as a one-column list, loaded once when
 * the activity is created. onCreate styles the bars, then initView wires the views, gets the DAO
 * through initRoom and calls getHistoryList, in that order because the load needs both the adapter
 * and the DAO. Loaded rows are copied into historyList, the list the adapter was built with, and
 * the adapter is also handed the query result.
 */
package com.wellano.scenario.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.wellano.scenario.App;
import com.wellano.scenario.R;
import com.wellano.scenario.adapter.CollectDataAdapter;
import com.wellano.scenario.db.dao.ScriptDao;
import com.wellano.scenario.info.ScriptInfo;
import com.wellano.scenario.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

public class CollectActivity extends AppCompatActivity implements View.OnClickListener {
    private String TAG = CollectActivity.class.getSimpleName();
    private PromptDialog promptDialog;
    private ImageView ivBack;

   private LinearLayout noMessage;
    private LinearLayout dataMessage;

    private RecyclerView historyRecView;
    private CollectDataAdapter collectDataAdapter;

    private ScriptDao dao;
    private List<ScriptInfo> historyList = new ArrayList<>();
    /**
     * Checked before swapping the empty-state view for the data view; while it is false, every
     * non-empty load makes that swap.
     */
    private boolean hasDataFlag = false; // 是否有数据


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        StatusBarUtil.setNavbarColor(this); // 设置导航栏的颜色
        StatusBarUtil.setStatusBar(this, R.color.color_00000000); // [ 设置沉浸状态栏 ] 写个工具类调用，方便管理
        initView();
    }

    private void initView() {
        // 错误提示框
        promptDialog = new PromptDialog(this);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this); // 设置顶部导航栏状态设置
        dataMessage = findViewById(R.id.data_message);
        noMessage = findViewById(R.id.no_message);
        // 剧本集列表
        historyRecView = findViewById(R.id.collect_rec_view);
        // A span count of 1 makes the grid a plain single-column vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        // The adapter is built over historyList itself, so getHistoryList refills that same list
        // in place with clear and addAll rather than replacing it.
        collectDataAdapter = new CollectDataAdapter(this, historyList);
        historyRecView.setLayoutManager(layoutManager);
        historyRecView.setAdapter(collectDataAdapter);
        // Taps are only logged; they open no other screen.
        collectDataAdapter.setOnItemClickListener((position) -> {
            Log.d(TAG, "current -- position" + position);
        });
        // Must come before getHistoryList, which calls the DAO this assigns.
        initRoom();

        getHistoryList();
    }

    private void initRoom() {
        dao = App.getInstance().getDatabase().scriptDao();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            // The back icon and the system back key both close through
            // supportFinishAfterTransition, so any exit transition still plays.
            this.supportFinishAfterTransition();
        }
    }

    @Override
    public void onBackPressed() {
        this.supportFinishAfterTransition();
    }

    private void getHistoryList() {
        try {
            Log.d(TAG, "加载收藏记录...");
            // The query runs synchronously on the UI thread from onCreate; any exception here or
            // in the view updates is caught below and only logged.
            List<ScriptInfo> list = dao.queryAllSearch();
            // A null or empty result counts as no data: the list is not cleared and view
            // visibility is left as it was.
            if (list != null && list.size() > 0) {
                if (!hasDataFlag) {
                    noMessage.setVisibility(View.GONE);
                    dataMessage.setVisibility(View.VISIBLE);
                }
                historyList.clear();
                historyList.addAll(list);
                // The whole result is serialized with Gson just for this log line.
                Log.d(TAG, "数据=" + new Gson().toJson(list));
                collectDataAdapter.updateData(list);
            } else {
                Log.d(TAG, "暂无收藏数据数据");
            }
        } catch (Exception e) {
            Log.e(TAG, "加载收藏数据异常：" + e.getMessage());
            e.printStackTrace();
        }
    }
}
