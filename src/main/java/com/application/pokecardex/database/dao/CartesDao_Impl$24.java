/*
 * Reads a single Integer from the first column of the first row of a caller-bound query on the
 * dao's database; both query and dao must be set before call().
 */
package com.application.pokecardex.database.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class CartesDao_Impl$24 implements Callable<Integer> {
  public RoomSQLiteQuery query;
  public CartesDao_Impl dao;

  @Override
  public Integer call() {
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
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
      // An empty result and a NULL in that first column both end here, raising
      // EmptyResultSetException.
      if (_result == null) {
        throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    query.release();
  }
}
