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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.application.pokecardex.database.entity.AjoutEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AjoutsDao_Impl implements AjoutsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AjoutEntity> __insertionAdapterOfAjoutEntity;

  private final EntityInsertionAdapter<AjoutEntity> __insertionAdapterOfAjoutEntity_Replace;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRows;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public AjoutsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAjoutEntity = new EntityInsertionAdapter<AjoutEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `ajouts` (`id`,`cardId`,`versionId`,`etatId`,`langueId`,`quantite`,`isSynchronized`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final AjoutEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCardId());
        statement.bindLong(3, entity.getVersionId());
        statement.bindLong(4, entity.getEtatId());
        statement.bindLong(5, entity.getLangueId());
        statement.bindLong(6, entity.getQuantite());
        statement.bindLong(7, entity.isSynchronized());
      }
    };
    this.__insertionAdapterOfAjoutEntity_Replace = new EntityInsertionAdapter<AjoutEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ajouts` (`id`,`cardId`,`versionId`,`etatId`,`langueId`,`quantite`,`isSynchronized`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final AjoutEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCardId());
        statement.bindLong(3, entity.getVersionId());
        statement.bindLong(4, entity.getEtatId());
        statement.bindLong(5, entity.getLangueId());
        statement.bindLong(6, entity.getQuantite());
        statement.bindLong(7, entity.isSynchronized());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ajouts WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ajouts";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRows = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ajouts WHERE quantite <= 0";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE ajouts SET isSynchronized = 1";
        return _query;
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ajouts";
        return _query;
      }
    };
  }

  @Override
  public Observable<List<AjoutEntity>> observeByCarteId(final int carteId) {
    final String _sql = "SELECT * FROM ajouts WHERE cardId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, carteId);
    return RxRoom.createObservable(__db, false, new String[] {"ajouts"}, new Callable<List<AjoutEntity>>() {
      @Override
      public List<AjoutEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
          final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "versionId");
          final int _cursorIndexOfEtatId = CursorUtil.getColumnIndexOrThrow(_cursor, "etatId");
          final int _cursorIndexOfLangueId = CursorUtil.getColumnIndexOrThrow(_cursor, "langueId");
          final int _cursorIndexOfQuantite = CursorUtil.getColumnIndexOrThrow(_cursor, "quantite");
          final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronized");
          final List<AjoutEntity> _result = new ArrayList<AjoutEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AjoutEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCardId;
            _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
            final int _tmpVersionId;
            _tmpVersionId = _cursor.getInt(_cursorIndexOfVersionId);
            final int _tmpEtatId;
            _tmpEtatId = _cursor.getInt(_cursorIndexOfEtatId);
            final int _tmpLangueId;
            _tmpLangueId = _cursor.getInt(_cursorIndexOfLangueId);
            final int _tmpQuantite;
            _tmpQuantite = _cursor.getInt(_cursorIndexOfQuantite);
            final int _tmpIsSynchronized;
            _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized);
            _item = new AjoutEntity(_tmpId,_tmpCardId,_tmpVersionId,_tmpEtatId,_tmpLangueId,_tmpQuantite,_tmpIsSynchronized);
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
  public Observable<List<AjoutSmall>> observeByKey(final long serieId) {
    final String _sql = "SELECT a.cardId, a.versionId FROM ajouts a INNER JOIN cartes c ON c.idCarte = a.cardId WHERE c.idSerie = ? AND a.quantite > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serieId);
    return RxRoom.createObservable(__db, false, new String[] {"ajouts","cartes"}, new Callable<List<AjoutSmall>>() {
      @Override
      public List<AjoutSmall> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
          final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "versionId");
          final List<AjoutSmall> _result = new ArrayList<AjoutSmall>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AjoutSmall _item;
            final long _tmpCardId;
            _tmpCardId = _cursor.getLong(_cursorIndexOfCardId);
            final long _tmpVersionId;
            _tmpVersionId = _cursor.getLong(_cursorIndexOfVersionId);
            _item = new AjoutSmall(_tmpCardId,_tmpVersionId);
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
  public Single<List<AjoutSmall>> loadAll() {
    final String _sql = "SELECT cardId, versionId FROM ajouts WHERE quantite > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<AjoutSmall>>() {
      @Override
      public List<AjoutSmall> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
          final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "versionId");
          final List<AjoutSmall> _result = new ArrayList<AjoutSmall>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AjoutSmall _item;
            final long _tmpCardId;
            _tmpCardId = _cursor.getLong(_cursorIndexOfCardId);
            final long _tmpVersionId;
            _tmpVersionId = _cursor.getLong(_cursorIndexOfVersionId);
            _item = new AjoutSmall(_tmpCardId,_tmpVersionId);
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
  public Single<List<AjoutEntity>> getAll() {
    final String _sql = "SELECT * FROM ajouts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<AjoutEntity>>() {
      @Override
      public List<AjoutEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
          final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "versionId");
          final int _cursorIndexOfEtatId = CursorUtil.getColumnIndexOrThrow(_cursor, "etatId");
          final int _cursorIndexOfLangueId = CursorUtil.getColumnIndexOrThrow(_cursor, "langueId");
          final int _cursorIndexOfQuantite = CursorUtil.getColumnIndexOrThrow(_cursor, "quantite");
          final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronized");
          final List<AjoutEntity> _result = new ArrayList<AjoutEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AjoutEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCardId;
            _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
            final int _tmpVersionId;
            _tmpVersionId = _cursor.getInt(_cursorIndexOfVersionId);
            final int _tmpEtatId;
            _tmpEtatId = _cursor.getInt(_cursorIndexOfEtatId);
            final int _tmpLangueId;
            _tmpLangueId = _cursor.getInt(_cursorIndexOfLangueId);
            final int _tmpQuantite;
            _tmpQuantite = _cursor.getInt(_cursorIndexOfQuantite);
            final int _tmpIsSynchronized;
            _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized);
            _item = new AjoutEntity(_tmpId,_tmpCardId,_tmpVersionId,_tmpEtatId,_tmpLangueId,_tmpQuantite,_tmpIsSynchronized);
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
  public Single<List<AjoutEntity>> findByCardIds(final List<Integer> cardIds, final List<Integer> idVersions) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ajouts WHERE cardId IN (");
    final int _inputSizeCardIds = cardIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeCardIds);
    _stringBuilder.append(") AND versionId IN (");
    final int _inputSizeIdVersions = idVersions.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIdVersions);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSizeCardIds + _inputSizeIdVersions;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : cardIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    for (Integer _item : idVersions) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<List<AjoutEntity>>() {
      @Override
      public List<AjoutEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
          final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "versionId");
          final int _cursorIndexOfEtatId = CursorUtil.getColumnIndexOrThrow(_cursor, "etatId");
          final int _cursorIndexOfLangueId = CursorUtil.getColumnIndexOrThrow(_cursor, "langueId");
          final int _cursorIndexOfQuantite = CursorUtil.getColumnIndexOrThrow(_cursor, "quantite");
          final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronized");
          final List<AjoutEntity> _result = new ArrayList<AjoutEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AjoutEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCardId;
            _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
            final int _tmpVersionId;
            _tmpVersionId = _cursor.getInt(_cursorIndexOfVersionId);
            final int _tmpEtatId;
            _tmpEtatId = _cursor.getInt(_cursorIndexOfEtatId);
            final int _tmpLangueId;
            _tmpLangueId = _cursor.getInt(_cursorIndexOfLangueId);
            final int _tmpQuantite;
            _tmpQuantite = _cursor.getInt(_cursorIndexOfQuantite);
            final int _tmpIsSynchronized;
            _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized);
            _item = new AjoutEntity(_tmpId,_tmpCardId,_tmpVersionId,_tmpEtatId,_tmpLangueId,_tmpQuantite,_tmpIsSynchronized);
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
  public Single<Integer> countAll() {
    final String _sql = "SELECT COUNT(*) FROM ajouts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  public void insertAll(final List<AjoutEntity> ajouts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAjoutEntity.insert(ajouts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable insertAjout(final AjoutEntity ajout) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAjoutEntity_Replace.insert(ajout);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteById(final int id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, id);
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
  public Completable deleteAllRows() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRows.acquire();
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
          __preparedStmtOfDeleteAllRows.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable clearAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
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
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public void clearTable() {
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
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public Maybe<AjoutEntity> findByKey(final int cardId, final int etatId, final int langueId, final int versionId) {
    final String _sql = "SELECT * FROM ajouts WHERE cardId = ? AND etatId = ? AND langueId = ? AND versionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cardId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, etatId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, langueId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, versionId);
    return Maybe.fromCallable(new Callable<AjoutEntity>() {
      @Override
      public AjoutEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
          final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "versionId");
          final int _cursorIndexOfEtatId = CursorUtil.getColumnIndexOrThrow(_cursor, "etatId");
          final int _cursorIndexOfLangueId = CursorUtil.getColumnIndexOrThrow(_cursor, "langueId");
          final int _cursorIndexOfQuantite = CursorUtil.getColumnIndexOrThrow(_cursor, "quantite");
          final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronized");
          final AjoutEntity _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCardId;
            _tmpCardId = _cursor.getInt(_cursorIndexOfCardId);
            final int _tmpVersionId;
            _tmpVersionId = _cursor.getInt(_cursorIndexOfVersionId);
            final int _tmpEtatId;
            _tmpEtatId = _cursor.getInt(_cursorIndexOfEtatId);
            final int _tmpLangueId;
            _tmpLangueId = _cursor.getInt(_cursorIndexOfLangueId);
            final int _tmpQuantite;
            _tmpQuantite = _cursor.getInt(_cursorIndexOfQuantite);
            final int _tmpIsSynchronized;
            _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized);
            _result = new AjoutEntity(_tmpId,_tmpCardId,_tmpVersionId,_tmpEtatId,_tmpLangueId,_tmpQuantite,_tmpIsSynchronized);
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
