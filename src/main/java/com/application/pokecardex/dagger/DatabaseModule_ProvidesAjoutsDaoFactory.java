/*
 * Supplies an AjoutsDao to Dagger by resolving an AppDatabase through the stored provider and
 * passing it, with the stored DatabaseModule, to providesAjoutsDao. create and the constructor are
 * interchangeable ways to build the factory.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.AjoutsDao;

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
public final class DatabaseModule_ProvidesAjoutsDaoFactory implements Factory<AjoutsDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvidesAjoutsDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AjoutsDao get() {
    // The database is looked up anew on each get(), so this factory returns whatever instance the
    // provider gives at that moment.
    return providesAjoutsDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvidesAjoutsDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesAjoutsDaoFactory(module, databaseProvider);
  }

  public static AjoutsDao providesAjoutsDao(DatabaseModule instance, AppDatabase database) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesAjoutsDao(database));
  }
}
