/*
 * Declares the Room database for the card catalogue and the user's collection. The entity list
 * fixes the eighteen tables, the TypeConverters annotation makes SerieConverter available to every
 * DAO and entity, and each abstract accessor hands out the DAO for one area of the data.
 * AppDatabase_Impl fills in these accessors, building each DAO on first use and keeping it for the
 * life of that database object.
 */
package com.application.pokecardex.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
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
import com.application.pokecardex.database.entity.AffichageSerieEntity
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.database.entity.BlocEntity
import com.application.pokecardex.database.entity.CardsInListesEntity
import com.application.pokecardex.database.entity.CardsInWishlistEntity
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.GroupeCarteEntity
import com.application.pokecardex.database.entity.IllustrateurEntity
import com.application.pokecardex.database.entity.ListeEntity
import com.application.pokecardex.database.entity.NotationEntity
import com.application.pokecardex.database.entity.SelectionRareteEntity
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.entity.SocieteEntity
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity
import com.application.pokecardex.database.entity.WishListEntity
import com.application.pokecardex.database.entity.WishedCardEntity

/**
 * The catalogue and the collection of one zone; the world and Japan databases share this schema.
 */
@Database(
    entities = [
        BlocEntity::class, SerieEntity::class, AffichageSerieEntity::class, CarteEntity::class,
        GroupeCarteEntity::class, VersionEntity::class, VersionOfCardEntity::class,
        SelectionRareteEntity::class, IllustrateurEntity::class, AjoutEntity::class,
        AjoutGradeEntity::class, ListeEntity::class, CardsInListesEntity::class, WishListEntity::class,
        WishedCardEntity::class, CardsInWishlistEntity::class, SocieteEntity::class, NotationEntity::class,
    ],
    version = 1,
)
/**
 * The schema is version 1 and declares no migrations here, so changing any listed entity means
 * raising the version and supplying a migration through the database builder. Registering
 * SerieConverter at this level applies it across all DAOs rather than one.
 */
@TypeConverters(SerieConverter::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Each accessor returns the same DAO object every time it is called on one database instance,
     * so DAOs can be fetched freely without creating new ones.
     */
    abstract fun affichageSerieDao(): AffichageSerieDao
    abstract fun ajoutsDao(): AjoutsDao
    abstract fun ajoutsGradesDao(): AjoutsGradesDao
    abstract fun blocsDao(): BlocsDao
    abstract fun cartesDao(): CartesDao
    abstract fun illustrateursDao(): IllustrateursDao
    abstract fun listesDao(): ListesDao
    abstract fun notationDao(): NotationDao
    abstract fun selectionRareteDao(): SelectionRareteDao
    abstract fun serieDao(): SeriesDao
    abstract fun societeDao(): SocieteDao
    abstract fun versionsDao(): VersionsDao
    abstract fun wishListDao(): WishListDao
}
