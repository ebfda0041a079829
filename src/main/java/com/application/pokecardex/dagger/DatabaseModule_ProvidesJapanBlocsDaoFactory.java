/*
 * Supplies the Japan-named BlocsDao binding. get() fetches an AppDatabase from the stored provider
 * and forwards it, with the DatabaseModule, to providesJapanBlocsDao, whose module method uses the
 * same blocsDao accessor as the plain binding.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.BlocsDao;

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
public final class DatabaseModule_ProvidesJapanBlocsDaoFactory implements Factory<BlocsDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvidesJapanBlocsDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BlocsDao get() {
    // Which database's blocs the DAO reads is set by the instance this provider returns.
    return providesJapanBlocsDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvidesJapanBlocsDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesJapanBlocsDaoFactory(module, databaseProvider);
  }

  public static BlocsDao providesJapanBlocsDao(DatabaseModule instance, AppDatabase database) {
    // Directly callable with a known database. A null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesJapanBlocsDao(database));
  }
}
