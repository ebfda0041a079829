/*
 * Supplies the Japan-named ListesDao binding. get() resolves an AppDatabase through the provider
 * stored at construction and hands it, with the DatabaseModule, to providesJapanListesDao, whose
 * module method returns the same listesDao accessor as the plain binding.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.ListesDao;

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
public final class DatabaseModule_ProvidesJapanListesDaoFactory implements Factory<ListesDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvidesJapanListesDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ListesDao get() {
    // Each call repeats the lookup and the module call; this factory keeps no DAO.
    return providesJapanListesDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvidesJapanListesDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesJapanListesDaoFactory(module, databaseProvider);
  }

  public static ListesDao providesJapanListesDao(DatabaseModule instance, AppDatabase database) {
    // Static route for a caller already holding the module and database. A null from the module
    // ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesJapanListesDao(database));
  }
}
