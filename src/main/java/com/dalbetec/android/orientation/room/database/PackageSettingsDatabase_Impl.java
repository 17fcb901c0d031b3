/*
 * Implements the Room database for one table, package_settings, which holds one integer
 * orientation per package name. createOpenHelper builds a RoomOpenHelper whose delegate creates,
 * drops, validates and opens the schema, and passes each event on to any registered callbacks.
 * onOpen stores the opened database and starts invalidation tracking on it. The tracker from
 * createInvalidationTracker watches the same table, clearAllTables empties it, and
 * packageSettingDao lazily creates one DAO that is shared and bound to this database.
 */
package com.dalbetec.android.orientation.room.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.PackageSettingDao;
import dao.PackageSettingDao_Impl;

public final class PackageSettingsDatabase_Impl extends PackageSettingsDatabase {
  /**
   * Volatile so that the unlocked null check in packageSettingDao sees a DAO fully published by
   * another thread. It stays null until the first call.
   */
  public volatile PackageSettingDao_Impl packageSettingDaoImpl;

  @NonNull
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // The delegate is built with schema version 1. RoomOpenHelper calls these hooks when the
    // database file is created, migrated or opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // package_name is the primary key, so each package has at most one row, and neither column
        // accepts NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `package_settings` (`package_name` TEXT NOT NULL, `orientation` INTEGER NOT NULL, PRIMARY KEY(`package_name`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps room_master_table at a single row. The hash stored here is the
        // same string as the first hash passed to RoomOpenHelper below, and it is compared with
        // that hash when the database is opened.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9ecdf77245e29a067c80fd043e212491')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the app's table is dropped and room_master_table stays. Each registered callback is
        // then told that a destructive migration happened, in list order.
        db.execSQL("DROP TABLE IF EXISTS `package_settings`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs once the tables exist for a newly created file, and forwards to each registered
        // callback in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is stored and invalidation tracking is set up on it before any callback's
        // onOpen runs, so the callbacks see a database that is already tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before a migration starts.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Builds the expected shape of package_settings so it can be compared with what
        // TableInfo.read finds on disk. In each Column, true marks NOT NULL and the number is the
        // primary-key position: package_name is 1, the only key column, and orientation is 0,
        // which is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsPackageSettings = new HashMap<String, TableInfo.Column>(2);
        _columnsPackageSettings.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackageSettings.put("orientation", new TableInfo.Column("orientation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPackageSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPackageSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPackageSettings = new TableInfo("package_settings", _columnsPackageSettings, _foreignKeysPackageSettings, _indicesPackageSettings);
        final TableInfo _existingPackageSettings = TableInfo.read(db, "package_settings");
        // Any difference in columns, types, nullability, keys, foreign keys or indices gives a
        // failed result. Its message prints both the expected and the found table.
        if (! _infoPackageSettings.equals(_existingPackageSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "package_settings(com.dalbetec.android.orientation.room.entity.PackageSettingEntity).\n"
                  + " Expected:\n" + _infoPackageSettings + "\n"
                  + " Found:\n" + _existingPackageSettings);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9ecdf77245e29a067c80fd043e212491", "511470c4d684eb93c956f5c8b0f67e3b");
    // The file name and the helper factory come from the caller's configuration, and the callback
    // above supplies all schema handling.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @NonNull
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, the tracker observes only package_settings.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "package_settings");
  }

  @Override
  public final void clearAllTables() {
    // Throws before any work is done when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // setTransactionSuccessful is reached only if the DELETE does not throw; otherwise
      // endTransaction rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `package_settings`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the log back into the database
      // file; the cursor is closed at once because only the side effect is needed. VACUUM then
      // reclaims space. It is skipped while a transaction is still open, for example when this
      // method is called inside an outer transaction, because SQLite cannot vacuum inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @NonNull
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The DAO is mapped to an empty list, meaning it requires no type converters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PackageSettingDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final PackageSettingDao packageSettingDao() {
    // Double-checked locking: the fast path returns the cached DAO without taking the lock. The
    // second check inside the lock stops two threads that both saw null from creating two
    // instances.
    if (packageSettingDaoImpl != null) {
      return packageSettingDaoImpl;
    } else {
      synchronized(this) {
        if(packageSettingDaoImpl == null) {
          packageSettingDaoImpl = new PackageSettingDao_Impl(this);
        }
        return packageSettingDaoImpl;
      }
    }
  }
}
