/*
 * Reads and writes the listes table and the cards_in_lists link table through Room, wrapping each
 * operation in an RxJava Completable, Single or Observable, so no SQL runs until something
 * subscribes. Inserts and deletes run inside a transaction on the shared RoomDatabase, using
 * insertion adapters and reusable delete statements that the constructor builds once.
 * observeByListeId joins cards, link rows and series for one list, then hands key maps to the
 * __fetchRelationship helpers, which fill them with related rows through IN queries of at most 999
 * keys each. The card-versions helper calls the versions helper before it builds its results, so
 * version names are loaded inside the same pass.
 */
package com.application.pokecardex.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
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

import com.application.pokecardex.database.SerieConverter;
import com.application.pokecardex.database.entity.AjoutEntity;
import com.application.pokecardex.database.entity.AjoutGradeEntity;
import com.application.pokecardex.database.entity.CardsInListesEntity;
import com.application.pokecardex.database.entity.GroupeCarteEntity;
import com.application.pokecardex.database.entity.ListeEntity;
import com.application.pokecardex.database.entity.SerieCategory;
import com.application.pokecardex.database.entity.SerieEntity;
import com.application.pokecardex.database.entity.VersionEntity;
import com.application.pokecardex.database.entity.VersionOfCardEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ListesDao_Impl implements ListesDao {
  /**
   * Database that every query, transaction and table-observing stream in this class runs against;
   * it is also handed to each adapter and shared statement so they compile their SQL on it.
   */
  public final RoomDatabase __db;

  /**
   * Writes ListeEntity rows with INSERT OR REPLACE, so inserting a list whose idListe already
   * exists overwrites the stored row instead of failing the batch.
   */
  public final EntityInsertionAdapter<ListeEntity> __insertionAdapterOfListeEntity;

  /**
   * Writes link rows with INSERT OR ABORT, so a row that breaks a constraint on cards_in_lists
   * throws, and the surrounding transaction in insertCardsInListes is then rolled back.
   */
  public final EntityInsertionAdapter<CardsInListesEntity> __insertionAdapterOfCardsInListesEntity;

  /**
   * Turns the stored category text of a series row back into a SerieCategory while series
   * relations are loaded; the instance is created here, which fits getRequiredConverters reporting
   * none.
   */
  public final SerieConverter __serieConverter = new SerieConverter();

  /**
   * Reusable DELETE of every row in listes; deleteAllListes acquires it before each run and
   * releases it afterwards.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteListes;

  /**
   * Reusable DELETE of every row in cards_in_lists, acquired and released in the same way by
   * deleteAllCardsInListes.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteCardsInListes;

  public ListesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfListeEntity = new EntityInsertionAdapter<ListeEntity>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders, bound in column order by bind below: idListe, nom, nomEn,
        // description, visible, orderListe, idBloc.
        return "INSERT OR REPLACE INTO `listes` (`idListe`,`nom`,`nomEn`,`description`,`visible`,`orderListe`,`idBloc`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ListeEntity value) {
        statement.bindLong(1, value.getIdListe());
        // Android's SQLite statements do not accept a null value through bindString, so each
        // nullable text field is bound as SQL NULL instead.
        if (value.getNom() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getNom());
        }
        if (value.getNomEn() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getNomEn());
        }
        if (value.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDescription());
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0; reading it back with a !=
        // 0 test restores it.
        _tmp = value.getVisible() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, value.getOrderListe());
        statement.bindLong(7, value.getIdBloc());
      }
    };
    this.__insertionAdapterOfCardsInListesEntity = new EntityInsertionAdapter<CardsInListesEntity>(__db) {
      @Override
      public String createQuery() {
        // Each link row holds the card id, the list id and the card's position within that list,
        // bound in that order below.
        return "INSERT OR ABORT INTO `cards_in_lists` (`idCard`,`idListe`,`orderInList`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CardsInListesEntity value) {
        statement.bindLong(1, value.getIdCard());
        statement.bindLong(2, value.getIdListe());
        statement.bindLong(3, value.getOrderInList());
      }
    };
    this.__preparedStmtOfDeleteListes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM listes";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCardsInListes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cards_in_lists";
        return _query;
      }
    };
  }

  /**
   * Reports that no type converter has to be supplied from the database setup for this DAO; the
   * only converter used is the SerieConverter held in a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable insertCardsInListes(final List<CardsInListesEntity> list) {
    // fromCallable defers the work until subscription and runs it again on each new subscription;
    // the Callable returns null because a Completable carries only completion or the exception
    // thrown.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Every row of the list is inserted in one transaction. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back all rows of this call.
        // An empty list commits having written nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCardsInListesEntity.insert(list);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<ListeEntity> getById(final long id) {
    // Looks up one list by its idListe; the value is bound as the single argument.
    final String _sql = "SELECT * FROM listes WHERE idListe = ?";
    // The pooled query object is taken once per call of getById and given back only in finalize
    // below, so every subscription to the returned Single reuses the same bound id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<ListeEntity>() {
      @Override
      public ListeEntity call() throws Exception {
        // False is passed for DBUtil's copy flag; in this file true is passed only where a cursor
        // is walked twice.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name before any row is read; a missing column throws
          // IllegalArgumentException here instead of producing a -1 index.
          final int _cursorIndexOfIdListe = CursorUtil.getColumnIndexOrThrow(_cursor, "idListe");
          final int _cursorIndexOfNom = CursorUtil.getColumnIndexOrThrow(_cursor, "nom");
          final int _cursorIndexOfNomEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nomEn");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfOrderListe = CursorUtil.getColumnIndexOrThrow(_cursor, "orderListe");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final ListeEntity _result;
          // Only the first row is read; any further rows with the same idListe would be ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpIdListe;
            _tmpIdListe = _cursor.getLong(_cursorIndexOfIdListe);
            final String _tmpNom;
            if (_cursor.isNull(_cursorIndexOfNom)) {
              _tmpNom = null;
            } else {
              _tmpNom = _cursor.getString(_cursorIndexOfNom);
            }
            final String _tmpNomEn;
            if (_cursor.isNull(_cursorIndexOfNomEn)) {
              _tmpNomEn = null;
            } else {
              _tmpNomEn = _cursor.getString(_cursorIndexOfNomEn);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVisible);
            // Any non-zero stored value reads back as true, not only the 1 that the insertion
            // adapter writes.
            _tmpVisible = _tmp != 0;
            final int _tmpOrderListe;
            _tmpOrderListe = _cursor.getInt(_cursorIndexOfOrderListe);
            final int _tmpIdBloc;
            _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
            _result = new ListeEntity(_tmpIdListe,_tmpNom,_tmpNomEn,_tmpDescription,_tmpVisible,_tmpOrderListe,_tmpIdBloc);
          } else {
            _result = null;
          }
          // A missing row becomes an EmptyResultSetException error on the Single, with the SQL
          // text in the message, because a Single cannot emit null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when building the entity or the
          // empty-result check throws.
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
  public Single<List<ListeEntity>> getAll() {
    // Returns every list row in whatever order SQLite yields, since the query has no ORDER BY;
    // orderListe travels on each entity so callers can sort by it.
    final String _sql = "SELECT * FROM listes";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ListeEntity>>() {
      @Override
      public List<ListeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdListe = CursorUtil.getColumnIndexOrThrow(_cursor, "idListe");
          final int _cursorIndexOfNom = CursorUtil.getColumnIndexOrThrow(_cursor, "nom");
          final int _cursorIndexOfNomEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nomEn");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
          final int _cursorIndexOfOrderListe = CursorUtil.getColumnIndexOrThrow(_cursor, "orderListe");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          // The row count sizes the list up front. An empty table gives an empty list on success,
          // unlike getById, which fails on no rows.
          final List<ListeEntity> _result = new ArrayList<ListeEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ListeEntity _item;
            final long _tmpIdListe;
            _tmpIdListe = _cursor.getLong(_cursorIndexOfIdListe);
            final String _tmpNom;
            if (_cursor.isNull(_cursorIndexOfNom)) {
              _tmpNom = null;
            } else {
              _tmpNom = _cursor.getString(_cursorIndexOfNom);
            }
            final String _tmpNomEn;
            if (_cursor.isNull(_cursorIndexOfNomEn)) {
              _tmpNomEn = null;
            } else {
              _tmpNomEn = _cursor.getString(_cursorIndexOfNomEn);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfVisible);
            _tmpVisible = _tmp != 0;
            final int _tmpOrderListe;
            _tmpOrderListe = _cursor.getInt(_cursorIndexOfOrderListe);
            final int _tmpIdBloc;
            _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
            _item = new ListeEntity(_tmpIdListe,_tmpNom,_tmpNomEn,_tmpDescription,_tmpVisible,_tmpOrderListe,_tmpIdBloc);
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
  public Completable insertListes(final List<ListeEntity> list) {
    // Same single-transaction pattern as insertCardsInListes, but the REPLACE rule of this adapter
    // means an existing idListe is overwritten rather than aborting the batch.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfListeEntity.insert(list);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAllCardsInListes() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired before the transaction opens and released in finally
        // after it ends, so it is returned for reuse whether the delete succeeded or threw.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCardsInListes.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows removed; that count is discarded, and
          // the Completable only signals completion.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteCardsInListes.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteAllListes() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Runs DELETE on listes alone; this method does not itself touch cards_in_lists.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteListes.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteListes.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<Integer>> getRaritiesOfListe(final long listeId) {
    // Collects the distinct rarete values of cards linked to one list. The list filter sits in the
    // join condition, so only cards reached through link rows for listeId count. For example,
    // cards of rarete 2, 2 and 5 give 2 and 5; the order is not fixed because the query has no
    // ORDER BY.
    final String _sql = "\n        SELECT DISTINCT(ca.rarete)\n        FROM cartes ca\n        INNER JOIN cards_in_lists ci ON ci.idCard = ca.idCarte AND ci.idListe = ?\n        GROUP BY ca.rarete\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listeId);
    return RxRoom.createSingle(new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // The value is read by position 0 because the query selects a single column. A NULL
            // rarete becomes a null element in the list rather than 0.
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
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<CarteDetailedEntity>> observeByListeId(final long listeId) {
    // Loads every card of one list with its series columns, newest series first by releasedDate
    // and then by each card's ordreAffichage.
    final String _sql = "\n        SELECT * FROM cartes \n        INNER JOIN cards_in_lists ON cards_in_lists.idCard = cartes.idCarte\n        INNER JOIN series ON series.idSerie = cartes.idSerie\n        WHERE idListe = ?\n        ORDER BY series.releasedDate DESC, cartes.ordreAffichage\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listeId);
    // The Observable re-runs the Callable each time Room reports a change to any of the named
    // tables, so edits to additions, grades, series, versions, version links, groups, cards or
    // link rows push a fresh list to subscribers.
    return RxRoom.createObservable(__db, false, new String[]{"ajouts","ajouts_grades","series","versions","versions_of_card","groupes_carte","cartes","cards_in_lists"}, new Callable<List<CarteDetailedEntity>>() {
      @Override
      public List<CarteDetailedEntity> call() throws Exception {
        // True is passed for the copy flag because this cursor is walked twice: once to gather
        // relation keys and once to build the results.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfNomCarteFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFR");
          final int _cursorIndexOfNomCarteFRWithoutAccents = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFRWithoutAccents");
          final int _cursorIndexOfNomCarteUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteUS");
          final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
          final int _cursorIndexOfRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "rarete");
          final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(_cursor, "wished");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
          final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreAffichage");
          final int _cursorIndexOfIdGroupe = CursorUtil.getColumnIndexOrThrow(_cursor, "idGroupe");
          // idSerie is resolved a second time under the same name, since the query is SELECT *
          // over a join and more than one table can contribute an idSerie column.
          final int _cursorIndexOfIdSerie_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          // One map per relation, keyed by card id for additions, grades and versions, by series
          // id for series, and by group id for groups; the second pass reads from them.
          final LongSparseArray<ArrayList<AjoutEntity>> _collectionAjouts = new LongSparseArray<ArrayList<AjoutEntity>>();
          final LongSparseArray<ArrayList<AjoutGradeEntity>> _collectionAjoutsGrades = new LongSparseArray<ArrayList<AjoutGradeEntity>>();
          final LongSparseArray<SerieEntity> _collectionSeries = new LongSparseArray<SerieEntity>();
          final LongSparseArray<ArrayList<VersionOfCardWithDetails>> _collectionVersionsOfCard = new LongSparseArray<ArrayList<VersionOfCardWithDetails>>();
          final LongSparseArray<ArrayList<GroupeCarteEntity>> _collectionGroupes = new LongSparseArray<ArrayList<GroupeCarteEntity>>();
          // First pass: it only registers keys, so each relation can then be loaded with batched
          // IN queries instead of one query per card.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfIdCarte);
            // Get-or-create keeps a single list per card id, so a card that occurs on several rows
            // shares one list of additions.
            ArrayList<AjoutEntity> _tmpAjoutsCollection = _collectionAjouts.get(_tmpKey);
            if (_tmpAjoutsCollection == null) {
              _tmpAjoutsCollection = new ArrayList<AjoutEntity>();
              _collectionAjouts.put(_tmpKey, _tmpAjoutsCollection);
            }
            final long _tmpKey_1;
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdCarte);
            ArrayList<AjoutGradeEntity> _tmpAjoutsGradesCollection = _collectionAjoutsGrades.get(_tmpKey_1);
            if (_tmpAjoutsGradesCollection == null) {
              _tmpAjoutsGradesCollection = new ArrayList<AjoutGradeEntity>();
              _collectionAjoutsGrades.put(_tmpKey_1, _tmpAjoutsGradesCollection);
            }
            final long _tmpKey_2;
            _tmpKey_2 = _cursor.getLong(_cursorIndexOfIdSerie);
            // For series only the key is needed now; it is stored with a null value that the
            // series fetch later replaces with the loaded SerieEntity.
            if (null == _collectionSeries.get(_tmpKey_2)) {
              _collectionSeries.put(_tmpKey_2, null);
            }
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfIdCarte);
            ArrayList<VersionOfCardWithDetails> _tmpVersionsOfCardCollection = _collectionVersionsOfCard.get(_tmpKey_3);
            if (_tmpVersionsOfCardCollection == null) {
              _tmpVersionsOfCardCollection = new ArrayList<VersionOfCardWithDetails>();
              _collectionVersionsOfCard.put(_tmpKey_3, _tmpVersionsOfCardCollection);
            }
            // A card with a NULL idGroupe registers no group key. Cards with the same idGroupe
            // share one list.
            if (!_cursor.isNull(_cursorIndexOfIdGroupe)) {
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfIdGroupe);
              ArrayList<GroupeCarteEntity> _tmpGroupesCollection = _collectionGroupes.get(_tmpKey_4);
              if (_tmpGroupesCollection == null) {
                _tmpGroupesCollection = new ArrayList<GroupeCarteEntity>();
                _collectionGroupes.put(_tmpKey_4, _tmpGroupesCollection);
              }
            }
          }
          // Rewinds to before the first row so the next moveToNext loop starts again at row 0.
          _cursor.moveToPosition(-1);
          // All five relation maps are filled before any result is built, because the second pass
          // only reads them. The versions fetch also loads version names itself.
          __fetchRelationshipajoutsAscomPokecardexDatabaseEntityAjoutEntity(_collectionAjouts);
          __fetchRelationshipajoutsGradesAscomPokecardexDatabaseEntityAjoutGradeEntity(_collectionAjoutsGrades);
          __fetchRelationshipseriesAscomPokecardexDatabaseEntitySerieEntity(_collectionSeries);
          __fetchRelationshipversionsOfCardWithDetailsAscomPokecardexDatabaseEntityVersionOfCardWithDetails(_collectionVersionsOfCard);
          __fetchRelationshipgroupesCarteAscomPokecardexDatabaseEntityGroupeCarteEntity(_collectionGroupes);
          final List<CarteDetailedEntity> _result = new ArrayList<CarteDetailedEntity>(_cursor.getCount());
          // Second pass: it builds one CarteDetailedEntity per cursor row, in the query's sort
          // order.
          while(_cursor.moveToNext()) {
            final CarteDetailedEntity _item;
            final CarteExtended _tmpCarteForm;
            // The card part is set to null only when all seventeen of its columns are NULL. If any
            // one of them holds a value, a CarteExtended is built.
            if (((_cursor.isNull(_cursorIndexOfIdCarte)) && (_cursor.isNull(_cursorIndexOfIdSerie)) && (_cursor.isNull(_cursorIndexOfTypeId)) && (_cursor.isNull(_cursorIndexOfNomCarteFR)) && (_cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) && (_cursor.isNull(_cursorIndexOfNomCarteUS)) && (_cursor.isNull(_cursorIndexOfNumero)) && (_cursor.isNull(_cursorIndexOfRarete)) && (_cursor.isNull(_cursorIndexOfWished)) && (_cursor.isNull(_cursorIndexOfSort)) && (_cursor.isNull(_cursorIndexOfIdIllustrateur)) && (_cursor.isNull(_cursorIndexOfOrdreAffichage)) && (_cursor.isNull(_cursorIndexOfIdGroupe)) && (_cursor.isNull(_cursorIndexOfIdSerie_1)) && (_cursor.isNull(_cursorIndexOfNomCourt)) && (_cursor.isNull(_cursorIndexOfTotal)) && (_cursor.isNull(_cursorIndexOfIdBloc)))) {
              _tmpCarteForm = null;
            } else {
              final int _tmpIdCarte;
              _tmpIdCarte = _cursor.getInt(_cursorIndexOfIdCarte);
              final int _tmpIdSerie;
              _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
              final int _tmpTypeId;
              _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
              final String _tmpNomCarteFR;
              if (_cursor.isNull(_cursorIndexOfNomCarteFR)) {
                _tmpNomCarteFR = null;
              } else {
                _tmpNomCarteFR = _cursor.getString(_cursorIndexOfNomCarteFR);
              }
              final String _tmpNomCarteFRWithoutAccents;
              if (_cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents)) {
                _tmpNomCarteFRWithoutAccents = null;
              } else {
                _tmpNomCarteFRWithoutAccents = _cursor.getString(_cursorIndexOfNomCarteFRWithoutAccents);
              }
              final String _tmpNomCarteUS;
              if (_cursor.isNull(_cursorIndexOfNomCarteUS)) {
                _tmpNomCarteUS = null;
              } else {
                _tmpNomCarteUS = _cursor.getString(_cursorIndexOfNomCarteUS);
              }
              final String _tmpNumero;
              if (_cursor.isNull(_cursorIndexOfNumero)) {
                _tmpNumero = null;
              } else {
                _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
              }
              final int _tmpRarete;
              _tmpRarete = _cursor.getInt(_cursorIndexOfRarete);
              final boolean _tmpWished;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfWished);
              _tmpWished = _tmp != 0;
              final int _tmpSort;
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
              final int _tmpIdIllustrateur;
              _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
              final int _tmpOrdreAffichage;
              _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
              // idGroupe is read into a nullable Integer, so a card without a group keeps null
              // instead of a number.
              final Integer _tmpIdGroupe;
              if (_cursor.isNull(_cursorIndexOfIdGroupe)) {
                _tmpIdGroupe = null;
              } else {
                _tmpIdGroupe = _cursor.getInt(_cursorIndexOfIdGroupe);
              }
              final int _tmpIdSerie_1;
              _tmpIdSerie_1 = _cursor.getInt(_cursorIndexOfIdSerie_1);
              final String _tmpNomCourt;
              if (_cursor.isNull(_cursorIndexOfNomCourt)) {
                _tmpNomCourt = null;
              } else {
                _tmpNomCourt = _cursor.getString(_cursorIndexOfNomCourt);
              }
              final int _tmpTotal;
              _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
              final int _tmpIdBloc;
              _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
              // The arguments follow the CarteExtended constructor order, not the read order.
              // nomCourt, idBloc and total come before idIllustrateur, ordreAffichage and
              // idGroupe, so reordering either side means checking the other.
              _tmpCarteForm = new CarteExtended(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpWished,_tmpSort,_tmpNomCourt,_tmpIdBloc,_tmpTotal,_tmpIdIllustrateur,_tmpOrdreAffichage,_tmpIdGroupe);
            }
            // Maps are queried again with this row's keys. A missing entry falls back to a fresh
            // empty list, so each collection passed to the entity is non-null.
            ArrayList<AjoutEntity> _tmpAjoutsCollection_1 = _collectionAjouts.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpAjoutsCollection_1 == null) {
              _tmpAjoutsCollection_1 = new ArrayList<AjoutEntity>();
            }
            ArrayList<AjoutGradeEntity> _tmpAjoutsGradesCollection_1 = _collectionAjoutsGrades.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpAjoutsGradesCollection_1 == null) {
              _tmpAjoutsGradesCollection_1 = new ArrayList<AjoutGradeEntity>();
            }
            final SerieEntity _tmpSerieEntityForm;
            // Series is the one relation that can stay null: the value is null when no series row
            // with that id was loaded.
            _tmpSerieEntityForm = _collectionSeries.get(_cursor.getLong(_cursorIndexOfIdSerie));
            ArrayList<VersionOfCardWithDetails> _tmpVersionOfCardForm_1 = _collectionVersionsOfCard.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpVersionOfCardForm_1 == null) {
              _tmpVersionOfCardForm_1 = new ArrayList<VersionOfCardWithDetails>();
            }
            // The group list is looked up only when idGroupe is non-null. A card without a group,
            // or a group with no loaded rows, gets a fresh empty list.
            ArrayList<GroupeCarteEntity> _tmpGroupesEntityForm_1 = null;
            if (!_cursor.isNull(_cursorIndexOfIdGroupe)) {
              _tmpGroupesEntityForm_1 = _collectionGroupes.get(_cursor.getLong(_cursorIndexOfIdGroupe));
            }
            if (_tmpGroupesEntityForm_1 == null) {
              _tmpGroupesEntityForm_1 = new ArrayList<GroupeCarteEntity>();
            }
            _item = new CarteDetailedEntity(_tmpCarteForm,_tmpAjoutsCollection_1,_tmpAjoutsGradesCollection_1,_tmpSerieEntityForm,_tmpVersionOfCardForm_1,_tmpGroupesEntityForm_1);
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
  public Single<List<Integer>> getTypesOfListe(final long listeId) {
    // Collects the distinct typeId values of cards linked to one list; DISTINCT alone removes
    // repeats here, with no GROUP BY. Types 3, 3 and 7 give 3 and 7, in no fixed order.
    final String _sql = "\n        SELECT DISTINCT(ca.typeId)\n        FROM cartes ca\n        INNER JOIN cards_in_lists ci ON ci.idCard = ca.idCarte AND ci.idListe = ?\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listeId);
    return RxRoom.createSingle(new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // A NULL typeId becomes a null element, because the value is read into an Integer
            // rather than an int.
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
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Appends to each card id's list in the map every ajouts row whose cardId matches. Nothing is
   * returned; the results land in the lists that the caller already holds.
   */
  public final void __fetchRelationshipajoutsAscomPokecardexDatabaseEntityAjoutEntity(
      final LongSparseArray<ArrayList<AjoutEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // A map of more than 999 keys is split into chunks of 999, so no IN list binds more than 999
    // parameters, the long-standing default SQLite cap on host parameters in one statement. With
    // 2500 keys the method recurses on chunks of 999, 999 and 502 and then returns without
    // querying itself.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<AjoutEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<AjoutEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the same list objects as the full map, so rows added during the
        // recursive call already appear in the caller's lists and nothing is copied back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When the chunk reaches 999 keys it is flushed through a recursive call and replaced with
        // an empty one.
        if (_tmpIndex == 999) {
          __fetchRelationshipajoutsAscomPokecardexDatabaseEntityAjoutEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<AjoutEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the final partial chunk; this is skipped when the key count is an exact multiple
      // of 999.
      if (_tmpIndex > 0) {
        __fetchRelationshipajoutsAscomPokecardexDatabaseEntityAjoutEntity(_tmpInnerMap);
      }
      return;
    }
    // Builds the IN clause with one placeholder per key, so three keys give IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`cardId`,`versionId`,`etatId`,`langueId`,`quantite`,`isSynchronized` FROM `ajouts` WHERE `cardId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Keys come out of LongSparseArray in ascending order and are bound from position 1 upward;
    // the order does not change which rows IN matches.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Uses getColumnIndex rather than the throwing variant: if cardId is absent, the method
      // returns and leaves every list as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cardId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions match the explicit column list of the SELECT above; changing that
      // list means updating them.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCardId = 1;
      final int _cursorIndexOfVersionId = 2;
      final int _cursorIndexOfEtatId = 3;
      final int _cursorIndexOfLangueId = 4;
      final int _cursorIndexOfQuantite = 5;
      final int _cursorIndexOfIsSynchronized = 6;
      while(_cursor.moveToNext()) {
        // Rows whose cardId has no list in the map are skipped.
        final ArrayList<AjoutEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final AjoutEntity _item_1;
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
          _item_1 = new AjoutEntity(_tmpId,_tmpCardId,_tmpVersionId,_tmpEtatId,_tmpLangueId,_tmpQuantite,_tmpIsSynchronized);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each card id's list with the matching ajouts_grades rows, using the same chunking and
   * placeholder scheme as the additions fetch.
   */
  public final void __fetchRelationshipajoutsGradesAscomPokecardexDatabaseEntityAjoutGradeEntity(
      final LongSparseArray<ArrayList<AjoutGradeEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<AjoutGradeEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<AjoutGradeEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipajoutsGradesAscomPokecardexDatabaseEntityAjoutGradeEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<AjoutGradeEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipajoutsGradesAscomPokecardexDatabaseEntityAjoutGradeEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `idGradation`,`idServer`,`cardId`,`versionId`,`langueId`,`idNotation`,`qualifier`,`comment`,`isSynchronized` FROM `ajouts_grades` WHERE `cardId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the cardId column is absent, the method returns at once and the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cardId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIdGradation = 0;
      final int _cursorIndexOfIdServer = 1;
      final int _cursorIndexOfCardId = 2;
      final int _cursorIndexOfVersionId = 3;
      final int _cursorIndexOfLangueId = 4;
      final int _cursorIndexOfIdNotation = 5;
      final int _cursorIndexOfQualifier = 6;
      final int _cursorIndexOfComment = 7;
      final int _cursorIndexOfIsSynchronized = 8;
      while(_cursor.moveToNext()) {
        final ArrayList<AjoutGradeEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final AjoutGradeEntity _item_1;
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
          // qualifier and comment are the only nullable fields here; the other fields are read as
          // plain ints.
          if (_cursor.isNull(_cursorIndexOfQualifier)) {
            _tmpQualifier = null;
          } else {
            _tmpQualifier = _cursor.getString(_cursorIndexOfQualifier);
          }
          final String _tmpComment;
          if (_cursor.isNull(_cursorIndexOfComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
          }
          final int _tmpIsSynchronized;
          _tmpIsSynchronized = _cursor.getInt(_cursorIndexOfIsSynchronized);
          _item_1 = new AjoutGradeEntity(_tmpIdGradation,_tmpIdServer,_tmpCardId,_tmpVersionId,_tmpLangueId,_tmpIdNotation,_tmpQualifier,_tmpComment,_tmpIsSynchronized);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Loads one SerieEntity per series id instead of a list. The caller's map arrives with null
   * values, and each matched row overwrites its key's value.
   */
  public final void __fetchRelationshipseriesAscomPokecardexDatabaseEntitySerieEntity(
      final LongSparseArray<SerieEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      LongSparseArray<SerieEntity> _tmpInnerMap = new LongSparseArray<SerieEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Chunk keys are copied with null values, so, unlike the list relations, the loaded
        // entities have to be copied back into the full map after each recursive call.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipseriesAscomPokecardexDatabaseEntitySerieEntity(_tmpInnerMap);
          // putAll moves the chunk's loaded entities into the full map. A key with no series row
          // keeps a null value.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<SerieEntity>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipseriesAscomPokecardexDatabaseEntitySerieEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The twelve columns are listed explicitly, and the fixed indices below depend on this order.
    _stringBuilder.append("SELECT `idSerie`,`nomSerieFR`,`nomSerieUS`,`nomCourt`,`nbCartes`,`total`,`idBloc`,`sortInBloc`,`count`,`isJap`,`category`,`releasedDate` FROM `series` WHERE `idSerie` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idSerie");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIdSerie = 0;
      final int _cursorIndexOfNomSerieFR = 1;
      final int _cursorIndexOfNomSerieUS = 2;
      final int _cursorIndexOfNomCourt = 3;
      final int _cursorIndexOfNbCartes = 4;
      final int _cursorIndexOfTotal = 5;
      final int _cursorIndexOfIdBloc = 6;
      final int _cursorIndexOfSortInBloc = 7;
      final int _cursorIndexOfCount = 8;
      final int _cursorIndexOfIsJap = 9;
      final int _cursorIndexOfCategory = 10;
      final int _cursorIndexOfReleasedDate = 11;
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // containsKey is needed because every value starts as null; a null check on get would not
        // tell an unrequested id from a requested one that is still waiting for its entity.
        if(_map.containsKey(_tmpKey)) {
          final SerieEntity _item_1;
          final int _tmpIdSerie;
          _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
          final String _tmpNomSerieFR;
          if (_cursor.isNull(_cursorIndexOfNomSerieFR)) {
            _tmpNomSerieFR = null;
          } else {
            _tmpNomSerieFR = _cursor.getString(_cursorIndexOfNomSerieFR);
          }
          final String _tmpNomSerieUS;
          if (_cursor.isNull(_cursorIndexOfNomSerieUS)) {
            _tmpNomSerieUS = null;
          } else {
            _tmpNomSerieUS = _cursor.getString(_cursorIndexOfNomSerieUS);
          }
          final String _tmpNomCourt;
          if (_cursor.isNull(_cursorIndexOfNomCourt)) {
            _tmpNomCourt = null;
          } else {
            _tmpNomCourt = _cursor.getString(_cursorIndexOfNomCourt);
          }
          final int _tmpNbCartes;
          _tmpNbCartes = _cursor.getInt(_cursorIndexOfNbCartes);
          final int _tmpTotal;
          _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
          final int _tmpIdBloc;
          _tmpIdBloc = _cursor.getInt(_cursorIndexOfIdBloc);
          final int _tmpSortInBloc;
          _tmpSortInBloc = _cursor.getInt(_cursorIndexOfSortInBloc);
          final int _tmpCount;
          _tmpCount = _cursor.getInt(_cursorIndexOfCount);
          final boolean _tmpIsJap;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsJap);
          _tmpIsJap = _tmp != 0;
          final SerieCategory _tmpCategory;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfCategory)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfCategory);
          }
          // The category text goes through the converter. A NULL category is passed to
          // toSerieCategory as null, and the converter decides the result.
          _tmpCategory = __serieConverter.toSerieCategory(_tmp_1);
          final long _tmpReleasedDate;
          // releasedDate is read as a long, the same column that observeByListeId sorts on.
          _tmpReleasedDate = _cursor.getLong(_cursorIndexOfReleasedDate);
          _item_1 = new SerieEntity(_tmpIdSerie,_tmpNomSerieFR,_tmpNomSerieUS,_tmpNomCourt,_tmpNbCartes,_tmpTotal,_tmpIdBloc,_tmpSortInBloc,_tmpCount,_tmpIsJap,_tmpCategory,_tmpReleasedDate);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends to each card id's list one VersionOfCardWithDetails per versions_of_card row, pairing
   * the link row with the VersionEntity it names. This loads a second level of relation.
   */
  public final void __fetchRelationshipversionsOfCardWithDetailsAscomPokecardexDatabaseEntityVersionOfCardWithDetails(
      final LongSparseArray<ArrayList<VersionOfCardWithDetails>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<VersionOfCardWithDetails>> _tmpInnerMap = new LongSparseArray<ArrayList<VersionOfCardWithDetails>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipversionsOfCardWithDetailsAscomPokecardexDatabaseEntityVersionOfCardWithDetails(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<VersionOfCardWithDetails>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipversionsOfCardWithDetailsAscomPokecardexDatabaseEntityVersionOfCardWithDetails(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `idCard`,`idVersion`,`onlyEnglish`,`comment` FROM `versions_of_card` WHERE `idCard` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // True is passed for the copy flag because this cursor is also walked twice.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idCard");
      if (_itemKeyIndex == -1) {
        return;
      }
      final LongSparseArray<VersionEntity> _collectionVersions = new LongSparseArray<VersionEntity>();
      // First pass: it collects each idVersion, read from position 1 in the SELECT's column order,
      // as a key with a null value. Cards that share a version add the key only once.
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(1);
        _collectionVersions.put(_tmpKey, null);
      }
      _cursor.moveToPosition(-1);
      // The version map has to be filled before the second pass, which reads version entities from
      // it.
      __fetchRelationshipversionsAscomPokecardexDatabaseEntityVersionEntity(_collectionVersions);
      final int _cursorIndexOfIdCard = 0;
      final int _cursorIndexOfIdVersion = 1;
      final int _cursorIndexOfOnlyEnglish = 2;
      final int _cursorIndexOfComment = 3;
      while(_cursor.moveToNext()) {
        final ArrayList<VersionOfCardWithDetails> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final VersionOfCardWithDetails _item_1;
          final VersionOfCardEntity _tmpVersionOfCardForm;
          // The link part is null only when all four of its columns are NULL.
          if (((_cursor.isNull(_cursorIndexOfIdCard)) && (_cursor.isNull(_cursorIndexOfIdVersion)) && (_cursor.isNull(_cursorIndexOfOnlyEnglish)) && (_cursor.isNull(_cursorIndexOfComment)))) {
            _tmpVersionOfCardForm = null;
          } else {
            final int _tmpIdCard;
            _tmpIdCard = _cursor.getInt(_cursorIndexOfIdCard);
            final int _tmpIdVersion;
            _tmpIdVersion = _cursor.getInt(_cursorIndexOfIdVersion);
            final boolean _tmpOnlyEnglish;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOnlyEnglish);
            _tmpOnlyEnglish = _tmp != 0;
            final String _tmpComment;
            if (_cursor.isNull(_cursorIndexOfComment)) {
              _tmpComment = null;
            } else {
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
            }
            _tmpVersionOfCardForm = new VersionOfCardEntity(_tmpIdCard,_tmpIdVersion,_tmpOnlyEnglish,_tmpComment);
          }
          final VersionEntity _tmpVersionEntityForm;
          // The version is looked up again by position 1; the result is null when no versions row
          // matched that idVersion.
          _tmpVersionEntityForm = _collectionVersions.get(_cursor.getLong(1));
          _item_1 = new VersionOfCardWithDetails(_tmpVersionOfCardForm,_tmpVersionEntityForm);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Loads one VersionEntity per version id into the map, using the same null-placeholder, chunk
   * and putAll-back scheme as the series fetch.
   */
  public final void __fetchRelationshipversionsAscomPokecardexDatabaseEntityVersionEntity(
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
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipversionsAscomPokecardexDatabaseEntityVersionEntity(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<VersionEntity>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipversionsAscomPokecardexDatabaseEntityVersionEntity(_tmpInnerMap);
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
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idVersion");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIdVersion = 0;
      final int _cursorIndexOfNameVersionFr = 1;
      final int _cursorIndexOfNameVersionUs = 2;
      while(_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // containsKey is used for the same reason as in the series fetch: requested keys still
        // hold null until this row fills them.
        if(_map.containsKey(_tmpKey)) {
          final VersionEntity _item_1;
          final int _tmpIdVersion;
          _tmpIdVersion = _cursor.getInt(_cursorIndexOfIdVersion);
          final String _tmpNameVersionFr;
          if (_cursor.isNull(_cursorIndexOfNameVersionFr)) {
            _tmpNameVersionFr = null;
          } else {
            _tmpNameVersionFr = _cursor.getString(_cursorIndexOfNameVersionFr);
          }
          final String _tmpNameVersionUs;
          if (_cursor.isNull(_cursorIndexOfNameVersionUs)) {
            _tmpNameVersionUs = null;
          } else {
            _tmpNameVersionUs = _cursor.getString(_cursorIndexOfNameVersionUs);
          }
          _item_1 = new VersionEntity(_tmpIdVersion,_tmpNameVersionFr,_tmpNameVersionUs);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends to each group id's list every groupes_carte row with that idGroupe. Each entry pairs
   * the group with one card, so the card the key came from is listed alongside the other members
   * of its group.
   */
  public final void __fetchRelationshipgroupesCarteAscomPokecardexDatabaseEntityGroupeCarteEntity(
      final LongSparseArray<ArrayList<GroupeCarteEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<GroupeCarteEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<GroupeCarteEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipgroupesCarteAscomPokecardexDatabaseEntityGroupeCarteEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<GroupeCarteEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipgroupesCarteAscomPokecardexDatabaseEntityGroupeCarteEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the group id and card id columns are selected, matching the two fixed indices below.
    _stringBuilder.append("SELECT `idGroupe`,`idCard` FROM `groupes_carte` WHERE `idGroupe` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idGroupe");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIdGroupe = 0;
      final int _cursorIndexOfIdCard = 1;
      while(_cursor.moveToNext()) {
        // Rows with a NULL idGroupe are skipped before the map lookup.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final ArrayList<GroupeCarteEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
          // Rows for groups not present in the map add nothing; a group with no rows keeps the
          // empty list created in observeByListeId.
          if (_tmpRelation != null) {
            final GroupeCarteEntity _item_1;
            final int _tmpIdGroupe;
            _tmpIdGroupe = _cursor.getInt(_cursorIndexOfIdGroupe);
            final int _tmpIdCard;
            _tmpIdCard = _cursor.getInt(_cursorIndexOfIdCard);
            _item_1 = new GroupeCarteEntity(_tmpIdGroupe,_tmpIdCard);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
