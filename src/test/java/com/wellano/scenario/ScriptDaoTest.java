package com.wellano.scenario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wellano.scenario.db.dao.ScriptDao;
import com.wellano.scenario.info.ScriptInfo;

import org.junit.Test;

public class ScriptDaoTest extends AppTestBase {

    private static ScriptInfo script(String sourceId, String title) {
        ScriptInfo info = new ScriptInfo();
        info.setSourceId(sourceId);
        info.setSourceTitle(title);
        info.setParam2("1");
        info.setAuthor("4.5");
        info.setCreateDate(1700000000000L);
        info.setUpdateDate(1700000000001L);
        return info;
    }

    @Test
    public void updateQueryByIdAndDeleteAllOnTheAppDatabase() {
        ScriptDao dao = App.getInstance().getDatabase().scriptDao();
        long first = dao.insertOneSearch(script("67601", "初次约会的表白"));
        long second = dao.insertOneSearch(script("67602", "饭店风云：开业第一天"));

        ScriptInfo row = dao.queryAllSearchByID(first);
        assertEquals("67601", row.getSourceId());
        assertEquals(1700000000000L, row.getCreateDate());
        assertEquals(1700000000001L, row.getUpdateDate());
        row.setSourceTitle("毕业季的表白");
        row.setViews("1340");
        row.setUpdateDate(1700000000002L);
        assertEquals(1, dao.updateSearchInfo(row));
        ScriptInfo updated = dao.queryAllSearchByID(first);
        assertEquals("毕业季的表白", updated.getSourceTitle());
        assertEquals("1340", updated.getViews());
        assertEquals("1", updated.getParam2());
        assertEquals(1700000000002L, updated.getUpdateDate());
        assertEquals("饭店风云：开业第一天", dao.queryAllSearchByID(second).getSourceTitle());

        // a missing id: nothing found, nothing updated
        assertNull(dao.queryAllSearchByID(second + 100));
        ScriptInfo missing = script("67603", "妈妈的朋友圈");
        missing.setId(second + 100);
        assertEquals(0, dao.updateSearchInfo(missing));

        dao.deleteAllSearch();
        assertTrue(dao.queryAllSearch().isEmpty());
        assertNull(dao.queryAllSearchByID(first));
    }
}
