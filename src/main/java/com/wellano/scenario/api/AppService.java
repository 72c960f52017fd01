/*
 * Declares the Retrofit calls to the backend. Two PUT requests go to one collect-update endpoint
 * and differ only in the fixed type value. One paged GET fetches the video list.
 */
package com.wellano.scenario.api;

import com.wellano.scenario.bean.DianZanBean;
import com.wellano.scenario.bean.VideoOneTypeResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface AppService {
    /**
     * The path fixes type=0 here and type=1 in cancelDianZan, so the token header and video_id are
     * the only inputs per call.
     */
    @PUT("/api/collect/update?app_id=piano&type=0")
    @Headers("content-type: application/json")
    Call<DianZanBean> toDianZan(@Header("token") String token,@Query("video_id") int videoid);

    @PUT("/api/collect/update?app_id=piano&type=1")
    Call<DianZanBean> cancelDianZan(@Header("token") String token,@Query("video_id") int videoid);

    /**
     * The filters and a page size of 10 are fixed in the path; Retrofit appends the category and
     * page index to that query string.
     */
    @GET("/api/video/list?app_id=piano&order_by=1&page_size=10&video_type=0")
    Call<VideoOneTypeResponse> getHomeData(@Query("category_id") int categoryid, @Query("page_index")int  pageindex);
}
