/*
 * Implements SelectionRareteDao on Room for the selection_raretes table of rarity ids. Every
 * method returns a deferred RxJava type: nothing touches the database until subscription, and each
 * subscription runs the work again. The two insertion adapters differ only in conflict handling,
 * REPLACE for insert and IGNORE for selectAll, and delete binds its id into the shared DELETE
 * before opening its transaction.
 */
package com.application.pokecardex.database.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.application.pokecardex.database.entity.SelectionRareteEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SelectionRareteDao_Impl implements SelectionRareteDao {
  private final RoomDatabase __db;

  // Used by insert; a conflicting row is deleted and written again, so the call succeeds either
  // way.
  private final EntityInsertionAdapter<SelectionRareteEntity> __insertionAdapterOfSelectionRareteEntity_Replace;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Used by selectAll; conflicting rows are skipped silently, so ids already present stay and only
  // new ones are added.
  private final EntityInsertionAdapter<SelectionRareteEntity> __insertionAdapterOfSelectionRareteEntity_Ignore;

  public SelectionRareteDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSelectionRareteEntity_Replace = new EntityInsertionAdapter<SelectionRareteEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `selection_raretes` (`idRarete`) VALUES (?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final SelectionRareteEntity entity) {
        statement.bindLong(1, entity.getIdRarete());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM selection_raretes WHERE idRarete = ?";
        return _query;
      }
    };
    this.__insertionAdapterOfSelectionRareteEntity_Ignore = new EntityInsertionAdapter<SelectionRareteEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `selection_raretes` (`idRarete`) VALUES (?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final SelectionRareteEntity entity) {
        statement.bindLong(1, entity.getIdRarete());
      }
    };
  }

  // Returns the ids in whatever order SQLite scans them; a NULL idRarete would come through as a
  // null element, which the isNull check below keeps.
  @Override
  public Single<List<Integer>> getAll() {
    final String _sql = "SELECT idRarete FROM selection_raretes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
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

  // The Completable does nothing until subscribed; then it writes one row in its own transaction
  // and completes, or errors if the insert throws. It makes no suspending-transaction check.
  @Override
  public Completable insert(final SelectionRareteEntity rarete) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSelectionRareteEntity_Replace.insert(rarete);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Removes the row for idRarete; deleting an id that is not stored changes nothing and still
  // completes normally.
  @Override
  public Completable delete(final int idRarete) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        // The shared statement is bound on each subscription, so repeated subscriptions always
        // delete the id captured by this call.
        _stmt.bindLong(1, idRarete);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  // Inserts the whole list in one transaction with IGNORE. Example: stored ids 1 and 2 plus a list
  // of 2 and 3 end as 1, 2 and 3 when idRarete is the conflicting key; an empty list commits
  // nothing.
  @Override
  public Completable selectAll(final List<SelectionRareteEntity> raretes) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSelectionRareteEntity_Ignore.insert(raretes);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // No type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
