/*
 * Implements SocieteDao over a RoomDatabase: getAll reads every row of societes into SocieteEntity
 * objects through an RxJava Single, insertAll writes a list in one transaction, and deleteAll
 * empties the table. The insert and delete statements are held by adapter objects built once in
 * the constructor and shared by every call on this instance, so all calls go to the database
 * passed in here.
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

import com.application.pokecardex.database.entity.SocieteEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SocieteDao_Impl implements SocieteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SocieteEntity> __insertionAdapterOfSocieteEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SocieteDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSocieteEntity = new EntityInsertionAdapter<SocieteEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a duplicate idSociete or other constraint violation throw; inside
        // insertAll that skips setTransactionSuccessful, so the whole list is rolled back rather
        // than partly written.
        return "INSERT OR ABORT INTO `societes` (`idSociete`,`nom`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final SocieteEntity entity) {
        // Placeholders are 1-based and follow the INSERT's column order: idSociete fills 1 and nom
        // fills 2.
        statement.bindLong(1, entity.getIdSociete());
        statement.bindString(2, entity.getNom());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM societes";
        return _query;
      }
    };
  }

  @Override
  public Single<List<SocieteEntity>> getAll() {
    final String _sql = "SELECT * FROM societes";
    // The query object is acquired once, when getAll is called, with zero arguments bound, and is
    // reused each time the Single is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<SocieteEntity>>() {
      @Override
      public List<SocieteEntity> call() throws Exception {
        // The query runs on subscription, not when getAll returns, so each subscriber sees the
        // table as it is then; an empty table yields an empty list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once before the loop; a missing column throws instead of
          // reading a wrong field.
          final int _cursorIndexOfIdSociete = CursorUtil.getColumnIndexOrThrow(_cursor, "idSociete");
          final int _cursorIndexOfNom = CursorUtil.getColumnIndexOrThrow(_cursor, "nom");
          final List<SocieteEntity> _result = new ArrayList<SocieteEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SocieteEntity _item;
            final int _tmpIdSociete;
            _tmpIdSociete = _cursor.getInt(_cursorIndexOfIdSociete);
            final String _tmpNom;
            _tmpNom = _cursor.getString(_cursorIndexOfNom);
            _item = new SocieteEntity(_tmpIdSociete,_tmpNom);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is returned to Room's pool only when this callable is garbage collected,
        // because every new subscription may run it again.
        _statement.release();
      }
    });
  }

  @Override
  public void insertAll(final List<SocieteEntity> societes) {
    // Room's check that this blocking call is not made inside a suspending transaction, done
    // before any row is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSocieteEntity.insert(societes);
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
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
