/*
 * Shows a three-column grid of videos for one category at a time, with eight text tabs that switch
 * category and a search box that opens a separate screen. A tab tap restyles the tabs, resets the
 * paging state with resetInit and then calls getVideoList. The grid's scroll listener requests the
 * next page when the last rows come into view, and the network callback either replaces or appends
 * the rows. The tab handler, the scroll listener and the callback all share pageIndex, totalPage,
 * loadFlag and categoryId. Tapping a video either opens the player directly or first goes through
 * a recharge prompt and an optional advert.
 */
package com.wellano.scenario.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.SelectDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.wellano.scenario.R;
import com.wellano.scenario.activity.ScenarioActivity;
import com.wellano.scenario.activity.SearchViewActivity;
import com.wellano.scenario.adapter.ClassifyDataAdapter;
import com.wellano.scenario.config.InitAdConfig;
import com.wellano.scenario.currentActivity.RechargeActivity;
import com.wellano.scenario.utils.EmptyUtils;
import com.wellano.scenario.utils.ResponseUtils;
import com.wellano.scenario.utils.StatusBarUtil;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCallBackListener;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetVideo;
import com.zsxf.framework.request.RequestPlatAd;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * One onClick handles all eight tab views and the search box, which initListen registers on this
 * fragment.
 */
