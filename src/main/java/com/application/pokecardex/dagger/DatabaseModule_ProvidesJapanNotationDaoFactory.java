/*
 * Supplies the Japan-named NotationDao binding. The DatabaseModule and the AppDatabase provider
 * are set once by the constructor or create. get() resolves the database, and the static
 * providesJapanNotationDao calls the module, which returns that database's notationDao accessor
 * like the plain binding.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.NotationDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvidesJapanNotationDaoFactory implements Factory<NotationDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvidesJapanNotationDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NotationDao get() {
    // The database is requested anew on each call and never stored here.
    return providesJapanNotationDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvidesJapanNotationDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesJapanNotationDaoFactory(module, databaseProvider);
  }

  public static NotationDao providesJapanNotationDao(DatabaseModule instance, AppDatabase database) {
    // A null module result throws NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesJapanNotationDao(database));
  }
}
