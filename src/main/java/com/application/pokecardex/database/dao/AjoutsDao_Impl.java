/*
 * Reads and writes the ajouts table, where each row holds a cardId, versionId, etatId, langueId,
 * quantite and an isSynchronized value. Queries come in three forms: Observables that re-run
 * whenever a watched table changes, Singles and a Maybe that run once per subscription, and plain
 * methods that block the calling thread. Writes reuse a few compiled insert, update and delete
 * statements, each wrapped in a transaction so that a failure leaves the table as it was. The two
 * WithVersions reads load the rows first, then attach version details from the versions and
 * versions_of_card tables through batched IN queries.
 */
package com.application.pokecardex.database.dao;

import android.database.Cursor;
import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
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
import com.application.pokecardex.database.entity.VersionEntity;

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

  // Used by insertAll. OR ABORT makes a unique-key clash fail the statement with an exception.
  // insertAll then never marks its transaction successful, so every row of the list is rolled
  // back.
  private final EntityInsertionAdapter<AjoutEntity> __insertionAdapterOfAjoutEntity;

  // Used by insertAjout. OR REPLACE deletes any row that clashes on a unique key before inserting,
  // so saving an entity whose id already exists overwrites that row.
  private final EntityInsertionAdapter<AjoutEntity> __insertionAdapterOfAjoutEntity_Replace;

  // Used by updateAll. Each entity rewrites the row with the same id. An entity whose id matches
  // no row changes nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<AjoutEntity> __updateAdapterOfAjoutEntity;

  // The statements below are compiled once and shared. Each caller acquires one, binds its
  // arguments and must release it in a finally block so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByCarteId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRows;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  public AjoutsDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAjoutEntity = new EntityInsertionAdapter<AjoutEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity that was never stored lets SQLite
        // choose the key if id is an integer primary key. Any other id is written as given, e.g.
        // 42 stays 42.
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
        // Binds exactly like the plain insert. With id 0 a new row is added; with an existing id
        // that row is replaced.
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
    this.__updateAdapterOfAjoutEntity = new EntityDeletionOrUpdateAdapter<AjoutEntity>(__db) {
      @Override
      protected String createQuery() {
        // The id is both set and matched, so the key never changes. OR ABORT makes a clash on
        // another unique column fail with an exception, which undoes the whole batch in updateAll.
        return "UPDATE OR ABORT `ajouts` SET `id` = ?,`cardId` = ?,`versionId` = ?,`etatId` = ?,`langueId` = ?,`quantite` = ?,`isSynchronized` = ? WHERE `id` = ?";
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
        // The eighth placeholder belongs to the WHERE clause, so the row is found by the entity's
        // own id.
        statement.bindLong(8, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteByCarteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ajouts WHERE cardId = ?";
        return _query;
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
        // Removes only rows whose quantite fell to zero or below, e.g. a row decremented from 1 to
        // 0; rows with a positive quantite stay.
        final String _query = "DELETE FROM ajouts WHERE quantite <= 0";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets isSynchronized to 1 on every row in one statement, whatever its current value;
        // markAllSynchronized runs it.
        final String _query = "UPDATE ajouts SET isSynchronized = 1";
        return _query;
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Runs the same DELETE as the statement behind deleteAll; clearTable uses it.
        final String _query = "DELETE FROM ajouts";
        return _query;
      }
    };
  }

  @Override
  public Observable<List<AjoutEntity>> observeByCarteId(final int carteId) {
    // Emits the full list of rows for one card, first at once and then again after every change to
    // ajouts, and never completes on its own. The statement is acquired and bound once here and
    // re-executed for each emission. That is why it is released only in finalize, not after each
    // query.
    final String _sql = "SELECT * FROM ajouts WHERE cardId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, carteId);
    // Only ajouts is watched, so changes to other tables never re-trigger the query. The false
    // flag means each re-run reads outside a transaction. An unknown carteId emits an empty list
    // each time.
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
          // Sized from the row count, so the list never grows while it is being filled.
          final List<AjoutEntity> _result = new ArrayList<AjoutEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AjoutEntity _item;
            final int _tmpId;
            // Columns are read at the indexes looked up by name above, so the column order of
            // SELECT * does not matter.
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

      // Returning the statement to the shared pool waits for garbage collection of this callable,
      // because the Observable may run the query again at any time while it is subscribed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<AjoutEntity>> observeByCarteIdLong(final long carteId) {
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
  public Single<List<AjoutWithVersionData>> getAllWithVersions() {
    final String _sql = "SELECT * FROM ajouts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<AjoutWithVersionData>>() {
      @Override
      public List<AjoutWithVersionData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
            final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "versionId");
            final int _cursorIndexOfEtatId = CursorUtil.getColumnIndexOrThrow(_cursor, "etatId");
            final int _cursorIndexOfLangueId = CursorUtil.getColumnIndexOrThrow(_cursor, "langueId");
            final int _cursorIndexOfQuantite = CursorUtil.getColumnIndexOrThrow(_cursor, "quantite");
            final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronized");
            // The first map goes from versionId to its VersionEntity, the second from cardId to
            // every version linked to that card. Both start with empty values that the fetch
            // helpers fill.
            final LongSparseArray<VersionEntity> _collectionVersionInformation = new LongSparseArray<VersionEntity>();
            final LongSparseArray<ArrayList<VersionEntity>> _collectionVersionsAvailable = new LongSparseArray<ArrayList<VersionEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfVersionId);
              // A null value marks a key that still has to be loaded. Repeated ids collapse, e.g.
              // three rows with versionId 5 leave one key 5 and one lookup.
              _collectionVersionInformation.put(_tmpKey, null);
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfCardId);
              // Checked first, so a card already seen on an earlier row keeps its list instead of
              // getting a new one.
              if (!_collectionVersionsAvailable.containsKey(_tmpKey_1)) {
                _collectionVersionsAvailable.put(_tmpKey_1, new ArrayList<VersionEntity>());
              }
            }
            // Rewinds to before the first row, so the second loop starts again at row 0.
            _cursor.moveToPosition(-1);
            // Must run before the second loop, which reads the values these two calls fill.
            __fetchRelationshipversionsAscomApplicationPokecardexDatabaseEntityVersionEntity(_collectionVersionInformation);
            __fetchRelationshipversionsOfCardAscomApplicationPokecardexDatabaseEntityVersionEntity(_collectionVersionsAvailable);
            final List<AjoutWithVersionData> _result = new ArrayList<AjoutWithVersionData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final AjoutWithVersionData _item;
              final AjoutEntity _tmpAjout;
              _tmpAjout = new AjoutEntity(_cursor.getInt(_cursorIndexOfId),_cursor.getInt(_cursorIndexOfCardId),_cursor.getInt(_cursorIndexOfVersionId),_cursor.getInt(_cursorIndexOfEtatId),_cursor.getInt(_cursorIndexOfLangueId),_cursor.getInt(_cursorIndexOfQuantite),_cursor.getInt(_cursorIndexOfIsSynchronized));
              final VersionEntity _tmpVersionInformation;
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfVersionId);
              // Stays null when no versions row has this id, because the placeholder put in the
              // first pass is never overwritten.
              _tmpVersionInformation = _collectionVersionInformation.get(_tmpKey_2);
              final ArrayList<VersionEntity> _tmpVersionsAvailableCollection;
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfCardId);
              // Rows of the same card receive the very same list object. For example, two ajouts
              // for card 12 share one list, so a change made through one result shows in the
              // other.
              _tmpVersionsAvailableCollection = _collectionVersionsAvailable.get(_tmpKey_3);
              _item = new AjoutWithVersionData(_tmpAjout,_tmpVersionInformation,_tmpVersionsAvailableCollection);
              _result.add(_item);
            }
            // Marked successful only after every row is built. If anything throws, the finally
            // blocks close the cursor and end the transaction without committing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<AjoutWithVersionData>> getWithVersions(final List<Integer> versionId,
      final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ajouts WHERE versionId IN (");
    final int _inputSizeVersionId = versionId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeVersionId);
    _stringBuilder.append(") AND id IN (");
    final int _inputSizeIds = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSizeVersionId + _inputSizeIds;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : versionId) {
      // A null element is bound as NULL, which equals no value, so it matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    for (Integer _item_1 : ids) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<List<AjoutWithVersionData>>() {
      @Override
      public List<AjoutWithVersionData> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
            final int _cursorIndexOfVersionId = CursorUtil.getColumnIndexOrThrow(_cursor, "versionId");
            final int _cursorIndexOfEtatId = CursorUtil.getColumnIndexOrThrow(_cursor, "etatId");
            final int _cursorIndexOfLangueId = CursorUtil.getColumnIndexOrThrow(_cursor, "langueId");
            final int _cursorIndexOfQuantite = CursorUtil.getColumnIndexOrThrow(_cursor, "quantite");
            final int _cursorIndexOfIsSynchronized = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynchronized");
            final LongSparseArray<VersionEntity> _collectionVersionInformation = new LongSparseArray<VersionEntity>();
            final LongSparseArray<ArrayList<VersionEntity>> _collectionVersionsAvailable = new LongSparseArray<ArrayList<VersionEntity>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfVersionId);
              _collectionVersionInformation.put(_tmpKey, null);
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfCardId);
              if (!_collectionVersionsAvailable.containsKey(_tmpKey_1)) {
                _collectionVersionsAvailable.put(_tmpKey_1, new ArrayList<VersionEntity>());
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipversionsAscomApplicationPokecardexDatabaseEntityVersionEntity(_collectionVersionInformation);
            __fetchRelationshipversionsOfCardAscomApplicationPokecardexDatabaseEntityVersionEntity(_collectionVersionsAvailable);
            final List<AjoutWithVersionData> _result = new ArrayList<AjoutWithVersionData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final AjoutWithVersionData _item;
              final AjoutEntity _tmpAjout;
              _tmpAjout = new AjoutEntity(_cursor.getInt(_cursorIndexOfId),_cursor.getInt(_cursorIndexOfCardId),_cursor.getInt(_cursorIndexOfVersionId),_cursor.getInt(_cursorIndexOfEtatId),_cursor.getInt(_cursorIndexOfLangueId),_cursor.getInt(_cursorIndexOfQuantite),_cursor.getInt(_cursorIndexOfIsSynchronized));
              final VersionEntity _tmpVersionInformation;
              final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfVersionId);
              _tmpVersionInformation = _collectionVersionInformation.get(_tmpKey_2);
              final ArrayList<VersionEntity> _tmpVersionsAvailableCollection;
              final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfCardId);
              _tmpVersionsAvailableCollection = _collectionVersionsAvailable.get(_tmpKey_3);
              _item = new AjoutWithVersionData(_tmpAjout,_tmpVersionInformation,_tmpVersionsAvailableCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Watches the owned rows of one series. It joins to cartes through cardId and keeps only rows
  // with a positive quantite. It re-runs when either ajouts or cartes changes. One pair is emitted
  // per matching row, so a card held in two langueIds of the same version appears twice.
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
    // One-shot form of the same quantite filter over every series, with no join. Each row with
    // quantite above 0 gives one cardId and versionId pair.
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
  public Completable updateAll(final List<AjoutEntity> ajouts) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfAjoutEntity.handleMultiple(ajouts);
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
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, carteId);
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
  public Completable deleteEmpty() {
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
  public Completable markAllSynchronized() {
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
  public Maybe<AjoutEntity> findByKey(final int carteId, final int langueId, final int versionId,
      final int etatId) {
    final String _sql = "SELECT * FROM ajouts WHERE cardId = ? AND langueId = ? AND versionId = ? AND etatId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, carteId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, langueId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, versionId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, etatId);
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

  // Fills each key of the map with its VersionEntity. Keys are split into chunks of 999 so that
  // one query never binds more host parameters than SQLite may allow. Each chunk goes through a
  // recursive call, and its results are copied back. For example, 2,500 keys run as chunks of 999,
  // 999 and 502. An empty map returns without running a query.
  private void __fetchRelationshipversionsAscomApplicationPokecardexDatabaseEntityVersionEntity(
      final LongSparseArray<VersionEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      LongSparseArray<VersionEntity> _tmpInnerMap = new LongSparseArray<VersionEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk gets null placeholders, which its own call replaces with the loaded entities.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        // Every 999 keys, the full chunk is loaded and a fresh map is started.
        if (_tmpIndex == 999) {
          __fetchRelationshipversionsAscomApplicationPokecardexDatabaseEntityVersionEntity(_tmpInnerMap);
          // Copies the chunk's results into the caller's map; keys with no versions row keep null.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<VersionEntity>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk, e.g. the final 502 of 2,500 keys.
      if (_tmpIndex > 0) {
        __fetchRelationshipversionsAscomApplicationPokecardexDatabaseEntityVersionEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `idVersion`,`nameVersionFr`,`nameVersionUs` FROM `versions` WHERE `idVersion` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Runs inside the transaction its callers already hold, so it sees the same data as their main
    // query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idVersion");
      // If the result has no idVersion column, the map is left as it was, with every value null.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Ignores ids that were not asked for, so only requested keys receive a value.
        if (_map.containsKey(_tmpKey)) {
          // Columns 0, 1 and 2 follow the SELECT order: idVersion, nameVersionFr and
          // nameVersionUs.
          _map.put(_tmpKey, new VersionEntity(_cursor.getInt(0),_cursor.getString(1),_cursor.getString(2)));
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Appends to each card's list every version linked to it through versions_of_card. It chunks by
  // 999 like the single-version helper but copies nothing back. The chunk maps hold the same
  // ArrayList objects as the caller's map, so adding to them fills the caller's lists directly. A
  // card with no links keeps an empty list.
  private void __fetchRelationshipversionsOfCardAscomApplicationPokecardexDatabaseEntityVersionEntity(
      final LongSparseArray<ArrayList<VersionEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<VersionEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<VersionEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Each chunk is loaded as soon as it reaches 999 cards; any partial chunk left at the end
        // runs after the loop.
        if (_tmpIndex == 999) {
          __fetchRelationshipversionsOfCardAscomApplicationPokecardexDatabaseEntityVersionEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<VersionEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipversionsOfCardAscomApplicationPokecardexDatabaseEntityVersionEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Returns one row per link, so a version linked to two requested cards comes back twice, once
    // with each idCard, and goes into both lists.
    _stringBuilder.append("SELECT `versions`.`idVersion` AS `idVersion`,`versions`.`nameVersionFr` AS `nameVersionFr`,`versions`.`nameVersionUs` AS `nameVersionUs`,_junction.`idCard` FROM `versions_of_card` AS _junction INNER JOIN `versions` ON (_junction.`idVersion` = `versions`.`idVersion`) WHERE _junction.`idCard` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.idCard
      final int _itemKeyIndex = 3;
      // idCard is read from the fourth column, after the three version columns.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<VersionEntity> _tmpRelation = _map.get(_tmpKey);
        // Skips rows whose card is not in the map, leaving the other lists untouched.
        if (_tmpRelation != null) {
          _tmpRelation.add(new VersionEntity(_cursor.getInt(0),_cursor.getString(1),_cursor.getString(2)));
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // The queries here need no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
