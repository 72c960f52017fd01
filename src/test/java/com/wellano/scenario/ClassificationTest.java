/*
 * Drives the category fragment in Robolectric against the backend. open() hosts the fragment in a
 * bare activity and waits for the default tab's first page. Each test then scrolls, switches tabs,
 * taps rows or changes stored switches, and checks which screen starts with which extras. Answers
 * arrive on the main looper, so every step that depends on them waits or idles before asserting.
 * dialog() reads the latest alert, so it must follow the tap that raised it.
 */
package com.wellano.scenario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.sun.net.httpserver.HttpServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.wellano.scenario.activity.ScenarioActivity;
import com.wellano.scenario.activity.SearchViewActivity;
import com.wellano.scenario.currentActivity.RechargeActivity;
import com.wellano.scenario.fragment.ClassificationFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

/** Categories: eight tabs, three columns, paging by scrolling, the paid paths, the search bar. */
public class ClassificationTest extends AppTestBase {

    /**
     * Both views are set by open(), so every test must call it first.
     */
    private View page;
    private RecyclerView grid;

    /** Hosts the fragment alone and waits for the first page of 703 (100 of its 107 rows). */
    private void open() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ClassificationFragment.newInstance("", "")).commitNow();
        page = host.findViewById(android.R.id.content);
        grid = host.findViewById(R.id.classify_views);
        // The first page holds 100 of the 107 rows, so a count of 100 means the load finished.
        // Idling afterwards lets the grid bind view holders before a tap looks them up.
        waitUntil(() -> grid.getAdapter().getItemCount() == 100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog dialog(String title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Checking the title makes sure the dialog read is the expected one and not an older alert
        // that is still recorded.
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    @Test
    public void defaultTabShowsThreeColumnsAndARowOpensDetail() {
        open();
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        Intent detail = tap(grid, 1);
        assertEquals(ScenarioActivity.class.getName(), screen(detail));
        assertEquals("70302", detail.getStringExtra("sourceId"));
        assertEquals("分手后的第一个电话", detail.getStringExtra("sourceTitle"));

        page.findViewById(R.id.search).performClick();
        assertEquals(SearchViewActivity.class.getName(), screen(nextStarted()));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndATabStartsOver() {
        open();
        // a user's fling: the smooth scroll runs its frames and settles at the end
        grid.smoothScrollToPosition(99);
        // idleFor advances the clock by two seconds so that the smooth-scroll frames run; a plain
        // idle() would not move time forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, grid.getScrollState());
        // Reaching the end loads page two, which appends the last 7 rows: 100 + 7 = 107.
        waitUntil(() -> grid.getAdapter().getItemCount() == 107);
        grid.scrollToPosition(106);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("70414", tap(grid, 106).getStringExtra("sourceId"));

        // one more drag up past the last row: load-more runs, then the list comes back
        SmartRefreshLayout refresh = page.findViewById(R.id.refreshLayout);
        // All events share one down time. The drag goes from y=800 up to y=200 in 40px steps,
        // pulling past the last row to start load-more when no further page exists.
        long down = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 200, 800, 0));
        for (int y = 760; y >= 200; y -= 40) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_MOVE, 200, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_UP, 200, 200, 0));
        // Four seconds covers the load-more attempt and the spring back. State None and zero
        // translation show that the footer closed and the list returned to place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals(0f, grid.getTranslationY(), 0f);

        // A tab switch replaces the list instead of appending to it: 701 has 3 rows, the first of
        // them 70101.
        page.findViewById(R.id.repast).performClick();
        waitUntil(() -> grid.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = tap(grid, 0);
        assertEquals("70101", detail.getStringExtra("sourceId"));
    }

    @Test
    public void aLateAnswerForTheTabLeftBehindIsDropped() throws Exception {
        open();
        // 701's answer is held back until 702's rows show
        String late = "{\"code\":\"0\",\"total\":\"1\",\"rows\":[{\"videoId\":\"70101\",\"freeFlag\":\"1\"}]}";
        CountDownLatch release = new CountDownLatch(1);
        // This second server on an ephemeral port blocks each request until the latch opens, so
        // the reply for 701 can only arrive after 702 is on screen.
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.createContext("/", ex -> {
            try {
                release.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            byte[] body = late.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        slow.start();
        try {
            // Only the repast click is issued while the property points at the slow server; the
            // baby click that follows goes to the normal backend.
            System.setProperty("scenario.backend.url", "http://127.0.0.1:" + slow.getAddress().getPort());
            page.findViewById(R.id.repast).performClick();
            System.setProperty("scenario.backend.url", backend.url());
            page.findViewById(R.id.baby).performClick();
            waitUntil(() -> grid.getAdapter().getItemCount() == 3);
            release.countDown();
            // The fragment logs each reply under its tag as 返回: followed by the body. Seeing the
            // late body there proves the stale answer arrived before the grid is checked.
            waitUntil(() -> ShadowLog.getLogsForTag("ClassificationFragment").stream()
                    .anyMatch(log -> log.msg.equals("返回:" + late)));
        } finally {
            // Restoring the property and opening the latch even after a failed assertion lets the
            // blocked handler finish, so stop(0) can shut the server down.
            System.setProperty("scenario.backend.url", backend.url());
            release.countDown();
            slow.stop(0);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The grid still has 3 rows, and row 0 is 70201 from 702, not the late 70101, so the stale
        // answer was ignored.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("70201", tap(grid, 0).getStringExtra("sourceId"));
    }

    @Test
    public void paidRowOffersVipThenAdThenDetailOrOpensRecharge() {
        // With all three switches at "0", tapping paid row 0 starts no screen and shows the member
        // offer, so tap returns null.
        SPUtils.getInstance().put("app.pay.switch", "0");
        SPUtils.getInstance().put("app.ad.switch", "0");
        SPUtils.getInstance().put("app.classification.switch", "0");
        open();
        assertNull(tap(grid, 0));
        // Accepting the member offer opens recharge.
        dialog("成为会员，\n免费观看，无限下载、分享等！").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RechargeActivity.class.getName(), screen(nextStarted()));

        assertNull(tap(grid, 0));
        // Declining membership leads to a second dialog that offers an ad.
        dialog("成为会员，\n免费观看，无限下载、分享等！").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog("操作此功能需要观看\n短暂的广告，确定继续吗？").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] started = new Intent[1];
        // Accepting the ad starts the detail only after a delay, so the test polls nextStarted
        // until an intent appears.
        waitUntil(() -> (started[0] = nextStarted()) != null);
        assertEquals(ScenarioActivity.class.getName(), screen(started[0]));
        assertEquals("70301", started[0].getStringExtra("sourceId"));

        // Once the classification switch is "1", the same row goes straight to recharge with no
        // dialogs.
        SPUtils.getInstance().put("app.classification.switch", "1");
        assertEquals(RechargeActivity.class.getName(), screen(tap(grid, 0)));
    }
}
