/*
 * Stores and reads trading-card rows in a Room database, either as flat records or as aggregates
 * that carry each card's additions, graded additions, series, versions and group links. Writes run
 * synchronously inside explicit transactions. Reads return RxJava Single or Observable sources or
 * a Kotlin Flow, whose callables run the SQL on subscription; the observable and flow sources run
 * it again whenever a listed table changes. Aggregate reads walk the main cursor twice: a first
 * pass gathers related keys into LongSparseArray maps, private fetch helpers fill those maps with
 * IN queries of at most 999 keys, and a second pass assembles each result object. Each read keeps
 * its bound statement for the lifetime of its callable and hands it back to Room's statement pool
 * only in finalize.
 */
package com.application.pokecardex.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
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

import com.application.pokecardex.database.SerieConverter;
import com.application.pokecardex.database.entity.AjoutEntity;
import com.application.pokecardex.database.entity.AjoutGradeEntity;
import com.application.pokecardex.database.entity.CarteEntity;
import com.application.pokecardex.database.entity.GroupeCarteEntity;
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

import kotlinx.coroutines.flow.Flow;

/**
 * Holds one reusable adapter or shared statement per write operation, all built against a single
 * database handle, plus one category converter used when series rows are read. Read methods build
 * their SQL text and bound query on every call and share only the relationship helpers at the end
 * of the class. Those helpers write into the maps they are given, so their callers must build
 * those maps before calling them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CartesDao_Impl implements CartesDao {
  // Every transaction, adapter and query in this class runs against this handle. The adapters and
  // shared statements below are created with it in the constructor, so all of them belong to the
  // same database instance.
  public final RoomDatabase __db;

  // Inserts cards with INSERT OR ABORT, so a card whose key already exists raises an error instead
  // of being replaced; inside insertAll's transaction that error leaves the whole batch
  // uncommitted.
  public final EntityInsertionAdapter<CarteEntity> __insertionAdapterOfCarteEntity;

  // Inserts group-link rows with INSERT OR ABORT; a row the table's constraints reject makes
  // insertGroupesCarte fail and roll back its whole list.
  public final EntityInsertionAdapter<GroupeCarteEntity> __insertionAdapterOfGroupeCarteEntity;

  // Rewrites every column of an existing card row matched on idCarte; insertCarte is the only
  // method in this class that uses it.
  public final EntityDeletionOrUpdateAdapter<CarteEntity> __updateAdapterOfCarteEntity;

  // Shared DELETE statement for the cards table; it is compiled once, acquired for each call and
  // released afterwards so later calls can reuse it.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllCartes;

  // Shared DELETE statement for the group-link table, acquired and released on each call the same
  // way as the card delete statement.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllGroupesCarte;

  // Turns the stored category text of a series row into a SerieCategory while the series fetch
  // helper builds SerieEntity objects; it is this class's own instance, which is why
  // getRequiredConverters can return an empty list.
  public final SerieConverter __serieConverter = new SerieConverter();

  // Builds every writer once, each with a fixed SQL text; the values themselves are bound per
  // entity at each insert, update or delete.
  public CartesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCarteEntity = new EntityInsertionAdapter<CarteEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list and the seventeen placeholders share one order, and bind fills indexes 1
        // to 17 in that same order; adding, removing or reordering a column means changing both
        // together or values land in the wrong columns.
        return "INSERT OR ABORT INTO `cartes` (`idCarte`,`idSerie`,`typeId`,`nomCarteFR`,`nomCarteFRWithoutAccents`,`nomCarteUS`,`numero`,`rarete`,`normale`,`reverse`,`speciale`,`gradee`,`wished`,`sort`,`idIllustrateur`,`ordreAffichage`,`idGroupe`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one CarteEntity into the insert statement: the three ids as longs, the four text
      // fields as text or NULL, the rarity, the five flags as 1 or 0, then sort, illustrator,
      // display order and the optional group id.
      @Override
      public void bind(SupportSQLiteStatement stmt, CarteEntity value) {
        stmt.bindLong(1, value.getIdCarte());
        stmt.bindLong(2, value.getIdSerie());
        stmt.bindLong(3, value.getTypeId());
        // A missing French name is stored as SQL NULL, and the read paths below turn a NULL back
        // into a null String, so a null name survives the round trip.
        if (value.getNomCarteFR() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNomCarteFR());
        }
        if (value.getNomCarteFRWithoutAccents() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNomCarteFRWithoutAccents());
        }
        if (value.getNomCarteUS() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNomCarteUS());
        }
        // The card number is stored as text rather than an integer, which lets
        // observeByNumberAndTotal compare it to a String and lets the name search match it with
        // LIKE.
        if (value.getNumero() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNumero());
        }
        stmt.bindLong(8, value.getRarete());
        // SQLite has no boolean type, so each flag is written as 1 for true and 0 for false; the
        // readers below turn any non-zero value back into true.
        final int _tmp = value.isNormale() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1 = value.isReverse() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2 = value.isSpeciale() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3 = value.isGradee() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4 = value.isWished() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        stmt.bindLong(14, value.getSort());
        stmt.bindLong(15, value.getIdIllustrateur());
        stmt.bindLong(16, value.getOrdreAffichage());
        // idGroupe is the only nullable number: a card with no group gets NULL here, and the
        // aggregate readers then skip the group lookup for it and hand back an empty group list.
        if (value.getIdGroupe() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getIdGroupe());
        }
      }
    };
    // Group links are bare pairs of group id and card id; insertGroupesCarte passes whole lists of
    // them through this adapter.
    this.__insertionAdapterOfGroupeCarteEntity = new EntityInsertionAdapter<GroupeCarteEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `groupes_carte` (`idGroupe`,`idCard`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupeCarteEntity value) {
        // Both values are read as ints from the entity and widened to long for binding; there is
        // no null handling because neither field is nullable here.
        stmt.bindLong(1, value.getIdGroupe());
        stmt.bindLong(2, value.getIdCard());
      }
    };
    // Used only by insertCarte; its statement is compiled once and reused for every card passed to
    // handle.
    this.__updateAdapterOfCarteEntity = new EntityDeletionOrUpdateAdapter<CarteEntity>(__db) {
      @Override
      public String createQuery() {
        // The statement takes eighteen values: the seventeen new column values in SET, then the
        // card's key again for the WHERE clause. idCarte is also in SET, but because both come
        // from the same entity, the row keeps its key.
        return "UPDATE OR ABORT `cartes` SET `idCarte` = ?,`idSerie` = ?,`typeId` = ?,`nomCarteFR` = ?,`nomCarteFRWithoutAccents` = ?,`nomCarteUS` = ?,`numero` = ?,`rarete` = ?,`normale` = ?,`reverse` = ?,`speciale` = ?,`gradee` = ?,`wished` = ?,`sort` = ?,`idIllustrateur` = ?,`ordreAffichage` = ?,`idGroupe` = ? WHERE `idCarte` = ?";
      }

      // Fills SET with the same values and order as the insert adapter, then adds the key as the
      // last parameter.
      @Override
      public void bind(SupportSQLiteStatement stmt, CarteEntity value) {
        stmt.bindLong(1, value.getIdCarte());
        stmt.bindLong(2, value.getIdSerie());
        stmt.bindLong(3, value.getTypeId());
        if (value.getNomCarteFR() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNomCarteFR());
        }
        if (value.getNomCarteFRWithoutAccents() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNomCarteFRWithoutAccents());
        }
        if (value.getNomCarteUS() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNomCarteUS());
        }
        if (value.getNumero() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNumero());
        }
        stmt.bindLong(8, value.getRarete());
        final int _tmp = value.isNormale() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1 = value.isReverse() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2 = value.isSpeciale() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3 = value.isGradee() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4 = value.isWished() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        stmt.bindLong(14, value.getSort());
        stmt.bindLong(15, value.getIdIllustrateur());
        stmt.bindLong(16, value.getOrdreAffichage());
        if (value.getIdGroupe() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getIdGroupe());
        }
        // The eighteenth parameter selects the row to change. For a card with id 42, SET idCarte
        // becomes 42 and the WHERE clause matches idCarte 42, so only that one row is rewritten
        // and its key stays the same.
        stmt.bindLong(18, value.getIdCarte());
      }
    };
    // Empties the cards table; there is no WHERE clause, so every card row goes, including any row
    // another table still points at.
    this.__preparedStmtOfDeleteAllCartes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM cartes";
        return query;
      }
    };
    // Empties the group-link table entirely; card rows keep their idGroupe values after this runs.
    this.__preparedStmtOfDeleteAllGroupesCarte = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM groupes_carte";
        return query;
      }
    };
  }

  // Inserts the whole list as one transaction, so either every card is stored or, if any insert
  // fails, none of them is.
  @Override
  public void insertAll(final List<CarteEntity> cartes2) {
    // Refuses to run this blocking write while the current thread is inside a suspending Room
    // transaction, where the blocking transaction calls below would conflict with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its one compiled statement once per card, in list order; a
      // conflict on any card throws out of this call.
      __insertionAdapterOfCarteEntity.insert(cartes2);
      // Marking success is what lets endTransaction commit; if an insert throws first, this line
      // is skipped and endTransaction rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally means the database is never left inside an open
      // transaction, whether the inserts committed or failed.
      __db.endTransaction();
    }
  }

  // Deletes every card inside its own transaction and returns nothing; the count of deleted rows
  // is discarded.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction opens and is handed back only after it
    // ends, so the same compiled DELETE can serve the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCartes.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which this method ignores.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing the statement only after the transaction has closed returns it to the shared
      // holder even when the delete throws.
      __preparedStmtOfDeleteAllCartes.release(_stmt);
    }
  }

  // Stores a list of group links in one transaction; a rejected row aborts the insert and the
  // whole list is rolled back.
  @Override
  public void insertGroupesCarte(final List<GroupeCarteEntity> groupesCarte) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each link is inserted with its own execution of the same compiled statement, in list
      // order.
      __insertionAdapterOfGroupeCarteEntity.insert(groupesCarte);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every group link in one transaction, with the same acquire, execute, end and release
  // order as deleteAll.
  @Override
  public void deleteAllGroupesCarte() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllGroupesCarte.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllGroupesCarte.release(_stmt);
    }
  }

  // Returns one row per pair of card and card version for cards whose rarity appears in
  // selection_raretes. A card with no versions, or whose rarity is not selected, is left out by
  // the inner joins. The Single runs the query once per subscription and does not follow later
  // table changes.
  @Override
  public io.reactivex.Single<List<CardWithVersionSmall>> getVersionsOfSelectedRarities() {
    final String _sql = "\n"
            + "        SELECT idCarte, idVersion, idSerie, idRarete\n"
            + "        FROM cartes\n"
            + "        INNER JOIN selection_raretes ON selection_raretes.idRarete = cartes.rarete\n"
            + "        INNER JOIN versions_of_card v ON v.idCard = cartes.idCarte\n"
            + "        ";
    // The query has no parameters, so the statement is acquired with an argument count of zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<CardWithVersionSmall>>() {
      @Override
      public List<CardWithVersionSmall> call() {
        // The copy flag is false here because the cursor is read only once, front to back.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sizing the list from the row count avoids growing it while rows are added.
          final List<CardWithVersionSmall> _result = new ArrayList<CardWithVersionSmall>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _item_1;
            // Columns are read by position because the projection is fixed: 0 is idCarte, 1
            // idVersion, 2 idSerie, 3 idRarete. Reordering the SELECT list would change these
            // values without raising any error.
            _item_1 = _cursor.getLong(0);
            final long _item_2;
            _item_2 = _cursor.getLong(1);
            final int _item_3;
            _item_3 = _cursor.getInt(2);
            final int _item_4;
            _item_4 = _cursor.getInt(3);
            // Each row becomes one small record; a card with three versions produces three records
            // with the same card id.
            _result.add(new CardWithVersionSmall(_item_1,_item_2,_item_3,_item_4));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement stays bound while the Single can still be subscribed; it goes back to the
      // pool only when the callable itself is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Same join as getVersionsOfSelectedRarities, narrowed to the cards of a single series; the
  // series id is bound as a long.
  @Override
  public io.reactivex.Single<List<CardWithVersionSmall>> getVersionsOfSelectedRaritiesBySerieId(final long serieId) {
    final String _sql = "\n"
            + "        SELECT idCarte, idVersion, idSerie, idRarete\n"
            + "        FROM cartes\n"
            + "        INNER JOIN selection_raretes ON selection_raretes.idRarete = cartes.rarete\n"
            + "        INNER JOIN versions_of_card v ON v.idCard = cartes.idCarte\n"
            + "        WHERE cartes.idSerie = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only placeholder is the series id in the WHERE clause, at index 1.
    _statement.bindLong(_argIndex, serieId);
    return RxRoom.createSingle(new Callable<List<CardWithVersionSmall>>() {
      @Override
      public List<CardWithVersionSmall> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count, and each row below is read by the fixed column
          // positions of the SELECT.
          final List<CardWithVersionSmall> _result = new ArrayList<CardWithVersionSmall>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _item_1;
            _item_1 = _cursor.getLong(0);
            final long _item_2;
            _item_2 = _cursor.getLong(1);
            final int _item_3;
            _item_3 = _cursor.getInt(2);
            final int _item_4;
            _item_4 = _cursor.getInt(3);
            _result.add(new CardWithVersionSmall(_item_1,_item_2,_item_3,_item_4));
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

  // Loads whole cards by id together with their version links, without series data. One
  // placeholder is written per id, so three ids give IN (?,?,?) and three bound values. SQLite
  // accepts an empty IN list, so an empty ids list yields an empty result. There is no ORDER BY,
  // so the result does not follow the order of ids.
  @Override
  public io.reactivex.Single<List<CardWithVersion>> getByIds(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM cartes");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE idCarte IN (");
    final int _inputSize = ids.size();
    // Writes one question mark per id, separated by commas; for 3 ids this appends ?,?,? inside
    // the parentheses.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // The argument count is exactly the number of ids, since the SQL has no other placeholder.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null id is bound as NULL, which equals no idCarte, so it adds no row without failing the
      // query.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return RxRoom.createSingle(new Callable<List<CardWithVersion>>() {
      @Override
      public List<CardWithVersion> call() {
        // Passing true lets DBUtil copy the result into memory when needed, because this cursor is
        // walked twice.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Column positions are resolved by name once per run; a missing column throws instead of
          // silently reading the wrong value.
          final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfNomCarteFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFR");
          final int _cursorIndexOfNomCarteFRWithoutAccents = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFRWithoutAccents");
          final int _cursorIndexOfNomCarteUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteUS");
          final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
          final int _cursorIndexOfRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "rarete");
          final int _cursorIndexOfNormale = CursorUtil.getColumnIndexOrThrow(_cursor, "normale");
          final int _cursorIndexOfReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "reverse");
          final int _cursorIndexOfSpeciale = CursorUtil.getColumnIndexOrThrow(_cursor, "speciale");
          final int _cursorIndexOfGradee = CursorUtil.getColumnIndexOrThrow(_cursor, "gradee");
          final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(_cursor, "wished");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
          final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreAffichage");
          final int _cursorIndexOfIdGroupe = CursorUtil.getColumnIndexOrThrow(_cursor, "idGroupe");
          // Maps each card id to the list that will receive its version links; the fetch helper
          // fills these lists in place.
          final LongSparseArray<ArrayList<VersionOfCardEntity>> _collectionVersions = new LongSparseArray<ArrayList<VersionOfCardEntity>>();
          // First pass: only collects keys, so the related rows can then be loaded with batched IN
          // queries instead of one query per card.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfIdCarte);
            ArrayList<VersionOfCardEntity> _tmpVersionsCollection = _collectionVersions.get(_tmpKey);
            // A repeated card id finds the list already present, so duplicate rows share a single
            // list.
            if (_tmpVersionsCollection == null) {
              _tmpVersionsCollection = new ArrayList<VersionOfCardEntity>();
              _collectionVersions.put(_tmpKey, _tmpVersionsCollection);
            }
          }
          // Moving to position -1 rewinds the cursor so the next moveToNext lands on the first row
          // again for the second pass.
          _cursor.moveToPosition(-1);
          // Runs one versions_of_card query per batch of at most 999 card ids and appends each
          // link to its card's list.
          __fetchRelationshipversionsOfCardAsVersionOfCardEntity(_collectionVersions);
          // Second pass: builds one result per cursor row, pairing the card with the list filled
          // above.
          final List<CardWithVersion> _result = new ArrayList<CardWithVersion>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CardWithVersion _item_1;
            final CarteEntity _tmpCard;
            // The card is left null only when every one of its columns is NULL; any non-null
            // column makes a full CarteEntity.
            if (! (_cursor.isNull(_cursorIndexOfIdCarte) && _cursor.isNull(_cursorIndexOfIdSerie) && _cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfNomCarteFR) && _cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents) && _cursor.isNull(_cursorIndexOfNomCarteUS) && _cursor.isNull(_cursorIndexOfNumero) && _cursor.isNull(_cursorIndexOfRarete) && _cursor.isNull(_cursorIndexOfNormale) && _cursor.isNull(_cursorIndexOfReverse) && _cursor.isNull(_cursorIndexOfSpeciale) && _cursor.isNull(_cursorIndexOfGradee) && _cursor.isNull(_cursorIndexOfWished) && _cursor.isNull(_cursorIndexOfSort) && _cursor.isNull(_cursorIndexOfIdIllustrateur) && _cursor.isNull(_cursorIndexOfOrdreAffichage) && _cursor.isNull(_cursorIndexOfIdGroupe))) {
              final int _tmpIdCarte;
              // Integer columns are read with getInt; a NULL in a non-null int column would come
              // back as 0.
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
              final boolean _tmpNormale;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfNormale);
              // Any stored value other than 0 reads back as true, matching the 1 or 0 the adapters
              // write.
              _tmpNormale = _tmp != 0;
              final boolean _tmpReverse;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfReverse);
              _tmpReverse = _tmp_1 != 0;
              final boolean _tmpSpeciale;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfSpeciale);
              _tmpSpeciale = _tmp_2 != 0;
              final boolean _tmpGradee;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfGradee);
              _tmpGradee = _tmp_3 != 0;
              final boolean _tmpWished;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfWished);
              _tmpWished = _tmp_4 != 0;
              final int _tmpSort;
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
              final int _tmpIdIllustrateur;
              _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
              final int _tmpOrdreAffichage;
              _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
              final Integer _tmpIdGroupe;
              // A NULL group id stays null rather than becoming 0, so cards without a group can be
              // told apart from group 0.
              if (_cursor.isNull(_cursorIndexOfIdGroupe)) {
                _tmpIdGroupe = null;
              } else {
                _tmpIdGroupe = _cursor.getInt(_cursorIndexOfIdGroupe);
              }
              _tmpCard = new CarteEntity(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpNormale,_tmpReverse,_tmpSpeciale,_tmpGradee,_tmpWished,_tmpSort,_tmpIdIllustrateur,_tmpOrdreAffichage,_tmpIdGroupe);
            } else {
              _tmpCard = null;
            }
            // Every card id was put into the map in the first pass, so this normally finds the
            // filled list; the empty-list fallback keeps the versions field non-null otherwise.
            ArrayList<VersionOfCardEntity> _tmpVersionsCollection_1 = _collectionVersions.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpVersionsCollection_1 == null) {
              _tmpVersionsCollection_1 = new ArrayList<VersionOfCardEntity>();
            }
            _item_1 = new CardWithVersion(_tmpCard,_tmpVersionsCollection_1);
            _result.add(_item_1);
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

  // Streams detailed cards whose number text equals number and whose series total equals total,
  // ordered by position in block, then newest series id, then display order. The Observable emits
  // a fresh list each time any of the seven tables listed below changes.
  @Override
  public io.reactivex.Observable<List<CarteDetailedEntity>> observeByNumberAndTotal(final String number,
      final String total) {
    final String _sql = "\n"
            + "        SELECT * FROM cartes \n"
            + "        INNER JOIN series ON series.idSerie = cartes.idSerie\n"
            + "        WHERE cartes.numero = ? \n"
            + "        AND series.total = ?\n"
            + "        ORDER BY series.sortInBloc ASC, series.idSerie DESC, cartes.ordreAffichage ASC\n"
            + "        ";
    // Two placeholders: the card number at index 1 and the series total at index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null number is bound as NULL, and numero = NULL is never true in SQL, so a null argument
    // yields an empty list rather than an error.
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    _argIndex = 2;
    // The total arrives as a String and is bound as text; SQLite applies the column's type
    // affinity before comparing it with series.total.
    if (total == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, total);
    }
    // The watched tables include those read only by the fetch helpers, so for example a new row in
    // ajouts re-runs this query and emits an updated list. The false flag means the query is not
    // wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[] {"ajouts","ajouts_grades","series","versions","versions_of_card","groupes_carte","cartes"}, new Callable<List<CarteDetailedEntity>>() {
      @Override
      public List<CarteDetailedEntity> call() {
        // The copy flag is true because the cursor is read twice, once for keys and once to build
        // the results.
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
          // The join returns idSerie from both cartes and series; both lookups use the same name,
          // and the join condition makes the two values equal, so either reads the same number.
          final int _cursorIndexOfIdSerie_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          // Three maps are keyed by card id (additions, graded additions, versions), the series
          // map by series id, and the group map by the card's idGroupe.
          final LongSparseArray<ArrayList<AjoutEntity>> _collectionAjouts = new LongSparseArray<ArrayList<AjoutEntity>>();
          final LongSparseArray<ArrayList<AjoutGradeEntity>> _collectionAjoutsGrades = new LongSparseArray<ArrayList<AjoutGradeEntity>>();
          final LongSparseArray<SerieEntity> _collectionSerie = new LongSparseArray<SerieEntity>();
          final LongSparseArray<ArrayList<VersionOfCardWithDetails>> _collectionVersions = new LongSparseArray<ArrayList<VersionOfCardWithDetails>>();
          final LongSparseArray<ArrayList<GroupeCarteEntity>> _collectionGroupes = new LongSparseArray<ArrayList<GroupeCarteEntity>>();
          // First pass: registers every key the relations will need, with an empty list per card
          // or a null placeholder per series.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfIdCarte);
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
            // A series holds one object, not a list, so a null placeholder is stored; several
            // cards of the same series simply put the same key again.
            _collectionSerie.put(_tmpKey_2, null);
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfIdCarte);
            ArrayList<VersionOfCardWithDetails> _tmpVersionsCollection = _collectionVersions.get(_tmpKey_3);
            if (_tmpVersionsCollection == null) {
              _tmpVersionsCollection = new ArrayList<VersionOfCardWithDetails>();
              _collectionVersions.put(_tmpKey_3, _tmpVersionsCollection);
            }
            // Cards without a group add no key, so the group query is not asked about them, and in
            // the second pass they get an empty list.
            if (! _cursor.isNull(_cursorIndexOfIdGroupe)) {
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfIdGroupe);
              ArrayList<GroupeCarteEntity> _tmpGroupesCollection = _collectionGroupes.get(_tmpKey_4);
              if (_tmpGroupesCollection == null) {
                _tmpGroupesCollection = new ArrayList<GroupeCarteEntity>();
                _collectionGroupes.put(_tmpKey_4, _tmpGroupesCollection);
              }
            }
          }
          // Rewinds to before the first row so the second pass reads all rows again from the
          // start.
          _cursor.moveToPosition(-1);
          // Each helper runs its own batched query and writes into the map it was given; they are
          // independent, so their order has no effect on the result.
          __fetchRelationshipajoutsAsAjoutEntity(_collectionAjouts);
          __fetchRelationshipajoutsGradesAsAjoutGradeEntity(_collectionAjoutsGrades);
          __fetchRelationshipseriesAsSerieEntity(_collectionSerie);
          __fetchRelationshipversionsOfCardAsVersionOfCardWithDetails(_collectionVersions);
          __fetchRelationshipgroupesCarteAsGroupeCarteEntity(_collectionGroupes);
          // Second pass: one CarteDetailedEntity per joined row, assembled from the row and the
          // five filled maps.
          final List<CarteDetailedEntity> _result = new ArrayList<CarteDetailedEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CarteDetailedEntity _item;
            final CarteExtended _tmpCard;
            // The card part is null only if every card and series column in the row is NULL;
            // otherwise a CarteExtended is built.
            if (! (_cursor.isNull(_cursorIndexOfIdCarte) && _cursor.isNull(_cursorIndexOfIdSerie) && _cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfNomCarteFR) && _cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents) && _cursor.isNull(_cursorIndexOfNomCarteUS) && _cursor.isNull(_cursorIndexOfNumero) && _cursor.isNull(_cursorIndexOfRarete) && _cursor.isNull(_cursorIndexOfWished) && _cursor.isNull(_cursorIndexOfSort) && _cursor.isNull(_cursorIndexOfIdIllustrateur) && _cursor.isNull(_cursorIndexOfOrdreAffichage) && _cursor.isNull(_cursorIndexOfIdGroupe) && _cursor.isNull(_cursorIndexOfIdSerie_1) && _cursor.isNull(_cursorIndexOfNomCourt) && _cursor.isNull(_cursorIndexOfTotal) && _cursor.isNull(_cursorIndexOfIdBloc))) {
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
              // CarteExtended takes the card's own columns plus the series' short name, block id
              // and total; the four edition flags are not read on this path, only the wished flag.
              _tmpCard = new CarteExtended(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpWished,_tmpSort,_tmpNomCourt,_tmpIdBloc,_tmpTotal,_tmpIdIllustrateur,_tmpOrdreAffichage,_tmpIdGroupe);
            } else {
              _tmpCard = null;
            }
            // Additions come from the list filled by key in the first pass; an empty list stands
            // in if the key is somehow absent.
            ArrayList<AjoutEntity> _tmpAjoutsCollection_1 = _collectionAjouts.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpAjoutsCollection_1 == null) {
              _tmpAjoutsCollection_1 = new ArrayList<AjoutEntity>();
            }
            ArrayList<AjoutGradeEntity> _tmpAjoutsGradesCollection_1 = _collectionAjoutsGrades.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpAjoutsGradesCollection_1 == null) {
              _tmpAjoutsGradesCollection_1 = new ArrayList<AjoutGradeEntity>();
            }
            final SerieEntity _tmpSerie;
            // Unlike the list relations, the series has no fallback: a series id whose row was not
            // found stays null in the result.
            _tmpSerie = _collectionSerie.get(_cursor.getLong(_cursorIndexOfIdSerie));
            ArrayList<VersionOfCardWithDetails> _tmpVersionsCollection_1 = _collectionVersions.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpVersionsCollection_1 == null) {
              _tmpVersionsCollection_1 = new ArrayList<VersionOfCardWithDetails>();
            }
            // The group list starts null and is looked up only when the card has a group id; a
            // card without one, or a group with no link rows, ends with an empty list.
            ArrayList<GroupeCarteEntity> _tmpGroupesCollection_1 = null;
            if (! _cursor.isNull(_cursorIndexOfIdGroupe)) {
              _tmpGroupesCollection_1 = _collectionGroupes.get(_cursor.getLong(_cursorIndexOfIdGroupe));
            }
            if (_tmpGroupesCollection_1 == null) {
              _tmpGroupesCollection_1 = new ArrayList<GroupeCarteEntity>();
            }
            // Cards that share a group id receive the same group list object, because the map
            // holds one list per group.
            _item = new CarteDetailedEntity(_tmpCard,_tmpAjoutsCollection_1,_tmpAjoutsGradesCollection_1,_tmpSerie,_tmpVersionsCollection_1,_tmpGroupesCollection_1);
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

  // Streams detailed cards that have at least one graded-addition row whose isSynchronized is -1
  // or 1. GROUP BY idCarte collapses a card with several such rows into a single row, so each card
  // appears once. Ordering matches the other series-ordered queries.
  @Override
  public Observable<List<CarteDetailedEntity>> observeGraded() {
    final String _sql = "\n"
            + "        SELECT * FROM cartes \n"
            + "        INNER JOIN series ON series.idSerie = cartes.idSerie\n"
            + "        INNER JOIN ajouts_grades ON ajouts_grades.cardId = cartes.idCarte AND ajouts_grades.isSynchronized IN (-1,1)\n"
            + "        GROUP BY cartes.idCarte\n"
            + "        ORDER BY series.sortInBloc ASC, series.idSerie DESC, cartes.ordreAffichage ASC\n"
            + "        ";
    // No parameters: the isSynchronized values are written into the SQL text itself.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The watched tables include ajouts_grades, so adding, changing or removing a graded addition
    // emits a new list.
    return RxRoom.createObservable(__db, false, new String[] {"ajouts","ajouts_grades","series","versions","versions_of_card","groupes_carte","cartes"}, new Callable<List<CarteDetailedEntity>>() {
      @Override
      public List<CarteDetailedEntity> call() {
        // The copy flag is true since keys are gathered in one pass and results built in a second.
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
          // idSerie appears in both joined tables and the join makes them equal, so the duplicate
          // lookup reads the same value.
          final int _cursorIndexOfIdSerie_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final LongSparseArray<ArrayList<AjoutEntity>> _collectionAjouts = new LongSparseArray<ArrayList<AjoutEntity>>();
          final LongSparseArray<ArrayList<AjoutGradeEntity>> _collectionAjoutsGrades = new LongSparseArray<ArrayList<AjoutGradeEntity>>();
          final LongSparseArray<SerieEntity> _collectionSerie = new LongSparseArray<SerieEntity>();
          final LongSparseArray<ArrayList<VersionOfCardWithDetails>> _collectionVersions = new LongSparseArray<ArrayList<VersionOfCardWithDetails>>();
          final LongSparseArray<ArrayList<GroupeCarteEntity>> _collectionGroupes = new LongSparseArray<ArrayList<GroupeCarteEntity>>();
          // First pass gathers card, series and group keys exactly as the other detailed queries
          // do; only the row set differs.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfIdCarte);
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
            _collectionSerie.put(_tmpKey_2, null);
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfIdCarte);
            ArrayList<VersionOfCardWithDetails> _tmpVersionsCollection = _collectionVersions.get(_tmpKey_3);
            if (_tmpVersionsCollection == null) {
              _tmpVersionsCollection = new ArrayList<VersionOfCardWithDetails>();
              _collectionVersions.put(_tmpKey_3, _tmpVersionsCollection);
            }
            if (! _cursor.isNull(_cursorIndexOfIdGroupe)) {
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfIdGroupe);
              ArrayList<GroupeCarteEntity> _tmpGroupesCollection = _collectionGroupes.get(_tmpKey_4);
              if (_tmpGroupesCollection == null) {
                _tmpGroupesCollection = new ArrayList<GroupeCarteEntity>();
                _collectionGroupes.put(_tmpKey_4, _tmpGroupesCollection);
              }
            }
          }
          // Rewinding is needed because the fetch helpers run in between the two passes over the
          // same cursor.
          _cursor.moveToPosition(-1);
          // The graded-addition lists filled here hold every graded row of the card, not just the
          // rows that matched the -1 or 1 filter in the main query.
          __fetchRelationshipajoutsAsAjoutEntity(_collectionAjouts);
          __fetchRelationshipajoutsGradesAsAjoutGradeEntity(_collectionAjoutsGrades);
          __fetchRelationshipseriesAsSerieEntity(_collectionSerie);
          __fetchRelationshipversionsOfCardAsVersionOfCardWithDetails(_collectionVersions);
          __fetchRelationshipgroupesCarteAsGroupeCarteEntity(_collectionGroupes);
          // One result per grouped row, so a card with two graded additions still yields one
          // CarteDetailedEntity.
          final List<CarteDetailedEntity> _result = new ArrayList<CarteDetailedEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CarteDetailedEntity _item;
            final CarteExtended _tmpCard;
            // A CarteExtended is built unless every listed card and series column is NULL.
            if (! (_cursor.isNull(_cursorIndexOfIdCarte) && _cursor.isNull(_cursorIndexOfIdSerie) && _cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfNomCarteFR) && _cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents) && _cursor.isNull(_cursorIndexOfNomCarteUS) && _cursor.isNull(_cursorIndexOfNumero) && _cursor.isNull(_cursorIndexOfRarete) && _cursor.isNull(_cursorIndexOfWished) && _cursor.isNull(_cursorIndexOfSort) && _cursor.isNull(_cursorIndexOfIdIllustrateur) && _cursor.isNull(_cursorIndexOfOrdreAffichage) && _cursor.isNull(_cursorIndexOfIdGroupe) && _cursor.isNull(_cursorIndexOfIdSerie_1) && _cursor.isNull(_cursorIndexOfNomCourt) && _cursor.isNull(_cursorIndexOfTotal) && _cursor.isNull(_cursorIndexOfIdBloc))) {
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
              _tmpCard = new CarteExtended(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpWished,_tmpSort,_tmpNomCourt,_tmpIdBloc,_tmpTotal,_tmpIdIllustrateur,_tmpOrdreAffichage,_tmpIdGroupe);
            } else {
              _tmpCard = null;
            }
            ArrayList<AjoutEntity> _tmpAjoutsCollection_1 = _collectionAjouts.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpAjoutsCollection_1 == null) {
              _tmpAjoutsCollection_1 = new ArrayList<AjoutEntity>();
            }
            ArrayList<AjoutGradeEntity> _tmpAjoutsGradesCollection_1 = _collectionAjoutsGrades.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpAjoutsGradesCollection_1 == null) {
              _tmpAjoutsGradesCollection_1 = new ArrayList<AjoutGradeEntity>();
            }
            final SerieEntity _tmpSerie;
            _tmpSerie = _collectionSerie.get(_cursor.getLong(_cursorIndexOfIdSerie));
            ArrayList<VersionOfCardWithDetails> _tmpVersionsCollection_1 = _collectionVersions.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpVersionsCollection_1 == null) {
              _tmpVersionsCollection_1 = new ArrayList<VersionOfCardWithDetails>();
            }
            // Group lookup is skipped when the card's idGroupe is NULL, leaving an empty list.
            ArrayList<GroupeCarteEntity> _tmpGroupesCollection_1 = null;
            if (! _cursor.isNull(_cursorIndexOfIdGroupe)) {
              _tmpGroupesCollection_1 = _collectionGroupes.get(_cursor.getLong(_cursorIndexOfIdGroupe));
            }
            if (_tmpGroupesCollection_1 == null) {
              _tmpGroupesCollection_1 = new ArrayList<GroupeCarteEntity>();
            }
            _item = new CarteDetailedEntity(_tmpCard,_tmpAjoutsCollection_1,_tmpAjoutsGradesCollection_1,_tmpSerie,_tmpVersionsCollection_1,_tmpGroupesCollection_1);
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

  // Streams detailed cards whose id is in ids, plus the other cards whose idGroupe is a group
  // linked to one of those ids. For example, with ids [5], links (3,5) and (3,8), and card 8
  // having idGroupe 3, card 8 is added to card 5. UNION drops duplicate rows. The list is bound
  // three times, plus one trailing flag. There is no ORDER BY.
  @Override
  public Flow<List<CarteDetailedEntity>> observeFlowByIds(final List<Integer> ids,
      final boolean givenIdsOnly) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT cartes.*, series.* FROM cartes ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        INNER JOIN series ON series.idSerie = cartes.idSerie");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE idCarte IN (");
    final int _inputSize = ids.size();
    // First copy of the placeholders, for the cards named directly.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        UNION");
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT cartes.*, series.* FROM cartes");
    _stringBuilder.append("\n");
    _stringBuilder.append("        INNER JOIN series ON series.idSerie = cartes.idSerie");
    _stringBuilder.append("\n");
    _stringBuilder.append("        INNER JOIN groupes_carte g ON g.idGroupe = cartes.idGroupe");
    _stringBuilder.append("\n");
    // The second half of the UNION starts from link rows whose card is one of the ids and returns
    // every card whose own idGroupe is that link's group.
    _stringBuilder.append("        WHERE g.idCard IN (");
    final int _inputSize_1 = ids.size();
    // Second copy of the placeholders, for the link rows' card ids.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    // This filter removes the given cards from the second half; UNION would drop those duplicates
    // anyway.
    _stringBuilder.append("        AND cartes.idCarte NOT IN (");
    final int _inputSize_2 = ids.size();
    // Third copy of the placeholders, for the exclusion list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    // The last parameter is the givenIdsOnly flag. When it is bound to 1, NOT 1 is false, so the second
    // half of the UNION adds nothing and only the cards listed in ids are returned.
    _stringBuilder.append("        AND NOT ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // The count is three times the number of ids plus one for the flag; with 2 ids that gives 7
    // parameters.
    final int _argCount = 0 + _inputSize + _inputSize_1 + _inputSize_2 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The first block occupies indexes 1 to n; with ids [4, 9] these are 1 and 2.
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The second block starts right after the first, at n + 1; with two ids it fills 3 and 4.
    int _argIndex_1 = 1 + _inputSize;
    for (Integer _item_1 : ids) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex_1);
      } else {
        _statement.bindLong(_argIndex_1, _item_1);
      }
      _argIndex_1++;
    }
    // The third block starts at 2n + 1; with two ids it fills 5 and 6.
    int _argIndex_2 = 1 + _inputSize + _inputSize_1;
    for (Integer _item_2 : ids) {
      if (_item_2 == null) {
        _statement.bindNull(_argIndex_2);
      } else {
        _statement.bindLong(_argIndex_2, _item_2);
      }
      _argIndex_2++;
    }
    // The flag's index is recomputed rather than taken from the loop counter; with two ids it is
    // 7, the last parameter.
    _argIndex_2 = 1 + _inputSize + _inputSize_1 + _inputSize_2;
    final int _tmp;
    _tmp = givenIdsOnly ? 1 : 0;
    _statement.bindLong(_argIndex_2, _tmp);
    // The Flow re-runs the query when any watched table changes; the false flag means it does not
    // open a transaction around each run.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ajouts","ajouts_grades","series","versions","versions_of_card","groupes_carte","cartes"}, new Callable<List<CarteDetailedEntity>>() {
      @Override
      public List<CarteDetailedEntity> call() {
        // The copy flag is true because the cursor is read twice.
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
          final int _cursorIndexOfIdSerie_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final LongSparseArray<ArrayList<AjoutEntity>> _collectionAjouts = new LongSparseArray<ArrayList<AjoutEntity>>();
          final LongSparseArray<ArrayList<AjoutGradeEntity>> _collectionAjoutsGrades = new LongSparseArray<ArrayList<AjoutGradeEntity>>();
          final LongSparseArray<SerieEntity> _collectionSerie = new LongSparseArray<SerieEntity>();
          final LongSparseArray<ArrayList<VersionOfCardWithDetails>> _collectionVersions = new LongSparseArray<ArrayList<VersionOfCardWithDetails>>();
          final LongSparseArray<ArrayList<GroupeCarteEntity>> _collectionGroupes = new LongSparseArray<ArrayList<GroupeCarteEntity>>();
          // First pass collects keys for all five relations; a card appearing in both UNION halves
          // is one row after deduplication.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfIdCarte);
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
            _collectionSerie.put(_tmpKey_2, null);
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfIdCarte);
            ArrayList<VersionOfCardWithDetails> _tmpVersionsCollection = _collectionVersions.get(_tmpKey_3);
            if (_tmpVersionsCollection == null) {
              _tmpVersionsCollection = new ArrayList<VersionOfCardWithDetails>();
              _collectionVersions.put(_tmpKey_3, _tmpVersionsCollection);
            }
            if (! _cursor.isNull(_cursorIndexOfIdGroupe)) {
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfIdGroupe);
              ArrayList<GroupeCarteEntity> _tmpGroupesCollection = _collectionGroupes.get(_tmpKey_4);
              if (_tmpGroupesCollection == null) {
                _tmpGroupesCollection = new ArrayList<GroupeCarteEntity>();
                _collectionGroupes.put(_tmpKey_4, _tmpGroupesCollection);
              }
            }
          }
          // Rewind so the second pass starts again at the first row.
          _cursor.moveToPosition(-1);
          // Related rows are loaded for every card in the union, including those added through a
          // shared group.
          __fetchRelationshipajoutsAsAjoutEntity(_collectionAjouts);
          __fetchRelationshipajoutsGradesAsAjoutGradeEntity(_collectionAjoutsGrades);
          __fetchRelationshipseriesAsSerieEntity(_collectionSerie);
          __fetchRelationshipversionsOfCardAsVersionOfCardWithDetails(_collectionVersions);
          __fetchRelationshipgroupesCarteAsGroupeCarteEntity(_collectionGroupes);
          // One result per row of the union, in whatever order SQLite returns them.
          final List<CarteDetailedEntity> _result = new ArrayList<CarteDetailedEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CarteDetailedEntity _item_1;
            final CarteExtended _tmpCard;
            // A CarteExtended is built unless every card and series column is NULL.
            if (! (_cursor.isNull(_cursorIndexOfIdCarte) && _cursor.isNull(_cursorIndexOfIdSerie) && _cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfNomCarteFR) && _cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents) && _cursor.isNull(_cursorIndexOfNomCarteUS) && _cursor.isNull(_cursorIndexOfNumero) && _cursor.isNull(_cursorIndexOfRarete) && _cursor.isNull(_cursorIndexOfWished) && _cursor.isNull(_cursorIndexOfSort) && _cursor.isNull(_cursorIndexOfIdIllustrateur) && _cursor.isNull(_cursorIndexOfOrdreAffichage) && _cursor.isNull(_cursorIndexOfIdGroupe) && _cursor.isNull(_cursorIndexOfIdSerie_1) && _cursor.isNull(_cursorIndexOfNomCourt) && _cursor.isNull(_cursorIndexOfTotal) && _cursor.isNull(_cursorIndexOfIdBloc))) {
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
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfWished);
              _tmpWished = _tmp_1 != 0;
              final int _tmpSort;
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
              final int _tmpIdIllustrateur;
              _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
              final int _tmpOrdreAffichage;
              _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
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
              _tmpCard = new CarteExtended(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpWished,_tmpSort,_tmpNomCourt,_tmpIdBloc,_tmpTotal,_tmpIdIllustrateur,_tmpOrdreAffichage,_tmpIdGroupe);
            } else {
              _tmpCard = null;
            }
            ArrayList<AjoutEntity> _tmpAjoutsCollection_1 = _collectionAjouts.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpAjoutsCollection_1 == null) {
              _tmpAjoutsCollection_1 = new ArrayList<AjoutEntity>();
            }
            ArrayList<AjoutGradeEntity> _tmpAjoutsGradesCollection_1 = _collectionAjoutsGrades.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpAjoutsGradesCollection_1 == null) {
              _tmpAjoutsGradesCollection_1 = new ArrayList<AjoutGradeEntity>();
            }
            final SerieEntity _tmpSerie;
            _tmpSerie = _collectionSerie.get(_cursor.getLong(_cursorIndexOfIdSerie));
            ArrayList<VersionOfCardWithDetails> _tmpVersionsCollection_1 = _collectionVersions.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpVersionsCollection_1 == null) {
              _tmpVersionsCollection_1 = new ArrayList<VersionOfCardWithDetails>();
            }
            // Cards without a group get an empty list; cards with one get the shared list for that
            // group.
            ArrayList<GroupeCarteEntity> _tmpGroupesCollection_1 = null;
            if (! _cursor.isNull(_cursorIndexOfIdGroupe)) {
              _tmpGroupesCollection_1 = _collectionGroupes.get(_cursor.getLong(_cursorIndexOfIdGroupe));
            }
            if (_tmpGroupesCollection_1 == null) {
              _tmpGroupesCollection_1 = new ArrayList<GroupeCarteEntity>();
            }
            _item_1 = new CarteDetailedEntity(_tmpCard,_tmpAjoutsCollection_1,_tmpAjoutsGradesCollection_1,_tmpSerie,_tmpVersionsCollection_1,_tmpGroupesCollection_1);
            _result.add(_item_1);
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

  // Streams detailed cards whose illustrator name matches name with LIKE, in the series ordering
  // used elsewhere. No wildcards are added here, so only a name containing % or _ matches more
  // than one spelling; SQLite's LIKE ignores case for ASCII letters.
  @Override
  public Observable<List<CarteDetailedEntity>> observeByIllustrator(final String name) {
    final String _sql = "\n"
            + "        SELECT * FROM cartes \n"
            + "        INNER JOIN series ON series.idSerie = cartes.idSerie\n"
            + "        INNER JOIN illustrateurs ON illustrateurs.idIllustrateur = cartes.idIllustrateur\n"
            + "        WHERE illustrateurs.nomIllustrateur LIKE ? \n"
            + "        ORDER BY series.sortInBloc ASC, series.idSerie DESC, cartes.ordreAffichage ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as NULL, and LIKE NULL matches nothing, so the list is empty.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Illustrateurs is watched as well as the seven usual tables, because the filter reads it.
    return RxRoom.createObservable(__db, false, new String[] {"ajouts","ajouts_grades","series","versions","versions_of_card","groupes_carte","cartes","illustrateurs"}, new Callable<List<CarteDetailedEntity>>() {
      @Override
      public List<CarteDetailedEntity> call() {
        // The copy flag is true because the cursor is walked twice.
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
          final int _cursorIndexOfIdSerie_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          // idIllustrateur comes from both cartes and illustrateurs; the join makes the two equal.
          final int _cursorIndexOfIdIllustrateur_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
          final LongSparseArray<ArrayList<AjoutEntity>> _collectionAjouts = new LongSparseArray<ArrayList<AjoutEntity>>();
          final LongSparseArray<ArrayList<AjoutGradeEntity>> _collectionAjoutsGrades = new LongSparseArray<ArrayList<AjoutGradeEntity>>();
          final LongSparseArray<SerieEntity> _collectionSerie = new LongSparseArray<SerieEntity>();
          final LongSparseArray<ArrayList<VersionOfCardWithDetails>> _collectionVersions = new LongSparseArray<ArrayList<VersionOfCardWithDetails>>();
          final LongSparseArray<ArrayList<GroupeCarteEntity>> _collectionGroupes = new LongSparseArray<ArrayList<GroupeCarteEntity>>();
          // First pass registers keys for the five relations from each joined row.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfIdCarte);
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
            _collectionSerie.put(_tmpKey_2, null);
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfIdCarte);
            ArrayList<VersionOfCardWithDetails> _tmpVersionsCollection = _collectionVersions.get(_tmpKey_3);
            if (_tmpVersionsCollection == null) {
              _tmpVersionsCollection = new ArrayList<VersionOfCardWithDetails>();
              _collectionVersions.put(_tmpKey_3, _tmpVersionsCollection);
            }
            if (! _cursor.isNull(_cursorIndexOfIdGroupe)) {
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfIdGroupe);
              ArrayList<GroupeCarteEntity> _tmpGroupesCollection = _collectionGroupes.get(_tmpKey_4);
              if (_tmpGroupesCollection == null) {
                _tmpGroupesCollection = new ArrayList<GroupeCarteEntity>();
                _collectionGroupes.put(_tmpKey_4, _tmpGroupesCollection);
              }
            }
          }
          // Rewind before the relation fetches so the second pass sees every row.
          _cursor.moveToPosition(-1);
          // Batched lookups fill the additions, grades, series, versions and group maps in turn.
          __fetchRelationshipajoutsAsAjoutEntity(_collectionAjouts);
          __fetchRelationshipajoutsGradesAsAjoutGradeEntity(_collectionAjoutsGrades);
          __fetchRelationshipseriesAsSerieEntity(_collectionSerie);
          __fetchRelationshipversionsOfCardAsVersionOfCardWithDetails(_collectionVersions);
          __fetchRelationshipgroupesCarteAsGroupeCarteEntity(_collectionGroupes);
          // One detailed card per joined row.
          final List<CarteDetailedEntity> _result = new ArrayList<CarteDetailedEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CarteDetailedEntity _item;
            final CarteExtended _tmpCard;
            // The null check also covers the illustrator id column of the joined table; the card
            // is null only when all of these columns are NULL.
            if (! (_cursor.isNull(_cursorIndexOfIdCarte) && _cursor.isNull(_cursorIndexOfIdSerie) && _cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfNomCarteFR) && _cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents) && _cursor.isNull(_cursorIndexOfNomCarteUS) && _cursor.isNull(_cursorIndexOfNumero) && _cursor.isNull(_cursorIndexOfRarete) && _cursor.isNull(_cursorIndexOfWished) && _cursor.isNull(_cursorIndexOfSort) && _cursor.isNull(_cursorIndexOfIdIllustrateur) && _cursor.isNull(_cursorIndexOfOrdreAffichage) && _cursor.isNull(_cursorIndexOfIdGroupe) && _cursor.isNull(_cursorIndexOfIdSerie_1) && _cursor.isNull(_cursorIndexOfNomCourt) && _cursor.isNull(_cursorIndexOfTotal) && _cursor.isNull(_cursorIndexOfIdBloc) && _cursor.isNull(_cursorIndexOfIdIllustrateur_1))) {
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
              final int _tmpIdIllustrateur_12;
              _tmpIdIllustrateur_12 = _cursor.getInt(_cursorIndexOfIdIllustrateur_1);
              _tmpCard = new CarteExtended(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpWished,_tmpSort,_tmpNomCourt,_tmpIdBloc,_tmpTotal,_tmpIdIllustrateur,_tmpOrdreAffichage,_tmpIdGroupe);
            } else {
              _tmpCard = null;
            }
            ArrayList<AjoutEntity> _tmpAjoutsCollection_1 = _collectionAjouts.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpAjoutsCollection_1 == null) {
              _tmpAjoutsCollection_1 = new ArrayList<AjoutEntity>();
            }
            ArrayList<AjoutGradeEntity> _tmpAjoutsGradesCollection_1 = _collectionAjoutsGrades.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpAjoutsGradesCollection_1 == null) {
              _tmpAjoutsGradesCollection_1 = new ArrayList<AjoutGradeEntity>();
            }
            final SerieEntity _tmpSerie;
            _tmpSerie = _collectionSerie.get(_cursor.getLong(_cursorIndexOfIdSerie));
            ArrayList<VersionOfCardWithDetails> _tmpVersionsCollection_1 = _collectionVersions.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpVersionsCollection_1 == null) {
              _tmpVersionsCollection_1 = new ArrayList<VersionOfCardWithDetails>();
            }
            ArrayList<GroupeCarteEntity> _tmpGroupesCollection_1 = null;
            if (! _cursor.isNull(_cursorIndexOfIdGroupe)) {
              _tmpGroupesCollection_1 = _collectionGroupes.get(_cursor.getLong(_cursorIndexOfIdGroupe));
            }
            if (_tmpGroupesCollection_1 == null) {
              _tmpGroupesCollection_1 = new ArrayList<GroupeCarteEntity>();
            }
            _item = new CarteDetailedEntity(_tmpCard,_tmpAjoutsCollection_1,_tmpAjoutsGradesCollection_1,_tmpSerie,_tmpVersionsCollection_1,_tmpGroupesCollection_1);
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

  // Streams detailed cards whose accent-free French name, US name or number matches the same LIKE
  // pattern, ordered by series and display order. The pattern is bound three times, once per OR
  // branch; the accented French name column is not searched. Any wildcards must already be in
  // query.
  @Override
  public Observable<List<CarteDetailedEntity>> observeByNameOrNumber(final String query) {
    final String _sql = "\n"
            + "        SELECT * FROM cartes \n"
            + "        INNER JOIN series ON series.idSerie = cartes.idSerie\n"
            + "        WHERE cartes.nomCarteFRWithoutAccents LIKE ? \n"
            + "        OR cartes.nomCarteUS LIKE ?\n"
            + "        OR cartes.numero LIKE ?\n"
            + "        ORDER BY series.sortInBloc ASC, series.idSerie DESC, cartes.ordreAffichage ASC\n"
            + "        ";
    // Three placeholders, one per LIKE comparison, all bound to the same text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null query is bound as NULL in each branch; since LIKE NULL is never true, the list is
    // empty.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // The usual seven tables are watched, so changes to additions or versions also re-emit the
    // search results.
    return RxRoom.createObservable(__db, false, new String[] {"ajouts","ajouts_grades","series","versions","versions_of_card","groupes_carte","cartes"}, new Callable<List<CarteDetailedEntity>>() {
      @Override
      public List<CarteDetailedEntity> call() {
        // The copy flag is true because the cursor is read in two passes.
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
          final int _cursorIndexOfIdSerie_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final LongSparseArray<ArrayList<AjoutEntity>> _collectionAjouts = new LongSparseArray<ArrayList<AjoutEntity>>();
          final LongSparseArray<ArrayList<AjoutGradeEntity>> _collectionAjoutsGrades = new LongSparseArray<ArrayList<AjoutGradeEntity>>();
          final LongSparseArray<SerieEntity> _collectionSerie = new LongSparseArray<SerieEntity>();
          final LongSparseArray<ArrayList<VersionOfCardWithDetails>> _collectionVersions = new LongSparseArray<ArrayList<VersionOfCardWithDetails>>();
          final LongSparseArray<ArrayList<GroupeCarteEntity>> _collectionGroupes = new LongSparseArray<ArrayList<GroupeCarteEntity>>();
          // First pass: collects card, series and group keys for the batched relation queries.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfIdCarte);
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
            _collectionSerie.put(_tmpKey_2, null);
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfIdCarte);
            ArrayList<VersionOfCardWithDetails> _tmpVersionsCollection = _collectionVersions.get(_tmpKey_3);
            if (_tmpVersionsCollection == null) {
              _tmpVersionsCollection = new ArrayList<VersionOfCardWithDetails>();
              _collectionVersions.put(_tmpKey_3, _tmpVersionsCollection);
            }
            if (! _cursor.isNull(_cursorIndexOfIdGroupe)) {
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfIdGroupe);
              ArrayList<GroupeCarteEntity> _tmpGroupesCollection = _collectionGroupes.get(_tmpKey_4);
              if (_tmpGroupesCollection == null) {
                _tmpGroupesCollection = new ArrayList<GroupeCarteEntity>();
                _collectionGroupes.put(_tmpKey_4, _tmpGroupesCollection);
              }
            }
          }
          // Rewind so the build pass starts at the first row.
          _cursor.moveToPosition(-1);
          // Each helper issues one IN query per batch of at most 999 keys.
          __fetchRelationshipajoutsAsAjoutEntity(_collectionAjouts);
          __fetchRelationshipajoutsGradesAsAjoutGradeEntity(_collectionAjoutsGrades);
          __fetchRelationshipseriesAsSerieEntity(_collectionSerie);
          __fetchRelationshipversionsOfCardAsVersionOfCardWithDetails(_collectionVersions);
          __fetchRelationshipgroupesCarteAsGroupeCarteEntity(_collectionGroupes);
          // One result per matching row; a card matches at most once because the join to series
          // gives one row per card.
          final List<CarteDetailedEntity> _result = new ArrayList<CarteDetailedEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CarteDetailedEntity _item;
            final CarteExtended _tmpCard;
            // A CarteExtended is built unless every card and series column is NULL.
            if (! (_cursor.isNull(_cursorIndexOfIdCarte) && _cursor.isNull(_cursorIndexOfIdSerie) && _cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfNomCarteFR) && _cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents) && _cursor.isNull(_cursorIndexOfNomCarteUS) && _cursor.isNull(_cursorIndexOfNumero) && _cursor.isNull(_cursorIndexOfRarete) && _cursor.isNull(_cursorIndexOfWished) && _cursor.isNull(_cursorIndexOfSort) && _cursor.isNull(_cursorIndexOfIdIllustrateur) && _cursor.isNull(_cursorIndexOfOrdreAffichage) && _cursor.isNull(_cursorIndexOfIdGroupe) && _cursor.isNull(_cursorIndexOfIdSerie_1) && _cursor.isNull(_cursorIndexOfNomCourt) && _cursor.isNull(_cursorIndexOfTotal) && _cursor.isNull(_cursorIndexOfIdBloc))) {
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
              _tmpCard = new CarteExtended(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpWished,_tmpSort,_tmpNomCourt,_tmpIdBloc,_tmpTotal,_tmpIdIllustrateur,_tmpOrdreAffichage,_tmpIdGroupe);
            } else {
              _tmpCard = null;
            }
            ArrayList<AjoutEntity> _tmpAjoutsCollection_1 = _collectionAjouts.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpAjoutsCollection_1 == null) {
              _tmpAjoutsCollection_1 = new ArrayList<AjoutEntity>();
            }
            ArrayList<AjoutGradeEntity> _tmpAjoutsGradesCollection_1 = _collectionAjoutsGrades.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpAjoutsGradesCollection_1 == null) {
              _tmpAjoutsGradesCollection_1 = new ArrayList<AjoutGradeEntity>();
            }
            final SerieEntity _tmpSerie;
            _tmpSerie = _collectionSerie.get(_cursor.getLong(_cursorIndexOfIdSerie));
            ArrayList<VersionOfCardWithDetails> _tmpVersionsCollection_1 = _collectionVersions.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpVersionsCollection_1 == null) {
              _tmpVersionsCollection_1 = new ArrayList<VersionOfCardWithDetails>();
            }
            // Group lookup happens only for cards that have a group id.
            ArrayList<GroupeCarteEntity> _tmpGroupesCollection_1 = null;
            if (! _cursor.isNull(_cursorIndexOfIdGroupe)) {
              _tmpGroupesCollection_1 = _collectionGroupes.get(_cursor.getLong(_cursorIndexOfIdGroupe));
            }
            if (_tmpGroupesCollection_1 == null) {
              _tmpGroupesCollection_1 = new ArrayList<GroupeCarteEntity>();
            }
            _item = new CarteDetailedEntity(_tmpCard,_tmpAjoutsCollection_1,_tmpAjoutsGradesCollection_1,_tmpSerie,_tmpVersionsCollection_1,_tmpGroupesCollection_1);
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

  // Streams all cards of one series as detailed objects, ordered by display order, re-emitting on
  // any change to the seven watched tables.
  @Override
  public Observable<List<CarteDetailedEntity>> observeBySerieId(final int idSerie) {
    final String _sql = "\n"
            + "        SELECT * FROM cartes \n"
            + "        INNER JOIN series ON series.idSerie = cartes.idSerie\n"
            + "        WHERE cartes.idSerie = ?\n"
            + "        ORDER BY ordreAffichage\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The series id is the single parameter, bound as a long.
    _statement.bindLong(_argIndex, idSerie);
    return RxRoom.createObservable(__db, false, new String[] {"ajouts","ajouts_grades","series","versions","versions_of_card","groupes_carte","cartes"}, new Callable<List<CarteDetailedEntity>>() {
      @Override
      public List<CarteDetailedEntity> call() {
        // The copy flag is true because the cursor is walked twice.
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
          final int _cursorIndexOfIdSerie_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final LongSparseArray<ArrayList<AjoutEntity>> _collectionAjouts = new LongSparseArray<ArrayList<AjoutEntity>>();
          final LongSparseArray<ArrayList<AjoutGradeEntity>> _collectionAjoutsGrades = new LongSparseArray<ArrayList<AjoutGradeEntity>>();
          final LongSparseArray<SerieEntity> _collectionSerie = new LongSparseArray<SerieEntity>();
          final LongSparseArray<ArrayList<VersionOfCardWithDetails>> _collectionVersions = new LongSparseArray<ArrayList<VersionOfCardWithDetails>>();
          final LongSparseArray<ArrayList<GroupeCarteEntity>> _collectionGroupes = new LongSparseArray<ArrayList<GroupeCarteEntity>>();
          // First pass: every card of the series registers its keys; the series map ends up with
          // the one series id.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfIdCarte);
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
            _collectionSerie.put(_tmpKey_2, null);
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfIdCarte);
            ArrayList<VersionOfCardWithDetails> _tmpVersionsCollection = _collectionVersions.get(_tmpKey_3);
            if (_tmpVersionsCollection == null) {
              _tmpVersionsCollection = new ArrayList<VersionOfCardWithDetails>();
              _collectionVersions.put(_tmpKey_3, _tmpVersionsCollection);
            }
            if (! _cursor.isNull(_cursorIndexOfIdGroupe)) {
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfIdGroupe);
              ArrayList<GroupeCarteEntity> _tmpGroupesCollection = _collectionGroupes.get(_tmpKey_4);
              if (_tmpGroupesCollection == null) {
                _tmpGroupesCollection = new ArrayList<GroupeCarteEntity>();
                _collectionGroupes.put(_tmpKey_4, _tmpGroupesCollection);
              }
            }
          }
          // Rewind before the related rows are fetched and the results built.
          _cursor.moveToPosition(-1);
          __fetchRelationshipajoutsAsAjoutEntity(_collectionAjouts);
          __fetchRelationshipajoutsGradesAsAjoutGradeEntity(_collectionAjoutsGrades);
          // With one series id the series fetch runs a single one-key query.
          __fetchRelationshipseriesAsSerieEntity(_collectionSerie);
          __fetchRelationshipversionsOfCardAsVersionOfCardWithDetails(_collectionVersions);
          __fetchRelationshipgroupesCarteAsGroupeCarteEntity(_collectionGroupes);
          // One result per card row, in display order.
          final List<CarteDetailedEntity> _result = new ArrayList<CarteDetailedEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CarteDetailedEntity _item;
            final CarteExtended _tmpCard;
            // A CarteExtended is built unless every listed column is NULL.
            if (! (_cursor.isNull(_cursorIndexOfIdCarte) && _cursor.isNull(_cursorIndexOfIdSerie) && _cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfNomCarteFR) && _cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents) && _cursor.isNull(_cursorIndexOfNomCarteUS) && _cursor.isNull(_cursorIndexOfNumero) && _cursor.isNull(_cursorIndexOfRarete) && _cursor.isNull(_cursorIndexOfWished) && _cursor.isNull(_cursorIndexOfSort) && _cursor.isNull(_cursorIndexOfIdIllustrateur) && _cursor.isNull(_cursorIndexOfOrdreAffichage) && _cursor.isNull(_cursorIndexOfIdGroupe) && _cursor.isNull(_cursorIndexOfIdSerie_1) && _cursor.isNull(_cursorIndexOfNomCourt) && _cursor.isNull(_cursorIndexOfTotal) && _cursor.isNull(_cursorIndexOfIdBloc))) {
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
              _tmpCard = new CarteExtended(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpWished,_tmpSort,_tmpNomCourt,_tmpIdBloc,_tmpTotal,_tmpIdIllustrateur,_tmpOrdreAffichage,_tmpIdGroupe);
            } else {
              _tmpCard = null;
            }
            ArrayList<AjoutEntity> _tmpAjoutsCollection_1 = _collectionAjouts.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpAjoutsCollection_1 == null) {
              _tmpAjoutsCollection_1 = new ArrayList<AjoutEntity>();
            }
            ArrayList<AjoutGradeEntity> _tmpAjoutsGradesCollection_1 = _collectionAjoutsGrades.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpAjoutsGradesCollection_1 == null) {
              _tmpAjoutsGradesCollection_1 = new ArrayList<AjoutGradeEntity>();
            }
            final SerieEntity _tmpSerie;
            _tmpSerie = _collectionSerie.get(_cursor.getLong(_cursorIndexOfIdSerie));
            ArrayList<VersionOfCardWithDetails> _tmpVersionsCollection_1 = _collectionVersions.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpVersionsCollection_1 == null) {
              _tmpVersionsCollection_1 = new ArrayList<VersionOfCardWithDetails>();
            }
            // Cards without a group id keep an empty group list.
            ArrayList<GroupeCarteEntity> _tmpGroupesCollection_1 = null;
            if (! _cursor.isNull(_cursorIndexOfIdGroupe)) {
              _tmpGroupesCollection_1 = _collectionGroupes.get(_cursor.getLong(_cursorIndexOfIdGroupe));
            }
            if (_tmpGroupesCollection_1 == null) {
              _tmpGroupesCollection_1 = new ArrayList<GroupeCarteEntity>();
            }
            _item = new CarteDetailedEntity(_tmpCard,_tmpAjoutsCollection_1,_tmpAjoutsGradesCollection_1,_tmpSerie,_tmpVersionsCollection_1,_tmpGroupesCollection_1);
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

  // Streams the cards of one series as flat CarteExtended rows with no related data, in display
  // order. Only cartes and series are watched, so changes to additions or versions do not trigger
  // a new emission.
  @Override
  public Observable<List<CarteExtended>> observeExtendedBySerieId(final int idSerie) {
    final String _sql = "\n"
            + "        SELECT * FROM cartes \n"
            + "        INNER JOIN series ON series.idSerie = cartes.idSerie\n"
            + "        WHERE cartes.idSerie = ?\n"
            + "        ORDER BY ordreAffichage\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idSerie);
    return RxRoom.createObservable(__db, false, new String[] {"cartes","series"}, new Callable<List<CarteExtended>>() {
      @Override
      public List<CarteExtended> call() {
        // The copy flag is false because this cursor is read only once.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          final int _cursorIndexOfIdSerie_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final List<CarteExtended> _result = new ArrayList<CarteExtended>(_cursor.getCount());
          // No null check guards the build here: every row yields a CarteExtended, with NULL
          // numbers read as 0.
          while (_cursor.moveToNext()) {
            final CarteExtended _item;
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
            // Same constructor as the detailed queries, so these objects match the card part of
            // CarteDetailedEntity.
            _item = new CarteExtended(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpWished,_tmpSort,_tmpNomCourt,_tmpIdBloc,_tmpTotal,_tmpIdIllustrateur,_tmpOrdreAffichage,_tmpIdGroupe);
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

  // Streams detailed cards linked to one group through groupes_carte, newest series first by
  // release date, then by display order. The join matches link rows on card id, so a card linked
  // twice to the same group would appear twice. The Flow re-runs on any change to the seven
  // watched tables.
  @Override
  public Flow<List<CarteDetailedEntity>> observeFlowByGroupeId(final int idGroupe) {
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM cartes\n"
            + "        INNER JOIN series ON series.idSerie = cartes.idSerie\n"
            + "        INNER JOIN groupes_carte ON groupes_carte.idCard = cartes.idCarte\n"
            + "        WHERE groupes_carte.idGroupe = ?\n"
            + "        ORDER BY series.releasedDate DESC, cartes.ordreAffichage ASC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The group id is the single parameter, matched against the link table's group column.
    _statement.bindLong(_argIndex, idGroupe);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ajouts","ajouts_grades","series","versions","versions_of_card","groupes_carte","cartes"}, new Callable<List<CarteDetailedEntity>>() {
      @Override
      public List<CarteDetailedEntity> call() {
        // The copy flag is true because the cursor is read in two passes.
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
          final int _cursorIndexOfIdSerie_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final int _cursorIndexOfIdGroupe_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idGroupe");
          final LongSparseArray<ArrayList<AjoutEntity>> _collectionAjouts = new LongSparseArray<ArrayList<AjoutEntity>>();
          final LongSparseArray<ArrayList<AjoutGradeEntity>> _collectionAjoutsGrades = new LongSparseArray<ArrayList<AjoutGradeEntity>>();
          final LongSparseArray<SerieEntity> _collectionSerie = new LongSparseArray<SerieEntity>();
          final LongSparseArray<ArrayList<VersionOfCardWithDetails>> _collectionVersions = new LongSparseArray<ArrayList<VersionOfCardWithDetails>>();
          final LongSparseArray<ArrayList<GroupeCarteEntity>> _collectionGroupes = new LongSparseArray<ArrayList<GroupeCarteEntity>>();
          // First pass registers keys for additions, grades, series, versions and groups.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfIdCarte);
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
            _collectionSerie.put(_tmpKey_2, null);
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfIdCarte);
            ArrayList<VersionOfCardWithDetails> _tmpVersionsCollection = _collectionVersions.get(_tmpKey_3);
            if (_tmpVersionsCollection == null) {
              _tmpVersionsCollection = new ArrayList<VersionOfCardWithDetails>();
              _collectionVersions.put(_tmpKey_3, _tmpVersionsCollection);
            }
            if (! _cursor.isNull(_cursorIndexOfIdGroupe)) {
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfIdGroupe);
              ArrayList<GroupeCarteEntity> _tmpGroupesCollection = _collectionGroupes.get(_tmpKey_4);
              if (_tmpGroupesCollection == null) {
                _tmpGroupesCollection = new ArrayList<GroupeCarteEntity>();
                _collectionGroupes.put(_tmpKey_4, _tmpGroupesCollection);
              }
            }
          }
          // Rewind before the fetches so the build pass starts at the first row.
          _cursor.moveToPosition(-1);
          // Related rows are loaded in batches of at most 999 keys per helper.
          __fetchRelationshipajoutsAsAjoutEntity(_collectionAjouts);
          __fetchRelationshipajoutsGradesAsAjoutGradeEntity(_collectionAjoutsGrades);
          __fetchRelationshipseriesAsSerieEntity(_collectionSerie);
          __fetchRelationshipversionsOfCardAsVersionOfCardWithDetails(_collectionVersions);
          __fetchRelationshipgroupesCarteAsGroupeCarteEntity(_collectionGroupes);
          // One detailed card per joined row, in release-date order.
          final List<CarteDetailedEntity> _result = new ArrayList<CarteDetailedEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CarteDetailedEntity _item;
            final CarteExtended _tmpCard;
            // A CarteExtended is built unless every listed column, including the link table's
            // group id, is NULL.
            if (! (_cursor.isNull(_cursorIndexOfIdCarte) && _cursor.isNull(_cursorIndexOfIdSerie) && _cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfNomCarteFR) && _cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents) && _cursor.isNull(_cursorIndexOfNomCarteUS) && _cursor.isNull(_cursorIndexOfNumero) && _cursor.isNull(_cursorIndexOfRarete) && _cursor.isNull(_cursorIndexOfWished) && _cursor.isNull(_cursorIndexOfSort) && _cursor.isNull(_cursorIndexOfIdIllustrateur) && _cursor.isNull(_cursorIndexOfOrdreAffichage) && _cursor.isNull(_cursorIndexOfIdGroupe) && _cursor.isNull(_cursorIndexOfIdSerie_1) && _cursor.isNull(_cursorIndexOfNomCourt) && _cursor.isNull(_cursorIndexOfTotal) && _cursor.isNull(_cursorIndexOfIdBloc) && _cursor.isNull(_cursorIndexOfIdGroupe_1))) {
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
              final Integer _tmpIdGroupe_12;
              if (_cursor.isNull(_cursorIndexOfIdGroupe_1)) {
                _tmpIdGroupe_12 = null;
              } else {
                _tmpIdGroupe_12 = _cursor.getInt(_cursorIndexOfIdGroupe_1);
              }
              _tmpCard = new CarteExtended(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpWished,_tmpSort,_tmpNomCourt,_tmpIdBloc,_tmpTotal,_tmpIdIllustrateur,_tmpOrdreAffichage,_tmpIdGroupe);
            } else {
              _tmpCard = null;
            }
            ArrayList<AjoutEntity> _tmpAjoutsCollection_1 = _collectionAjouts.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpAjoutsCollection_1 == null) {
              _tmpAjoutsCollection_1 = new ArrayList<AjoutEntity>();
            }
            ArrayList<AjoutGradeEntity> _tmpAjoutsGradesCollection_1 = _collectionAjoutsGrades.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpAjoutsGradesCollection_1 == null) {
              _tmpAjoutsGradesCollection_1 = new ArrayList<AjoutGradeEntity>();
            }
            final SerieEntity _tmpSerie;
            _tmpSerie = _collectionSerie.get(_cursor.getLong(_cursorIndexOfIdSerie));
            ArrayList<VersionOfCardWithDetails> _tmpVersionsCollection_1 = _collectionVersions.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpVersionsCollection_1 == null) {
              _tmpVersionsCollection_1 = new ArrayList<VersionOfCardWithDetails>();
            }
            ArrayList<GroupeCarteEntity> _tmpGroupesCollection_1 = null;
            if (! _cursor.isNull(_cursorIndexOfIdGroupe)) {
              _tmpGroupesCollection_1 = _collectionGroupes.get(_cursor.getLong(_cursorIndexOfIdGroupe));
            }
            if (_tmpGroupesCollection_1 == null) {
              _tmpGroupesCollection_1 = new ArrayList<GroupeCarteEntity>();
            }
            _item = new CarteDetailedEntity(_tmpCard,_tmpAjoutsCollection_1,_tmpAjoutsGradesCollection_1,_tmpSerie,_tmpVersionsCollection_1,_tmpGroupesCollection_1);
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

  // Streams detailed cards of one series whose rarity is in idRaretes, in display order. The
  // series id takes the first parameter and the rarities follow, one placeholder each. An empty
  // rarity list gives IN (), which SQLite treats as matching nothing, so the list is empty.
  @Override
  public Observable<List<CarteDetailedEntity>> observeBySerieAndIds(final int idSerie,
      final List<Integer> idRaretes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT * FROM cartes ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        INNER JOIN series ON series.idSerie = cartes.idSerie");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE cartes.idSerie = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND rarete IN (");
    final int _inputSize = idRaretes.size();
    // For 3 rarities this writes ?,?,? inside the parentheses.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ORDER BY ordreAffichage");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    final String _sql = _stringBuilder.toString();
    // The count is one for the series id plus one per rarity; with 3 rarities it is 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idSerie);
    // Rarities start at index 2 because index 1 holds the series id; with rarities [1, 4] they
    // take indexes 2 and 3.
    _argIndex = 2;
    for (Integer _item : idRaretes) {
      // A null rarity is bound as NULL and matches no card.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Re-emits on any change to the seven watched tables, including additions and versions.
    return RxRoom.createObservable(__db, false, new String[] {"ajouts","ajouts_grades","series","versions","versions_of_card","groupes_carte","cartes"}, new Callable<List<CarteDetailedEntity>>() {
      @Override
      public List<CarteDetailedEntity> call() {
        // The copy flag is true because the cursor is read twice.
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
          final int _cursorIndexOfIdSerie_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final LongSparseArray<ArrayList<AjoutEntity>> _collectionAjouts = new LongSparseArray<ArrayList<AjoutEntity>>();
          final LongSparseArray<ArrayList<AjoutGradeEntity>> _collectionAjoutsGrades = new LongSparseArray<ArrayList<AjoutGradeEntity>>();
          final LongSparseArray<SerieEntity> _collectionSerie = new LongSparseArray<SerieEntity>();
          final LongSparseArray<ArrayList<VersionOfCardWithDetails>> _collectionVersions = new LongSparseArray<ArrayList<VersionOfCardWithDetails>>();
          final LongSparseArray<ArrayList<GroupeCarteEntity>> _collectionGroupes = new LongSparseArray<ArrayList<GroupeCarteEntity>>();
          // First pass gathers keys for the five relations.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfIdCarte);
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
            _collectionSerie.put(_tmpKey_2, null);
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfIdCarte);
            ArrayList<VersionOfCardWithDetails> _tmpVersionsCollection = _collectionVersions.get(_tmpKey_3);
            if (_tmpVersionsCollection == null) {
              _tmpVersionsCollection = new ArrayList<VersionOfCardWithDetails>();
              _collectionVersions.put(_tmpKey_3, _tmpVersionsCollection);
            }
            if (! _cursor.isNull(_cursorIndexOfIdGroupe)) {
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfIdGroupe);
              ArrayList<GroupeCarteEntity> _tmpGroupesCollection = _collectionGroupes.get(_tmpKey_4);
              if (_tmpGroupesCollection == null) {
                _tmpGroupesCollection = new ArrayList<GroupeCarteEntity>();
                _collectionGroupes.put(_tmpKey_4, _tmpGroupesCollection);
              }
            }
          }
          // Rewind so the second pass reads the rows again from the first.
          _cursor.moveToPosition(-1);
          // Each helper fills its map through batched IN queries.
          __fetchRelationshipajoutsAsAjoutEntity(_collectionAjouts);
          __fetchRelationshipajoutsGradesAsAjoutGradeEntity(_collectionAjoutsGrades);
          __fetchRelationshipseriesAsSerieEntity(_collectionSerie);
          __fetchRelationshipversionsOfCardAsVersionOfCardWithDetails(_collectionVersions);
          __fetchRelationshipgroupesCarteAsGroupeCarteEntity(_collectionGroupes);
          // One result per matching row, in display order.
          final List<CarteDetailedEntity> _result = new ArrayList<CarteDetailedEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CarteDetailedEntity _item_1;
            final CarteExtended _tmpCard;
            // A CarteExtended is built unless every listed column is NULL.
            if (! (_cursor.isNull(_cursorIndexOfIdCarte) && _cursor.isNull(_cursorIndexOfIdSerie) && _cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfNomCarteFR) && _cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents) && _cursor.isNull(_cursorIndexOfNomCarteUS) && _cursor.isNull(_cursorIndexOfNumero) && _cursor.isNull(_cursorIndexOfRarete) && _cursor.isNull(_cursorIndexOfWished) && _cursor.isNull(_cursorIndexOfSort) && _cursor.isNull(_cursorIndexOfIdIllustrateur) && _cursor.isNull(_cursorIndexOfOrdreAffichage) && _cursor.isNull(_cursorIndexOfIdGroupe) && _cursor.isNull(_cursorIndexOfIdSerie_1) && _cursor.isNull(_cursorIndexOfNomCourt) && _cursor.isNull(_cursorIndexOfTotal) && _cursor.isNull(_cursorIndexOfIdBloc))) {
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
              _tmpCard = new CarteExtended(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpWished,_tmpSort,_tmpNomCourt,_tmpIdBloc,_tmpTotal,_tmpIdIllustrateur,_tmpOrdreAffichage,_tmpIdGroupe);
            } else {
              _tmpCard = null;
            }
            ArrayList<AjoutEntity> _tmpAjoutsCollection_1 = _collectionAjouts.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpAjoutsCollection_1 == null) {
              _tmpAjoutsCollection_1 = new ArrayList<AjoutEntity>();
            }
            ArrayList<AjoutGradeEntity> _tmpAjoutsGradesCollection_1 = _collectionAjoutsGrades.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpAjoutsGradesCollection_1 == null) {
              _tmpAjoutsGradesCollection_1 = new ArrayList<AjoutGradeEntity>();
            }
            final SerieEntity _tmpSerie;
            _tmpSerie = _collectionSerie.get(_cursor.getLong(_cursorIndexOfIdSerie));
            ArrayList<VersionOfCardWithDetails> _tmpVersionsCollection_1 = _collectionVersions.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpVersionsCollection_1 == null) {
              _tmpVersionsCollection_1 = new ArrayList<VersionOfCardWithDetails>();
            }
            // The group list is looked up only for cards with a group id.
            ArrayList<GroupeCarteEntity> _tmpGroupesCollection_1 = null;
            if (! _cursor.isNull(_cursorIndexOfIdGroupe)) {
              _tmpGroupesCollection_1 = _collectionGroupes.get(_cursor.getLong(_cursorIndexOfIdGroupe));
            }
            if (_tmpGroupesCollection_1 == null) {
              _tmpGroupesCollection_1 = new ArrayList<GroupeCarteEntity>();
            }
            _item_1 = new CarteDetailedEntity(_tmpCard,_tmpAjoutsCollection_1,_tmpAjoutsGradesCollection_1,_tmpSerie,_tmpVersionsCollection_1,_tmpGroupesCollection_1);
            _result.add(_item_1);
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

  // Loads one card with its version links as a Single. When no card has this id, the callable
  // throws EmptyResultSetException, which reaches the subscriber as an error, since a Single
  // cannot emit null.
  @Override
  public Single<CardWithVersion> getWithVersionsById(final int idCarte) {
    final String _sql = "\n"
            + "        SELECT * FROM cartes \n"
            + "        WHERE cartes.idCarte = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The card id is the single parameter.
    _statement.bindLong(_argIndex, idCarte);
    return RxRoom.createSingle(new Callable<CardWithVersion>() {
      @Override
      public CardWithVersion call() {
        // The copy flag is true because the cursor is walked once for keys and again for the
        // result.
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
          final int _cursorIndexOfNormale = CursorUtil.getColumnIndexOrThrow(_cursor, "normale");
          final int _cursorIndexOfReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "reverse");
          final int _cursorIndexOfSpeciale = CursorUtil.getColumnIndexOrThrow(_cursor, "speciale");
          final int _cursorIndexOfGradee = CursorUtil.getColumnIndexOrThrow(_cursor, "gradee");
          final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(_cursor, "wished");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
          final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreAffichage");
          final int _cursorIndexOfIdGroupe = CursorUtil.getColumnIndexOrThrow(_cursor, "idGroupe");
          final LongSparseArray<ArrayList<VersionOfCardEntity>> _collectionVersions = new LongSparseArray<ArrayList<VersionOfCardEntity>>();
          // Collects the id of each row; with a key lookup this is at most one id.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfIdCarte);
            ArrayList<VersionOfCardEntity> _tmpVersionsCollection = _collectionVersions.get(_tmpKey);
            if (_tmpVersionsCollection == null) {
              _tmpVersionsCollection = new ArrayList<VersionOfCardEntity>();
              _collectionVersions.put(_tmpKey, _tmpVersionsCollection);
            }
          }
          // Rewinds so moveToFirst below starts from a clean position after the fetch.
          _cursor.moveToPosition(-1);
          // Loads the version links for the collected id into its list.
          __fetchRelationshipversionsOfCardAsVersionOfCardEntity(_collectionVersions);
          final CardWithVersion _result;
          // Only the first row is used; when there is none, the result stays null and the
          // exception below is thrown.
          if(_cursor.moveToFirst()) {
            final CarteEntity _tmpCard;
            // The card is null only when every column of the row is NULL; otherwise a full
            // CarteEntity is built.
            if (! (_cursor.isNull(_cursorIndexOfIdCarte) && _cursor.isNull(_cursorIndexOfIdSerie) && _cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfNomCarteFR) && _cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents) && _cursor.isNull(_cursorIndexOfNomCarteUS) && _cursor.isNull(_cursorIndexOfNumero) && _cursor.isNull(_cursorIndexOfRarete) && _cursor.isNull(_cursorIndexOfNormale) && _cursor.isNull(_cursorIndexOfReverse) && _cursor.isNull(_cursorIndexOfSpeciale) && _cursor.isNull(_cursorIndexOfGradee) && _cursor.isNull(_cursorIndexOfWished) && _cursor.isNull(_cursorIndexOfSort) && _cursor.isNull(_cursorIndexOfIdIllustrateur) && _cursor.isNull(_cursorIndexOfOrdreAffichage) && _cursor.isNull(_cursorIndexOfIdGroupe))) {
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
              final boolean _tmpNormale;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfNormale);
              _tmpNormale = _tmp != 0;
              final boolean _tmpReverse;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfReverse);
              _tmpReverse = _tmp_1 != 0;
              final boolean _tmpSpeciale;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfSpeciale);
              _tmpSpeciale = _tmp_2 != 0;
              final boolean _tmpGradee;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfGradee);
              _tmpGradee = _tmp_3 != 0;
              final boolean _tmpWished;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfWished);
              _tmpWished = _tmp_4 != 0;
              final int _tmpSort;
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
              final int _tmpIdIllustrateur;
              _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
              final int _tmpOrdreAffichage;
              _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
              final Integer _tmpIdGroupe;
              if (_cursor.isNull(_cursorIndexOfIdGroupe)) {
                _tmpIdGroupe = null;
              } else {
                _tmpIdGroupe = _cursor.getInt(_cursorIndexOfIdGroupe);
              }
              _tmpCard = new CarteEntity(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpNormale,_tmpReverse,_tmpSpeciale,_tmpGradee,_tmpWished,_tmpSort,_tmpIdIllustrateur,_tmpOrdreAffichage,_tmpIdGroupe);
            } else {
              _tmpCard = null;
            }
            ArrayList<VersionOfCardEntity> _tmpVersionsCollection_1 = _collectionVersions.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpVersionsCollection_1 == null) {
              _tmpVersionsCollection_1 = new ArrayList<VersionOfCardEntity>();
            }
            // The versions list is non-null even when the card has no links, because it was
            // created in the first pass.
            _result = new CardWithVersion(_tmpCard,_tmpVersionsCollection_1);
          } else {
            _result = null;
          }
          // Turns an empty query result into an error carrying the SQL text, so the caller learns
          // which query found nothing.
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

  // Loads one card by id as a detailed object with all five relations. A missing card makes the
  // Single fail with EmptyResultSetException instead of emitting.
  @Override
  public Single<CarteDetailedEntity> getById(final int idCarte) {
    final String _sql = "\n"
            + "        SELECT * FROM cartes \n"
            + "        INNER JOIN series ON series.idSerie = cartes.idSerie\n"
            + "        WHERE cartes.idCarte = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The card id is the single parameter.
    _statement.bindLong(_argIndex, idCarte);
    return RxRoom.createSingle(new Callable<CarteDetailedEntity>() {
      @Override
      public CarteDetailedEntity call() {
        // The copy flag is true because the cursor is read twice.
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
          final int _cursorIndexOfIdSerie_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final LongSparseArray<ArrayList<AjoutEntity>> _collectionAjouts = new LongSparseArray<ArrayList<AjoutEntity>>();
          final LongSparseArray<ArrayList<AjoutGradeEntity>> _collectionAjoutsGrades = new LongSparseArray<ArrayList<AjoutGradeEntity>>();
          final LongSparseArray<SerieEntity> _collectionSerie = new LongSparseArray<SerieEntity>();
          final LongSparseArray<ArrayList<VersionOfCardWithDetails>> _collectionVersions = new LongSparseArray<ArrayList<VersionOfCardWithDetails>>();
          final LongSparseArray<ArrayList<GroupeCarteEntity>> _collectionGroupes = new LongSparseArray<ArrayList<GroupeCarteEntity>>();
          // First pass registers keys for additions, grades, series, versions and groups from the
          // single row.
          while (_cursor.moveToNext()) {
            final long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfIdCarte);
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
            _collectionSerie.put(_tmpKey_2, null);
            final long _tmpKey_3;
            _tmpKey_3 = _cursor.getLong(_cursorIndexOfIdCarte);
            ArrayList<VersionOfCardWithDetails> _tmpVersionsCollection = _collectionVersions.get(_tmpKey_3);
            if (_tmpVersionsCollection == null) {
              _tmpVersionsCollection = new ArrayList<VersionOfCardWithDetails>();
              _collectionVersions.put(_tmpKey_3, _tmpVersionsCollection);
            }
            if (! _cursor.isNull(_cursorIndexOfIdGroupe)) {
              final long _tmpKey_4;
              _tmpKey_4 = _cursor.getLong(_cursorIndexOfIdGroupe);
              ArrayList<GroupeCarteEntity> _tmpGroupesCollection = _collectionGroupes.get(_tmpKey_4);
              if (_tmpGroupesCollection == null) {
                _tmpGroupesCollection = new ArrayList<GroupeCarteEntity>();
                _collectionGroupes.put(_tmpKey_4, _tmpGroupesCollection);
              }
            }
          }
          // Rewind before fetching, so moveToFirst below reads from a known position.
          _cursor.moveToPosition(-1);
          // Each helper runs a query for this card's keys and fills its map.
          __fetchRelationshipajoutsAsAjoutEntity(_collectionAjouts);
          __fetchRelationshipajoutsGradesAsAjoutGradeEntity(_collectionAjoutsGrades);
          __fetchRelationshipseriesAsSerieEntity(_collectionSerie);
          __fetchRelationshipversionsOfCardAsVersionOfCardWithDetails(_collectionVersions);
          __fetchRelationshipgroupesCarteAsGroupeCarteEntity(_collectionGroupes);
          final CarteDetailedEntity _result;
          // Only the first row is used; none leaves the result null and leads to the exception
          // below.
          if(_cursor.moveToFirst()) {
            final CarteExtended _tmpCard;
            // A CarteExtended is built unless every card and series column in the row is NULL.
            if (! (_cursor.isNull(_cursorIndexOfIdCarte) && _cursor.isNull(_cursorIndexOfIdSerie) && _cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfNomCarteFR) && _cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents) && _cursor.isNull(_cursorIndexOfNomCarteUS) && _cursor.isNull(_cursorIndexOfNumero) && _cursor.isNull(_cursorIndexOfRarete) && _cursor.isNull(_cursorIndexOfWished) && _cursor.isNull(_cursorIndexOfSort) && _cursor.isNull(_cursorIndexOfIdIllustrateur) && _cursor.isNull(_cursorIndexOfOrdreAffichage) && _cursor.isNull(_cursorIndexOfIdGroupe) && _cursor.isNull(_cursorIndexOfIdSerie_1) && _cursor.isNull(_cursorIndexOfNomCourt) && _cursor.isNull(_cursorIndexOfTotal) && _cursor.isNull(_cursorIndexOfIdBloc))) {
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
              _tmpCard = new CarteExtended(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpWished,_tmpSort,_tmpNomCourt,_tmpIdBloc,_tmpTotal,_tmpIdIllustrateur,_tmpOrdreAffichage,_tmpIdGroupe);
            } else {
              _tmpCard = null;
            }
            ArrayList<AjoutEntity> _tmpAjoutsCollection_1 = _collectionAjouts.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpAjoutsCollection_1 == null) {
              _tmpAjoutsCollection_1 = new ArrayList<AjoutEntity>();
            }
            ArrayList<AjoutGradeEntity> _tmpAjoutsGradesCollection_1 = _collectionAjoutsGrades.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpAjoutsGradesCollection_1 == null) {
              _tmpAjoutsGradesCollection_1 = new ArrayList<AjoutGradeEntity>();
            }
            final SerieEntity _tmpSerie;
            // The series comes straight from the map; a series id with no series row stays null
            // here.
            _tmpSerie = _collectionSerie.get(_cursor.getLong(_cursorIndexOfIdSerie));
            ArrayList<VersionOfCardWithDetails> _tmpVersionsCollection_1 = _collectionVersions.get(_cursor.getLong(_cursorIndexOfIdCarte));
            if (_tmpVersionsCollection_1 == null) {
              _tmpVersionsCollection_1 = new ArrayList<VersionOfCardWithDetails>();
            }
            ArrayList<GroupeCarteEntity> _tmpGroupesCollection_1 = null;
            if (! _cursor.isNull(_cursorIndexOfIdGroupe)) {
              _tmpGroupesCollection_1 = _collectionGroupes.get(_cursor.getLong(_cursorIndexOfIdGroupe));
            }
            if (_tmpGroupesCollection_1 == null) {
              _tmpGroupesCollection_1 = new ArrayList<GroupeCarteEntity>();
            }
            _result = new CarteDetailedEntity(_tmpCard,_tmpAjoutsCollection_1,_tmpAjoutsGradesCollection_1,_tmpSerie,_tmpVersionsCollection_1,_tmpGroupesCollection_1);
          } else {
            _result = null;
          }
          // An empty result becomes an error that names the query that ran.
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

  // Counts the cards of one series. COUNT(*) always yields one row, so a series with no cards
  // gives 0 rather than an error.
  @Override
  public Single<Integer> countBySerieId(final int serieId) {
    final String _sql = "SELECT COUNT(*) FROM cartes WHERE idSerie = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The series id is the single parameter.
    _statement.bindLong(_argIndex, serieId);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() {
        // The copy flag is false because the single row is read once.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The null checks below only handle the case of no row or a NULL count.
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
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every distinct card name from both the accent-free French column and the US column in
  // one list. UNION already removes duplicates and the outer DISTINCT repeats that step, so a name
  // present in both columns appears once. NULL names come back as a single null entry.
  @Override
  public Single<List<String>> getAllNames() {
    final String _sql = "\n"
            + "        SELECT DISTINCT(cardName) FROM (SELECT DISTINCT(cartes.nomCarteFRWithoutAccents) AS cardName\n"
            + "        FROM cartes \n"
            + "        UNION\n"
            + "        SELECT DISTINCT(cartes.nomCarteUS) AS cardName\n"
            + "        FROM cartes) t\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() {
        // The copy flag is false because the single column is read once.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // A NULL name is kept as a null entry instead of being skipped.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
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

  // Returns the distinct names in one language: the accented French column when french is true,
  // the US column otherwise. The flag is bound as 1 or 0, which the CASE expression treats as true
  // or false.
  @Override
  public Single<List<String>> getNames(final boolean french) {
    final String _sql = "\n"
            + "        SELECT DISTINCT(CASE WHEN ? THEN cartes.nomCarteFR ELSE cartes.nomCarteUS END)\n"
            + "        FROM cartes \n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // SQLite treats 1 as true and 0 as false in the CASE test, so the boolean must be bound as a
    // number.
    _tmp = french ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() {
        // The copy flag is false because the single column is read once.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // A card without a name in the chosen language gives one null entry, since DISTINCT
            // keeps a single NULL.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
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

  // Loads the plain card row by id, with no relations and no join. A missing card fails the Single
  // with EmptyResultSetException.
  @Override
  public Single<CarteEntity> getEntityById(final int idCarte) {
    final String _sql = "\n"
            + "        SELECT * FROM cartes \n"
            + "        WHERE cartes.idCarte = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idCarte);
    return RxRoom.createSingle(new Callable<CarteEntity>() {
      @Override
      public CarteEntity call() {
        // The copy flag is false because the cursor is read only once.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdCarte = CursorUtil.getColumnIndexOrThrow(_cursor, "idCarte");
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfNomCarteFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFR");
          final int _cursorIndexOfNomCarteFRWithoutAccents = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteFRWithoutAccents");
          final int _cursorIndexOfNomCarteUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCarteUS");
          final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
          final int _cursorIndexOfRarete = CursorUtil.getColumnIndexOrThrow(_cursor, "rarete");
          final int _cursorIndexOfNormale = CursorUtil.getColumnIndexOrThrow(_cursor, "normale");
          final int _cursorIndexOfReverse = CursorUtil.getColumnIndexOrThrow(_cursor, "reverse");
          final int _cursorIndexOfSpeciale = CursorUtil.getColumnIndexOrThrow(_cursor, "speciale");
          final int _cursorIndexOfGradee = CursorUtil.getColumnIndexOrThrow(_cursor, "gradee");
          final int _cursorIndexOfWished = CursorUtil.getColumnIndexOrThrow(_cursor, "wished");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfIdIllustrateur = CursorUtil.getColumnIndexOrThrow(_cursor, "idIllustrateur");
          final int _cursorIndexOfOrdreAffichage = CursorUtil.getColumnIndexOrThrow(_cursor, "ordreAffichage");
          final int _cursorIndexOfIdGroupe = CursorUtil.getColumnIndexOrThrow(_cursor, "idGroupe");
          final CarteEntity _result;
          // Unlike the aggregate reads, there is no all-NULL check: the first row always becomes a
          // CarteEntity.
          if (_cursor.moveToFirst()) {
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
            final boolean _tmpNormale;
            final int _tmp;
            // The four edition flags are read here, unlike the joined detailed queries, because
            // this result is the full card entity.
            _tmp = _cursor.getInt(_cursorIndexOfNormale);
            _tmpNormale = _tmp != 0;
            final boolean _tmpReverse;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfReverse);
            _tmpReverse = _tmp_1 != 0;
            final boolean _tmpSpeciale;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSpeciale);
            _tmpSpeciale = _tmp_2 != 0;
            final boolean _tmpGradee;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfGradee);
            _tmpGradee = _tmp_3 != 0;
            final boolean _tmpWished;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfWished);
            _tmpWished = _tmp_4 != 0;
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final int _tmpIdIllustrateur;
            _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
            final int _tmpOrdreAffichage;
            _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
            final Integer _tmpIdGroupe;
            if (_cursor.isNull(_cursorIndexOfIdGroupe)) {
              _tmpIdGroupe = null;
            } else {
              _tmpIdGroupe = _cursor.getInt(_cursorIndexOfIdGroupe);
            }
            _result = new CarteEntity(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpNormale,_tmpReverse,_tmpSpeciale,_tmpGradee,_tmpWished,_tmpSort,_tmpIdIllustrateur,_tmpOrdreAffichage,_tmpIdGroupe);
          } else {
            _result = null;
          }
          // An empty result becomes an error that carries the SQL text.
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

  // Returns a Completable that does nothing until subscribed; each subscription runs the write
  // again inside its own transaction.
  @Override
  public Completable insertCarte(final CarteEntity carte) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() {
        // The transaction is committed only if the update returns without throwing; an exception
        // rolls it back and reaches the subscriber as an error.
        __db.beginTransaction();
        try {
          // handle runs the UPDATE matched on idCarte and returns the number of rows changed,
          // which is ignored here, so the Completable completes either way.
          __updateAdapterOfCarteEntity.handle(carte);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Fills a map from series id to SerieEntity: each key arrives with a null placeholder and the
  // placeholder is replaced by the series row found. Keys with no series row keep null. Above 999
  // keys it splits the work into batches and copies each batch's results back into the caller's
  // map.
  public final void __fetchRelationshipseriesAsSerieEntity(
      final LongSparseArray<SerieEntity> _map) {
    // With no keys there is nothing to load, and an IN list with no placeholders is never built.
    if (_map.isEmpty()) {
      return;
    }
    // 999 is SQLite's long-standing default limit on bound parameters per statement; larger maps
    // are split into batches that stay within it. For 2500 keys the batches are 999, 999 and 502.
    if (_map.size() > 999) {
      LongSparseArray<SerieEntity> _tmpInnerMap = new LongSparseArray<SerieEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Each batch holds its keys with null values and fetches into its own map, so the results
        // must be copied back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipseriesAsSerieEntity(_tmpInnerMap);
          // Copying each batch's entries back is what places the loaded series into the caller's
          // map.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<SerieEntity>(999);
          _tmpIndex = 0;
        }
      }
      // The last partial batch is handled here; without it, the final keys up to 998 would never
      // be loaded.
      if (_tmpIndex > 0) {
        __fetchRelationshipseriesAsSerieEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SELECT lists columns explicitly, so the fixed positions below match it whatever order
    // the table's columns are in.
    _stringBuilder.append("SELECT `idSerie`,`nomSerieFR`,`nomSerieUS`,`nomCourt`,`nbCartes`,`total`,`idBloc`,`sortInBloc`,`count`,`isJap`,`category`,`releasedDate` FROM `series` WHERE `idSerie` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's own order; that order matters only for the placeholders and does
    // not affect the result.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The copy flag is false because these rows are read once.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // When the key column cannot be found the helper returns early, leaving every placeholder
      // null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idSerie");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 11 follow the SELECT column list one for one.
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
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only requested keys are filled; every row found was requested, so this guard only skips
        // rows no key asked for.
        if (_map.containsKey(_tmpKey)) {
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
          // Category is stored as text and converted by the shared SerieConverter; a NULL category
          // text is passed to the converter as null.
          _tmpCategory = __serieConverter.toSerieCategory(_tmp_1);
          final long _tmpReleasedDate;
          // Release date is read as a long with no null check, so a NULL date would come back as
          // 0.
          _tmpReleasedDate = _cursor.getLong(_cursorIndexOfReleasedDate);
          _item_1 = new SerieEntity(_tmpIdSerie,_tmpNomSerieFR,_tmpNomSerieUS,_tmpNomCourt,_tmpNbCartes,_tmpTotal,_tmpIdBloc,_tmpSortInBloc,_tmpCount,_tmpIsJap,_tmpCategory,_tmpReleasedDate);
          // Replaces the null placeholder for this series id with the loaded entity.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends each addition row to the list of its card; the keys are card ids and the values are
  // lists the caller created. Batches share the caller's list objects, so rows added during a
  // batch land straight in the caller's lists without any copying back.
  public final void __fetchRelationshipajoutsAsAjoutEntity(
      final LongSparseArray<ArrayList<AjoutEntity>> _map) {
    // An empty map means no cards to look up, so no query is run.
    if (_map.isEmpty()) {
      return;
    }
    // Same batch limit as the series helper; 1500 card ids become batches of 999 and 501.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<AjoutEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<AjoutEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Each batch holds the caller's own list for each key, which is why this helper, unlike
        // the series helper, never copies results back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipajoutsAsAjoutEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<AjoutEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Handles the final partial batch; for 1500 keys this loads the last 501.
      if (_tmpIndex > 0) {
        __fetchRelationshipajoutsAsAjoutEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects every addition whose cardId is one of the keys, with an explicit column list that
    // fixes the positions below.
    _stringBuilder.append("SELECT `id`,`cardId`,`versionId`,`etatId`,`langueId`,`quantite`,`isSynchronized` FROM `ajouts` WHERE `cardId` IN (");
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
      // Without the key column the helper returns early and the caller's lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cardId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Positions 0 to 6 follow the SELECT column list.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCardId = 1;
      final int _cursorIndexOfVersionId = 2;
      final int _cursorIndexOfEtatId = 3;
      final int _cursorIndexOfLangueId = 4;
      final int _cursorIndexOfQuantite = 5;
      final int _cursorIndexOfIsSynchronized = 6;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows are grouped by card id: a card with three additions gets three entries in its list,
        // in the order SQLite returns them.
        final ArrayList<AjoutEntity> _tmpRelation = _map.get(_tmpKey);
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
          // Quantity and sync state are stored as plain ints; no null handling is done for any of
          // these columns.
          _item_1 = new AjoutEntity(_tmpId,_tmpCardId,_tmpVersionId,_tmpEtatId,_tmpLangueId,_tmpQuantite,_tmpIsSynchronized);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends graded-addition rows to each card's list, keyed by card id, with the same batching and
  // shared-list approach as the additions helper.
  public final void __fetchRelationshipajoutsGradesAsAjoutGradeEntity(
      final LongSparseArray<ArrayList<AjoutGradeEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // More than 999 card ids are split into batches, each filling the caller's own lists directly.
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
          __fetchRelationshipajoutsGradesAsAjoutGradeEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<AjoutGradeEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipajoutsGradesAsAjoutGradeEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The explicit column list fixes the positions read below, from idGradation at 0 to
    // isSynchronized at 8.
    _stringBuilder.append("SELECT `idGradation`,`idServer`,`cardId`,`versionId`,`langueId`,`idNotation`,`qualifier`,`comment`,`isSynchronized` FROM `ajouts_grades` WHERE `cardId` IN (");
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
      // If cardId is missing from the result, the helper returns and the grade lists stay empty.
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
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Each graded row is appended to its card's list; cards with no graded rows keep an empty
        // list.
        final ArrayList<AjoutGradeEntity> _tmpRelation = _map.get(_tmpKey);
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
          // Qualifier and comment are optional text and come back as null when stored as NULL.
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

  // Loads group-link rows keyed by group id; each group's list receives every link in that group.
  // Since the callers key by a card's idGroupe, cards in the same group end up sharing one list.
  public final void __fetchRelationshipgroupesCarteAsGroupeCarteEntity(
      final LongSparseArray<ArrayList<GroupeCarteEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Keys beyond 999 are split into batches, each adding to the caller's lists directly.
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
          __fetchRelationshipgroupesCarteAsGroupeCarteEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<GroupeCarteEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipgroupesCarteAsGroupeCarteEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects both columns of every link whose group is one of the keys; positions 0 and 1 follow
    // this list.
    _stringBuilder.append("SELECT `idGroupe`,`idCard` FROM `groupes_carte` WHERE `idGroupe` IN (");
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
      // If idGroupe is missing from the result, the helper returns without adding links.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idGroupe");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIdGroupe = 0;
      final int _cursorIndexOfIdCard = 1;
      while (_cursor.moveToNext()) {
        // Link rows with a NULL group id are skipped, since they cannot match any key.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<GroupeCarteEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final GroupeCarteEntity _item_1;
            final int _tmpIdGroupe;
            _tmpIdGroupe = _cursor.getInt(_cursorIndexOfIdGroupe);
            final int _tmpIdCard;
            _tmpIdCard = _cursor.getInt(_cursorIndexOfIdCard);
            // For group 3 with links to cards 5 and 8, the list for key 3 receives two entries.
            _item_1 = new GroupeCarteEntity(_tmpIdGroupe,_tmpIdCard);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills a map from version id to VersionEntity, replacing null placeholders; keys with no row
  // stay null. It is used by the detailed versions helper to attach version names to each link.
  public final void __fetchRelationshipversionsAsVersionEntity(
      final LongSparseArray<VersionEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Above 999 keys the work is batched, and each batch's results are copied back into the
    // caller's map, since the values are single objects rather than shared lists.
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
          __fetchRelationshipversionsAsVersionEntity(_tmpInnerMap);
          // Copying back is required here because each batch filled its own map, not the caller's.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<VersionEntity>(999);
          _tmpIndex = 0;
        }
      }
      // The last partial batch is loaded and copied back as well.
      if (_tmpIndex > 0) {
        __fetchRelationshipversionsAsVersionEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The three selected columns fix the positions read below: id at 0, French name at 1, US name
    // at 2.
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing key column ends the helper with every placeholder still null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idVersion");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIdVersion = 0;
      final int _cursorIndexOfNameVersionFr = 1;
      final int _cursorIndexOfNameVersionUs = 2;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only requested version ids are filled; the guard skips any other row.
        if (_map.containsKey(_tmpKey)) {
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
          // Replaces the placeholder for this version id with the loaded entity.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends each card's version-link rows to its list, keyed by card id; it is used by the two
  // reads that return CardWithVersion. Batches share the caller's lists, so nothing is copied
  // back.
  public final void __fetchRelationshipversionsOfCardAsVersionOfCardEntity(
      final LongSparseArray<ArrayList<VersionOfCardEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Card-id maps above 999 entries are split into batches that fill the caller's lists in place.
    if (_map.size() > 999) {
      LongSparseArray<ArrayList<VersionOfCardEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<VersionOfCardEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipversionsOfCardAsVersionOfCardEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<VersionOfCardEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipversionsOfCardAsVersionOfCardEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The selected columns fix the positions below: card at 0, version at 1, English-only flag at
    // 2, comment at 3.
    _stringBuilder.append("SELECT `idCard`,`idVersion`,`onlyEnglish`,`comment` FROM `versions_of_card` WHERE `idCard` IN (");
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
      // Without idCard in the result, the helper returns and the lists stay empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idCard");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIdCard = 0;
      final int _cursorIndexOfIdVersion = 1;
      final int _cursorIndexOfOnlyEnglish = 2;
      final int _cursorIndexOfComment = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A card with two version links gets two entries, in the order SQLite returns them.
        final ArrayList<VersionOfCardEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final VersionOfCardEntity _item_1;
          final int _tmpIdCard;
          _tmpIdCard = _cursor.getInt(_cursorIndexOfIdCard);
          final int _tmpIdVersion;
          _tmpIdVersion = _cursor.getInt(_cursorIndexOfIdVersion);
          final boolean _tmpOnlyEnglish;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfOnlyEnglish);
          // The English-only flag reads back as true for any non-zero stored value.
          _tmpOnlyEnglish = _tmp != 0;
          final String _tmpComment;
          if (_cursor.isNull(_cursorIndexOfComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
          }
          _item_1 = new VersionOfCardEntity(_tmpIdCard,_tmpIdVersion,_tmpOnlyEnglish,_tmpComment);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Builds each card's list of version links, each paired with its version's names. It reads the
  // link rows once to collect version ids, loads those versions through the version helper, then
  // reads the rows again to build the pairs. Batching above 999 card ids shares the caller's
  // lists.
  public final void __fetchRelationshipversionsOfCardAsVersionOfCardWithDetails(
      final LongSparseArray<ArrayList<VersionOfCardWithDetails>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large card-id maps are split into batches of at most 999, each filling the caller's lists
    // directly.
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
          __fetchRelationshipversionsOfCardAsVersionOfCardWithDetails(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<VersionOfCardWithDetails>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipversionsOfCardAsVersionOfCardWithDetails(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same link query as the plain version helper; positions 0 to 3 follow its column list.
    _stringBuilder.append("SELECT `idCard`,`idVersion`,`onlyEnglish`,`comment` FROM `versions_of_card` WHERE `idCard` IN (");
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
    // The copy flag is true here because this cursor is walked twice: once for version ids, once
    // to build the pairs.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Without idCard in the result, the helper returns before loading any versions.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idCard");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIdCard = 0;
      final int _cursorIndexOfIdVersion = 1;
      final int _cursorIndexOfOnlyEnglish = 2;
      final int _cursorIndexOfComment = 3;
      // Maps each version id found in the links to its entity; the version helper fills it.
      final LongSparseArray<VersionEntity> _collectionVersion = new LongSparseArray<VersionEntity>();
      while (_cursor.moveToNext()) {
        // Several cards pointing at the same version put the same key again, so each version is
        // loaded once.
        _collectionVersion.put(_cursor.getLong(_cursorIndexOfIdVersion), null);
      }
      // Rewinds so the build loop reads every link row again from the first.
      _cursor.moveToPosition(-1);
      // Loads all needed versions before any pair is built, so each lookup below finds its entity
      // or null.
      __fetchRelationshipversionsAsVersionEntity(_collectionVersion);
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<VersionOfCardWithDetails> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final VersionOfCardWithDetails _item_1;
          final VersionOfCardEntity _tmpVersionOfCard;
          // The link part is null only when all four link columns are NULL; otherwise a full
          // VersionOfCardEntity is built.
          if (! (_cursor.isNull(_cursorIndexOfIdCard) && _cursor.isNull(_cursorIndexOfIdVersion) && _cursor.isNull(_cursorIndexOfOnlyEnglish) && _cursor.isNull(_cursorIndexOfComment))) {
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
            _tmpVersionOfCard = new VersionOfCardEntity(_tmpIdCard,_tmpIdVersion,_tmpOnlyEnglish,_tmpComment);
          } else {
            _tmpVersionOfCard = null;
          }
          final VersionEntity _tmpVersion;
          // A link whose version id has no row in versions gets a null version in its pair.
          _tmpVersion = _collectionVersion.get(_cursor.getLong(_cursorIndexOfIdVersion));
          _item_1 = new VersionOfCardWithDetails(_tmpVersionOfCard,_tmpVersion);
          // Adds the pair to the list of the card that owns the link, so each card's list holds
          // one pair per link.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // No type converters need to be supplied from outside, because this class builds its one
  // SerieConverter itself, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
