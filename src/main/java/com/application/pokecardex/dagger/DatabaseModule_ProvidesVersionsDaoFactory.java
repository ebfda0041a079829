/*
 * Supplies the VersionsDao from DatabaseModule.providesVersionsDao by taking an AppDatabase from
 * databaseProvider on each get() and forwarding it to the module.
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
public final class DatabaseModule_ProvidesVersionsDaoFactory implements Factory<VersionsDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvidesVersionsDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public VersionsDao get() {
    // The database is resolved before the module runs, so a failure while building it surfaces
    // from this call.
    return providesVersionsDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvidesVersionsDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    // create just calls the constructor; it adds no caching, so scoping is left to the caller.
    return new DatabaseModule_ProvidesVersionsDaoFactory(module, databaseProvider);
  }

  public static VersionsDao providesVersionsDao(DatabaseModule instance, AppDatabase database) {
    // A null return becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesVersionsDao(database));
  }
}
