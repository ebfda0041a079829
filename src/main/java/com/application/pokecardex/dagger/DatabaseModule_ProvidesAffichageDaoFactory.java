/*
 * Gives Dagger an AffichageSerieDao built by DatabaseModule.providesAffichageDao from an
 * AppDatabase. The module and the database provider are fixed in the constructor. get() asks that
 * provider for the database on every call before handing both to the static helper.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.AffichageSerieDao;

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
public final class DatabaseModule_ProvidesAffichageDaoFactory implements Factory<AffichageSerieDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvidesAffichageDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AffichageSerieDao get() {
    // Keeps no DAO of its own: each call repeats the provider lookup and the module call.
    return providesAffichageDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvidesAffichageDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesAffichageDaoFactory(module, databaseProvider);
  }

  // Usable without a Provider when the database is already at hand. A null from the module becomes
  // a NullPointerException here.
  public static AffichageSerieDao providesAffichageDao(DatabaseModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providesAffichageDao(database));
  }
}
