/*
 * Supplies the VersionsDao from DatabaseModule.providesJapanVersionsDao by fetching an AppDatabase
 * from databaseProvider on each get() and passing it to the module.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.VersionsDao;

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
public final class DatabaseModule_ProvidesJapanVersionsDaoFactory implements Factory<VersionsDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvidesJapanVersionsDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public VersionsDao get() {
    // Nothing is memoised: each call asks the provider again and invokes the module method again.
    return providesJapanVersionsDao(module, databaseProvider.get());
  }

  // create only forwards to the constructor, adding no checks or caching, so two factories made
  // this way are independent.
  public static DatabaseModule_ProvidesJapanVersionsDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesJapanVersionsDaoFactory(module, databaseProvider);
  }

  public static VersionsDao providesJapanVersionsDao(DatabaseModule instance, AppDatabase database) {
    // Throws NullPointerException if the module returns null, so callers can rely on a non-null
    // VersionsDao.
    return Preconditions.checkNotNullFromProvides(instance.providesJapanVersionsDao(database));
  }
}
