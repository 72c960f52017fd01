/*
 * Runs a video search screen: a tap on a hot keyword or on the search text sends the text to
 * RequestGetVideo, and the reply fills a single-column list built on SearchViewAdapter. search
 * clears the shared videoInfoList, sends the request through getVideoList, and then builds a fresh
 * adapter over that list. onResponse later fills the adapter and switches among three panels: the
 * hot keywords, the results and the no-results view. searchVal holds the latest requested text, so
 * a reply for an older query is ignored. Tapping a result opens ScenarioActivity with the item's
 * fields as extras, and the close button returns to the hot-keyword panel.
 */
package com.wellano.scenario.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.kongzue.dialog.v2.CustomDialog;
import com.wellano.scenario.R;
import com.wellano.scenario.adapter.SearchViewAdapter;
import com.wellano.scenario.config.InitAdConfig;
import com.wellano.scenario.utils.EmptyUtils;
import com.wellano.scenario.utils.ResponseUtils;
import com.wellano.scenario.utils.StatusBarUtil;
import com.yang.flowlayoutlibrary.FlowLayout;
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

public class SearchViewActivity extends AppCompatActivity implements View.OnClickListener {
    private String TAG = "SearchViewActivity";
    private TextView mTextView;
    private EditText mEditText;
    private RecyclerView classRecView;
    private SearchViewAdapter classAdapter;
    /**
     * Rows shown by the list. search clears it and hands it to a new adapter, and a first-page
     * reply replaces it with the response's own list.
     */
    private List<VideoInfoBean> videoInfoList = new ArrayList<>();
    /**
     * Sent with every request. onResponse treats pageIndex 1 as a fresh result set and any other
     * value as a page to append.
     */
    private int pageIndex = 1; // 当前页码
    /**
     * Text of the latest search. onResponse compares it with the text its own request was sent
     * with and drops the reply when they differ.
     */
    private String searchVal = "";
    private int pageSize = 100; // 每页显示的数量
    private int total = 0; //总条数
    /**
     * Derived in onResponse from total only while pageIndex is 1, as total divided by pageSize
     * rounded up.
     */
    private int totalPage = 1; //总页数
    private CustomDialog customDialog;
    private PromptDialog promptDialog;
    private LinearLayout search_hot_container;
    private LinearLayout dataMessage;
    private LinearLayout noMessage;
    private ImageView iv_back;
    private ImageView search_close;
    /**
     * Empty, and sent as the category of every search made from this screen.
     */
    private String categoryId = "";
    private Activity activity;
    private Context context;
    private Map<String, String> playFlagMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_view);
        StatusBarUtil.setNavbarColor(this); //底部虚拟状态栏
        StatusBarUtil.setStatusBar(this, R.color.color_00000000); //透明色
        context = this;
        activity = this;
        playFlagMap.put("video_" + 0, "1");
        //findViews
        initViews();
    }

    /**
     * Routes the clicks of back, search text, edit box, close button and list to onClick, and
     * starts with the hot-keyword panel shown and the results hidden.
     */
    private void initViews() {
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        mTextView = findViewById(R.id.textview);
        mEditText = findViewById(R.id.edittext);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        mTextView.setOnClickListener(this);
        mEditText.setOnClickListener(this);
        search_close = findViewById(R.id.search_close);
        search_close.setOnClickListener(this);
        dataMessage = findViewById(R.id.data_message);
        noMessage = findViewById(R.id.no_message);
        classRecView = findViewById(R.id.class_rec_view);
        classRecView.setOnClickListener(this);
        search_hot_container = findViewById(R.id.search_hot_container);
        search_hot_container.setVisibility(View.VISIBLE);
        dataMessage.setVisibility(View.GONE);
        // A tapped keyword chip is written into the edit box and searched at once. Chips skip the
        // blank-text check in onClick, and every keyword listed here is non-empty.
        FlowLayout fl = findViewById(R.id.fl_keyword);
        List<String> keywords = new ArrayList<>();
        keywords.add("表白");
        keywords.add("女生去相亲");
        keywords.add("保送清华");
        keywords.add("饭店风云");
        keywords.add("妈妈的朋友圈");
        keywords.add("爱得太痛苦怎么办");
        keywords.add("房地产宣传语");
        keywords.add("18岁和28岁有什么区别");
        fl.setViews(keywords, new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String item) {
                mEditText.setText(item);
                // searchVal must be set before search, so that onResponse accepts the reply for
                // this text.
                searchVal = mEditText.getText().toString();
                search(searchVal);
            }
        });
    }

    /**
     * The old rows are cleared and the request is sent before a new adapter is built over the same
     * emptied list. onResponse uses classAdapter, so it relies on its callback running after this
     * method returns to reach the adapter built here.
     */
    private void search(String searchContent) {
        // The close button appears once any search has started.
        search_close.setVisibility(View.VISIBLE);
        videoInfoList.clear();
        getVideoList(categoryId, searchContent);
        // A grid with one span lays the results out as a single column.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        classRecView.setLayoutManager(manager);
        //创建Adapter，并指定数据集
        classAdapter = new SearchViewAdapter(this, videoInfoList);
        classRecView.setAdapter(classAdapter);
        classRecView.setHasFixedSize(true);
        classRecView.setNestedScrollingEnabled(false);
        classAdapter.setOnItemClickListener(new SearchViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                try {
                    // A row no longer bound at tap time is reported as -1, so the index is checked
                    // against both ends of the list.
                    if (index < videoInfoList.size() && index >= 0) {
                        // Both branches call startPlay with the same index, so pay settings and
                        // VIP status do not change which item opens.
                        if (InitAdConfig.isOpenPayFlag() && !ResponseUtils.isVipUser()) {
                            videoInfoList.get(index).getFreeFlag();
                            startPlay(index);
                        } else {
                            startPlay(index);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds a request for page pageIndex of up to pageSize videos that match searchText within
     * sourceCategoryId, ordered by "1", and sends it. The catch covers only building and sending,
     * because onResponse runs later from the callback.
     */
    public void getVideoList(String sourceCategoryId, String searchText) {
        try {
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setAppId("scenario");
            reqVideoBean.setCategoryId(sourceCategoryId);
            reqVideoBean.setSearchVal(searchText);
            reqVideoBean.setPageSize(String.valueOf(pageSize));
            reqVideoBean.setPageIndex(String.valueOf(pageIndex));
            reqVideoBean.setOrderBy("1");
            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network error is only logged, so the panels stay as they were.
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, final int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回:" + realResponse);
                    // A late reply for an earlier search is dropped.
                    if (!searchText.equals(searchVal)) {
                        return;
                    }
                    RespVideoBean respVideoBean = new Gson().fromJson(realResponse, RespVideoBean.class);
                    // Only code "0" counts as success. Any other code, or a null parse result,
                    // leaves the panels unchanged.
                    if (respVideoBean != null && "0".equals(respVideoBean.getCode())) {
                        // 查询条数
                        if (EmptyUtils.isNotEmpty(respVideoBean.getTotal()) && pageIndex == 1) {
                            // Integer.valueOf throws NumberFormatException on non-numeric text,
                            // and this callback body is outside the try in getVideoList.
                            total = Integer.valueOf(respVideoBean.getTotal());
                            // Rounds up: total 250 with pageSize 100 gives 2 + 1 = 3 pages, while
                            // total 200 gives exactly 2.
                            totalPage = total / pageSize + (total % pageSize > 0 ? 1 : 0);
                            Log.d(TAG, "返回 -total :" + total);
                            Log.d(TAG, "返回 -totalPage :" + totalPage);
                        }
                        if (respVideoBean.getRows() != null) {
                            if (pageIndex == 1) {
                                // The first page replaces the field with the response list.
                                // updateData copies the same rows into the list the adapter was
                                // given in search.
                                videoInfoList = respVideoBean.getRows();
                                classAdapter.updateData(respVideoBean.getRows());
                            } else {
                                // Later pages are appended to both the field and the adapter's own
                                // list, which are separate objects after a first-page reply.
                                videoInfoList.addAll(respVideoBean.getRows());
                                classAdapter.addData(respVideoBean.getRows());
                            }
                            // When rows are present, the results panel replaces the hot keywords.
                            // An empty rows list shows the no-results view instead, and a null
                            // rows list changes nothing.
                            if (videoInfoList.size() > 0) {
                                search_hot_container.setVisibility(View.GONE);
                                dataMessage.setVisibility(View.VISIBLE);
                                noMessage.setVisibility(View.GONE);
                                Log.e(TAG, "dataMessage: 显示");
                            } else {
                                search_hot_container.setVisibility(View.GONE);
                                dataMessage.setVisibility(View.GONE);
                                noMessage.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens ScenarioActivity for the row at index and passes its fields as extras; the item's
     * up-vote count travels under the key sourceViews. An out-of-range index does nothing.
     */
    private void startPlay(int index) {
        try {
            if (index < videoInfoList.size() && index >= 0) {
                VideoInfoBean videoInfoBean = videoInfoList.get(index);
                Intent intent = new Intent(SearchViewActivity.this, ScenarioActivity.class);
                intent.putExtra("sourceId", videoInfoBean.getVideoId());
                intent.putExtra("sourceTitle", videoInfoBean.getTitle());
                intent.putExtra("coverImage", videoInfoBean.getCoverImage());
                intent.putExtra("sourceDuration", videoInfoBean.getDuration());
                intent.putExtra("sourceDesc", videoInfoBean.getDescription());
                intent.putExtra("sourceKeywords", videoInfoBean.getKeywords());
                intent.putExtra("sourceViews", videoInfoBean.getUpVote());
                intent.putExtra("url", videoInfoBean.getLink());
                intent.putExtra("freeFlag", videoInfoBean.getFreeFlag());
                intent.putExtra("shareNum", videoInfoBean.getShareNum());
                intent.putExtra("author", videoInfoBean.getAuthor());
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks from the edit box and the list are registered in initViews but match no case
        // here, so they do nothing.
        switch (view.getId()) {
            case R.id.search_close:
                // Close empties the box and the rows, then returns to the hot-keyword panel and
                // hides both result panels.
                mEditText.setText("");
                videoInfoList.clear();
                search_hot_container.setVisibility(View.VISIBLE);
                dataMessage.setVisibility(View.GONE);
                noMessage.setVisibility(View.GONE);
                search_close.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                // supportFinishAfterTransition finishes the screen, running a shared-element exit
                // transition when one is set.
                supportFinishAfterTransition();
                break;
            case R.id.textview:
                searchVal = mEditText.getText().toString();
                // The empty check uses the trimmed text; blank text only shows the toast, and
                // searchVal keeps the untrimmed text.
                if (TextUtils.isEmpty(mEditText.getText().toString().trim())) {
                    Toast.makeText(this, "请输入您要搜索的内容", Toast.LENGTH_SHORT).show();
                    break;
                }
                search(searchVal);
                break;
        }
    }
}
