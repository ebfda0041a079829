/*
 * Provides one shared BehaviorSubject of DisplayCards; it starts empty, so subscribers wait for
 * the first mode, then replay the latest.
 */
package com.application.pokecardex.dagger

import dagger.Module
import dagger.Provides
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Singleton

@Module
class NavigationModule {

    /** Carries the cards display mode chosen at start to the screens that show cards. */
    @Provides @Singleton
    fun provideCartesDisplayNavigator(): BehaviorSubject<DisplayCards> = BehaviorSubject.create()
}
