/*
 * Checks the collection screen. collectTwo saves two scripts by pressing the collect icon on two
 * detail screens. openCollection starts the list activity and idles the looper so the rows are
 * bound. The tests then check the empty panel, the newest-first order, the extras a row passes on,
 * and the view/delete menu. Stored rows are read back through the database DAO to confirm what a
 * delete actually removed.
 */
package com.wellano.scenario;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellano.scenario.activity.CollectActivity;
import com.wellano.scenario.activity.ScenarioActivity;
import com.wellano.scenario.info.ScriptInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class CollectTest extends AppTestBase {

    /** Collects 67601, then 67602, through the detail screen. */
    private static void collectTwo() {
        // The order matters: 67602 is collected second, so it is listed first.
        ScenarioTest.open("67601").findViewById(R.id.ic_collection).performClick();
        ScenarioTest.open("67602").findViewById(R.id.ic_collection).performClick();
    }

    private static CollectActivity openCollection() {
        CollectActivity a = Robolectric.buildActivity(CollectActivity.class).setup().get();
        // Idling lets pending main-looper work run, including binding the stored rows, before a
        // test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static View row(CollectActivity a, int position) {
        RecyclerView list = a.findViewById(R.id.collect_rec_view);
        // The position must already be laid out; otherwise findViewHolderForAdapterPosition
        // returns null and this call throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void noSavedScriptsShowsTheEmptyPanel() {
        CollectActivity a = openCollection();
        assertEquals(View.VISIBLE, a.findViewById(R.id.no_message).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.data_message).getVisibility());
    }

    @Test
    public void savedScriptsListNewestFirstAndARowOpensItsDetail() {
        collectTwo();
        CollectActivity a = openCollection();
        assertEquals(View.GONE, a.findViewById(R.id.no_message).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.data_message).getVisibility());
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.collect_rec_view)).getAdapter().getItemCount());
        // Row 0 is the later 67602 and row 1 the earlier 67601.
        assertEquals("饭店风云：开业第一天", text(row(a, 0), R.id.make_record_text));
        assertEquals("初次约会的表白", text(row(a, 1), R.id.make_record_text));
        assertEquals("表白,约会", text(row(a, 1), R.id.make_record_keywords));

        // The click goes to the row's content area. The intent carries the stored fields of 67601:
        // free flag "1", "4.5" under author, and the preview url.
        row(a, 1).findViewById(R.id.make_record_content).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ScenarioActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("67601", next.getStringExtra("sourceId"));
        assertEquals("1", next.getStringExtra("freeFlag"));
        assertEquals("4.5", next.getStringExtra("author"));
        // the preview of the reopened script plays the stored url
        assertEquals(backend.url() + "/files/sample.mp4", next.getStringExtra("url"));
    }

    @Test
    public void moreOffersViewAndDeleteWhichAsksThenRemovesTheRow() {
        collectTwo();
        CollectActivity a = openCollection();
        // The more button opens a two-item list: item 0 views the script and item 1 deletes it.
        row(a, 0).findViewById(R.id.make_record_more).performClick();
        AlertDialog menu = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("查看", menu.getListView().getAdapter().getItem(0).toString());
        assertEquals("删除", menu.getListView().getAdapter().getItem(1).toString());
        // Picking item 0 opens the detail of row 0, which is 67602.
        menu.getListView().performItemClick(null, 0, 0);
        assertEquals("67602", shadowOf(a).getNextStartedActivity().getStringExtra("sourceId"));

        row(a, 0).findViewById(R.id.make_record_more).performClick();
        menu = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        menu.getListView().performItemClick(null, 1, 1);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("你确定要删除此记录吗?", shadowOf(confirm).getMessage().toString());
        // nothing is removed before the confirmation
        assertEquals(2, App.getInstance().getDatabase().scriptDao().queryAllSearch().size());
        // Confirming removes 67602 from the database; idling lets the list refresh to one row.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = a.findViewById(R.id.collect_rec_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("初次约会的表白", text(row(a, 0), R.id.make_record_text));
        List<ScriptInfo> stored = App.getInstance().getDatabase().scriptDao().queryAllSearch();
        assertEquals(1, stored.size());
        // The one remaining stored row is 67601, which matches what the list shows.
        assertEquals("67601", stored.get(0).getSourceId());
    }
}
