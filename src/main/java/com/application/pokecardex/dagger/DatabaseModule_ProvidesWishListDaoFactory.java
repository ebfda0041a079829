/*
 * Supplies the WishListDao from DatabaseModule.providesWishListDao, reading an AppDatabase from
 * databaseProvider each time get() runs and passing it with the module to the static helper.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.dao.WishListDao;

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
public final class DatabaseModule_ProvidesWishListDaoFactory implements Factory<WishListDao> {
  public final DatabaseModule module;

  public final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvidesWishListDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WishListDao get() {
    // Nothing is cached, so repeated calls ask the provider and the module again.
    return providesWishListDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvidesWishListDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvidesWishListDaoFactory(module, databaseProvider);
  }

  public static WishListDao providesWishListDao(DatabaseModule instance, AppDatabase database) {
    // checkNotNullFromProvides throws rather than hand back a null WishListDao.
    return Preconditions.checkNotNullFromProvides(instance.providesWishListDao(database));
  }
}
