/*
 * Implements IllustrateursDao on Room for the illustrateurs table. Reads are wrapped in RxJava
 * types whose callable runs the SQL only when subscribed, maps each cursor row to an
 * IllustrateurEntity and closes the cursor. The pooled RoomSQLiteQuery is returned only when the
 * callable object is finalized, so one bound query object serves every subscription. Writes are
 * blocking calls that wrap their statement in a transaction, so they commit all-or-nothing and
 * must not run inside a suspending transaction.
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

import com.application.pokecardex.database.entity.IllustrateurEntity;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IllustrateursDao_Impl implements IllustrateursDao {
  private final RoomDatabase __db;

  // Compiles the INSERT once and binds each entity's id and name; insertAll reuses it for every
  // row of its list.
  private final EntityInsertionAdapter<IllustrateurEntity> __insertionAdapterOfIllustrateurEntity;

  // Reusable compiled DELETE; acquire hands out the cached statement, or a fresh one if it is
  // already in use, and release returns it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public IllustrateursDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIllustrateurEntity = new EntityInsertionAdapter<IllustrateurEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT: a row that breaks a table constraint throws, and because insertAll wraps the
        // batch in one transaction, rows inserted before it are rolled back too.
        return "INSERT OR ABORT INTO `illustrateurs` (`idIllustrateur`,`nomIllustrateur`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final IllustrateurEntity entity) {
        // Bind indexes are 1-based and follow the column order of the INSERT above.
        statement.bindLong(1, entity.getIdIllustrateur());
        statement.bindString(2, entity.getNomIllustrateur());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM illustrateurs";
        return _query;
      }
    };
  }

  // Finds the illustrator of card carteId through the cartes join. The Maybe completes empty when
  // no card has that id or its idIllustrateur matches no illustrator; if several rows came back
  // only the first is used.
  @Override
  public Maybe<IllustrateurEntity> getByCarteId(final int carteId) {
    final String _sql = "SELECT illustrateurs.* FROM illustrateurs INNER JOIN cartes ON cartes.idIllustrateur = illustrateurs.idIllustrateur WHERE cartes.idCarte = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, carteId);
    return Maybe.fromCallable(new Callable<IllustrateurEntity>() {
      @Override
      public IllustrateurEntity call() throws Exception {
        // Runs on every subscription with the same bound argument; the cursor is opened without an
        // in-memory copy, so it is closed in finally even when a lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name and throw if the projection lacks them, so renaming an
          // entity column breaks this read.
          final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
          final int _cursorIndexOfNomIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "nomIllustrateur");
          final IllustrateurEntity _result;
          // No row leaves the result null, and a null from Maybe.fromCallable makes the Maybe
          // complete without a value instead of failing.
          if (_cursor.moveToFirst()) {
            final int _tmpIdIllustrateur;
            _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
            final String _tmpNomIllustrateur;
            _tmpNomIllustrateur = _cursor.getString(_cursorIndexOfNomIllustrateur);
            _result = new IllustrateurEntity(_tmpIdIllustrateur,_tmpNomIllustrateur);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is given back only when this callable is garbage-collected, because the
      // returned Maybe may be subscribed again and needs the bound statement each time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same read as getByCarteId but keyed directly on idIllustrateur; an unknown id gives an empty
  // Maybe.
  @Override
  public Maybe<IllustrateurEntity> findById(final int idIllustrateur) {
    final String _sql = "SELECT * FROM illustrateurs WHERE idIllustrateur = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idIllustrateur);
    return Maybe.fromCallable(new Callable<IllustrateurEntity>() {
      @Override
      public IllustrateurEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
          final int _cursorIndexOfNomIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "nomIllustrateur");
          final IllustrateurEntity _result;
          if (_cursor.moveToFirst()) {
            final int _tmpIdIllustrateur;
            _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
            final String _tmpNomIllustrateur;
            _tmpNomIllustrateur = _cursor.getString(_cursorIndexOfNomIllustrateur);
            _result = new IllustrateurEntity(_tmpIdIllustrateur,_tmpNomIllustrateur);
          } else {
            _result = null;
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

  // Lists every illustrator ordered by nomIllustrateur; an empty table gives an empty list, never
  // an error.
  @Override
  public Single<List<IllustrateurEntity>> getAll() {
    final String _sql = "SELECT * FROM illustrateurs ORDER BY nomIllustrateur";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<IllustrateurEntity>>() {
      @Override
      public List<IllustrateurEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
          final int _cursorIndexOfNomIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "nomIllustrateur");
          final List<IllustrateurEntity> _result = new ArrayList<IllustrateurEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final IllustrateurEntity _item;
            final int _tmpIdIllustrateur;
            _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
            final String _tmpNomIllustrateur;
            _tmpNomIllustrateur = _cursor.getString(_cursorIndexOfNomIllustrateur);
            _item = new IllustrateurEntity(_tmpIdIllustrateur,_tmpNomIllustrateur);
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

  // Inserts the whole list in one transaction: setTransactionSuccessful is reached only if every
  // row went in, otherwise endTransaction rolls all of them back. Example: with three entities
  // where the third conflicts, the table ends as it was.
  @Override
  public void insertAll(final List<IllustrateurEntity> illustrateurs) {
    // Blocking write; Room throws here if a suspending transaction is open on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIllustrateurEntity.insert(illustrateurs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the table through the shared DELETE inside a transaction; the outer finally hands the
  // statement back even if the delete or commit throws.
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

  // This DAO needs no provided type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
