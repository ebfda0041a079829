/*
 * Writes affichage rows to SQLite through one shared INSERT OR REPLACE statement that binds the
 * series id and the visible flag. The single insert is wrapped in a Completable, so nothing is
 * written until it is subscribed. insertAll writes the whole list at once on the calling thread.
 * Both run inside a transaction, so a failed list insert leaves none of its rows.
 */
package com.application.pokecardex.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.application.pokecardex.database.entity.AffichageSerieEntity;

import io.reactivex.Completable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AffichageSerieDao_Impl implements AffichageSerieDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AffichageSerieEntity> __insertionAdapterOfAffichageSerieEntity_Replace;

  public AffichageSerieDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAffichageSerieEntity_Replace = new EntityInsertionAdapter<AffichageSerieEntity>(__db) {
      @Override
      protected String createQuery() {
        // REPLACE removes any row that clashes on a unique or primary key before inserting, so a
        // repeated insert overwrites instead of failing.
        return "INSERT OR REPLACE INTO `affichage` (`idSerie`,`visible`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final AffichageSerieEntity entity) {
        statement.bindLong(1, entity.getIdSerie());
        // SQLite has no boolean type, so visible is stored as 1 for true and 0 for false.
        final int _tmp2 = entity.getVisible() ? 1 : 0;
        statement.bindLong(2, _tmp2);
      }
    };
  }

  @Override
  public Completable insert(final AffichageSerieEntity data) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAffichageSerieEntity_Replace.insert(data);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void insertAll(final List<AffichageSerieEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAffichageSerieEntity_Replace.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
