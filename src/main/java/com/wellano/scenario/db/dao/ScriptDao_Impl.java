/*
 * Stores, updates, deletes and reads rows of the SQLite table ScriptInfo through a RoomDatabase,
 * mapping each row to and from a ScriptInfo object. The constructor builds four reusable statement
 * holders once. Each write method runs one statement inside its own transaction. Each read method
 * binds its argument, runs a query and copies every column of the matching rows into new
 * ScriptInfo objects before closing the cursor. Insert, update and the three readers all list the
 * same eighteen columns, so adding a column means changing the SQL text, both bind methods and all
 * three readers together. Every public method first asks Room to assert that it is not inside a
 * suspending transaction.
 */
package com.wellano.scenario.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wellano.scenario.info.ScriptInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ScriptDao against one RoomDatabase. Apart from the statement holders built in the
 * constructor it keeps no state between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScriptDao_Impl implements ScriptDao {
  // Database that every method uses, both for queries and for the begin/commit/end transaction
  // calls.
  private final RoomDatabase __db;

  // Turns a ScriptInfo into an INSERT OR REPLACE statement. Only insertOneSearch uses it.
  private final EntityInsertionAdapter<ScriptInfo> __insertionAdapterOfScriptInfo;

  // Turns a ScriptInfo into an UPDATE OR REPLACE statement keyed on id. Only updateSearchInfo uses
  // it.
  private final EntityDeletionOrUpdateAdapter<ScriptInfo> __updateAdapterOfScriptInfo;

  // Reusable delete-everything statement. deleteAllSearch acquires it and releases it on each
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSearch;

  // Reusable delete-by-id statement. deleteAllSearchById binds its single argument afresh on every
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSearchById;

  // Only builds the four statement holders. The SQL each returns from createQuery is what the
  // later calls execute.
  public ScriptDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScriptInfo = new EntityInsertionAdapter<ScriptInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when the new row would break a unique or key constraint, SQLite
        // removes the clashing row and inserts this one instead of failing. The eighteen
        // placeholders follow the column list, so bind must fill positions 1 to 18 in exactly this
        // order.
        return "INSERT OR REPLACE INTO `ScriptInfo` (`id`,`sourceId`,`sourceTitle`,`sourceUrl`,`coverImage`,`sourceKeyWords`,`sourceDesc`,`createDate`,`updateDate`,`templImg`,`link`,`param1`,`param2`,`views`,`sourceDuration`,`userName`,`author`,`sourceShareNum`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScriptInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          // getId yields a Long that reaches bindLong only after the null test, so a null id never
          // gets unboxed here.
          stmt.bindLong(1, value.getId());
        }
        if (value.getSourceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSourceId());
        }
        if (value.getSourceTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSourceTitle());
        }
        if (value.getSourceUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSourceUrl());
        }
        if (value.getCoverImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCoverImage());
        }
        if (value.getSourceKeyWords() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSourceKeyWords());
        }
        if (value.getSourceDesc() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSourceDesc());
        }
        // createDate and updateDate are bound with no null test, so these two columns always
        // receive an integer.
        stmt.bindLong(8, value.getCreateDate());
        stmt.bindLong(9, value.getUpdateDate());
        if (value.getTemplImg() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTemplImg());
        }
        if (value.getLink() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLink());
        }
        if (value.getParam1() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getParam1());
        }
        if (value.getParam2() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getParam2());
        }
        if (value.getViews() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getViews());
        }
        if (value.getSourceDuration() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSourceDuration());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUserName());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAuthor());
        }
        if (value.getSourceShareNum() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSourceShareNum());
        }
      }
    };
    this.__updateAdapterOfScriptInfo = new EntityDeletionOrUpdateAdapter<ScriptInfo>(__db) {
      @Override
      public String createQuery() {
        // The first eighteen placeholders overwrite every column, id included. The nineteenth
        // picks the row to change by id. OR REPLACE removes another row that the new values would
        // clash with on a unique constraint, rather than aborting the update.
        return "UPDATE OR REPLACE `ScriptInfo` SET `id` = ?,`sourceId` = ?,`sourceTitle` = ?,`sourceUrl` = ?,`coverImage` = ?,`sourceKeyWords` = ?,`sourceDesc` = ?,`createDate` = ?,`updateDate` = ?,`templImg` = ?,`link` = ?,`param1` = ?,`param2` = ?,`views` = ?,`sourceDuration` = ?,`userName` = ?,`author` = ?,`sourceShareNum` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScriptInfo value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getSourceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSourceId());
        }
        if (value.getSourceTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSourceTitle());
        }
        if (value.getSourceUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSourceUrl());
        }
        if (value.getCoverImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCoverImage());
        }
        if (value.getSourceKeyWords() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSourceKeyWords());
        }
        if (value.getSourceDesc() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSourceDesc());
        }
        // As in the insert, the two date columns are bound unconditionally as integers.
        stmt.bindLong(8, value.getCreateDate());
        stmt.bindLong(9, value.getUpdateDate());
        if (value.getTemplImg() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTemplImg());
        }
        if (value.getLink() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLink());
        }
        if (value.getParam1() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getParam1());
        }
        if (value.getParam2() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getParam2());
        }
        if (value.getViews() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getViews());
        }
        if (value.getSourceDuration() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSourceDuration());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUserName());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAuthor());
        }
        if (value.getSourceShareNum() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSourceShareNum());
        }
        // Position 19 is the WHERE key and gets the same id as position 1, so the row keeps its
        // id. With a null id the condition becomes id = NULL, which is never true in SQL. Nothing
        // is updated and updateSearchInfo returns 0.
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllSearch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The condition 1=1 holds for every row, so this statement empties the table and takes no
        // arguments.
        final String _query = "DELETE FROM ScriptInfo WHERE 1=1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSearchById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder. deleteAllSearchById binds it on each call before executing.
        final String _query = "DELETE FROM ScriptInfo WHERE id = ?";
        return _query;
      }
    };
  }

  // Inserts one ScriptInfo and returns the row id that SQLite reports for the new row. If the
  // insert throws, setTransactionSuccessful is skipped, and endTransaction in finally rolls the
  // change back.
  @Override
  public long insertOneSearch(final ScriptInfo searchInfos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds the entity into its insert statement, executes it and hands back the
      // inserted row id.
      long _result = __insertionAdapterOfScriptInfo.insertAndReturnId(searchInfos);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Writes every field of the given ScriptInfo onto the row with the same id. Returns the number
  // of rows changed, which is 0 when no row has that id or the id is null.
  @Override
  public int updateSearchInfo(final ScriptInfo searchInfos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle binds and executes the update and returns the affected-row count, added here to a
      // zero start.
      _total += __updateAdapterOfScriptInfo.handle(searchInfos);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row of ScriptInfo in one transaction. The number of removed rows is not reported
  // to the caller.
  @Override
  public void deleteAllSearch() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction begins and handed back in finally after
    // endTransaction, so it returns to the holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSearch.acquire();
    __db.beginTransaction();
    try {
      // The count returned by executeUpdateDelete is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSearch.release(_stmt);
    }
  }

  // Deletes rows whose id equals the argument. A null argument binds NULL, and id = NULL matches
  // nothing, so the call removes no rows and raises no error.
  @Override
  public void deleteAllSearchById(final Long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSearchById.acquire();
    // Bind positions start at 1, matching the single placeholder in the DELETE text.
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing the statement lets the next call reuse the same compiled DELETE, with a new id
      // bound over the old one.
      __preparedStmtOfDeleteAllSearchById.release(_stmt);
    }
  }

  // Returns every row, highest id first; for example, ids 3, 7 and 5 come back as 7, 5, 3. An
  // empty table yields an empty list, never null.
  @Override
  public List<ScriptInfo> queryAllSearch() {
    final String _sql = "SELECT * FROM ScriptInfo ORDER BY id Desc ";
    // The 0 is the number of arguments to bind. The pooled query object is given back by release
    // in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread, without copying the cursor and with no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the row loop. getColumnIndexOrThrow throws if
      // the result lacks a column, so the table schema and these names must agree.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final int _cursorIndexOfSourceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTitle");
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfSourceKeyWords = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceKeyWords");
      final int _cursorIndexOfSourceDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDesc");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
      final int _cursorIndexOfTemplImg = CursorUtil.getColumnIndexOrThrow(_cursor, "templImg");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfParam1 = CursorUtil.getColumnIndexOrThrow(_cursor, "param1");
      final int _cursorIndexOfParam2 = CursorUtil.getColumnIndexOrThrow(_cursor, "param2");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
      final int _cursorIndexOfSourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDuration");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfSourceShareNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceShareNum");
      // Sized to the cursor's row count, so adding every row never needs to grow the list.
      final List<ScriptInfo> _result = new ArrayList<ScriptInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScriptInfo _item;
        _item = new ScriptInfo();
        final Long _tmpId;
        // getLong returns a primitive, so a NULL id would otherwise turn into a number. The isNull
        // test keeps it null in the Long field.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpSourceId;
        // getString gives null for a NULL column, so string fields pass nulls through without a
        // separate test.
        _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
        _item.setSourceId(_tmpSourceId);
        final String _tmpSourceTitle;
        _tmpSourceTitle = _cursor.getString(_cursorIndexOfSourceTitle);
        _item.setSourceTitle(_tmpSourceTitle);
        final String _tmpSourceUrl;
        _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
        _item.setSourceUrl(_tmpSourceUrl);
        final String _tmpCoverImage;
        _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
        _item.setCoverImage(_tmpCoverImage);
        final String _tmpSourceKeyWords;
        _tmpSourceKeyWords = _cursor.getString(_cursorIndexOfSourceKeyWords);
        _item.setSourceKeyWords(_tmpSourceKeyWords);
        final String _tmpSourceDesc;
        _tmpSourceDesc = _cursor.getString(_cursorIndexOfSourceDesc);
        _item.setSourceDesc(_tmpSourceDesc);
        final long _tmpCreateDate;
        // The date columns are read with getLong and no null test, into the primitive long
        // setters.
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _item.setCreateDate(_tmpCreateDate);
        final long _tmpUpdateDate;
        _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
        _item.setUpdateDate(_tmpUpdateDate);
        final String _tmpTemplImg;
        _tmpTemplImg = _cursor.getString(_cursorIndexOfTemplImg);
        _item.setTemplImg(_tmpTemplImg);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item.setLink(_tmpLink);
        final String _tmpParam1;
        _tmpParam1 = _cursor.getString(_cursorIndexOfParam1);
        _item.setParam1(_tmpParam1);
        final String _tmpParam2;
        _tmpParam2 = _cursor.getString(_cursorIndexOfParam2);
        _item.setParam2(_tmpParam2);
        final String _tmpViews;
        _tmpViews = _cursor.getString(_cursorIndexOfViews);
        _item.setViews(_tmpViews);
        final String _tmpSourceDuration;
        _tmpSourceDuration = _cursor.getString(_cursorIndexOfSourceDuration);
        _item.setSourceDuration(_tmpSourceDuration);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        _item.setAuthor(_tmpAuthor);
        final String _tmpSourceShareNum;
        _tmpSourceShareNum = _cursor.getString(_cursorIndexOfSourceShareNum);
        _item.setSourceShareNum(_tmpSourceShareNum);
        // One new ScriptInfo is added per cursor row, in the id-descending order the query
        // returned.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both happen in finally, so they run even
      // if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose id matches, or null when none does. A null argument binds NULL,
  // which matches no row, so the result is null.
  @Override
  public ScriptInfo queryAllSearchByID(final Long id) {
    final String _sql = "SELECT * FROM ScriptInfo WHERE id = ?";
    // The 1 sizes the pooled query for the single id argument bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Same query path as queryAllSearch: on the calling thread, no cursor copy, no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column lookups as queryAllSearch; a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final int _cursorIndexOfSourceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTitle");
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfSourceKeyWords = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceKeyWords");
      final int _cursorIndexOfSourceDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDesc");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
      final int _cursorIndexOfTemplImg = CursorUtil.getColumnIndexOrThrow(_cursor, "templImg");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfParam1 = CursorUtil.getColumnIndexOrThrow(_cursor, "param1");
      final int _cursorIndexOfParam2 = CursorUtil.getColumnIndexOrThrow(_cursor, "param2");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
      final int _cursorIndexOfSourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDuration");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfSourceShareNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceShareNum");
      final ScriptInfo _result;
      // moveToFirst is false when no row matched. Otherwise only the first row is mapped, and any
      // later rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new ScriptInfo();
        final Long _tmpId;
        // As in the list query, the NULL test keeps a null id from becoming a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpSourceId;
        _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
        _result.setSourceId(_tmpSourceId);
        final String _tmpSourceTitle;
        _tmpSourceTitle = _cursor.getString(_cursorIndexOfSourceTitle);
        _result.setSourceTitle(_tmpSourceTitle);
        final String _tmpSourceUrl;
        _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
        _result.setSourceUrl(_tmpSourceUrl);
        final String _tmpCoverImage;
        _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
        _result.setCoverImage(_tmpCoverImage);
        final String _tmpSourceKeyWords;
        _tmpSourceKeyWords = _cursor.getString(_cursorIndexOfSourceKeyWords);
        _result.setSourceKeyWords(_tmpSourceKeyWords);
        final String _tmpSourceDesc;
        _tmpSourceDesc = _cursor.getString(_cursorIndexOfSourceDesc);
        _result.setSourceDesc(_tmpSourceDesc);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _result.setCreateDate(_tmpCreateDate);
        final long _tmpUpdateDate;
        _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
        _result.setUpdateDate(_tmpUpdateDate);
        final String _tmpTemplImg;
        _tmpTemplImg = _cursor.getString(_cursorIndexOfTemplImg);
        _result.setTemplImg(_tmpTemplImg);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _result.setLink(_tmpLink);
        final String _tmpParam1;
        _tmpParam1 = _cursor.getString(_cursorIndexOfParam1);
        _result.setParam1(_tmpParam1);
        final String _tmpParam2;
        _tmpParam2 = _cursor.getString(_cursorIndexOfParam2);
        _result.setParam2(_tmpParam2);
        final String _tmpViews;
        _tmpViews = _cursor.getString(_cursorIndexOfViews);
        _result.setViews(_tmpViews);
        final String _tmpSourceDuration;
        _tmpSourceDuration = _cursor.getString(_cursorIndexOfSourceDuration);
        _result.setSourceDuration(_tmpSourceDuration);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _result.setUserName(_tmpUserName);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        _result.setAuthor(_tmpAuthor);
        final String _tmpSourceShareNum;
        _tmpSourceShareNum = _cursor.getString(_cursorIndexOfSourceShareNum);
        _result.setSourceShareNum(_tmpSourceShareNum);
      } else {
        // No match yields null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor closed and query released on every path, including when no row matched.
      _statement.release();
    }
  }

  // Returns one row whose sourceId equals the argument, or null if none does. The query does not
  // stop several rows from sharing a sourceId, and it has no ORDER BY, so which of them comes
  // first is left to SQLite. A null argument matches nothing and returns null.
  @Override
  public ScriptInfo queryAllSearchBySourceId(final String sourceId) {
    final String _sql = "SELECT * FROM ScriptInfo WHERE sourceId = ?";
    // The 1 is the argument count for the sourceId placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // sourceId is bound as text, matching how the insert and update store that column.
      _statement.bindString(_argIndex, sourceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same lookups as the other readers, so a renamed column breaks all three readers at once.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceId");
      final int _cursorIndexOfSourceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceTitle");
      final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceUrl");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfSourceKeyWords = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceKeyWords");
      final int _cursorIndexOfSourceDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDesc");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
      final int _cursorIndexOfTemplImg = CursorUtil.getColumnIndexOrThrow(_cursor, "templImg");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfParam1 = CursorUtil.getColumnIndexOrThrow(_cursor, "param1");
      final int _cursorIndexOfParam2 = CursorUtil.getColumnIndexOrThrow(_cursor, "param2");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
      final int _cursorIndexOfSourceDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDuration");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfSourceShareNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceShareNum");
      final ScriptInfo _result;
      // Only the first matching row is mapped into the result.
      if(_cursor.moveToFirst()) {
        _result = new ScriptInfo();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpSourceId;
        _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
        _result.setSourceId(_tmpSourceId);
        final String _tmpSourceTitle;
        _tmpSourceTitle = _cursor.getString(_cursorIndexOfSourceTitle);
        _result.setSourceTitle(_tmpSourceTitle);
        final String _tmpSourceUrl;
        _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
        _result.setSourceUrl(_tmpSourceUrl);
        final String _tmpCoverImage;
        _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
        _result.setCoverImage(_tmpCoverImage);
        final String _tmpSourceKeyWords;
        _tmpSourceKeyWords = _cursor.getString(_cursorIndexOfSourceKeyWords);
        _result.setSourceKeyWords(_tmpSourceKeyWords);
        final String _tmpSourceDesc;
        _tmpSourceDesc = _cursor.getString(_cursorIndexOfSourceDesc);
        _result.setSourceDesc(_tmpSourceDesc);
        final long _tmpCreateDate;
        _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
        _result.setCreateDate(_tmpCreateDate);
        final long _tmpUpdateDate;
        _tmpUpdateDate = _cursor.getLong(_cursorIndexOfUpdateDate);
        _result.setUpdateDate(_tmpUpdateDate);
        final String _tmpTemplImg;
        _tmpTemplImg = _cursor.getString(_cursorIndexOfTemplImg);
        _result.setTemplImg(_tmpTemplImg);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _result.setLink(_tmpLink);
        final String _tmpParam1;
        _tmpParam1 = _cursor.getString(_cursorIndexOfParam1);
        _result.setParam1(_tmpParam1);
        final String _tmpParam2;
        _tmpParam2 = _cursor.getString(_cursorIndexOfParam2);
        _result.setParam2(_tmpParam2);
        final String _tmpViews;
        _tmpViews = _cursor.getString(_cursorIndexOfViews);
        _result.setViews(_tmpViews);
        final String _tmpSourceDuration;
        _tmpSourceDuration = _cursor.getString(_cursorIndexOfSourceDuration);
        _result.setSourceDuration(_tmpSourceDuration);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _result.setUserName(_tmpUserName);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        _result.setAuthor(_tmpAuthor);
        final String _tmpSourceShareNum;
        _tmpSourceShareNum = _cursor.getString(_cursorIndexOfSourceShareNum);
        _result.setSourceShareNum(_tmpSourceShareNum);
      } else {
        // No matching row gives null, just as in queryAllSearchByID.
        _result = null;
      }
      return _result;
    } finally {
      // Same cleanup order as the other readers: cursor first, then the pooled query.
      _cursor.close();
      _statement.release();
    }
  }
}
