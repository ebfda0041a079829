/*
 * Builds two Room databases from the one AppDatabase class, kept in separate files, and exposes
 * each DAO twice: once under a plain provider and once under a Japan provider. Every DAO provider
 * takes an AppDatabase parameter and returns the matching accessor of that database. The provider
 * method itself does not choose the file; that comes from the AppDatabase instance Dagger passes
 * in. All providers are singleton-scoped, so each DAO is created once per component.
 */
package com.application.pokecardex.dagger

import android.content.Context
import androidx.room.Room
import com.application.pokecardex.database.AppDatabase
import com.application.pokecardex.database.dao.AffichageSerieDao
import com.application.pokecardex.database.dao.AjoutsDao
import com.application.pokecardex.database.dao.AjoutsGradesDao
import com.application.pokecardex.database.dao.BlocsDao
import com.application.pokecardex.database.dao.CartesDao
import com.application.pokecardex.database.dao.IllustrateursDao
import com.application.pokecardex.database.dao.ListesDao
import com.application.pokecardex.database.dao.NotationDao
import com.application.pokecardex.database.dao.SelectionRareteDao
import com.application.pokecardex.database.dao.SeriesDao
import com.application.pokecardex.database.dao.SocieteDao
import com.application.pokecardex.database.dao.VersionsDao
import com.application.pokecardex.database.dao.WishListDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/** The world and Japan catalogues are two databases of the same schema; each DAO comes from one of them. */
@Module
class DatabaseModule {

    /**
     * Room opens the file named here on first access. By Room's default, queries on the main
     * thread throw, so callers of these DAOs must run them off it.
     */
    @Provides @Singleton
    fun providesRoomDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "pokecardex-database").build()

    /**
     * Same database class, so the same tables and DAOs, but a distinct file name, which keeps this
     * data apart on disk from the file above.
     */
    @Provides @Singleton
    fun providesJapanRoomDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "pokecardex-database-japan").build()

    @Provides @Singleton
    fun providesAffichageDao(database: AppDatabase): AffichageSerieDao = database.affichageSerieDao()

    /**
     * Calls the same affichageSerieDao accessor as the plain provider. The two differ only in the
     * method name and in which AppDatabase Dagger supplies.
     */
    @Provides @Singleton
    fun providesJapanAffichageDao(database: AppDatabase): AffichageSerieDao = database.affichageSerieDao()

    @Provides @Singleton
    fun providesAjoutsDao(database: AppDatabase): AjoutsDao = database.ajoutsDao()

    @Provides @Singleton
    fun providesJapanAjoutsDao(database: AppDatabase): AjoutsDao = database.ajoutsDao()

    @Provides @Singleton
    fun providesAjoutsGradesDao(database: AppDatabase): AjoutsGradesDao = database.ajoutsGradesDao()

    @Provides @Singleton
    fun providesJapanAjoutsGradesDao(database: AppDatabase): AjoutsGradesDao = database.ajoutsGradesDao()

    @Provides @Singleton
    fun providesBlocsDao(database: AppDatabase): BlocsDao = database.blocsDao()

    @Provides @Singleton
    fun providesJapanBlocsDao(database: AppDatabase): BlocsDao = database.blocsDao()

    /**
     * Card DAO for whatever database is passed in. The Japan twin below follows the same pattern
     * as every other pair here.
     */
    @Provides @Singleton
    fun providesCartesDao(database: AppDatabase): CartesDao = database.cartesDao()

    @Provides @Singleton
    fun providesJapanCartesDao(database: AppDatabase): CartesDao = database.cartesDao()

    @Provides @Singleton
    fun providesIllustrateursDao(database: AppDatabase): IllustrateursDao = database.illustrateursDao()

    @Provides @Singleton
    fun providesJapanIllustrateursDao(database: AppDatabase): IllustrateursDao = database.illustrateursDao()

    @Provides @Singleton
    fun providesListesDao(database: AppDatabase): ListesDao = database.listesDao()

    @Provides @Singleton
    fun providesJapanListesDao(database: AppDatabase): ListesDao = database.listesDao()

    @Provides @Singleton
    fun providesNotationDao(database: AppDatabase): NotationDao = database.notationDao()

    @Provides @Singleton
    fun providesJapanNotationDao(database: AppDatabase): NotationDao = database.notationDao()

    @Provides @Singleton
    fun providesSelectionRareteDao(database: AppDatabase): SelectionRareteDao = database.selectionRareteDao()

    @Provides @Singleton
    fun providesJapanSelectionRareteDao(database: AppDatabase): SelectionRareteDao = database.selectionRareteDao()

    /**
     * The accessor on AppDatabase is serieDao, singular, while the provider keeps the plural name.
     */
    @Provides @Singleton
    fun providesSeriesDao(database: AppDatabase): SeriesDao = database.serieDao()

    @Provides @Singleton
    fun providesJapanSeriesDao(database: AppDatabase): SeriesDao = database.serieDao()

    @Provides @Singleton
    fun providesSocieteDao(database: AppDatabase): SocieteDao = database.societeDao()

    @Provides @Singleton
    fun providesJapanSocieteDao(database: AppDatabase): SocieteDao = database.societeDao()

    @Provides @Singleton
    fun providesVersionsDao(database: AppDatabase): VersionsDao = database.versionsDao()

    @Provides @Singleton
    fun providesJapanVersionsDao(database: AppDatabase): VersionsDao = database.versionsDao()

    @Provides @Singleton
    fun providesWishListDao(database: AppDatabase): WishListDao = database.wishListDao()

    @Provides @Singleton
    fun providesJapanWishListDao(database: AppDatabase): WishListDao = database.wishListDao()
}
