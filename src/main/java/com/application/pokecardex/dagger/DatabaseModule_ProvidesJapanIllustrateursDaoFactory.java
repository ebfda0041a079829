/*
 * Supplies the Japan-named IllustrateursDao binding by taking an AppDatabase from the stored
 * provider and passing it to DatabaseModule.providesJapanIllustrateursDao. That method returns the
 * database's illustrateursDao accessor just as the plain binding does. create only calls the
 * constructor.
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
public final class DatabaseModule_ProvidesJapanIllustrateursDaoFactory implements Factory<IllustrateursDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvidesJapanIllustrateursDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public IllustrateursDao get() {
    // The provider lookup runs before the module call on every get(), so the database instance it
    // hands out decides the DAO's data.
    return providesJapanIllustrateursDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvidesJapanIllustrateursDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesJapanIllustrateursDaoFactory(module, databaseProvider);
  }

  public static IllustrateursDao providesJapanIllustrateursDao(DatabaseModule instance, AppDatabase database) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesJapanIllustrateursDao(database));
  }
}
