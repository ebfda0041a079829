/*
 * Supplies the SocieteDao from DatabaseModule.providesJapanSocieteDao; get() pulls an AppDatabase
 * from databaseProvider and forwards both to the static helper.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.SocieteDao;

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
public final class DatabaseModule_ProvidesJapanSocieteDaoFactory implements Factory<SocieteDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> databaseProvider;

  // Both references are stored unchecked; a null module or provider only fails later, when get()
  // dereferences it.
  public DatabaseModule_ProvidesJapanSocieteDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SocieteDao get() {
    return providesJapanSocieteDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvidesJapanSocieteDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesJapanSocieteDaoFactory(module, databaseProvider);
  }

  public static SocieteDao providesJapanSocieteDao(DatabaseModule instance, AppDatabase database) {
    // The static form lets a caller that already holds a module and a database obtain the DAO
    // without a factory; it still rejects a null result.
    return Preconditions.checkNotNullFromProvides(instance.providesJapanSocieteDao(database));
  }
}
