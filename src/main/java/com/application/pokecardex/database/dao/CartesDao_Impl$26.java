/*
 * Turns every row of a caller-bound card query into a CarteDetailedEntity that holds an embedded
 * CarteExtended plus five related collections loaded in batches. The first cursor pass collects
 * the keys those collections need into LongSparseArrays. The cursor is then rewound, and the dao's
 * fetchRelationship methods fill the maps through their own queries. A second pass pairs each row
 * with its entries from the filled maps. query and dao must be assigned before call(), and
 * finalize gives the query back.
 */
package com.application.pokecardex.database.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.application.pokecardex.database.entity.SerieEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class CartesDao_Impl$26 implements Callable<List<CarteDetailedEntity>> {
  public RoomSQLiteQuery query;
  public CartesDao_Impl dao;

  @Override
  public List<CarteDetailedEntity> call() {
    // With true, DBUtil may hand back an in-memory copy when the result exceeds one cursor window,
    // which the two passes need because the relation queries run between them.
    final Cursor _cursor = DBUtil.query(dao.__db, query, true, null);
    try {
      // A column name missing from the query result makes this lookup throw
      // IllegalArgumentException, so the SQL has to select each name used here.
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
      // idSerie is looked up again for the CarteExtended's other idSerie argument; both lookups
      // use the same column name.
      final int _cursorIndexOfIdSerie_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "idSerie");
      final int _cursorIndexOfNomCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "nomCourt");
      final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
      final int _cursorIndexOfIdBloc = CursorUtil.getColumnIndexOrThrow(_cursor, "idBloc");
      // Maps keyed by idCarte hold ajouts, ajoutsGrades and versions, the series map is keyed by
      // idSerie, and the groupes map by idGroupe.
      final LongSparseArray _collectionAjouts = new LongSparseArray();
      final LongSparseArray _collectionAjoutsGrades = new LongSparseArray();
      final LongSparseArray _collectionSeries = new LongSparseArray();
      final LongSparseArray _collectionVersions = new LongSparseArray();
      final LongSparseArray _collectionGroupes = new LongSparseArray();
      // First pass: collect the keys of every related row
      while(_cursor.moveToNext()) {
        // The null check creates one list per distinct idCarte, so repeated ids share a single
        // list and are fetched only once.
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_cursorIndexOfIdCarte);
        if (_collectionAjouts.get(_tmpKey) == null) {
          _collectionAjouts.put(_tmpKey, new ArrayList());
        }
        final long _tmpKey_1;
        _tmpKey_1 = _cursor.getLong(_cursorIndexOfIdCarte);
        if (_collectionAjoutsGrades.get(_tmpKey_1) == null) {
          _collectionAjoutsGrades.put(_tmpKey_1, new ArrayList());
        }
        final long _tmpKey_2;
        _tmpKey_2 = _cursor.getLong(_cursorIndexOfIdSerie);
        // A null value just marks the idSerie as needed; the series fetch fills in the
        // SerieEntity, and a series it cannot find stays null.
        _collectionSeries.put(_tmpKey_2, null);
        final long _tmpKey_3;
        _tmpKey_3 = _cursor.getLong(_cursorIndexOfIdCarte);
        if (_collectionVersions.get(_tmpKey_3) == null) {
          _collectionVersions.put(_tmpKey_3, new ArrayList());
        }
        // No groupe key is added for a NULL idGroupe, so such rows cause no groupe lookup.
        if (!_cursor.isNull(_cursorIndexOfIdGroupe)) {
          final long _tmpKey_4;
          _tmpKey_4 = _cursor.getLong(_cursorIndexOfIdGroupe);
          if (_collectionGroupes.get(_tmpKey_4) == null) {
            _collectionGroupes.put(_tmpKey_4, new ArrayList());
          }
        }
      }
      // Moving to -1 puts the cursor before the first row again, ready for the second loop.
      _cursor.moveToPosition(-1);
      // The fetches fill the map values in place with their own queries, and the second pass
      // depends on all five having completed.
      dao.__fetchRelationshipajoutsAsAjoutEntity(_collectionAjouts);
      dao.__fetchRelationshipajoutsGradesAsAjoutGradeEntity(_collectionAjoutsGrades);
      dao.__fetchRelationshipseriesAsSerieEntity(_collectionSeries);
      dao.__fetchRelationshipversionsOfCardAsVersionOfCardWithDetails(_collectionVersions);
      dao.__fetchRelationshipgroupesCarteAsGroupeCarteEntity(_collectionGroupes);
      // Sized to the cursor's row count, since each row yields exactly one entity.
      final List<CarteDetailedEntity> _result = new ArrayList<CarteDetailedEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CarteDetailedEntity _item;
        final CarteExtended _tmpCarte;
        // The card stays null only if all seventeen column reads are NULL; any single non-NULL
        // value is enough to build it.
        if (_cursor.isNull(_cursorIndexOfIdCarte) && _cursor.isNull(_cursorIndexOfIdSerie) && _cursor.isNull(_cursorIndexOfTypeId) && _cursor.isNull(_cursorIndexOfNomCarteFR) && _cursor.isNull(_cursorIndexOfNomCarteFRWithoutAccents) && _cursor.isNull(_cursorIndexOfNomCarteUS) && _cursor.isNull(_cursorIndexOfNumero) && _cursor.isNull(_cursorIndexOfRarete) && _cursor.isNull(_cursorIndexOfWished) && _cursor.isNull(_cursorIndexOfSort) && _cursor.isNull(_cursorIndexOfIdIllustrateur) && _cursor.isNull(_cursorIndexOfOrdreAffichage) && _cursor.isNull(_cursorIndexOfIdGroupe) && _cursor.isNull(_cursorIndexOfIdSerie_1) && _cursor.isNull(_cursorIndexOfNomCourt) && _cursor.isNull(_cursorIndexOfTotal) && _cursor.isNull(_cursorIndexOfIdBloc)) {
          _tmpCarte = null;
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
          // Non-zero means wished: a stored 0 gives false, and 1 or 2 give true.
          _tmpWished = _tmp != 0;
          final int _tmpSort;
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
          final int _tmpIdIllustrateur;
          _tmpIdIllustrateur = _cursor.getInt(_cursorIndexOfIdIllustrateur);
          final int _tmpOrdreAffichage;
          _tmpOrdreAffichage = _cursor.getInt(_cursorIndexOfOrdreAffichage);
          final Integer _tmpIdGroupe;
          // As the only Integer among the numeric fields, idGroupe keeps NULL as null.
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
          // The arguments are not in read order: nomCourt, idBloc and total follow sort, and only
          // then come idIllustrateur, ordreAffichage and idGroupe.
          _tmpCarte = new CarteExtended(_tmpIdCarte,_tmpIdSerie,_tmpTypeId,_tmpNomCarteFR,_tmpNomCarteFRWithoutAccents,_tmpNomCarteUS,_tmpNumero,_tmpRarete,_tmpWished,_tmpSort,_tmpNomCourt,_tmpIdBloc,_tmpTotal,_tmpIdIllustrateur,_tmpOrdreAffichage,_tmpIdGroupe);
        }
        ArrayList _tmpAjoutsCollection;
        final long _tmpKey_5;
        // The keys come straight from the row, even when the embedded card above is null.
        _tmpKey_5 = _cursor.getLong(_cursorIndexOfIdCarte);
        _tmpAjoutsCollection = (ArrayList) _collectionAjouts.get(_tmpKey_5);
        // A missing entry is replaced with an empty list, so no null ajouts collection reaches the
        // entity.
        if (_tmpAjoutsCollection == null) {
          _tmpAjoutsCollection = new ArrayList();
        }
        ArrayList _tmpAjoutsGradesCollection;
        final long _tmpKey_6;
        _tmpKey_6 = _cursor.getLong(_cursorIndexOfIdCarte);
        _tmpAjoutsGradesCollection = (ArrayList) _collectionAjoutsGrades.get(_tmpKey_6);
        if (_tmpAjoutsGradesCollection == null) {
          _tmpAjoutsGradesCollection = new ArrayList();
        }
        SerieEntity _tmpSeriesItem;
        final long _tmpKey_7;
        _tmpKey_7 = _cursor.getLong(_cursorIndexOfIdSerie);
        // Unlike the lists, a series absent from the map stays a null item.
        _tmpSeriesItem = (SerieEntity) _collectionSeries.get(_tmpKey_7);
        ArrayList _tmpVersionsCollection;
        final long _tmpKey_8;
        _tmpKey_8 = _cursor.getLong(_cursorIndexOfIdCarte);
        _tmpVersionsCollection = (ArrayList) _collectionVersions.get(_tmpKey_8);
        if (_tmpVersionsCollection == null) {
          _tmpVersionsCollection = new ArrayList();
        }
        ArrayList _tmpGroupesCollection;
        // When idGroupe is NULL the lookup is skipped, and the check below supplies an empty list.
        if (!_cursor.isNull(_cursorIndexOfIdGroupe)) {
          final long _tmpKey_9;
          _tmpKey_9 = _cursor.getLong(_cursorIndexOfIdGroupe);
          _tmpGroupesCollection = (ArrayList) _collectionGroupes.get(_tmpKey_9);
        } else {
          _tmpGroupesCollection = null;
        }
        if (_tmpGroupesCollection == null) {
          _tmpGroupesCollection = new ArrayList();
        }
        // Lists from the maps are used directly, so rows with the same key share one list
        // instance.
        _item = new CarteDetailedEntity(_tmpCarte,_tmpAjoutsCollection,_tmpAjoutsGradesCollection,_tmpSeriesItem,_tmpVersionsCollection,_tmpGroupesCollection);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block closes the cursor even when a fetch or the mapping throws.
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Returns the pooled query only once this callable is garbage-collected, since another call()
    // would still need it.
    query.release();
  }
}
