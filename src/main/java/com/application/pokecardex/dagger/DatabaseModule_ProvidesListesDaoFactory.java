/*
 * Supplies the ListesDao from DatabaseModule.providesListesDao, taking the AppDatabase from
 * databaseProvider at each get() and handing both to the static helper.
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
public final class DatabaseModule_ProvidesListesDaoFactory implements Factory<ListesDao> {
  public final DatabaseModule module;

  // Read on every get(); whether the same AppDatabase comes back each time depends on the provider
  // given to the constructor.
  public final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvidesListesDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ListesDao get() {
    return providesListesDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvidesListesDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesListesDaoFactory(module, databaseProvider);
  }

  public static ListesDao providesListesDao(DatabaseModule instance, AppDatabase database) {
    // Rejects a null from the module method with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesListesDao(database));
  }
}
