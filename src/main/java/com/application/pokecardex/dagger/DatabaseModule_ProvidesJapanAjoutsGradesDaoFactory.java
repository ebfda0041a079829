/*
 * Supplies the Japan-named AjoutsGradesDao binding. Construction or create stores a DatabaseModule
 * and an AppDatabase provider. get() resolves the database, and the static
 * providesJapanAjoutsGradesDao calls the module, whose method returns that database's
 * ajoutsGradesDao accessor as the plain binding does.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.AjoutsGradesDao;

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
public final class DatabaseModule_ProvidesJapanAjoutsGradesDaoFactory implements Factory<AjoutsGradesDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvidesJapanAjoutsGradesDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AjoutsGradesDao get() {
    // No DAO is kept between calls, so each one costs a provider lookup and a module call.
    return providesJapanAjoutsGradesDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvidesJapanAjoutsGradesDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesJapanAjoutsGradesDaoFactory(module, databaseProvider);
  }

  public static AjoutsGradesDao providesJapanAjoutsGradesDao(DatabaseModule instance, AppDatabase database) {
    // NullPointerException is thrown here if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.providesJapanAjoutsGradesDao(database));
  }
}
