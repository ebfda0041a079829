/*
 * Implements BlocsDao over a Room database for the blocs table. The constructor builds a reusable
 * insertion adapter and a shared DELETE statement once. Each read instead builds a fresh
 * RoomSQLiteQuery and wraps its cursor mapping in an RxJava Single through RxRoom. The two writes
 * run right away on the calling thread, each inside its own transaction, while the Singles only
 * touch the database when subscribed. Every read turns the id, nomFR and nomUS columns plus sort
 * into a BlocEntity, keeping NULL names as null strings; getAllWithSeries adds the computed
 * nbSeries column.
 */
package com.application.pokecardex.database.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.application.pokecardex.database.entity.BlocEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class BlocsDao_Impl implements BlocsDao {
  /**
   * Every statement, query and transaction of this DAO runs against this database, and the static
   * getDatabase hands it out as well.
   */
  public final RoomDatabase __db;

  /**
   * Compiled once and shared between calls; deleteAll acquires it and must release it afterwards
   * so later calls can reuse the same statement.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Binds the four fields of each BlocEntity to the INSERT below; insertAll hands it the whole
   * list at once.
   */
  public final EntityInsertionAdapter<BlocEntity> __insertionAdapterOfBlocEntity;

  /**
   * Only prepares the two statement helpers from the given database; no SQL runs until a method
   * uses them.
   */
  public BlocsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlocEntity = new EntityInsertionAdapter<BlocEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes an id that already exists fail with a constraint error rather than
        // replacing or skipping the row. Inside insertAll that exception skips
        // setTransactionSuccessful, so the whole batch is rolled back.
        return "INSERT OR ABORT INTO `blocs` (`id`,`nomFR`,`nomUS`,`sort`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BlocEntity value) {
        // Placeholders are 1-based and follow the column list of the INSERT: 1 is id, 2 nomFR, 3
        // nomUS, 4 sort.
        stmt.bindLong(1, value.getId());
        // Android's bindString rejects a null value, so a missing name has to be bound as SQL NULL
        // explicitly.
        if (value.getNomFR() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNomFR());
        }
        if (value.getNomUS() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNomUS());
        }
        stmt.bindLong(4, value.getSort());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row of blocs is removed.
        final String _query = "DELETE FROM blocs";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Fails fast if called from within a suspending transaction, which this blocking path does not
    // support.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // The transaction opens only after the statement is acquired, and the finally block ends it
    // before releasing the statement, so the shared statement is never handed back while still in
    // use.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls back, so an exception from the delete leaves the
      // table as it was.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<BlocEntity> blocs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Elements are inserted in list order; an empty list runs no INSERT and simply commits an
      // empty transaction.
      __insertionAdapterOfBlocEntity.insert(blocs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<BlocEntity>> getAll() {
    // No WHERE clause, so every bloc comes back, lowest sort value first; for example sort values
    // 5, 1, 2 come out as 1, 2, 5.
    final String _sql = "SELECT * FROM blocs  ORDER BY blocs.sort ASC";
    // Zero bind arguments, since this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again on each subscription, so each subscriber sees the table as it is at
    // that moment; an empty table emits an empty list rather than an error.
    return RxRoom.createSingle(new Callable<List<BlocEntity>>() {
      @Override
      public List<BlocEntity> call() {
        // Columns are found by name rather than position, so the order of SELECT * does not
        // matter, but a missing column throws here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNomFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomFR");
          final int _cursorIndexOfNomUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomUS");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          // The list is presized to the cursor's row count, so adding the rows needs no regrowth.
          final List<BlocEntity> _result = new ArrayList<BlocEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BlocEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpNomFR;
            if (_cursor.isNull(_cursorIndexOfNomFR)) {
              _tmpNomFR = null;
            } else {
              _tmpNomFR = _cursor.getString(_cursorIndexOfNomFR);
            }
            final String _tmpNomUS;
            if (_cursor.isNull(_cursorIndexOfNomUS)) {
              _tmpNomUS = null;
            } else {
              _tmpNomUS = _cursor.getString(_cursorIndexOfNomUS);
            }
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            _item = new BlocEntity(_tmpId,_tmpNomFR,_tmpNomUS,_tmpSort);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so that an exception while mapping a row does not leak the cursor.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is kept until the callable is garbage-collected, since the Single can
        // be subscribed again and reuses it each time.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<BlocEntity>> getAllSorted() {
    // A bloc is kept only if the correlated subquery finds at least one of its series that also
    // has an affichage row with visible = 1. For example, bloc 2 owning series 10 and 11 where
    // only 11 is visible counts 1 and is kept; if neither is visible it counts 0 and is dropped.
    final String _sql = "\n"
            + "        SELECT * FROM blocs \n"
            + "        WHERE (SELECT COUNT(series.idSerie) FROM series INNER JOIN affichage ON series.idSerie = affichage.idSerie AND affichage.visible = 1 AND series.idBloc = blocs.id) > 0\n"
            + "        ORDER BY blocs.sort ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<BlocEntity>>() {
      @Override
      public List<BlocEntity> call() {
        // Same cursor mapping as getAll; only the filtered row set differs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNomFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomFR");
          final int _cursorIndexOfNomUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomUS");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final List<BlocEntity> _result = new ArrayList<BlocEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BlocEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpNomFR;
            if (_cursor.isNull(_cursorIndexOfNomFR)) {
              _tmpNomFR = null;
            } else {
              _tmpNomFR = _cursor.getString(_cursorIndexOfNomFR);
            }
            final String _tmpNomUS;
            if (_cursor.isNull(_cursorIndexOfNomUS)) {
              _tmpNomUS = null;
            } else {
              _tmpNomUS = _cursor.getString(_cursorIndexOfNomUS);
            }
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            _item = new BlocEntity(_tmpId,_tmpNomFR,_tmpNomUS,_tmpSort);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<BlocEntity> getById(final int blocId) {
    final String _sql = "SELECT * FROM blocs WHERE id = ?";
    // One bind slot for the single id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound when getById is called, not at subscription, so every subscription looks up
    // that same id.
    _statement.bindLong(_argIndex, blocId);
    return RxRoom.createSingle(new Callable<BlocEntity>() {
      @Override
      public BlocEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNomFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomFR");
          final int _cursorIndexOfNomUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomUS");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final BlocEntity _result;
          // Only the first row is read; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpNomFR;
            if (_cursor.isNull(_cursorIndexOfNomFR)) {
              _tmpNomFR = null;
            } else {
              _tmpNomFR = _cursor.getString(_cursorIndexOfNomFR);
            }
            final String _tmpNomUS;
            if (_cursor.isNull(_cursorIndexOfNomUS)) {
              _tmpNomUS = null;
            } else {
              _tmpNomUS = _cursor.getString(_cursorIndexOfNomUS);
            }
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            _result = new BlocEntity(_tmpId,_tmpNomFR,_tmpNomUS,_tmpSort);
          } else {
            _result = null;
          }
          // A missing id surfaces as EmptyResultSetException, which the Single delivers to onError
          // instead of emitting null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<BlocEntityWithCountSeries>> getAllWithSeries() {
    // The correlated COUNT gives each bloc the number of series rows whose idBloc equals its id, 0
    // when none do; a bloc with id 4 referenced by three series gets nbSeries 3. GROUP BY id
    // leaves one row per distinct id.
    final String _sql = "SELECT *, (SELECT COUNT(s.idSerie) FROM series s WHERE s.idBloc = blocs.id) AS nbSeries FROM blocs GROUP BY id ORDER BY blocs.sort ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<BlocEntityWithCountSeries>>() {
      @Override
      public List<BlocEntityWithCountSeries> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNomFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomFR");
          final int _cursorIndexOfNomUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomUS");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          // The nbSeries alias in the SQL must match this name, or this lookup throws.
          final int _cursorIndexOfNbSeries = CursorUtil.getColumnIndexOrThrow(_cursor, "nbSeries");
          final List<BlocEntityWithCountSeries> _result = new ArrayList<BlocEntityWithCountSeries>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BlocEntityWithCountSeries _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpNomFR;
            if (_cursor.isNull(_cursorIndexOfNomFR)) {
              _tmpNomFR = null;
            } else {
              _tmpNomFR = _cursor.getString(_cursorIndexOfNomFR);
            }
            final String _tmpNomUS;
            if (_cursor.isNull(_cursorIndexOfNomUS)) {
              _tmpNomUS = null;
            } else {
              _tmpNomUS = _cursor.getString(_cursorIndexOfNomUS);
            }
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpNbSeries;
            _tmpNbSeries = _cursor.getInt(_cursorIndexOfNbSeries);
            // The fifth constructor argument carries the computed series count alongside the four
            // stored bloc columns.
            _item = new BlocEntityWithCountSeries(_tmpId,_tmpNomFR,_tmpNomUS,_tmpSort,_tmpNbSeries);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Gives the query callables access to the database of a DAO instance.
  public static RoomDatabase getDatabase(BlocsDao_Impl impl) {
    return impl.__db;
  }

  /**
   * An empty list, since every column here maps directly to int or String without a type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
