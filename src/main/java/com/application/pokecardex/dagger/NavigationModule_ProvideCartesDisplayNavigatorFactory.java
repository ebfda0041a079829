/*
 * Supplies the DisplayCards subject from NavigationModule; with no dependencies, get() only calls
 * the module through the static helper.
 */
package com.application.pokecardex.dagger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.subjects.BehaviorSubject;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationModule_ProvideCartesDisplayNavigatorFactory implements Factory<BehaviorSubject<DisplayCards>> {
  public final NavigationModule module;

  public NavigationModule_ProvideCartesDisplayNavigatorFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public BehaviorSubject<DisplayCards> get() {
    // Every call creates a new empty subject, because the module builds one with
    // BehaviorSubject.create() each time; screens share one only through the component's scoping.
    return provideCartesDisplayNavigator(module);
  }

  public static NavigationModule_ProvideCartesDisplayNavigatorFactory create(NavigationModule module) {
    return new NavigationModule_ProvideCartesDisplayNavigatorFactory(module);
  }

  public static BehaviorSubject<DisplayCards> provideCartesDisplayNavigator(NavigationModule instance) {
    // A null subject from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCartesDisplayNavigator());
  }
}
