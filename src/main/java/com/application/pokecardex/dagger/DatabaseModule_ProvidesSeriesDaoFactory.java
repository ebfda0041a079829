/*
 * Supplies the SeriesDao from DatabaseModule.providesSeriesDao, pulling an AppDatabase from
 * databaseProvider whenever get() is called.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.SeriesDao;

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
public final class DatabaseModule_ProvidesSeriesDaoFactory implements Factory<SeriesDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvidesSeriesDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SeriesDao get() {
    // No result is stored, so every call re-reads the provider and re-invokes the module method.
    return providesSeriesDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvidesSeriesDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesSeriesDaoFactory(module, databaseProvider);
  }

  public static SeriesDao providesSeriesDao(DatabaseModule instance, AppDatabase database) {
    // The static helper can be used directly with a module and a database in hand; it still throws
    // if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesSeriesDao(database));
  }
}
