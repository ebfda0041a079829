/*
 * Dagger module that hands out the Application it was built with, as both Application and Context,
 * plus a Gson, all singleton-scoped.
 */
package com.application.pokecardex.dagger

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ApplicationModule(private val application: Application) {

    @Provides @Singleton
    fun provideApplication(): Application = application

    @Provides @Singleton
    fun provideContext(): Context = application

    @Provides @Singleton
    fun provideGson(): Gson = Gson()
}
