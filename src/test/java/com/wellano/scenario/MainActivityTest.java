/*
 * Starts MainActivity under Robolectric against the local backend and waits for the home and
 * classify lists to fill. It checks that the server's config switches end up in SPUtils and turn
 * both InitAdConfig flags on, that the classify tab shows a three-column grid, and that the
 * collect tab starts CollectActivity.
 */
package com.wellano.scenario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.wellano.scenario.activity.CollectActivity;
import com.wellano.scenario.config.InitAdConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startShowsHomeCategoriesAndOpensCollection() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        RecyclerView home = activity.findViewById(R.id.index_class_view);
        // The adapters fill only after the network replies, so the test polls item counts instead
        // of asserting right after setup.
        waitUntil(() -> home.getAdapter().getItemCount() > 0);
        RecyclerView grid = activity.findViewById(R.id.classify_views);
        waitUntil(() -> grid.getAdapter().getItemCount() > 0);
        // the server's switches are stored under their own keys
        waitUntil(() -> SPUtils.getInstance().contains("app.vip.service.protocol"));
        // The flags are read only after the wait above, because they depend on the stored config
        // keys.
        assertTrue(InitAdConfig.isOpenPayFlag());
        assertTrue(InitAdConfig.isOpenFlag());

        activity.findViewById(R.id.tab_classify).performClick();
        // Runs the main-thread work queued by the tab click, so the grid's visibility is up to
        // date.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(grid.isShown());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        activity.findViewById(R.id.tab_collect).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollectActivity.class.getName(), next.getComponent().getClassName());
    }
}
