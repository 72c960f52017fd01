/*
 * Exercises the quiz screen. start launches it with a toFrom extra. pool reads the titles of a
 * bundled JSON file. options checks the four buttons of the current question against that pool.
 * pick clicks one button and returns the index marked right. answerSet walks all ten questions,
 * and endDialog presses next past the tenth. The answer state is read from button backgrounds:
 * item_guess_answer_n for open, _s for right and _e for a wrong pick, with all four buttons
 * disabled after any pick.
 */
package com.wellano.scenario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.wellano.scenario.activity.GuessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GuessTest extends AppTestBase {

    /**
     * The answer button ids in display order; answer(a, i) indexes this array, so i runs from 0 to
     * 3.
     */
    private static final int[] ANSWERS = {R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4};

    private static GuessActivity start(int toFrom) {
        Intent intent = new Intent().putExtra("toFrom", toFrom);
        return Robolectric.buildActivity(GuessActivity.class, intent).setup().get();
    }

    /** The titles of a bundled data file. */
    private static Set<String> pool(String asset) {
        Set<String> titles = new HashSet<>();
        for (JsonElement e : JsonParser.parseString(ResourceUtils.readAssets2String(asset)).getAsJsonArray()) {
            titles.add(e.getAsJsonObject().get("title").getAsString());
        }
        return titles;
    }

    private static Button answer(GuessActivity a, int i) {
        return a.findViewById(ANSWERS[i]);
    }

    private static int background(Button b) {
        // Compares backgrounds by the drawable resource they were created from, which identifies
        // the state without comparing pixels.
        return shadowOf(b.getBackground()).getCreatedFromResId();
    }

    /** The four options of the question on screen: distinct titles of the pool, all open. */
    private static List<String> options(GuessActivity a, Set<String> pool) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            Button b = answer(a, i);
            assertTrue(b.isEnabled());
            assertEquals(R.drawable.item_guess_answer_n, background(b));
            assertTrue(b.getText().toString(), pool.contains(b.getText().toString()));
            texts.add(b.getText().toString());
        }
        // Four distinct texts mean no title repeats among one question's options.
        assertEquals(4, new HashSet<>(texts).size());
        return texts;
    }

    /** Picks option i and returns the index marked right; checks the marks and the lock. */
    private static int pick(GuessActivity a, int i) {
        answer(a, i).performClick();
        // -1 means no right mark has been seen yet; a second right mark fails the "one right
        // option" check.
        int right = -1;
        for (int k = 0; k < 4; k++) {
            Button b = answer(a, k);
            assertFalse(b.isEnabled());
            int bg = background(b);
            if (bg == R.drawable.item_guess_answer_s) {
                assertEquals("one right option", -1, right);
                right = k;
            } else if (k == i) {
                assertEquals(R.drawable.item_guess_answer_e, bg);
            } else {
                assertEquals(R.drawable.item_guess_answer_n, bg);
            }
        }
        assertTrue(right >= 0);
        return right;
    }

    /** Answers the ten questions from the one on screen, returns the ten right titles. */
    private static List<String> answerSet(GuessActivity a, Set<String> pool) {
        List<String> rights = new ArrayList<>();
        for (int q = 0; q < 10; q++) {
            List<String> texts = options(a, pool);
            // The picked button cycles 0, 1, 2, 3, 0, … across questions, so both right and wrong
            // picks get exercised.
            rights.add(texts.get(pick(a, q % 4)));
            // The tenth question stays on screen, because pressing next there opens the end
            // dialog.
            if (q < 9) {
                a.findViewById(R.id.next).performClick();
            }
        }
        // Ten distinct right titles mean no question repeats within a set.
        assertEquals(10, new HashSet<>(rights).size());
        return rights;
    }

    private static AlertDialog endDialog(GuessActivity a) {
        a.findViewById(R.id.next).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("再来一套", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("狠心离去", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        return dialog;
    }

    @Test
    public void tvQuizAnswersAFullSetOfTenQuestions() {
        GuessActivity a = start(1);
        Set<String> pool = pool("data/tv.json");
        // a right and a wrong pick on the same question: back and forth opens it again
        List<String> first = options(a, pool);
        int right = pick(a, 0);
        a.findViewById(R.id.next).performClick();
        a.findViewById(R.id.previous).performClick();
        assertEquals(first, options(a, pool));
        // If option 0 was right, the second pick is option 1, a wrong one; otherwise the second
        // pick is the right one. Either way the question sees one right and one wrong pick, and
        // the same index must be marked right both times.
        assertEquals(right, pick(a, right == 0 ? 1 : right));
        a.findViewById(R.id.next).performClick();
        a.findViewById(R.id.previous).performClick();

        // The final next/previous returns to question one, open again, so answerSet starts there
        // with all ten questions ahead.
        answerSet(a, pool);
    }

    @Test
    public void previousAtTheFirstQuestionToasts() {
        GuessActivity a = start(3);
        a.findViewById(R.id.previous).performClick();
        assertEquals("没有上一题了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterTheTenthNextOffersAnotherSetOrLeaving() {
        GuessActivity a = start(2);
        Set<String> pool = pool("data/dyjswa.json");
        answerSet(a, pool);

        // 再来一套 keeps the activity open and restarts at question one, which the toast on previous
        // confirms below.
        endDialog(a).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(a.isFinishing());
        // a new set from the first question
        ShadowToast.reset();
        a.findViewById(R.id.previous).performClick();
        assertEquals("没有上一题了", ShadowToast.getTextOfLatestToast());
        answerSet(a, pool);

        // 狠心离去 finishes the activity.
        endDialog(a).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
    }

    @Test
    public void naturalSwitchOffReadsTheLocalDataWithAssetImages() {
        // With app.natural.switch at "0", the options are checked against data/local.json even
        // though toFrom is 1.
        SPUtils.getInstance().put("app.natural.switch", "0");
        GuessActivity a = start(1);
        Set<String> local = pool("data/local.json");
        options(a, local);
        // the still loads from assets/img/
        ImageView still = a.findViewById(R.id.img_banner);
        // The image loads asynchronously, so the test polls until a drawable is set.
        waitUntil(() -> still.getDrawable() != null);
        answerSet(a, local);
    }
}