public class ClassificationFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String  TAG = "ClassificationFragment";

    private String mParam1;
    private String mParam2;
    private TextView repast;
    private TextView baby;
    private TextView emotion;
    private TextView commerce;
    private TextView life;
    private TextView series;
    private TextView campus;
    private TextView workplace;
    private RelativeLayout search;
    private TextView classify_title;

    private PromptDialog promptDialog;


    private RecyclerView classRecView;
    private  ClassifyDataAdapter classAdapter;


    /**
     * The page is 1-based. Page 1 replaces the list in the response handler, and any higher page
     * is appended to it.
     */
    private int pageIndex = 1;

    /**
     * Used both as the request page size and as the divisor for totalPage. resetInit sets it to 100
     * again, so both places must agree.
     */
    private int pageSize = 100;

    /**
     * Filled only from a page-1 response; totalPage is derived from it.
     */
    private int total = 0;
    /**
     * Starts at 1, so the scroll listener requests no further page until a page-1 response has
     * reported a larger total.
     */
    private int totalPage = 1;
    private boolean loadFlag = true;

    /**
     * Holds the category of the latest request. getVideoList writes it before sending, and its
     * callbacks compare against it to drop late answers.
     */
    private String categoryId = "";
    /**
     * Cleared once scrolling reaches the last page; resetInit sets it again.
     */
    private boolean showMore = true;

    /**
     * Each click position is looked up in this list. It is kept in step with the adapter by
     * passing the same rows to both in getVideoList.
     */
    private List<VideoInfoBean> videoInfoList = new ArrayList<>();

    /**
     * Tab indexes 0 to 7 follow the order used in onClick and selectStyle. The initial value 2
     * matches the emotion tab, whose category "703" initData loads first.
     */
    private int currentTabIndex = 2;
    public ClassificationFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ClassificationFragment.
     */
    public static ClassificationFragment newInstance(String param1, String param2) {
        // The two strings go into the arguments Bundle, so onCreate can read them back after the
        // framework recreates the fragment.
        ClassificationFragment fragment = new ClassificationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are absent when the fragment is built with the empty constructor, so the
        // fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v =  inflater.inflate(R.layout.fragment_classification, container, false);

        // initView must run first, because initData and initListen use the views it looks up.
        initView(v);

        initData();

        initListen();

        return v;
    }

    private void initView(View v) {
        // promptDialog is created here and is later dismissed or used for a message by the
        // getVideoList callbacks.
        promptDialog = new PromptDialog(getActivity());

        StatusBarUtil.setMyBarHeight(v.findViewById(R.id.my_topbar),getContext());

        repast = v.findViewById(R.id.repast);
        baby = v.findViewById(R.id.baby);
        emotion = v.findViewById(R.id.emotion);
        commerce = v.findViewById(R.id.commerce);
        life = v.findViewById(R.id.life);
        series = v.findViewById(R.id.series);
        campus = v.findViewById(R.id.campus);
        workplace = v.findViewById(R.id.workplace);
        search = v.findViewById(R.id.search);
        classify_title = v.findViewById(R.id.classify_title);
        RefreshLayout refreshLayout = v.findViewById(R.id.refreshLayout);
        // Pull-to-refresh is turned off. Only the load-more footer remains, and the call below
        // plays the refresh animation without calling any listener.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.autoRefreshAnimationOnly();
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
               // The footer is only closed after 2000 ms here. Pages are actually fetched by the
               // RecyclerView scroll listener in initData.
               refreshLayout.finishLoadMore(2000);
            }
        });

        classRecView = v.findViewById(R.id.classify_views);
    }

    private void initData() {
        // The request starts before the adapter exists, but its callback is what reads
        // classAdapter, and the adapter is assigned a few lines below in this same method.
        getVideoList("703");
        try {
            // The grid has three columns. The same manager instance is captured by the scroll
            // listener to read the last visible position.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            classAdapter = new ClassifyDataAdapter(getActivity(), videoInfoList);
            classRecView.setLayoutManager(gridLayoutManager);
            classRecView.setAdapter(classAdapter);
            classRecView.setFocusable(false);
            classRecView.setNestedScrollingEnabled(false);
            classRecView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // findLastVisibleItemPosition gives -1 when nothing is shown, which the
                    // currentPos > 0 test below rejects. Example with 100 items: position 98 gives
                    // 99 >= 99, so the next page is requested, while position 97 gives 98 >= 99,
                    // which is false.
                    int currentPos = gridLayoutManager.findLastVisibleItemPosition();
                    Log.d(TAG,"currentPos = "+currentPos);

                    Log.d(TAG,"videoInfoList = size "+videoInfoList.size());
                    // 接近列表末尾时加载下一页
                    if(currentPos > 0 && (currentPos+1) >= videoInfoList.size()-1){
                        // loadFlag is cleared once a page is requested and set again by a
                        // response with code "0". This keeps at most one page request pending. A
                        // failed request sets it again and steps pageIndex back, so the next
                        // scroll to the end asks for the same page.
                        if(loadFlag && totalPage > pageIndex){
                            // pageIndex is raised before the call, because getVideoList reads it
                            // to build the request.
                            pageIndex++;
                            getVideoList(categoryId);
                            // The request is answered through a callback, so the flag is cleared
                            // here and is set again only in the response or error handler.
                            loadFlag = false;
                        }else if(loadFlag && (pageIndex >= totalPage) && showMore){
                            // Reached once pageIndex has caught up with totalPage, for example
                            // page 3 of 3.
                            showMore = false;
                        }
                    }

                }
            });
            classAdapter.setOnItemClickListener(position -> {
                try{
                    // Adapter positions are checked against videoInfoList, because a tab switch
                    // can replace the list while a click is being delivered.
                    if(position >=0&&position < videoInfoList.size()){
                        // The freeFlag check happens only when the pay feature is on and the user
                        // is not a VIP. In every other case the video plays directly.
                        if (InitAdConfig.isOpenPayFlag() && !ResponseUtils.isVipUser()) {
                            // A freeFlag of "1" sends the user to the recharge path instead of the
                            // player.
                            if("1".equals(videoInfoList.get(position).getFreeFlag())){
                                // 充值界面
                                goToRechage(position);

                            }else{
                                startPlay(position);
                            }
                        } else {
                            startPlay(position);
                        }

                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取视频数据
     * @param categoryId  频道ID，默认情感-703
        餐饮美食:701
        母婴育儿:702
        情感谈话:703
        商业区域:704
        科技生活:700
        剧集追剧:699
        后期校园:698
        职场通勤:697
     */
    public void getVideoList(String categoryId){
        try {
            // The field is set before the request goes out, so each callback can compare its own
            // categoryId parameter with the category now shown.
            this.categoryId = categoryId;
            ReqVideoBean bean = new ReqVideoBean();
            bean.setCategoryId(categoryId);
            // The request sends pageSize and pageIndex as strings, sorts by "1" and uses the app
            // id "scenario".
            bean.setPageSize(String.valueOf(pageSize));
            bean.setPageIndex(String.valueOf(pageIndex));
            bean.setOrderBy("1");
            bean.setAppId("scenario");
            RequestGetVideo.getData(bean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The dialog is dismissed on every outcome, whether the request succeeded or
                    // not.
                    promptDialog.dismiss();
                    Log.d(TAG,"TAG 网络错误:"+e.getMessage());
                    // Only a scrolled page of the shown category leaves loadFlag false.
                    if(!loadFlag && categoryId.equals(ClassificationFragment.this.categoryId)){
                        // The failed page is undone, so the next scroll to the end requests it
                        // again. Example: after a failed page 3, pageIndex goes back to 2.
                        pageIndex--;
                        loadFlag = true;
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    promptDialog.dismiss();
                    Log.d(TAG,"返回:"+response);
                    // A late answer for a category that is no longer shown is dropped.
                    if(!categoryId.equals(ClassificationFragment.this.categoryId)){
                        // Returns before any paging state is touched, so the shown category's
                        // state stays as it is.
                        return;
                    }
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if(ResponseUtils.isSuccess(realResponse)){
                        RespVideoBean bean = new Gson().fromJson(realResponse, RespVideoBean.class);
                        // Only a code of "0" counts as data. Any other code shows the "no more
                        // data" message and leaves the grid unchanged.
                        if(bean != null && "0".equals(bean.getCode())){
                            if(EmptyUtils.isNotEmpty(bean.getTotal()) && pageIndex ==1){
                                // total is read only on page 1, so later pages cannot change
                                // totalPage.
                                total = Integer.valueOf(bean.getTotal());
                                // The division rounds up. Example: 250 items with pageSize 100
                                // give 2 + 1 = 3 pages, while 200 items give exactly 2.
                                totalPage = total/pageSize +(total%pageSize>0?1:0);
                                Log.d(TAG,"返回 -total :"+total);
                                Log.d(TAG,"返回 -totalPage :"+totalPage);
                            }
                            // This allows the scroll listener to request the next page.
                            loadFlag = true;
                            if(bean.getRows() != null){
                                // Page 1 replaces both the list and the adapter contents, which a
                                // tab switch relies on after resetInit. Later pages are appended to
                                // both.
                                if(pageIndex == 1){
                                    // The list reference is swapped for the response rows, and the
                                    // same rows are given to the adapter, so click positions and
                                    // grid cells line up.
                                    videoInfoList = bean.getRows();
                                    classAdapter.updateData(bean.getRows());
                                }else{
                                    // Appends to the list and the adapter in the same order, which
                                    // keeps positions aligned across pages.
                                    videoInfoList.addAll(bean.getRows());
                                    classAdapter.addData(bean.getRows());
                                }
                            }
                        }else{
                            promptDialog.showInfo("没有更多数据...");
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            // If building the request throws, no callback will run, so the dialog is dismissed
            // here instead.
            promptDialog.dismiss();
        }
    }



    private void initListen() {
        // Each tab view, like the search box, reports to this fragment's onClick.
        repast.setOnClickListener(this);
        baby.setOnClickListener(this);
        emotion.setOnClickListener(this);
        commerce.setOnClickListener(this);
        life.setOnClickListener(this);
        series.setOnClickListener(this);
        campus.setOnClickListener(this);
        workplace.setOnClickListener(this);
        search.setOnClickListener(this);
    }

    private void goToRechage(int position) {
        // The choice dialog appears only when the stored "app.classification.switch" value is "0"
        // (the default is "-1"). Any other value goes straight to the recharge screen.
        if(StringUtils.equals(SPUtils.getInstance().getString("app.classification.switch", "-1"), "0")){
            SelectDialog.show(getContext(), "成为会员，\n免费观看，无限下载、分享等！", "", "VIP会员", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface v, int which) {
                            // Choosing the VIP option opens the recharge screen and does not play
                            // the video.
                            startActivity(new Intent(getContext(), RechargeActivity.class));
                        }
                    }
                    , "不用了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface v, int which) {
                            // Declining membership offers the advert route. That route can still
                            // lead to playback of the same position.
                            gotoAD(position);
                        }
                    }).setCanCancel(true);
        }else {
            startActivity(new Intent(getContext(), RechargeActivity.class));
        }
    }

    private void gotoAD(int position) {
        // Playback through this path needs the advert switch to be on and the user not to be a
        // VIP. Otherwise the tap ends without any screen opening.
        if (InitAdConfig.isOpenFlag()) {
            if (!ResponseUtils.isVipUser()) {
                SelectDialog.show(getContext(), "操作此功能需要观看\n短暂的广告，确定继续吗？", "", "继续", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface v, int which) {
                                // Confirming fetches an advert. Every outcome of that fetch ends
                                // in startPlay for this position.
                                getPlatformAdVideo(position);
                            }
                        }
                        , "不用了", new DialogInterface.OnClickListener() {
                            // Declining the advert closes the dialog and nothing plays.
                            @Override
                            public void onClick(DialogInterface v, int which) {
                            }
                        }).setCanCancel(true);

            }
        }

    }

    // 播放广告视频，结束后开始播放
    private void getPlatformAdVideo(int position) {
        try{

            // Asks the ad platform for a video advert, using the app id, a fixed app code, and the
            // channel number from SPUtils (the default is "huawei").
            ReqPlatAdBean bean = new ReqPlatAdBean();
            bean.setAdType("video");
            bean.setAppId("scenario");
            bean.setAdsenseCode("YOUR_ADSENSE_CODE");
            bean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no","huawei"));
            bean.setAppCode("3.0.0");
            RequestPlatAd.getAdsenseData(bean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG,"jili:"+e.getMessage());
                    // A failed advert request still plays the video, so network trouble never
                    // blocks playback here.
                    startPlay(position);

                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d(TAG,"返回"+response);
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if(ResponseUtils.isSuccess(realResponse)){
                        RespPlatAdBean platBean = new Gson().fromJson(realResponse, RespPlatAdBean.class);
                        if(platBean != null && platBean.getData() != null) {
                            // All five advert outcomes (success, fail, error, timeout and close)
                            // continue into startPlay, so the video plays however the advert ends.
                            AdCommonUtils.sendAdRequest(platBean.getData(), getContext(), getActivity(), null,new AdCallBackListener() {
                                @Override
                                public void success(String str) {
                                    startPlay(position);
                                }

                                @Override
                                public void fail(String str) {
                                    startPlay(position);
                                }

                                @Override
                                public void error(String str) {
                                    startPlay(position);
                                }

                                @Override
                                public void onTimeout(String str) {
                                    startPlay(position);
                                }

                                @Override
                                public void close(String str) {
                                    startPlay(position);
                                }
                            });
                        }else{
                            // A response with no advert data plays the video at once.
                            startPlay(position);
                        }
                    }else{
                        // A response that ResponseUtils does not accept as a success also plays
                        // the video at once.
                        startPlay(position);
                    }
                }
            });


        }catch (Exception e){
            // If building the advert request throws, the error is only logged and the video does
            // not play.
            e.printStackTrace();
            Log.d(TAG,"getPlatformAd"+e.getMessage());
        }
    }
    /**
     * Opens the player only for a position inside videoInfoList; an out-of-range position does
     * nothing.
     */
    public void startPlay(int position){
        try{
            if(position >=0&&position < videoInfoList.size()){
                Intent intent = new Intent(getActivity(), ScenarioActivity.class);
                VideoInfoBean bean = videoInfoList.get(position);
                // The player reads the video id, title, cover, duration, description, keywords,
                // vote count, link, free flag, share count and author from these extras.
                intent.putExtra("sourceId",bean.getVideoId());
                intent.putExtra("sourceTitle",bean.getTitle());
                intent.putExtra("coverImage",bean.getCoverImage());
                intent.putExtra("sourceDuration",bean.getDuration());
                intent.putExtra("sourceDesc",bean.getDescription());
                intent.putExtra("sourceKeywords",bean.getKeywords());
                // The "sourceViews" extra carries the up-vote count, not a view count.
                intent.putExtra("sourceViews",bean.getUpVote());
                intent.putExtra("url",bean.getLink());
                intent.putExtra("freeFlag",bean.getFreeFlag());
                intent.putExtra("shareNum",bean.getShareNum());
                intent.putExtra("author",bean.getAuthor());
                startActivity(intent);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }
    @Override
    public void onClick(View v) {
        // Each tab case does its work only when that tab is not already selected, so tapping the
        // current tab triggers no new request.
        switch (v.getId()){
            case R.id.repast:
                // Every tab case follows the same order: restyle the tabs, record the index, reset
                // paging, then request the category.
                if(currentTabIndex != 0){
                    cleanAllStyle();
                    selectStyle(0,1);
                    currentTabIndex = 0;
                    // resetInit must run before getVideoList so pageIndex is back to 1. The
                    // response then replaces the previous category's items instead of appending to
                    // them.
                    resetInit();
                    // The category ids used by the tabs are 701, 702, 703, 704, 700, 699, 698 and
                    // 697, in tab order from repast to workplace, as the getVideoList doc lists.
                    getVideoList("701");
                }
                break;
            case R.id.baby:
                if(currentTabIndex != 1){
                    cleanAllStyle();
                    selectStyle(1,1);
                    currentTabIndex = 1;
                    resetInit();
                    getVideoList("702");
                }
                break;
            case R.id.emotion:
                if(currentTabIndex != 2){
                    cleanAllStyle();
                    selectStyle(2,1);
                    currentTabIndex = 2;
                    resetInit();
                    getVideoList("703");
                }
                break;
            case R.id.commerce:
                if(currentTabIndex != 3){
                    cleanAllStyle();
                    selectStyle(3,1);
                    currentTabIndex = 3;
                    resetInit();
                    getVideoList("704");
                }
                break;
            case R.id.life:
                if(currentTabIndex != 4){
                    cleanAllStyle();
                    selectStyle(4,1);
                    currentTabIndex = 4;
                    resetInit();
                    getVideoList("700");
                }
                break;
            case R.id.series:
                if(currentTabIndex != 5){
                    cleanAllStyle();
                    selectStyle(5,1);
                    currentTabIndex = 5;
                    resetInit();
                    getVideoList("699");
                }
                break;
            case R.id.campus:
                if(currentTabIndex != 6){
                    cleanAllStyle();
                    selectStyle(6,1);
                    currentTabIndex = 6;
                    resetInit();
                    getVideoList("698");
                }
                break;
            case R.id.workplace:
                if(currentTabIndex != 7){
                    cleanAllStyle();
                    selectStyle(7,1);
                    currentTabIndex = 7;
                    resetInit();
                    getVideoList("697");
                }
                break;
            case R.id.search:  //搜索界面
                // Search opens its own activity and leaves the current tab and paging state as
                // they are.
                startActivity(new Intent(getActivity(), SearchViewActivity.class));
                break;
        }
    }

    /**
     * 还原所有样式
     */
    private void cleanAllStyle() {
        // Puts every tab back to the unselected color at 16sp, before selectStyle raises one of
        // them.
        repast.setTextColor (getResources().getColor(R.color.color_page_text_tab));
        repast.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);

        baby.setTextColor (getResources().getColor(R.color.color_page_text_tab));
        baby.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);

        emotion.setTextColor (getResources().getColor(R.color.color_page_text_tab));
        emotion.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);

        commerce.setTextColor (getResources().getColor(R.color.color_page_text_tab));
        commerce.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);

        life.setTextColor (getResources().getColor(R.color.color_page_text_tab));
        life.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);

        series.setTextColor (getResources().getColor(R.color.color_page_text_tab));
        series.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);

        campus.setTextColor (getResources().getColor(R.color.color_page_text_tab));
        campus.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);

        workplace.setTextColor (getResources().getColor(R.color.color_page_text_tab));
        workplace.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
    }

    /**
     * 设置选中标签的样式
     */
    private void selectStyle(int position,int type){
        // Positions 0 to 7 match the currentTabIndex values set in onClick. The selected tab gets
        // the selected color at 18sp, against 16sp for the others. Any other value leaves every
        // tab in the style cleanAllStyle set.
        if(position == 0){  //餐饮美食
            repast.setTextColor (getResources().getColor(R.color.color_tabTitle_selected));
            repast.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        }else if(position == 1){  //婴儿
            baby.setTextColor (getResources().getColor(R.color.color_tabTitle_selected));
            baby.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        }else if(position == 2){  //情感
            emotion.setTextColor (getResources().getColor(R.color.color_tabTitle_selected));
            emotion.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);

        }else if(position == 3){  //商业
            commerce.setTextColor (getResources().getColor(R.color.color_tabTitle_selected));
            commerce.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);

        }else if(position == 4){  //生活
            life.setTextColor (getResources().getColor(R.color.color_tabTitle_selected));
            life.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        }
        else if(position == 5){  //Series
            series.setTextColor (getResources().getColor(R.color.color_tabTitle_selected));
            series.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        }
        else if(position == 6){  //campus
            campus.setTextColor (getResources().getColor(R.color.color_tabTitle_selected));
            campus.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        }
        else if(position == 7){  //workplace
            workplace.setTextColor (getResources().getColor(R.color.color_tabTitle_selected));
            workplace.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        }

    }

    private void resetInit(){
        // Puts paging back to its first-load values, so the next response is treated as page 1 and
        // its total sets totalPage again.
        pageIndex = 1;

        pageSize = 100;

        total = 0;
        totalPage = 1;
        // The flag is set again here in case a scrolled-page request of the previous category was
        // still pending. That old response is dropped by the category check, so it would never set
        // the flag itself.
        loadFlag = true;

        // Left empty only briefly, because each tab case calls getVideoList right after, which
        // stores the new category id.
        categoryId = "";
        showMore = true;
    }


}
