/*
 * Supplies an IllustrateursDao to Dagger by calling DatabaseModule.providesIllustrateursDao with a
 * database taken from the provider. That provider is passed to the constructor or to create, which
 * does nothing besides construct.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.IllustrateursDao;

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
public final class DatabaseModule_ProvidesIllustrateursDaoFactory implements Factory<IllustrateursDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvidesIllustrateursDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public IllustrateursDao get() {
    // The database is fetched before the module call on every get() and is never stored in this
    // factory.
    return providesIllustrateursDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvidesIllustrateursDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesIllustrateursDaoFactory(module, databaseProvider);
  }

  public static IllustrateursDao providesIllustrateursDao(DatabaseModule instance, AppDatabase database) {
    // Static entry for callers that already hold the module and database. A null module result
    // throws NullPointerException instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesIllustrateursDao(database));
  }
}
