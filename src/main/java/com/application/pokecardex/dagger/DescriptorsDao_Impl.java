/*
 * Implements DescriptorsDao with hand-bound SQL: insertAll runs a prepared insertion adapter
 * inside one transaction, and getAll binds the flag, walks the cursor and maps each row. Booleans
 * travel as 1 or 0, and reads treat any non-zero value as true.
 */
package com.application.pokecardex.dagger;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DescriptorsDao_Impl implements DescriptorsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Descriptors> __insertionAdapterOfDescriptors;

  public DescriptorsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders are bound in the order idCard, data, isJap, matching the column order in the
    // INSERT; reordering either side would store values in the wrong columns.
    this.__insertionAdapterOfDescriptors = new EntityInsertionAdapter<Descriptors>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `descriptors` (`idCard`,`data`,`isJap`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Descriptors value) {
        stmt.bindLong(1, value.getIdCard());
        stmt.bindString(2, value.getData());
        stmt.bindLong(3, value.isJap() ? 1 : 0);
      }
    };
  }

  @Override
  public void insertAll(final List<Descriptors> descriptors) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the batch: if any row throws, setTransactionSuccessful is skipped and
    // endTransaction rolls every row back. An empty list inserts nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDescriptors.insert(descriptors);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Descriptors> getAll(final boolean isJap) {
    final String _sql = "SELECT * FROM descriptors WHERE isJap = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, isJap ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name once, before the loop; a missing column throws rather than
      // reading the wrong field.
      final int _cursorIndexOfIdCard = CursorUtil.getColumnIndexOrThrow(_cursor, "idCard");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfIsJap = CursorUtil.getColumnIndexOrThrow(_cursor, "isJap");
      final List<Descriptors> _result = new ArrayList<Descriptors>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new Descriptors(_cursor.getInt(_cursorIndexOfIdCard), _cursor.getString(_cursorIndexOfData), _cursor.getInt(_cursorIndexOfIsJap) != 0));
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released in finally, so neither leaks when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
