/*
 * Supplies the Japan-named AffichageSerieDao binding. get() fetches an AppDatabase from the stored
 * provider and passes it, with the module, to providesJapanAffichageDao. In DatabaseModule that
 * method calls the same affichageSerieDao accessor as the plain one, so the database this provider
 * yields decides which data the DAO reads.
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
public final class DatabaseModule_ProvidesJapanAffichageDaoFactory implements Factory<AffichageSerieDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvidesJapanAffichageDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AffichageSerieDao get() {
    // The provider lookup and module call repeat on every call; no DAO is cached here.
    return providesJapanAffichageDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvidesJapanAffichageDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesJapanAffichageDaoFactory(module, databaseProvider);
  }

  public static AffichageSerieDao providesJapanAffichageDao(DatabaseModule instance, AppDatabase database) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesJapanAffichageDao(database));
  }
}
