/*
 * Supplies the AppDatabase from DatabaseModule.providesRoomDatabase, asking contextProvider for a
 * Context on each get() and passing it to the module.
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
public final class DatabaseModule_ProvidesRoomDatabaseFactory implements Factory<AppDatabase> {
  public final DatabaseModule module;

  public final Provider<Context> contextProvider;

  public DatabaseModule_ProvidesRoomDatabaseFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // Each call runs the module method again; sharing one database instance relies on the
    // component wrapping this factory, not on this class.
    return providesRoomDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvidesRoomDatabaseFactory create(DatabaseModule module, Provider<Context> contextProvider) {
    return new DatabaseModule_ProvidesRoomDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase providesRoomDatabase(DatabaseModule instance, Context context) {
    // A null database from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesRoomDatabase(context));
  }
}
