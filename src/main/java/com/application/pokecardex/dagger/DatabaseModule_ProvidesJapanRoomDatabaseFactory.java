/*
 * Supplies the AppDatabase from DatabaseModule.providesJapanRoomDatabase: get() takes a Context
 * from contextProvider and passes it with the module to the static helper, which turns a null
 * result into an exception.
 */
package com.application.pokecardex.dagger;

import android.content.Context;

import com.application.pokecardex.database.AppDatabase;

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
public final class DatabaseModule_ProvidesJapanRoomDatabaseFactory implements Factory<AppDatabase> {
  public final DatabaseModule module;

  public final Provider<Context> contextProvider;

  public DatabaseModule_ProvidesJapanRoomDatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // A Context is fetched and the module method runs on every call; this factory keeps nothing,
    // so a single shared database depends on how the component wraps it.
    return providesJapanRoomDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvidesJapanRoomDatabaseFactory create(DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseModule_ProvidesJapanRoomDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase providesJapanRoomDatabase(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesJapanRoomDatabase(context));
  }
}
