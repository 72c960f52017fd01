/*
 * Concrete Room database behind AppDatabase. createOpenHelper wires a RoomOpenHelper whose
 * delegate creates, drops, opens and validates the single ScriptInfo table.
 * createInvalidationTracker lists that table so observers hear of writes, and scriptDao lazily
 * builds one ScriptDao_Impl shared by all callers. The SQL column list, the validation map and the
 * ScriptInfo fields describe the same 18 columns, so they must change together, along with the
 * identity hash and the version.
 */
package com.wellano.scenario.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.wellano.scenario.db.dao.ScriptDao;
import com.wellano.scenario.db.dao.ScriptDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the shape that room-compiler 2.6.1 generates (the compiler does not run, so
 * that the committed ScriptDao_Impl stays the only DAO implementation).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that a ScriptDao_Impl assigned inside the lock in scriptDao is seen fully built by
  // threads that read it without locking.
  private volatile ScriptDao _scriptDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version and must equal the version in the @Database annotation on
    // AppDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when the database file is new. A nullable INTEGER PRIMARY KEY AUTOINCREMENT
        // lets Room insert a null id and have SQLite assign the next one, and the two date columns
        // are NOT NULL because ScriptInfo stores them as primitive longs.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ScriptInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sourceId` TEXT, `sourceTitle` TEXT, `sourceUrl` TEXT, `coverImage` TEXT, `sourceKeyWords` TEXT, `sourceDesc` TEXT, `createDate` INTEGER NOT NULL, `updateDate` INTEGER NOT NULL, `templImg` TEXT, `link` TEXT, `param1` TEXT, `param2` TEXT, `views` TEXT, `sourceDuration` TEXT, `userName` TEXT, `author` TEXT, `sourceShareNum` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema hash under a fixed id, so INSERT OR REPLACE keeps a single row;
        // RoomOpenHelper compares this stored value with the hashes passed to its constructor each
        // time the file opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '54bb1df86b172945f084eff7eba0aea0')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the entity table is dropped; room_master_table stays, and each registered callback
        // is told that a destructive migration happened.
        db.execSQL("DROP TABLE IF EXISTS `ScriptInfo`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The opened database is stored and the invalidation tracker is set up before user
        // callbacks run, so a callback that queries already sees a working database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's full-text search sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Describes the table the entity expects: for each column, its name, SQL type, whether it
        // is NOT NULL, and its primary key position, where id is 1 and every other column is 0.
        final HashMap<String, TableInfo.Column> _columnsScriptInfo = new HashMap<String, TableInfo.Column>(18);
        _columnsScriptInfo.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScriptInfo.put("sourceId", new TableInfo.Column("sourceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScriptInfo.put("sourceTitle", new TableInfo.Column("sourceTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScriptInfo.put("sourceUrl", new TableInfo.Column("sourceUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScriptInfo.put("coverImage", new TableInfo.Column("coverImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScriptInfo.put("sourceKeyWords", new TableInfo.Column("sourceKeyWords", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScriptInfo.put("sourceDesc", new TableInfo.Column("sourceDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScriptInfo.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScriptInfo.put("updateDate", new TableInfo.Column("updateDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScriptInfo.put("templImg", new TableInfo.Column("templImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScriptInfo.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScriptInfo.put("param1", new TableInfo.Column("param1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScriptInfo.put("param2", new TableInfo.Column("param2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScriptInfo.put("views", new TableInfo.Column("views", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScriptInfo.put("sourceDuration", new TableInfo.Column("sourceDuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScriptInfo.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScriptInfo.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScriptInfo.put("sourceShareNum", new TableInfo.Column("sourceShareNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScriptInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScriptInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScriptInfo = new TableInfo("ScriptInfo", _columnsScriptInfo, _foreignKeysScriptInfo, _indicesScriptInfo);
        final TableInfo _existingScriptInfo = TableInfo.read(db, "ScriptInfo");
        // TableInfo.read reports what the file actually holds; any difference in columns, foreign
        // keys or indices makes validation fail, and RoomOpenHelper then throws with the
        // Expected/Found message built below.
        if (!_infoScriptInfo.equals(_existingScriptInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "ScriptInfo(com.wellano.scenario.info.ScriptInfo).\n"
                  + " Expected:\n" + _infoScriptInfo + "\n"
                  + " Found:\n" + _existingScriptInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "54bb1df86b172945f084eff7eba0aea0", "54bb1df86b172945f084eff7eba0aea0");
    // The file name comes from the builder's configuration (scenario.db in App), and the open
    // helper factory from that same configuration creates the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only ScriptInfo is observed; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ScriptInfo");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, which App does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ScriptInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // These steps sit in finally so they run even when the delete fails; the checkpoint folds
      // the write-ahead log back into the file before VACUUM rewrites it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller still holds
      // an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ScriptDao declares no type converters, so its entry is an empty list.
    _typeConvertersMap.put(ScriptDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations exist, so this set and the list below stay empty; moving past version 1
    // needs a Migration, or a destructive fallback, on the builder in App.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ScriptDao scriptDao() {
    // Fast path without locking once the DAO exists; the second null check inside the lock keeps
    // two racing threads from each building one.
    if (_scriptDao != null) {
      return _scriptDao;
    } else {
      synchronized(this) {
        if(_scriptDao == null) {
          _scriptDao = new ScriptDao_Impl(this);
        }
        return _scriptDao;
      }
    }
  }
}
