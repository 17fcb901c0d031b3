/*
 * Implements PackageSettingDao on a RoomDatabase. insert goes through an insertion adapter, the
 * two deletes reuse shared compiled statements, and getAll reads a cursor into entities. Each
 * write runs in its own transaction, which is rolled back if the statement throws. Every method
 * first asserts that it is not running inside a suspending transaction.
 */
package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import entity.PackageSettingsEntity;

/**
 * Room DAO for package_settings, written as Room 2.6 generates it. Every value is bound as a
 * statement parameter.
 */
public final class PackageSettingDao_Impl implements PackageSettingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PackageSettingsEntity> __insertionAdapterOfPackageSettingsEntity;

  /**
   * A SharedSQLiteStatement reuses one compiled statement between calls; every acquire must be
   * paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PackageSettingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPackageSettingsEntity = new EntityInsertionAdapter<PackageSettingsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // REPLACE: a package that already has a row gets the new orientation.
        return "INSERT OR REPLACE INTO `package_settings` (`package_name`,`orientation`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PackageSettingsEntity entity) {
        // Parameters are 1-based and follow the column order in createQuery.
        statement.bindString(1, entity.getPackageName());
        // The enum's int is stored, for example INVALID as -2.
        statement.bindLong(2, entity.getOrientation());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM package_settings WHERE package_name = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM package_settings";
      }
    };
  }

  @Override
  public void insert(final PackageSettingsEntity entity) {
    // Throws IllegalStateException when called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPackageSettingsEntity.insert(entity);
      // Without this mark endTransaction rolls back, so an exception from insert leaves the table
      // unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String packageName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindString(1, packageName);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The shared statement is handed back whether or not the delete succeeded.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<PackageSettingsEntity> getAll() {
    // A pooled query with no arguments; it returns to the pool in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM package_settings", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws IllegalArgumentException if the table lacks the column.
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "orientation");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<PackageSettingsEntity> _result = new ArrayList<PackageSettingsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new PackageSettingsEntity(_cursor.getString(_cursorIndexOfPackageName),
            _cursor.getInt(_cursorIndexOfOrientation)));
      }
      return _result;
    } finally {
      // Runs even when reading throws, so the cursor is always closed and the query always
      // released.
      _cursor.close();
      _statement.release();
    }
  }
}
