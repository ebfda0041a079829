/*
 * Implements NotationDao on Room for the notations table. getAll returns a Single whose callable
 * queries on each subscription and maps each row to a NotationEntity, while insertAll and
 * deleteAll write synchronously inside a transaction. The pooled read query is released only when
 * its callable is finalized, and the shared DELETE statement is acquired and released around each
 * use.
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

import com.application.pokecardex.database.entity.NotationEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotationDao_Impl implements NotationDao {
  private final RoomDatabase __db;

  // Binds idNotation, nom, nomNotation and idSociete to the four placeholders in that order;
  // changing the INSERT column list means changing these indexes with it.
  private final EntityInsertionAdapter<NotationEntity> __insertionAdapterOfNotationEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NotationDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotationEntity = new EntityInsertionAdapter<NotationEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a conflicting row throw, and insertAll's transaction then discards the
        // whole batch.
        return "INSERT OR ABORT INTO `notations` (`idNotation`,`nom`,`nomNotation`,`idSociete`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final NotationEntity entity) {
        statement.bindLong(1, entity.getIdNotation());
        statement.bindString(2, entity.getNom());
        statement.bindString(3, entity.getNomNotation());
        statement.bindLong(4, entity.getIdSociete());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notations";
        return _query;
      }
    };
  }

  // Reads all notations in no declared order, since the query has no ORDER BY; an empty table
  // yields an empty list.
  @Override
  public Single<List<NotationEntity>> getAll() {
    final String _sql = "SELECT * FROM notations";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<NotationEntity>>() {
      @Override
      public List<NotationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every lookup throws if the column is absent, so the four names must match the table.
          final int _cursorIndexOfIdNotation = CursorUtil.getColumnIndexOrThrow(_cursor, "idNotation");
          final int _cursorIndexOfNom = CursorUtil.getColumnIndexOrThrow(_cursor, "nom");
          final int _cursorIndexOfNomNotation = CursorUtil.getColumnIndexOrThrow(_cursor, "nomNotation");
          final int _cursorIndexOfIdSociete = CursorUtil.getColumnIndexOrThrow(_cursor, "idSociete");
          final List<NotationEntity> _result = new ArrayList<NotationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NotationEntity _item;
            final int _tmpIdNotation;
            _tmpIdNotation = _cursor.getInt(_cursorIndexOfIdNotation);
            final String _tmpNom;
            _tmpNom = _cursor.getString(_cursorIndexOfNom);
            final String _tmpNomNotation;
            _tmpNomNotation = _cursor.getString(_cursorIndexOfNomNotation);
            final int _tmpIdSociete;
            _tmpIdSociete = _cursor.getInt(_cursorIndexOfIdSociete);
            _item = new NotationEntity(_tmpIdNotation,_tmpNom,_tmpNomNotation,_tmpIdSociete);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Release is tied to finalization because the Single can be subscribed many times with the
      // same query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // All rows go in under one transaction or none do; the commit flag is set only after insert
  // returns.
  @Override
  public void insertAll(final List<NotationEntity> notations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotationEntity.insert(notations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears every notation; the statement is released in the outer finally whether or not the
  // delete or commit threw.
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

  // No converters are needed for these column types.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
