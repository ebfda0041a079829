/*
 * Supplies a CartesDao to Dagger. The factory stores a DatabaseModule and a provider of
 * AppDatabase. get() resolves the database and hands both to the static providesCartesDao, which
 * delegates to the module.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.CartesDao;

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
public final class DatabaseModule_ProvidesCartesDaoFactory implements Factory<CartesDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvidesCartesDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CartesDao get() {
    // A fresh provider lookup and module call happen each time, so whether one DAO is shared
    // depends on the provider and the module, not on this class.
    return providesCartesDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvidesCartesDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesCartesDaoFactory(module, databaseProvider);
  }

  public static CartesDao providesCartesDao(DatabaseModule instance, AppDatabase database) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesCartesDao(database));
  }
}
