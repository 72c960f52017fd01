/*
 * Tests ScenarioActivity, the detail screen for one script video, opened with the extras the list
 * screens pass. detailIntent builds two fixtures. Id 67601 has freeFlag "1", a cover and a sample
 * video. Every other id gets freeFlag "0" with an empty cover and URL. The tests cover how the
 * extras are shown, collecting into the app database, preview versus copy, and the ad container.
 */
package com.wellano.scenario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.blankj.utilcode.util.SPUtils;
import com.wellano.scenario.activity.FullScreenActivity;
import com.wellano.scenario.activity.ScenarioActivity;
import com.wellano.scenario.info.ScriptInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ScenarioTest extends AppTestBase {

    /** The extras the list screens put for a video of the backend stand-in's data file. */
    static Intent detailIntent(String videoId) {
        // Any id other than 67601 falls through to the second fixture, so 67602 in the tests only
        // sets sourceId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScenarioActivity.class)
                .putExtra("sourceId", videoId);
        if ("67601".equals(videoId)) {
            return intent.putExtra("sourceTitle", "初次约会的表白")
                    .putExtra("coverImage", backend.url() + "/files/cover.png")
                    .putExtra("sourceDuration", "328")
                    .putExtra("sourceDesc", "男生在咖啡馆里鼓起勇气表白，女生却先开了口。")
                    .putExtra("sourceKeywords", "表白,约会")
                    .putExtra("sourceViews", "1520")
                    .putExtra("url", backend.url() + "/files/sample.mp4")
                    .putExtra("freeFlag", "1")
                    .putExtra("shareNum", "86")
                    .putExtra("author", "4.5");
        }
        return intent.putExtra("sourceTitle", "饭店风云：开业第一天")
                .putExtra("coverImage", "")
                .putExtra("sourceDuration", "214")
                .putExtra("sourceDesc", "新饭店开业，老板、厨师和第一位客人各怀心事。")
                .putExtra("sourceKeywords", "饭店风云,餐饮")
                .putExtra("sourceViews", "980")
                .putExtra("url", "")
                .putExtra("freeFlag", "0")
                .putExtra("shareNum", "40")
                .putExtra("author", "4.0");
    }

    static ScenarioActivity open(String videoId) {
        return Robolectric.buildActivity(ScenarioActivity.class, detailIntent(videoId)).setup().get();
    }

    static int visibility(ScenarioActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /** Glide's request on the view names what it loads. */
    static String glideModel(ImageView view) {
        // Reads Glide's target tag; its string form contains "model=<what was loaded>", which the
        // tests match on.
        return String.valueOf(view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    @Test
    public void detailShowsTheExtrasWithBadgesAndCoverByFreeFlag() {
        ScenarioActivity a = open("67601");
        View root = a.getWindow().getDecorView();
        assertEquals("初次约会的表白", text(root, R.id.scenario_title));
        assertEquals("1520", text(root, R.id.scenario_read_num));
        assertEquals("男生在咖啡馆里鼓起勇气表白，女生却先开了口。", text(root, R.id.scenario_description));
        assertEquals("86", text(root, R.id.scenario_collect_num));
        assertEquals("表白,约会", text(root, R.id.scenario_keyword));
        assertEquals("4.5", text(root, R.id.scenario_make_num));
        // The rating bar uses the author extra, 4.5. The rating-count line is built from
        // sourceDuration, so 328 gives "328人评分".
        assertEquals(4.5f, ((RatingBar) a.findViewById(R.id.ratingBar)).getRating(), 0.01f);
        assertEquals("328人评分", text(root, R.id.scenario_make_title));
        assertTrue(glideModel(a.findViewById(R.id.scenario_img)).contains("model=" + backend.url() + "/files/cover.png"));
        // freeFlag "1" shows the new badges and hides the free ones, and the bottom button becomes
        // the video preview.
        assertEquals(View.VISIBLE, visibility(a, R.id.scenario_new));
        assertEquals(View.VISIBLE, visibility(a, R.id.scenario_title_new));
        assertEquals(View.GONE, visibility(a, R.id.scenario_free));
        assertEquals(View.GONE, visibility(a, R.id.scenario_title_free));
        assertEquals("视频小样", text(root, R.id.copy_script_btn));

        // freeFlag "0" and no cover
        a = open("67602");
        root = a.getWindow().getDecorView();
        assertEquals(4.0f, ((RatingBar) a.findViewById(R.id.ratingBar)).getRating(), 0.01f);
        // An empty coverImage loads the no_cover drawable id instead. The trailing comma stops a
        // longer id that starts with the same digits from matching.
        assertTrue(glideModel(a.findViewById(R.id.scenario_img)).contains("model=" + R.drawable.no_cover + ","));
        assertEquals(View.VISIBLE, visibility(a, R.id.scenario_free));
        assertEquals(View.VISIBLE, visibility(a, R.id.scenario_title_free));
        assertEquals(View.GONE, visibility(a, R.id.scenario_new));
        assertEquals(View.GONE, visibility(a, R.id.scenario_title_new));
        assertEquals("复制剧本", text(root, R.id.copy_script_btn));
    }

    @Test
    public void collectStoresTheScriptAndItStaysCollectedWhenOpenedAgain() {
        ScenarioActivity a = open("67601");
        assertEquals("收藏", text(a.getWindow().getDecorView(), R.id.scenario_collect_n_title));
        // Collecting writes a row to the app database and switches the label and icons with no
        // waiting.
        a.findViewById(R.id.ic_collection).performClick();
        assertEquals("已收藏", text(a.getWindow().getDecorView(), R.id.scenario_collect_n_title));
        assertEquals(View.VISIBLE, visibility(a, R.id.ic_collection_s_img));
        assertEquals(View.GONE, visibility(a, R.id.ic_collection_n_img));
        ScriptInfo row = App.getInstance().getDatabase().scriptDao().queryAllSearchBySourceId("67601");
        assertEquals("初次约会的表白", row.getSourceTitle());
        assertEquals(backend.url() + "/files/sample.mp4", row.getSourceUrl());
        // param2 holds the freeFlag value and author holds the rating, both copied from the
        // extras.
        assertEquals("1", row.getParam2());
        assertEquals("4.5", row.getAuthor());
        // A single tap stores exactly one script.
        assertEquals(1, App.getInstance().getDatabase().scriptDao().queryAllSearch().size());

        a = open("67601");
        assertEquals("已收藏", text(a.getWindow().getDecorView(), R.id.scenario_collect_n_title));
        assertEquals(View.VISIBLE, visibility(a, R.id.ic_collection_s_img));
        // When reopened, the screen finds the stored row, shows it as collected and disables the
        // button, so it cannot be collected twice.
        assertFalse(a.findViewById(R.id.ic_collection).isEnabled());
        // another script is not collected
        assertTrue(open("67602").findViewById(R.id.ic_collection).isEnabled());
    }

    @Test
    public void previewOpensFullScreenVideoOrCopyPutsTheDescriptionOnTheClipboard() {
        ScenarioActivity a = open("67601");
        // For freeFlag "1", the button opens FullScreenActivity with the video url and title, and
        // that page plays the URL in its VideoView.
        a.findViewById(R.id.copy_script_btn).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(backend.url() + "/files/sample.mp4", next.getStringExtra("url"));
        assertEquals("初次约会的表白", next.getStringExtra("title"));
        FullScreenActivity preview = Robolectric.buildActivity(FullScreenActivity.class, next).setup().get();
        assertEquals(backend.url() + "/files/sample.mp4",
                shadowOf((VideoView) preview.findViewById(R.id.video_view)).getVideoURIString());
        assertEquals("初次约会的表白", text(preview.getWindow().getDecorView(), R.id.tv_title));

        a = open("67602");
        // For freeFlag "0", the same button starts nothing; it copies sourceDesc to the clipboard
        // and shows a toast.
        a.findViewById(R.id.copy_script_btn).performClick();
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("新饭店开业，老板、厨师和第一位客人各怀心事。", clipboard.getText().toString());
        assertEquals("复制成功，可以发给朋友们了。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adSwitchOnShowsTheAdForANonVipUser() {
        // Stores "0" for app.ad.switch, the value this test expects to switch ads on for a user
        // who is not VIP.
        SPUtils.getInstance().put("app.ad.switch", "0");
        ScenarioActivity a = open("67602");
        FrameLayout container = a.findViewById(R.id.express_container);
        // The ad view is added asynchronously, so the test polls for a first child and expects it
        // to read 广告.
        waitUntil(() -> container.getChildCount() > 0);
        assertEquals("广告", ((TextView) container.getChildAt(0)).getText().toString());
        // app.Recruit.switch from the server hides the custom button
        waitUntil(() -> a.findViewById(R.id.custom_script_btn).getVisibility() == View.GONE);
    }
}
