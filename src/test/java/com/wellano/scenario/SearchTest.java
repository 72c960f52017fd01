package com.wellano.scenario;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellano.scenario.activity.ScenarioActivity;
import com.wellano.scenario.activity.SearchViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Search: hot keywords, typed search, results or the no-result panel, clear, a result's detail. */
public class SearchTest extends AppTestBase {

    private SearchViewActivity activity;

    private void open() {
        activity = Robolectric.buildActivity(SearchViewActivity.class).setup().get();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private RecyclerView results() {
        return activity.findViewById(R.id.class_rec_view);
    }

    private void search(String text) {
        ((EditText) view(R.id.edittext)).setText(text);
        view(R.id.textview).performClick();
    }

    private String title(int position) {
        View row = results().findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.class_item_title)).getText().toString();
    }

    @Test
    public void typedSearchShowsResultsAndOneOpensDetail() {
        open();
        search("表白");
        waitUntil(() -> view(R.id.data_message).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, view(R.id.search_hot_container).getVisibility());
        // rows whose title or keywords hold the text: 67601 67701 69702 70002 70301
        assertEquals(5, results().getAdapter().getItemCount());
        assertEquals("毕业季的表白", title(1));
        // its flag is "1": the "new" badge shows, the "free" one does not
        View row = results().findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.scenario_new).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.scenario_free).getVisibility());

        Intent detail = tap(results(), 1);
        assertEquals(ScenarioActivity.class.getName(), screen(detail));
        assertEquals("67701", detail.getStringExtra("sourceId"));
        assertEquals("毕业季的表白", detail.getStringExtra("sourceTitle"));
    }

    @Test
    public void hotKeywordRunsItsSearch() {
        open();
        ViewGroup keywords = (ViewGroup) view(R.id.fl_keyword);
        assertEquals(8, keywords.getChildCount());
        TextView keyword = (TextView) keywords.getChildAt(3);
        assertEquals("饭店风云", keyword.getText().toString());
        keyword.performClick();
        assertEquals("饭店风云", ((EditText) view(R.id.edittext)).getText().toString());
        waitUntil(() -> view(R.id.data_message).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        // 67602, 69901..69903, 70101
        assertEquals(5, results().getAdapter().getItemCount());
        assertEquals("饭店风云：开业第一天", title(0));
    }

    @Test
    public void emptyTextToastsNoMatchShowsThePanelAndClearReturnsToKeywords() {
        open();
        search("  ");
        assertEquals("请输入您要搜索的内容", ShadowToast.getTextOfLatestToast());

        open();
        search("zzzz");
        waitUntil(() -> view(R.id.no_message).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.data_message).getVisibility());
        assertEquals(View.GONE, view(R.id.search_hot_container).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.search_close).getVisibility());

        view(R.id.search_close).performClick();
        assertEquals("", ((EditText) view(R.id.edittext)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.search_hot_container).getVisibility());
        assertEquals(View.GONE, view(R.id.no_message).getVisibility());
        assertEquals(View.GONE, view(R.id.data_message).getVisibility());
        assertEquals(View.GONE, view(R.id.search_close).getVisibility());
    }
}
