/*
 * Supplies the SelectionRareteDao from DatabaseModule.providesJapanSelectionRareteDao: get()
 * obtains an AppDatabase from databaseProvider and hands it with the module to the static helper.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.SelectionRareteDao;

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
public final class DatabaseModule_ProvidesJapanSelectionRareteDaoFactory implements Factory<SelectionRareteDao> {
  public final DatabaseModule module;

  // The factory uses whichever AppDatabase this provider yields; it makes no choice of its own
  // between databases.
  public final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvidesJapanSelectionRareteDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SelectionRareteDao get() {
    return providesJapanSelectionRareteDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvidesJapanSelectionRareteDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesJapanSelectionRareteDaoFactory(module, databaseProvider);
  }

  public static SelectionRareteDao providesJapanSelectionRareteDao(DatabaseModule instance, AppDatabase database) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null DAO never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.providesJapanSelectionRareteDao(database));
  }
}
