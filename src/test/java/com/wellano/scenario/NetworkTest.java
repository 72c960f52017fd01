/*
 * Checks the two HTTP paths against the local backend: RequestPostHtml.doPostString with a
 * StringCallback, and the Retrofit AppService interface for paged home lists and like/unlike.
 * Answer records whichever callback fires, along with its thread. Its await method polls until one
 * of them has fired, fails on an error, and parses the body as JSON.
 */
package com.wellano.scenario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wellano.scenario.api.AppService;
import com.wellano.scenario.bean.DianZanBean;
import com.wellano.scenario.bean.VideoOneTypeResponse;
import com.wellano.scenario.requst.RequestPostHtml;
import com.wellano.scenario.utils.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.Test;

import okhttp3.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkTest extends AppTestBase {

    /** Collects one answer of a StringCallback and the thread it came on. */
    private static class Answer extends StringCallback {
        String body;
        Exception error;
        /**
         * Each callback sets this field last, so await uses a non-null thread as its done flag.
         */
        Thread thread;

        @Override
        public void onError(Call call, Exception e, int id) {
            error = e;
            thread = Thread.currentThread();
        }

        @Override
        public void onResponse(String response, int id) {
            body = response;
            thread = Thread.currentThread();
        }

        JsonObject await() {
            waitUntil(() -> thread != null);
            // Fails here on any error, before the null body would be parsed.
            assertEquals(null, error);
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }

    @Test
    public void postStringSendsTheContentAndAnswersOnTheMainThread() throws Exception {
        Answer answer = new Answer();
        RequestPostHtml.doPostString(backend.url() + "/app/config", "{\"keyword\":\"app.pay.switch\"}", answer);
        JsonObject json = answer.await();
        assertEquals("0", json.get("code").getAsString());
        assertEquals("0", json.getAsJsonArray("data").get(0).getAsJsonObject().get("configValue").getAsString());
        // The callback must arrive on the main looper's thread, not on a network thread.
        assertSame(Looper.getMainLooper().getThread(), answer.thread);
    }

    @Test
    public void appServiceListsPagesAndLikesAndUnlikes() throws Exception {
        AppService service = new Retrofit.Builder()
                .baseUrl(backend.url() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AppService.class);

        // execute() blocks on the test thread, so the body is checked directly with no polling.
        VideoOneTypeResponse home = service.getHomeData(676, 1).execute().body();
        assertEquals("0", home.getCode());
        assertEquals(6, home.getRows().size());
        assertEquals("初次约会的表白", home.getRows().get(0).getTitle());
        // ten rows a page
        VideoOneTypeResponse second = service.getHomeData(703, 2).execute().body();
        assertEquals("107", second.getTotal());
        assertEquals(10, second.getRows().size());
        assertEquals("情感谈话 第9集", second.getRows().get(0).getTitle());

        // Liking needs a session, so the test signs in first and passes the token ResponseUtils
        // stored.
        login("13800000000");
        String token = ResponseUtils.getUserToken();

        DianZanBean like = service.toDianZan(token, 67601).execute().body();
        assertEquals("0", like.getCode());
        assertEquals("点赞成功", like.getMsg());
        DianZanBean unlike = service.cancelDianZan(token, 67601).execute().body();
        assertEquals("0", unlike.getCode());
        assertEquals("已取消点赞", unlike.getMsg());
    }
}
