/*
 * Implements SeriesDao on Room for the series table and for queries that join it with affichage,
 * cartes and blocs. Each reactive read returns a Single whose callable runs the SQL on every
 * subscription, turns rows into SerieEntity, SerieEntityAffichage or plain integers, and closes
 * the cursor; its pooled query is released only when the callable is finalized. Row mapping relies
 * on SerieConverter for the category column in both directions and on 1/0 integers for isJap.
 * Single-row reads fail with EmptyResultSetException when nothing matches, while list reads return
 * an empty list. insertAll, deleteAll and getAllSync block the calling thread.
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

import com.application.pokecardex.database.SerieConverter;
import com.application.pokecardex.database.entity.SerieCategory;
import com.application.pokecardex.database.entity.SerieEntity;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SeriesDao_Impl implements SeriesDao {
  private final RoomDatabase __db;

  // Writes all twelve series columns in the INSERT's order; insertAll reuses it for every row of
  // its list.
  private final EntityInsertionAdapter<SerieEntity> __insertionAdapterOfSerieEntity;

  // Shared DELETE used by deleteAll; acquire and release bracket each use so the compiled
  // statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // One converter instance serves both directions: fromSerieCategory when binding category and
  // toSerieCategory when reading it, so the stored text must round-trip through both.
  private final SerieConverter __serieConverter = new SerieConverter();

  // Builds the insert adapter and the shared DELETE once per DAO instance; their SQL is compiled
  // when first acquired.
  public SeriesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSerieEntity = new EntityInsertionAdapter<SerieEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT: a row violating a constraint throws, and insertAll's transaction then rolls
        // back every row of the list.
        return "INSERT OR ABORT INTO `series` (`idSerie`,`nomSerieFR`,`nomSerieUS`,`nomCourt`,`nbCartes`,`total`,`idBloc`,`sortInBloc`,`count`,`isJap`,`category`,`releasedDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final SerieEntity entity) {
        statement.bindLong(1, entity.getIdSerie());
        statement.bindString(2, entity.getNomSerieFR());
        statement.bindString(3, entity.getNomSerieUS());
        statement.bindString(4, entity.getNomCourt());
        statement.bindLong(5, entity.getNbCartes());
        statement.bindLong(6, entity.getTotal());
        statement.bindLong(7, entity.getIdBloc());
        statement.bindLong(8, entity.getSortInBloc());
        statement.bindLong(9, entity.getCount());
        // isJap is stored as 1 or 0 and read back as true for any non-zero value.
        final int _tmp10 = entity.isJap() ? 1 : 0;
        statement.bindLong(10, _tmp10);
        // Category is stored as the converter's text; the DECK test in getByVisibility compares
        // against that text directly.
        final String _tmp11 = __serieConverter.fromSerieCategory(entity.getCategory());
        statement.bindString(11, _tmp11);
        // releasedDate is bound and read as a long, with no conversion.
        statement.bindLong(12, entity.getReleasedDate());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM series";
        return _query;
      }
    };
  }

  // Lists the series that have an affichage row with visible = 1, split by category: primary true
  // keeps every category except DECK, false keeps only DECK. The boolean is bound as 1 or 0 and
  // compared with the result of the category test. Example: a DECK series gives (category !=
  // 'DECK') = 0, so it matches only when primary is false. Series without any affichage row are
  // left out by the inner join. Rows come ordered by sortInBloc, then higher idSerie first within
  // equal sortInBloc.
  @Override
  public Single<List<SerieEntity>> getByVisibility(final boolean primary) {
    final String _sql = "SELECT series.* FROM series INNER JOIN affichage ON affichage.idSerie = series.idSerie AND affichage.visible = 1 WHERE (series.category != 'DECK') = ? ORDER BY series.sortInBloc ASC, series.idSerie DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp_primary = primary ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_primary);
    return RxRoom.createSingle(new Callable<List<SerieEntity>>() {
      @Override
      public List<SerieEntity> call() throws Exception {
        // Runs on each subscription with the same bound flag; the cursor is closed in finally even
        // if a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name once per query; each throws if the projection lacks that
          // column, so the series.* projection must keep all twelve.
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomSerieFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomSerieFR");
          final int _cursorIndexOfNomSerieUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomSerieUS");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfNbCartes = CursorUtil.getColumnIndexOrThrow(_cursor, "nbCartes");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final int _cursorIndexOfSortInBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInBloc");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfIsJap = CursorUtil.getColumnIndexOrThrow(_cursor, "isJap");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releasedDate");
          // Presized from the row count; no rows gives an empty list, which the Single emits as a
          // normal value.
          final List<SerieEntity> _result = new ArrayList<SerieEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SerieEntity _item;
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
            final String _tmpNomSerieFR;
            _tmpNomSerieFR = _cursor.getString(_cursorIndexOfNomSerieFR);
            final String _tmpNomSerieUS;
            _tmpNomSerieUS = _cursor.getString(_cursorIndexOfNomSerieUS);
            final String _tmpNomCourt;
            _tmpNomCourt = _cursor.getString(_cursorIndexOfNomCourt);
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
            final int _tmp_isJap;
            _tmp_isJap = _cursor.getInt(_cursorIndexOfIsJap);
            // Any non-zero stored value counts as isJap true.
            _tmpIsJap = _tmp_isJap != 0;
            final SerieCategory _tmpCategory;
            final String _tmp_category;
            _tmp_category = _cursor.getString(_cursorIndexOfCategory);
            _tmpCategory = __serieConverter.toSerieCategory(_tmp_category);
            final long _tmpReleasedDate;
            _tmpReleasedDate = _cursor.getLong(_cursorIndexOfReleasedDate);
            _item = new SerieEntity(_tmpIdSerie,_tmpNomSerieFR,_tmpNomSerieUS,_tmpNomCourt,_tmpNbCartes,_tmpTotal,_tmpIdBloc,_tmpSortInBloc,_tmpCount,_tmpIsJap,_tmpCategory,_tmpReleasedDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing the pooled query waits for finalization because the same Single may be
      // subscribed again and reuses this bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of every series, with no ORDER BY, so rows arrive in whatever order SQLite
  // returns them. It runs at once instead of on subscription, and releases the pooled query in its
  // own finally right after closing the cursor, since nothing reuses the statement.
  @Override
  public List<SerieEntity> getAllSync() {
    final String _sql = "SELECT * FROM series";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called inside a suspending transaction on this thread, before any query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
      final int _cursorIndexOfNomSerieFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomSerieFR");
      final int _cursorIndexOfNomSerieUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomSerieUS");
      final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
      final int _cursorIndexOfNbCartes = CursorUtil.getColumnIndexOrThrow(_cursor, "nbCartes");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
      final int _cursorIndexOfSortInBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInBloc");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfIsJap = CursorUtil.getColumnIndexOrThrow(_cursor, "isJap");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releasedDate");
      final List<SerieEntity> _result = new ArrayList<SerieEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SerieEntity _item;
        final int _tmpIdSerie;
        _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
        final String _tmpNomSerieFR;
        _tmpNomSerieFR = _cursor.getString(_cursorIndexOfNomSerieFR);
        final String _tmpNomSerieUS;
        _tmpNomSerieUS = _cursor.getString(_cursorIndexOfNomSerieUS);
        final String _tmpNomCourt;
        _tmpNomCourt = _cursor.getString(_cursorIndexOfNomCourt);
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
        final int _tmp_isJap;
        _tmp_isJap = _cursor.getInt(_cursorIndexOfIsJap);
        _tmpIsJap = _tmp_isJap != 0;
        final SerieCategory _tmpCategory;
        final String _tmp_category;
        _tmp_category = _cursor.getString(_cursorIndexOfCategory);
        _tmpCategory = __serieConverter.toSerieCategory(_tmp_category);
        final long _tmpReleasedDate;
        _tmpReleasedDate = _cursor.getLong(_cursorIndexOfReleasedDate);
        _item = new SerieEntity(_tmpIdSerie,_tmpNomSerieFR,_tmpNomSerieUS,_tmpNomCourt,_tmpNbCartes,_tmpTotal,_tmpIdBloc,_tmpSortInBloc,_tmpCount,_tmpIsJap,_tmpCategory,_tmpReleasedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here rather than in finalize because this method owns the only use of the query.
      _statement.release();
    }
  }

  // Lists every series with its display flag, not only visible ones. The LEFT JOIN keeps series
  // with no affichage row, and COALESCE turns their missing visible into 1, so they read as
  // displayed; a row with visible = 0 reads as hidden. localizedName comes from nomSerieFR and
  // defaultName from nomSerieUS, and the aliases are the names the cursor lookups below expect.
  // Order matches getByVisibility: sortInBloc ascending, then higher idSerie first.
  @Override
  public Single<List<SerieEntityAffichage>> getSeriesAffichage() {
    final String _sql = "SELECT s.idSerie AS id, s.nomSerieFR AS localizedName, s.nomSerieUS AS defaultName, s.idBloc AS blocId, COALESCE(a.visible, 1) AS isDisplayed, s.nomCourt, s.isJap FROM series s LEFT JOIN affichage a ON a.idSerie = s.idSerie ORDER BY s.sortInBloc ASC, s.idSerie DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<SerieEntityAffichage>>() {
      @Override
      public List<SerieEntityAffichage> call() throws Exception {
        // A series appears once per matching affichage row, so it appears exactly once when
        // affichage holds at most one row for it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each alias must match its lookup name, or getColumnIndexOrThrow fails the Single.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedName");
          final int _cursorIndexOfDefaultName = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultName");
          final int _cursorIndexOfBlocId = CursorUtil.getColumnIndexOrThrow(_cursor, "blocId");
          final int _cursorIndexOfIsDisplayed = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayed");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfIsJap = CursorUtil.getColumnIndexOrThrow(_cursor, "isJap");
          final List<SerieEntityAffichage> _result = new ArrayList<SerieEntityAffichage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SerieEntityAffichage _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLocalizedName;
            _tmpLocalizedName = _cursor.getString(_cursorIndexOfLocalizedName);
            final String _tmpDefaultName;
            _tmpDefaultName = _cursor.getString(_cursorIndexOfDefaultName);
            final int _tmpBlocId;
            _tmpBlocId = _cursor.getInt(_cursorIndexOfBlocId);
            final boolean _tmpIsDisplayed;
            final int _tmp_isDisplayed;
            _tmp_isDisplayed = _cursor.getInt(_cursorIndexOfIsDisplayed);
            // isDisplayed is true for any non-zero value, including the COALESCE default of 1.
            _tmpIsDisplayed = _tmp_isDisplayed != 0;
            // nomCourt and isJap are read inline in constructor order; isJap becomes true for any
            // non-zero stored value.
            _item = new SerieEntityAffichage(_tmpId,_tmpLocalizedName,_tmpDefaultName,_tmpBlocId,_tmpIsDisplayed,_cursor.getString(_cursorIndexOfNomCourt),_cursor.getInt(_cursorIndexOfIsJap) != 0);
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

  // Loads one series by idSerie. When no row matches, the callable throws EmptyResultSetException
  // and the Single fails with it instead of emitting null.
  @Override
  public Single<SerieEntity> getById(final int id) {
    final String _sql = "SELECT * FROM series WHERE idSerie = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<SerieEntity>() {
      @Override
      public SerieEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomSerieFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomSerieFR");
          final int _cursorIndexOfNomSerieUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomSerieUS");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfNbCartes = CursorUtil.getColumnIndexOrThrow(_cursor, "nbCartes");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final int _cursorIndexOfSortInBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInBloc");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfIsJap = CursorUtil.getColumnIndexOrThrow(_cursor, "isJap");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releasedDate");
          final SerieEntity _result;
          // Only the first row is read; any further row with the same idSerie would be ignored.
          if (_cursor.moveToFirst()) {
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
            final String _tmpNomSerieFR;
            _tmpNomSerieFR = _cursor.getString(_cursorIndexOfNomSerieFR);
            final String _tmpNomSerieUS;
            _tmpNomSerieUS = _cursor.getString(_cursorIndexOfNomSerieUS);
            final String _tmpNomCourt;
            _tmpNomCourt = _cursor.getString(_cursorIndexOfNomCourt);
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
            final int _tmp_isJap;
            _tmp_isJap = _cursor.getInt(_cursorIndexOfIsJap);
            _tmpIsJap = _tmp_isJap != 0;
            final SerieCategory _tmpCategory;
            final String _tmp_category;
            _tmp_category = _cursor.getString(_cursorIndexOfCategory);
            _tmpCategory = __serieConverter.toSerieCategory(_tmp_category);
            final long _tmpReleasedDate;
            _tmpReleasedDate = _cursor.getLong(_cursorIndexOfReleasedDate);
            _result = new SerieEntity(_tmpIdSerie,_tmpNomSerieFR,_tmpNomSerieUS,_tmpNomCourt,_tmpNbCartes,_tmpTotal,_tmpIdBloc,_tmpSortInBloc,_tmpCount,_tmpIsJap,_tmpCategory,_tmpReleasedDate);
          } else {
            _result = null;
          }
          // Null here means the cursor was empty; the message carries the SQL text.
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

  // Lists the series of one bloc, sortInBloc ascending and idSerie descending on ties. Example:
  // sortInBloc values 1, 1 and 2 for ids 5, 7 and 3 come back as 7, 5, 3. An unknown blocId gives
  // an empty list.
  @Override
  public Single<List<SerieEntity>> getByBlocId(final int blocId) {
    final String _sql = "SELECT * FROM series WHERE idBloc = ? ORDER BY sortInBloc ASC, idSerie DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, blocId);
    return RxRoom.createSingle(new Callable<List<SerieEntity>>() {
      @Override
      public List<SerieEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
          final int _cursorIndexOfNomSerieFR = CursorUtil.getColumnIndexOrThrow(_cursor, "nomSerieFR");
          final int _cursorIndexOfNomSerieUS = CursorUtil.getColumnIndexOrThrow(_cursor, "nomSerieUS");
          final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
          final int _cursorIndexOfNbCartes = CursorUtil.getColumnIndexOrThrow(_cursor, "nbCartes");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
          final int _cursorIndexOfSortInBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "sortInBloc");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfIsJap = CursorUtil.getColumnIndexOrThrow(_cursor, "isJap");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releasedDate");
          final List<SerieEntity> _result = new ArrayList<SerieEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SerieEntity _item;
            final int _tmpIdSerie;
            _tmpIdSerie = _cursor.getInt(_cursorIndexOfIdSerie);
            final String _tmpNomSerieFR;
            _tmpNomSerieFR = _cursor.getString(_cursorIndexOfNomSerieFR);
            final String _tmpNomSerieUS;
            _tmpNomSerieUS = _cursor.getString(_cursorIndexOfNomSerieUS);
            final String _tmpNomCourt;
            _tmpNomCourt = _cursor.getString(_cursorIndexOfNomCourt);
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
            final int _tmp_isJap;
            _tmp_isJap = _cursor.getInt(_cursorIndexOfIsJap);
            _tmpIsJap = _tmp_isJap != 0;
            final SerieCategory _tmpCategory;
            final String _tmp_category;
            _tmp_category = _cursor.getString(_cursorIndexOfCategory);
            _tmpCategory = __serieConverter.toSerieCategory(_tmp_category);
            final long _tmpReleasedDate;
            _tmpReleasedDate = _cursor.getLong(_cursorIndexOfReleasedDate);
            _item = new SerieEntity(_tmpIdSerie,_tmpNomSerieFR,_tmpNomSerieUS,_tmpNomCourt,_tmpNbCartes,_tmpTotal,_tmpIdBloc,_tmpSortInBloc,_tmpCount,_tmpIsJap,_tmpCategory,_tmpReleasedDate);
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

  // Returns each distinct rarete value among the cards of one series, in no declared order; a
  // series with no cards gives an empty list.
  @Override
  public Single<List<Integer>> getRarities(final int serieId) {
    // With no ORDER BY, callers that need the rarities sorted must sort them.
    final String _sql = "SELECT DISTINCT rarete FROM cartes WHERE idSerie = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serieId);
    return RxRoom.createSingle(new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            // rarete is read as a nullable Integer, so a NULL in cartes survives once as null
            // rather than becoming 0.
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

  // Returns distinct typeId values for one series, or for all cards when serieId is 0. serieId is
  // bound to both placeholders: with 12, the first test limits rows to series 12 and the second
  // (12 = 0) is false; with 0, the second test is true for every row, so no series filter applies.
  // NULL typeId values come back as one null element.
  @Override
  public Single<List<Integer>> getTypes(final int serieId) {
    final String _sql = "SELECT DISTINCT typeId FROM cartes WHERE idSerie = ? OR ? = 0";
    // Two placeholders because the same value is used twice; acquire must be given that count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serieId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, serieId);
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

  // Same as getRarities without the series filter: each distinct rarete across all cards, an empty
  // list when cartes is empty.
  @Override
  public Single<List<Integer>> getAllRarities() {
    final String _sql = "SELECT DISTINCT rarete FROM cartes";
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

  // Inserts the list in one transaction: setTransactionSuccessful runs only after every row is
  // written, so a failure on any row leaves the table unchanged. It blocks the caller and throws
  // if a suspending transaction is open on this thread.
  @Override
  public void insertAll(final List<SerieEntity> series) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSerieEntity.insert(series);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every series row in a transaction through the shared statement, which the outer
  // finally releases even when the delete or commit throws.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the cached compiled DELETE, or a fresh one if another caller holds it;
    // release returns it for reuse.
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

  // Every series in no declared order, mapped through the shared row converter at the end of the
  // class; unlike getAllSync it runs only when the Single is subscribed.
  @Override
  public Single<List<SerieEntity>> getAll() {
    final String _sql = "SELECT * FROM series";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<SerieEntity>>() {
      @Override
      public List<SerieEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SerieEntity> _result = new ArrayList<SerieEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SerieEntity _item;
            // The converter looks up the twelve column indexes by name on each call, once per row.
            _item = __entityCursorConverter_comApplicationPokecardexDatabaseEntitySerieEntity(_cursor);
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

  // Series that contain at least one card with the given idGroupe. The join yields one row per
  // matching card, so DISTINCT collapses them: a series with 30 cards in the group appears once.
  // Order is not declared.
  @Override
  public Single<List<SerieEntity>> getByGroupId(final int groupId) {
    final String _sql = "SELECT DISTINCT series.* FROM series INNER JOIN cartes ON cartes.idSerie = series.idSerie WHERE cartes.idGroupe = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    return RxRoom.createSingle(new Callable<List<SerieEntity>>() {
      @Override
      public List<SerieEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SerieEntity> _result = new ArrayList<SerieEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SerieEntity _item;
            // Reading by name works here because series.* gives the same column names as the plain
            // table.
            _item = __entityCursorConverter_comApplicationPokecardexDatabaseEntitySerieEntity(_cursor);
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

  // Every series ordered by its bloc's sort, then sortInBloc, then higher idSerie first. The LEFT
  // JOIN keeps series whose idBloc matches no bloc; their blocs.sort is NULL, which SQLite sorts
  // before all other values in ascending order, so they come first.
  @Override
  public Single<List<SerieEntity>> getAllSorted() {
    final String _sql = "SELECT series.* FROM series LEFT JOIN blocs ON blocs.id = series.idBloc ORDER BY blocs.sort ASC, series.sortInBloc ASC, series.idSerie DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<SerieEntity>>() {
      @Override
      public List<SerieEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SerieEntity> _result = new ArrayList<SerieEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SerieEntity _item;
            _item = __entityCursorConverter_comApplicationPokecardexDatabaseEntitySerieEntity(_cursor);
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

  // Searches series by text with two optional filters. Each boolean is bound as 1 or 0 and ORed
  // with its subquery: includeHidden true admits every series, false only those with a visible = 1
  // affichage row; includeEmpty true admits every series, false only those with at least one card.
  // query is bound three times into LIKE '%' || ? || '%', a substring match on nomSerieFR,
  // nomSerieUS or nomCourt, which SQLite's default LIKE treats case-insensitively for ASCII
  // letters; an empty query matches every non-null name, and % or _ inside query act as wildcards.
  @Override
  public Single<List<SerieEntity>> searchFiltered(final boolean includeHidden, final boolean includeEmpty,
      final String query) {
    // The flags make each filter optional in SQL, so one statement serves all four flag
    // combinations.
    final String _sql = "SELECT * FROM series WHERE (? OR idSerie IN (SELECT idSerie FROM affichage WHERE visible = 1)) AND (? OR idSerie IN (SELECT idSerie FROM cartes)) AND (nomSerieFR LIKE '%' || ? || '%' OR nomSerieUS LIKE '%' || ? || '%' OR nomCourt LIKE '%' || ? || '%')";
    // Five placeholders: the two flags, then the same query string three times in the order of the
    // LIKE tests.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    final int _tmp_includeHidden_1 = includeHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_includeHidden_1);
    _argIndex = 2;
    final int _tmp_includeEmpty_2 = includeEmpty ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_includeEmpty_2);
    _argIndex = 3;
    _statement.bindString(_argIndex, query);
    _argIndex = 4;
    _statement.bindString(_argIndex, query);
    _argIndex = 5;
    _statement.bindString(_argIndex, query);
    return RxRoom.createSingle(new Callable<List<SerieEntity>>() {
      @Override
      public List<SerieEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SerieEntity> _result = new ArrayList<SerieEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SerieEntity _item;
            _item = __entityCursorConverter_comApplicationPokecardexDatabaseEntitySerieEntity(_cursor);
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

  // Same filters and placeholders as searchFiltered, with columns qualified as series. because of
  // the blocs join, and the result ordered like getAllSorted: bloc sort, then sortInBloc, then
  // higher idSerie first, with series lacking a bloc first. Example: both flags false keeps only
  // visible series that have cards.
  @Override
  public Single<List<SerieEntity>> searchFilteredSorted(final boolean includeHidden,
      final boolean includeEmpty, final String query) {
    final String _sql = "SELECT series.* FROM series LEFT JOIN blocs ON blocs.id = series.idBloc WHERE (? OR series.idSerie IN (SELECT idSerie FROM affichage WHERE visible = 1)) AND (? OR series.idSerie IN (SELECT idSerie FROM cartes)) AND (series.nomSerieFR LIKE '%' || ? || '%' OR series.nomSerieUS LIKE '%' || ? || '%' OR series.nomCourt LIKE '%' || ? || '%') ORDER BY blocs.sort ASC, series.sortInBloc ASC, series.idSerie DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    final int _tmp_includeHidden_1 = includeHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_includeHidden_1);
    _argIndex = 2;
    final int _tmp_includeEmpty_2 = includeEmpty ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_includeEmpty_2);
    _argIndex = 3;
    _statement.bindString(_argIndex, query);
    _argIndex = 4;
    _statement.bindString(_argIndex, query);
    _argIndex = 5;
    _statement.bindString(_argIndex, query);
    return RxRoom.createSingle(new Callable<List<SerieEntity>>() {
      @Override
      public List<SerieEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SerieEntity> _result = new ArrayList<SerieEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SerieEntity _item;
            _item = __entityCursorConverter_comApplicationPokecardexDatabaseEntitySerieEntity(_cursor);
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

  // Finds a series whose French or US name equals name exactly, in the requested language group.
  // (? = 'JP') evaluates to 1 only when language is exactly 'JP', case included, and that is
  // compared with isJap: 'JP' selects series with isJap set, any other value, 'jp' included,
  // selects the others. Only the first matching row is used; none fails the Single with
  // EmptyResultSetException.
  @Override
  public Single<SerieEntity> getByNameAndLanguage(final String name, final String language) {
    final String _sql = "SELECT * FROM series WHERE (nomSerieFR = ? OR nomSerieUS = ?) AND isJap = (? = 'JP')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, name);
    _argIndex = 2;
    _statement.bindString(_argIndex, name);
    _argIndex = 3;
    _statement.bindString(_argIndex, language);
    return RxRoom.createSingle(new Callable<SerieEntity>() {
      @Override
      public SerieEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final SerieEntity _result;
          // moveToFirst reads only the first match; SQLite picks which one when several rows
          // qualify.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comApplicationPokecardexDatabaseEntitySerieEntity(_cursor);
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

  // Looks up a series by exact nomCourt in the same language group as getByNameAndLanguage:
  // language 'JP' matches isJap = 1, anything else isJap = 0. If two series share the code within
  // a group, the first row returned wins; no match fails the Single.
  @Override
  public Single<SerieEntity> getByCodes(final String code, final String language) {
    final String _sql = "SELECT * FROM series WHERE nomCourt = ? AND isJap = (? = 'JP')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, code);
    _argIndex = 2;
    _statement.bindString(_argIndex, language);
    return RxRoom.createSingle(new Callable<SerieEntity>() {
      @Override
      public SerieEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final SerieEntity _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comApplicationPokecardexDatabaseEntitySerieEntity(_cursor);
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

  // Counts the series of one bloc. COUNT(*) always yields exactly one non-null row, so an unknown
  // blocId emits 0 and the empty-result branch below is never taken for this query.
  @Override
  public Single<Integer> getCountByBloc(final int blocId) {
    final String _sql = "SELECT COUNT(*) FROM series WHERE idBloc = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, blocId);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The count is read as a nullable Integer and rejected if null, though the aggregate
          // never returns NULL.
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

  // Maps the cursor's current row to a SerieEntity for the reads that share it. It resolves all
  // twelve column indexes by name on every call, so it works with any projection that carries
  // those names, such as series.* from a join, and throws if one is missing. The caller positions
  // the cursor; this only reads the current row.
  private SerieEntity __entityCursorConverter_comApplicationPokecardexDatabaseEntitySerieEntity(
      final Cursor cursor) {
    final SerieEntity _entity;
    final int _cursorIndexOfIdSerie = CursorUtil.getColumnIndexOrThrow(cursor, "idSerie");
    final int _cursorIndexOfNomSerieFR = CursorUtil.getColumnIndexOrThrow(cursor, "nomSerieFR");
    final int _cursorIndexOfNomSerieUS = CursorUtil.getColumnIndexOrThrow(cursor, "nomSerieUS");
    final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(cursor, "nomCourt");
    final int _cursorIndexOfNbCartes = CursorUtil.getColumnIndexOrThrow(cursor, "nbCartes");
    final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(cursor, "total");
    final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(cursor, "idBloc");
    final int _cursorIndexOfSortInBloc = CursorUtil.getColumnIndexOrThrow(cursor, "sortInBloc");
    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "count");
    final int _cursorIndexOfIsJap = CursorUtil.getColumnIndexOrThrow(cursor, "isJap");
    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
    final int _cursorIndexOfReleasedDate = CursorUtil.getColumnIndexOrThrow(cursor, "releasedDate");
    final int _tmpIdSerie;
    _tmpIdSerie = cursor.getInt(_cursorIndexOfIdSerie);
    final String _tmpNomSerieFR;
    _tmpNomSerieFR = cursor.getString(_cursorIndexOfNomSerieFR);
    final String _tmpNomSerieUS;
    _tmpNomSerieUS = cursor.getString(_cursorIndexOfNomSerieUS);
    final String _tmpNomCourt;
    _tmpNomCourt = cursor.getString(_cursorIndexOfNomCourt);
    final int _tmpNbCartes;
    _tmpNbCartes = cursor.getInt(_cursorIndexOfNbCartes);
    final int _tmpTotal;
    _tmpTotal = cursor.getInt(_cursorIndexOfTotal);
    final int _tmpIdBloc;
    _tmpIdBloc = cursor.getInt(_cursorIndexOfIdBloc);
    final int _tmpSortInBloc;
    _tmpSortInBloc = cursor.getInt(_cursorIndexOfSortInBloc);
    final int _tmpCount;
    _tmpCount = cursor.getInt(_cursorIndexOfCount);
    final boolean _tmpIsJap;
    final int _tmp_isJap;
    _tmp_isJap = cursor.getInt(_cursorIndexOfIsJap);
    // Non-zero becomes true, matching the 1/0 written by the bind code.
    _tmpIsJap = _tmp_isJap != 0;
    final SerieCategory _tmpCategory;
    final String _tmp_category;
    _tmp_category = cursor.getString(_cursorIndexOfCategory);
    _tmpCategory = __serieConverter.toSerieCategory(_tmp_category);
    final long _tmpReleasedDate;
    _tmpReleasedDate = cursor.getLong(_cursorIndexOfReleasedDate);
    // Argument order must follow SerieEntity's constructor; two adjacent ints swapped here would
    // still compile but mix up fields.
    _entity = new SerieEntity(_tmpIdSerie,_tmpNomSerieFR,_tmpNomSerieUS,_tmpNomCourt,_tmpNbCartes,_tmpTotal,_tmpIdBloc,_tmpSortInBloc,_tmpCount,_tmpIsJap,_tmpCategory,_tmpReleasedDate);
    return _entity;
  }

  // The list is empty because SerieConverter is created directly by the field above rather than
  // supplied as a required converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
