/*
 * Maps rows of the ajouts_grades table to AjoutGradeEntity objects and back, and exposes reads and
 * writes either as RxJava streams or as blocking calls. The constructor builds every insert,
 * update and delete statement once against the shared RoomDatabase, and each method later reuses
 * one of them inside its own transaction. Reads open a cursor, look up the nine column indexes by
 * name and build one entity per row. The Rx-returning methods do no database work until
 * subscribed, while clearTable, insertAll and deleteAll run at once on the calling thread.
 */
package com.application.pokecardex.database.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.application.pokecardex.database.entity.AjoutGradeEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AjoutsGradesDao_Impl implements AjoutsGradesDao {
  private final RoomDatabase __db;

  // Insert adapter with a replace conflict strategy, used only by insertAjoutGrade; the plain
  // abort-on-conflict adapter is kept separately for insertAll.
  private final EntityInsertionAdapter<AjoutGradeEntity> __insertionAdapterOfAjoutGradeEntity_Replace;

  // Shared statements such as this one hold a reusable compiled query that must be taken with
  // acquire() and handed back with release() after each use.
  private final SharedSQLiteStatement __preparedStmtOfUpdateGrade;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  private final EntityDeletionOrUpdateAdapter<AjoutGradeEntity> __updateAdapterOfAjoutGradeEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCarteId;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final EntityInsertionAdapter<AjoutGradeEntity> __insertionAdapterOfAjoutGradeEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AjoutsGradesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAjoutGradeEntity_Replace = new EntityInsertionAdapter<AjoutGradeEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an idGradation of 0 into NULL, so an unsaved entity lets SQLite pick
        // the key when that column is an integer primary key; on a key conflict OR REPLACE deletes
        // the old row and writes the new one instead of failing.
        return "INSERT OR REPLACE INTO `ajouts_grades` (`idGradation`,`idServer`,`cardId`,`versionId`,`langueId`,`idNotation`,`qualifier`,`comment`,`isSynchronized`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final AjoutGradeEntity entity) {
        // Placeholder positions 1 to 9 must follow the column order in createQuery above; swapping
        // two binds would store values in the wrong columns without any error.
        statement.bindLong(1, entity.getIdGradation());
        statement.bindLong(2, entity.getIdServer());
        statement.bindLong(3, entity.getCardId());
        statement.bindLong(4, entity.getVersionId());
        statement.bindLong(5, entity.getLangueId());
        statement.bindLong(6, entity.getIdNotation());
        // Qualifier and comment must not be null here, because bindString does not accept null
        // values.
        statement.bindString(7, entity.getQualifier());
        statement.bindString(8, entity.getComment());
        // isSynchronized is stored as an integer flag, so it is bound with bindLong like the id
        // fields.
        statement.bindLong(9, entity.isSynchronized());
      }
    };
    this.__preparedStmtOfUpdateGrade = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes the server id and sets the sync flag to 1 in one statement, so a row can never
        // get a server id while still being flagged as unsynchronized.
        final String _query = "UPDATE ajouts_grades SET idServer = ?, isSynchronized = 1 WHERE idGradation = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ajouts_grades WHERE idGradation = ?";
        return _query;
      }
    };
    this.__updateAdapterOfAjoutGradeEntity = new EntityDeletionOrUpdateAdapter<AjoutGradeEntity>(__db) {
      @Override
      protected String createQuery() {
        // The tenth placeholder repeats idGradation in the WHERE clause, so each entity updates
        // the row that has its own id; an entity whose id has no row changes nothing, and OR ABORT
        // makes a constraint violation throw.
        return "UPDATE OR ABORT `ajouts_grades` SET `idGradation` = ?,`idServer` = ?,`cardId` = ?,`versionId` = ?,`langueId` = ?,`idNotation` = ?,`qualifier` = ?,`comment` = ?,`isSynchronized` = ? WHERE `idGradation` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final AjoutGradeEntity entity) {
        statement.bindLong(1, entity.getIdGradation());
        statement.bindLong(2, entity.getIdServer());
        statement.bindLong(3, entity.getCardId());
        statement.bindLong(4, entity.getVersionId());
        statement.bindLong(5, entity.getLangueId());
        statement.bindLong(6, entity.getIdNotation());
        statement.bindString(7, entity.getQualifier());
        statement.bindString(8, entity.getComment());
        statement.bindLong(9, entity.isSynchronized());
        statement.bindLong(10, entity.getIdGradation());
      }
    };
    this.__preparedStmtOfDeleteByCarteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ajouts_grades WHERE cardId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Narrower than the cardId-only delete: it removes only the rows of one card that also
        // match one version.
        final String _query = "DELETE FROM ajouts_grades WHERE cardId = ? AND versionId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Runs the same SQL as the deleteAll statement below; the two are kept as separate shared
        // statements for clearTable and deleteAll.
        final String _query = "DELETE FROM ajouts_grades";
        return _query;
      }
    };
    this.__insertionAdapterOfAjoutGradeEntity = new EntityInsertionAdapter<AjoutGradeEntity>(__db) {
      @Override
      protected String createQuery() {
        // Same column list and nullif handling as the replace adapter, but OR ABORT makes a
        // duplicate key throw instead of overwriting the existing row.
        return "INSERT OR ABORT INTO `ajouts_grades` (`idGradation`,`idServer`,`cardId`,`versionId`,`langueId`,`idNotation`,`qualifier`,`comment`,`isSynchronized`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final AjoutGradeEntity entity) {
        statement.bindLong(1, entity.getIdGradation());
        statement.bindLong(2, entity.getIdServer());
        statement.bindLong(3, entity.getCardId());
        statement.bindLong(4, entity.getVersionId());
        statement.bindLong(5, entity.getLangueId());
        statement.bindLong(6, entity.getIdNotation());
        statement.bindString(7, entity.getQualifier());
        statement.bindString(8, entity.getComment());
        statement.bindLong(9, entity.isSynchronized());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ajouts_grades";
        return _query;
      }
    };
  }

  @Override
  public Observable<List<AjoutGradeEntity>> observeByCarteId(final int carteId) {
    final String _sql = "SELECT * FROM ajouts_grades WHERE cardId = ?";
    // The query is acquired once and reused on every re-run of the Observable, so it is released
    // only in finalize below and not after each emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, carteId);
    // RxRoom re-runs the callable and emits a new list each time the ajouts_grades table is
    // reported as changed; the false argument means the read is not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[] {"ajouts_grades"}, new Callable<List<AjoutGradeEntity>>() {
      @Override
      public List<AjoutGradeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name, so the SELECT * column order does not matter,
          // but a missing column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfIdGradation = CursorUtil.getColumnIndexOrThrow(_cursor, "idGradation");
          final int _cursorIndexOfIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "idServer");
          final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
          final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "versionId");
          final int _cursorIndexOfLangueId = CursorUtil.getColumnIndexOrThrow(_cursor, "langueId");
          final int _cursorIndexOfIdNotation = CursorUtil.getColumnIndexOrThrow(_cursor, "idNotation");
          final int _cursorIndexOfQualifier = CursorUtil.getColumnIndexOrThrow(_cursor, "qualifier");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronized");
          // getCount() only pre-sizes the list; a card with no rows yields an empty list, not
          // null.
          final List<AjoutGradeEntity> _result = new ArrayList<AjoutGradeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AjoutGradeEntity _item;
            final int _tmpIdGradation;
            _tmpIdGradation = _cursor.getInt(_cursorIndexOfIdGradation);
            final int _tmpIdServer;
            _tmpIdServer = _cursor.getInt(_cursorIndexOfIdServer);
            final int _tmpCardId;
            _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
            final int _tmpVersionId;
            _tmpVersionId = _cursor.getInt(_cursorIndexOfVersionId);
            final int _tmpLangueId;
            _tmpLangueId = _cursor.getInt(_cursorIndexOfLangueId);
            final int _tmpIdNotation;
            _tmpIdNotation = _cursor.getInt(_cursorIndexOfIdNotation);
            final String _tmpQualifier;
            // getString can return null for a NULL column, so entities read back may carry null
            // qualifier or comment values.
            _tmpQualifier = _cursor.getString(_cursorIndexOfQualifier);
            final String _tmpComment;
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
            final int _tmpIsSynchronized;
            _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized);
            _item = new AjoutGradeEntity(_tmpIdGradation,_tmpIdServer,_tmpCardId,_tmpVersionId,_tmpLangueId,_tmpIdNotation,_tmpQualifier,_tmpComment,_tmpIsSynchronized);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing here returns the query to Room's pool only when the callable is
        // garbage-collected, that is, once no subscription can run it again.
        _statement.release();
      }
    });
  }

  @Override
  public Completable insertAjoutGrade(final AjoutGradeEntity ajout) {
    // fromCallable defers the work, so the row is written only when the Completable is subscribed
    // to, and again on every new subscription.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the replace adapter, so saving an entity whose idGradation already exists
          // overwrites that row rather than signalling an error.
          __insertionAdapterOfAjoutGradeEntity_Replace.insert(ajout);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<AjoutGradeEntity>> getAll() {
    final String _sql = "SELECT * FROM ajouts_grades";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike observeByCarteId, createSingle runs the query once per subscription and does not
    // react to later table changes.
    return RxRoom.createSingle(new Callable<List<AjoutGradeEntity>>() {
      @Override
      public List<AjoutGradeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdGradation = CursorUtil.getColumnIndexOrThrow(_cursor, "idGradation");
          final int _cursorIndexOfIdServer = CursorUtil.getColumnIndexOrThrow(_cursor, "idServer");
          final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
          final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "versionId");
          final int _cursorIndexOfLangueId = CursorUtil.getColumnIndexOrThrow(_cursor, "langueId");
          final int _cursorIndexOfIdNotation = CursorUtil.getColumnIndexOrThrow(_cursor, "idNotation");
          final int _cursorIndexOfQualifier = CursorUtil.getColumnIndexOrThrow(_cursor, "qualifier");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronized");
          final List<AjoutGradeEntity> _result = new ArrayList<AjoutGradeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AjoutGradeEntity _item;
            final int _tmpIdGradation;
            _tmpIdGradation = _cursor.getInt(_cursorIndexOfIdGradation);
            final int _tmpIdServer;
            _tmpIdServer = _cursor.getInt(_cursorIndexOfIdServer);
            final int _tmpCardId;
            _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
            final int _tmpVersionId;
            _tmpVersionId = _cursor.getInt(_cursorIndexOfVersionId);
            final int _tmpLangueId;
            _tmpLangueId = _cursor.getInt(_cursorIndexOfLangueId);
            final int _tmpIdNotation;
            _tmpIdNotation = _cursor.getInt(_cursorIndexOfIdNotation);
            final String _tmpQualifier;
            _tmpQualifier = _cursor.getString(_cursorIndexOfQualifier);
            final String _tmpComment;
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
            final int _tmpIsSynchronized;
            _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized);
            _item = new AjoutGradeEntity(_tmpIdGradation,_tmpIdServer,_tmpCardId,_tmpVersionId,_tmpLangueId,_tmpIdNotation,_tmpQualifier,_tmpComment,_tmpIsSynchronized);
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
  public Completable updateGrade(final int idGradation, final int idServer) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Note the swap between argument order and placeholder order: updateGrade(5, 42) binds 42
        // into slot 1 (idServer) and 5 into slot 2, leaving row 5 with idServer 42 and
        // isSynchronized 1.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGrade.acquire();
        _stmt.bindLong(1, idServer);
        _stmt.bindLong(2, idGradation);
        // Binding happens before the transaction starts; the outer finally returns the statement
        // to the shared pool even if beginning or running the transaction throws.
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Only when executeUpdateDelete succeeds is the transaction marked successful; if it
            // throws, endTransaction rolls it back and the error reaches the Completable
            // subscriber.
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateGrade.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteById(final int idGradation) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // An id that matches no row deletes nothing and still completes normally.
        _stmt.bindLong(1, idGradation);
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
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteByKey(final int carteId, final int version) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
        _stmt.bindLong(1, carteId);
        // The version argument fills the versionId placeholder: deleteByKey(12, 3) removes only
        // the rows whose cardId is 12 and versionId is 3.
        _stmt.bindLong(2, version);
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
          __preparedStmtOfDeleteByKey.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updateAll(final List<AjoutGradeEntity> ajouts) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the update once per entity inside the single transaction opened
          // above, so a failure on any entity rolls back the changes already made for the others.
          __updateAdapterOfAjoutGradeEntity.handleMultiple(ajouts);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteByCarteId(final int carteId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCarteId.acquire();
        // Removes every row of the card across all versions and languages, whereas deleteByKey
        // keeps the other versions.
        _stmt.bindLong(1, carteId);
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
          __preparedStmtOfDeleteByCarteId.release(_stmt);
        }
      }
    });
  }

  @Override
  public void clearTable() {
    // This method blocks the caller, and the assertion makes it refuse to run while a suspending
    // transaction is in progress on the database.
    __db.assertNotSuspendingTransaction();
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
      // Release sits in the outer finally so that the shared statement goes back to the pool
      // whether the delete commits or throws.
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<AjoutGradeEntity> ajouts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are inserted in one transaction with the abort adapter, so one duplicate key
      // throws, setTransactionSuccessful is skipped and none of the list is kept.
      __insertionAdapterOfAjoutGradeEntity.insert(ajouts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Same effect as clearTable, including the check for a suspending transaction and the empty
    // table afterwards.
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

  // The entity columns are all ints and strings, so no type converters are needed and the list is
  // empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
