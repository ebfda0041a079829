/*
 * Implements VersionsDao over a RoomDatabase for versions and for versions_of_card, which links
 * card ids to version ids with an English-only flag. The three readers build their SQL, bind any
 * id, and return an RxJava Single whose callable runs the query on each subscription and maps
 * every row to VersionEntity or VersionAvailable. The two inserts and two deletes each run in
 * their own transaction, using adapters and shared statements built once in the constructor, so a
 * batch is written or removed as a whole.
 */
package com.application.pokecardex.database.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.application.pokecardex.database.entity.VersionEntity;
import com.application.pokecardex.database.entity.VersionOfCardEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VersionsDao_Impl implements VersionsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VersionEntity> __insertionAdapterOfVersionEntity;

  // Writes link rows into versions_of_card, turning the Kotlin Boolean onlyEnglish into the
  // integer SQLite stores.
  private final EntityInsertionAdapter<VersionOfCardEntity> __insertionAdapterOfVersionOfCardEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Each DELETE needs its own shared statement because one SharedSQLiteStatement holds a single
  // query.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public VersionsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVersionEntity = new EntityInsertionAdapter<VersionEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT: a duplicate idVersion throws, and insertAll's transaction then rolls back the
        // whole list.
        return "INSERT OR ABORT INTO `versions` (`idVersion`,`nameVersionFr`,`nameVersionUs`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final VersionEntity entity) {
        statement.bindLong(1, entity.getIdVersion());
        statement.bindString(2, entity.getNameVersionFr());
        statement.bindString(3, entity.getNameVersionUs());
      }
    };
    this.__insertionAdapterOfVersionOfCardEntity = new EntityInsertionAdapter<VersionOfCardEntity>(__db) {
      @Override
      protected String createQuery() {
        // Any constraint violation throws here and, inside insertVersionsOfCards, undoes every row
        // of that batch.
        return "INSERT OR ABORT INTO `versions_of_card` (`idCard`,`idVersion`,`onlyEnglish`,`comment`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final VersionOfCardEntity entity) {
        statement.bindLong(1, entity.getIdCard());
        statement.bindLong(2, entity.getIdVersion());
        // SQLite has no boolean type, so true is stored as 1 and false as 0; getAvailableVersions
        // reads it back as non-zero.
        final int _tmp3 = entity.getOnlyEnglish() ? 1 : 0;
        statement.bindLong(3, _tmp3);
        statement.bindString(4, entity.getComment());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM versions";
        return _query;
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM versions_of_card";
        return _query;
      }
    };
  }

  @Override
  public Single<List<VersionEntity>> getAll() {
    // ORDER BY idVersion returns the list ascending by id: ids stored as 3, 1, 2 come back as 1,
    // 2, 3.
    final String _sql = "SELECT * FROM versions ORDER BY idVersion";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<VersionEntity>>() {
      @Override
      public List<VersionEntity> call() throws Exception {
        // Runs on each subscription against the current table contents; nothing is cached between
        // subscribers.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idVersion");
          final int _cursorIndexOfNameVersionFr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameVersionFr");
          final int _cursorIndexOfNameVersionUs = CursorUtil.getColumnIndexOrThrow(_cursor, "nameVersionUs");
          // Sized to the row count so the list need not grow while filling; no rows gives an empty
          // list, never null.
          final List<VersionEntity> _result = new ArrayList<VersionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VersionEntity _item;
            final int _tmpIdVersion;
            _tmpIdVersion = _cursor.getInt(_cursorIndexOfIdVersion);
            final String _tmpNameVersionFr;
            _tmpNameVersionFr = _cursor.getString(_cursorIndexOfNameVersionFr);
            final String _tmpNameVersionUs;
            _tmpNameVersionUs = _cursor.getString(_cursorIndexOfNameVersionUs);
            _item = new VersionEntity(_tmpIdVersion,_tmpNameVersionFr,_tmpNameVersionUs);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query goes back to Room's pool only when the callable is garbage collected, since
        // each subscription reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<VersionEntity>> getAllOfSerie(final int serieId) {
    // DISTINCT collapses the join's one row per card: if cards 10, 11 and 12 of serie 5 all have
    // version 2, the join yields version 2 three times and the result holds it once. A series with
    // no linked cards gives an empty list.
    final String _sql = "SELECT DISTINCT v.* FROM versions v INNER JOIN versions_of_card vc ON vc.idVersion = v.idVersion INNER JOIN cartes c ON c.idCarte = vc.idCard WHERE c.idSerie = ? ORDER BY v.idVersion";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // serieId fills the single placeholder now, so the value is fixed for every later subscription
    // of this Single.
    _statement.bindLong(_argIndex, serieId);
    return RxRoom.createSingle(new Callable<List<VersionEntity>>() {
      @Override
      public List<VersionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "idVersion");
          final int _cursorIndexOfNameVersionFr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameVersionFr");
          final int _cursorIndexOfNameVersionUs = CursorUtil.getColumnIndexOrThrow(_cursor, "nameVersionUs");
          final List<VersionEntity> _result = new ArrayList<VersionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VersionEntity _item;
            final int _tmpIdVersion;
            _tmpIdVersion = _cursor.getInt(_cursorIndexOfIdVersion);
            final String _tmpNameVersionFr;
            _tmpNameVersionFr = _cursor.getString(_cursorIndexOfNameVersionFr);
            final String _tmpNameVersionUs;
            _tmpNameVersionUs = _cursor.getString(_cursorIndexOfNameVersionUs);
            _item = new VersionEntity(_tmpIdVersion,_tmpNameVersionFr,_tmpNameVersionUs);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<VersionAvailable>> getAvailableVersions(final int cardId) {
    // Only the link table is read, so a version id is returned even when versions has no matching
    // row, and the aliases are what the column lookups below search for.
    final String _sql = "SELECT idVersion AS versionId, onlyEnglish AS isLanguageFixed FROM versions_of_card WHERE idCard = ? ORDER BY idVersion";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cardId);
    return RxRoom.createSingle(new Callable<List<VersionAvailable>>() {
      @Override
      public List<VersionAvailable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "versionId");
          final int _cursorIndexOfIsLanguageFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "isLanguageFixed");
          final List<VersionAvailable> _result = new ArrayList<VersionAvailable>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VersionAvailable _item;
            final int _tmpVersionId;
            _tmpVersionId = _cursor.getInt(_cursorIndexOfVersionId);
            final boolean _tmpIsLanguageFixed;
            final int _tmp_isLanguageFixed;
            _tmp_isLanguageFixed = _cursor.getInt(_cursorIndexOfIsLanguageFixed);
            // Any non-zero value counts as true: a stored 1 gives true, 0 gives false.
            _tmpIsLanguageFixed = _tmp_isLanguageFixed != 0;
            _item = new VersionAvailable(_tmpVersionId,_tmpIsLanguageFixed);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertAll(final List<VersionEntity> versions) {
    // Room's check that this blocking call is not made inside a suspending transaction, done
    // before any row is written.
    __db.assertNotSuspendingTransaction();
    // endTransaction commits only if setTransactionSuccessful was reached; if any insert throws,
    // every row of the list is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVersionEntity.insert(versions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertVersionsOfCards(final List<VersionOfCardEntity> versionsOfCards) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVersionOfCardEntity.insert(versionsOfCards);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled DELETE, and the outer finally returns it even if the
    // delete or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of removed rows is discarded, so deleting from an already empty table is not
        // an error.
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
  public void clearTable() {
    __db.assertNotSuspendingTransaction();
    // Same pattern as deleteAll but on versions_of_card; emptying both tables takes two separate
    // calls, each with its own transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column here is an int, a string, or a boolean
    // stored as an int.
    return Collections.emptyList();
  }
}
