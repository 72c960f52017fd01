/*
 * Checks the home fragment and the fine-script list against the backend. homeList hosts
 * HomeFragment in a bare activity, waits for its six rows and idles so that view holders exist.
 * Each test then taps rows or buttons and reads the started intent. The tall screen qualifier
 * gives the rows room to be laid out. A paid row opens recharge only when app.pay.switch is "0";
 * otherwise a row opens the detail, carrying the row's fields as extras.
 */
package com.wellano.scenario;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.wellano.scenario.activity.FineScriptActivity;
import com.wellano.scenario.activity.GuessActivity;
import com.wellano.scenario.activity.ScenarioActivity;
import com.wellano.scenario.currentActivity.RechargeActivity;
import com.wellano.scenario.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Home (featured rows of category 676, quiz buttons, 更多) and the fine scripts of category 677. */
@Config(qualifiers = "w360dp-h1400dp")
public class HomeTest extends AppTestBase {

    private static RecyclerView homeList() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HomeFragment.newInstance("", "")).commitNow();
        RecyclerView list = host.findViewById(R.id.index_class_view);
        // Category 676 yields six rows; idling after the wait lets the adapter bind them.
        waitUntil(() -> list.getAdapter().getItemCount() == 6);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** The model of the Glide request that the row's image view holds. */
    private static String imageModel(RecyclerView list, int position) {
        View img = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.class_list_img);
        // Glide keeps its request on the view under this tag, and the request's text includes the
        // model it loads.
        String request = String.valueOf(img.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        // Takes the text between "[model=" and ", transcodeClass"; the +7 skips the seven
        // characters of "[model=". The result is a drawable id or a url.
        return request.substring(request.indexOf("[model=") + 7, request.indexOf(", transcodeClass"));
    }

    @Test
    public void homeRowOpensDetailWithItsExtras() {
        RecyclerView list = homeList();
        View row = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("女生去相亲", ((TextView) row.findViewById(R.id.class_list_title)).getText().toString());

        // pay is off here, so a "1" row opens the detail too
        Intent detail = tap(list, 3);
        assertEquals(ScenarioActivity.class.getName(), screen(detail));
        assertEquals("67604", detail.getStringExtra("sourceId"));
        assertEquals("女生去相亲", detail.getStringExtra("sourceTitle"));
        assertEquals(backend.url() + "/files/cover.png", detail.getStringExtra("coverImage"));
        assertEquals(backend.url() + "/files/sample.mp4", detail.getStringExtra("url"));
        assertEquals("相亲对象迟到了一小时，还带来了他妈妈。", detail.getStringExtra("sourceDesc"));
        assertEquals("女生去相亲,情感", detail.getStringExtra("sourceKeywords"));
        assertEquals("402", detail.getStringExtra("sourceDuration"));
        assertEquals("2210", detail.getStringExtra("sourceViews"));
        assertEquals("120", detail.getStringExtra("shareNum"));
        assertEquals("5.0", detail.getStringExtra("author"));
        assertEquals("1", detail.getStringExtra("freeFlag"));
    }

    @Test
    public void rowImageIsBundledByParams1ElseCoverElseNoCover() {
        RecyclerView list = homeList();
        // Rows 0 and 1 use bundled drawables chosen by params1, row 3 has no params1 and loads its
        // cover url, and row 4 has neither, so it falls back to no_cover.
        assertEquals(String.valueOf(R.drawable.img1), imageModel(list, 0));
        assertEquals(String.valueOf(R.drawable.img2), imageModel(list, 1)); // params1 wins over an empty cover
        assertEquals(backend.url() + "/files/cover.png", imageModel(list, 3));
        assertEquals(String.valueOf(R.drawable.no_cover), imageModel(list, 4));
        // freeFlag "1" shows the new badges, "0" the free ones
        View paid = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, paid.findViewById(R.id.scenario_new).getVisibility());
        assertEquals(View.GONE, paid.findViewById(R.id.scenario_free).getVisibility());
        View free = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, free.findViewById(R.id.scenario_new).getVisibility());
        assertEquals(View.VISIBLE, free.findViewById(R.id.scenario_free).getVisibility());
    }

    @Test
    public void paidRowOpensRechargeWhenPayIsOn() {
        // A pay switch of "0" turns pay on: paid row 0 opens recharge, while free row 1 still
        // opens the detail of 67602.
        SPUtils.getInstance().put("app.pay.switch", "0");
        RecyclerView list = homeList();
        assertEquals(RechargeActivity.class.getName(), screen(tap(list, 0)));
        Intent free = tap(list, 1);
        assertEquals(ScenarioActivity.class.getName(), screen(free));
        assertEquals("67602", free.getStringExtra("sourceId"));
    }

    @Test
    public void quizButtonsAndMoreOpenTheirScreens() {
        RecyclerView list = homeList();
        View home = (View) list.getParent();
        int[] buttons = {R.id.toTV, R.id.toFilm, R.id.toAnime};
        // toFrom is the button's index plus one: toTV gives 1, toFilm 2 and toAnime 3.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            Intent quiz = nextStarted();
            assertEquals(GuessActivity.class.getName(), screen(quiz));
            assertEquals(i + 1, quiz.getIntExtra("toFrom", 0));
        }
        home.findViewById(R.id.to_more).performClick();
        assertEquals(FineScriptActivity.class.getName(), screen(nextStarted()));
    }

    @Test
    public void fineScriptsListCategory677AndOpenDetailOrRecharge() {
        FineScriptActivity activity = Robolectric.buildActivity(FineScriptActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.fine_script_view);
        // Category 677 has four rows; the list is ready once all four are bound.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        shadowOf(Looper.getMainLooper()).idle();

        // With the pay switch unset, row 1 opens the detail directly.
        Intent detail = tap(list, 1);
        assertEquals(ScenarioActivity.class.getName(), screen(detail));
        assertEquals("67702", detail.getStringExtra("sourceId"));
        assertEquals("房地产宣传语大赛", detail.getStringExtra("sourceTitle"));

        // After pay is turned on, row 0 goes to recharge, while row 2 still opens the detail of
        // 67703.
        SPUtils.getInstance().put("app.pay.switch", "0");
        assertEquals(RechargeActivity.class.getName(), screen(tap(list, 0)));
        assertEquals("67703", tap(list, 2).getStringExtra("sourceId"));
    }
}
