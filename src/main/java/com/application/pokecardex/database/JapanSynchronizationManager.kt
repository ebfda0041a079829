/*
 * Rebuilds the local Japanese card catalogue and wishlists from server responses, and can also
 * empty those tables. sync and syncWishlist each clear their tables and refill them inside one
 * database transaction. Reference data (illustrators, grading companies, notations, versions,
 * series, blocs, groups) is written before the cards, and lookup maps built along the way supply
 * the card rows. The user's additions and grades are kept or wiped according to network and login
 * state read through Utils. clearAll and clearAjouts wait until their Completable is subscribed,
 * while sync and syncWishlist do all their work as soon as they are called.
 */
package com.application.pokecardex.database

import android.content.Context

import com.application.pokecardex.database.dao.AffichageSerieDao
import com.application.pokecardex.database.dao.AjoutsDao
import com.application.pokecardex.database.dao.AjoutsGradesDao
import com.application.pokecardex.database.dao.BlocsDao
import com.application.pokecardex.database.dao.CartesDao
import com.application.pokecardex.database.dao.IllustrateursDao
import com.application.pokecardex.database.dao.NotationDao
import com.application.pokecardex.database.dao.SeriesDao
import com.application.pokecardex.database.dao.SocieteDao
import com.application.pokecardex.database.dao.VersionsDao
import com.application.pokecardex.database.dao.WishListDao
import com.application.pokecardex.database.entity.AffichageSerieEntity
import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.database.entity.BlocEntity
import com.application.pokecardex.database.entity.CardsInWishlistEntity
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.GroupeCarteEntity
import com.application.pokecardex.database.entity.IllustrateurEntity
import com.application.pokecardex.database.entity.NotationEntity
import com.application.pokecardex.database.entity.SerieCategory
import com.application.pokecardex.database.entity.SerieEntity
import com.application.pokecardex.database.entity.SocieteEntity
import com.application.pokecardex.database.entity.VersionEntity
import com.application.pokecardex.database.entity.VersionOfCardEntity
import com.application.pokecardex.database.entity.WishListEntity
import com.application.pokecardex.database.entity.WishedCardEntity
import com.application.pokecardex.networking.response.CollectionResponse
import com.application.pokecardex.networking.response.GetWishlistResponse
import com.application.pokecardex.networking.response.GradationResponse
import com.application.pokecardex.networking.response.IllustrateursResponse
import com.application.pokecardex.objets.AjoutV3
import com.application.pokecardex.util.Utils

import io.reactivex.Completable

/**
 * Holds one DAO per table it touches, the database used to open transactions, and a Context that
 * Utils reads to check network and login state.
 */
class JapanSynchronizationManager(
    private val cartesDao: CartesDao,
    private val seriesDao: SeriesDao,
    private val affichageDao: AffichageSerieDao,
    private val blocsDao: BlocsDao,
    private val ajoutsDao: AjoutsDao,
    private val ajoutsGradesDao: AjoutsGradesDao,
    private val versionsDao: VersionsDao,
    private val societeDao: SocieteDao,
    private val notationDao: NotationDao,
    private val wishListDao: WishListDao,
    private val illustrateursDao: IllustrateursDao,
    private val database: AppDatabase,
    private val context: Context
) {

    /**
     * The deletes run only on subscription, on whichever thread subscribes. No transaction is
     * opened here, unlike sync.
     */
    fun clearAll(): Completable {
        return Completable.create {
            // Clear data from all tables
            clearAllTables()
            it.onComplete()
        }
    }

    /**
     * Empties every catalogue table and both additions tables. The series display rows and the
     * wishlist tables are left untouched.
     */
    private fun clearAllTables() {
        versionsDao.clearTable()
        versionsDao.deleteAll()

        cartesDao.deleteAll()
        cartesDao.deleteAllGroupesCarte()

        seriesDao.deleteAll()
        blocsDao.deleteAll()
        societeDao.deleteAll()
        notationDao.deleteAll()
        ajoutsDao.deleteAll()
        ajoutsGradesDao.deleteAll()
        illustrateursDao.deleteAll()
    }

    /**
     * Only the two additions tables are emptied, and again only once the Completable is
     * subscribed.
     */
    fun clearAjouts(): Completable {
        return Completable.create {
            // Clear data from the ajouts tables
            clearAjoutsTables()
            it.onComplete()
        }
    }

    private fun clearAjoutsTables() {
        ajoutsDao.clearTable()
        ajoutsGradesDao.clearTable()
    }

    /**
     * The transaction runs inside this call, before the Completable is returned. Subscribing
     * therefore does no further work, and any exception is thrown by sync itself rather than
     * delivered through onError.
     */
    fun sync(
        collectionResponse: CollectionResponse,
        gradationResponse: GradationResponse,
        illustrateurs: List<IllustrateursResponse>
    ): Completable {
        database.runInTransaction {
            syncCollection(illustrateurs, gradationResponse, collectionResponse)
        }
        return Completable.complete()
    }

    private fun syncCollection(
        illustrateurs: List<IllustrateursResponse>,
        gradationResponse: GradationResponse,
        collectionResponse: CollectionResponse
    ) {
        // CLEAR DATA FROM TABLES
        cartesDao.deleteAll()
        cartesDao.deleteAllGroupesCarte()
        seriesDao.deleteAll()
        blocsDao.deleteAll()
        versionsDao.clearTable()
        versionsDao.deleteAll()
        societeDao.deleteAll()
        notationDao.deleteAll()
        illustrateursDao.deleteAll()

        // Additions are wiped unless the device is online with a logged-in user, as in the world
        // sync. Otherwise both ajouts tables are emptied before the grades are reinserted below.
        if(!Utils.isNetworkAvailable(context) || !Utils.isLoggedIn(context)) {
            ajoutsDao.deleteAll()
            ajoutsGradesDao.deleteAll()
        }

        // Maps each card id to an illustrator id. A card listed under two illustrators keeps the
        // one that comes later in the list, and cards listed under none get 0 further down.
        val illustrateursMap: MutableMap<Int, Int> = mutableMapOf()

        // map fills the lookup as a side effect while it builds the entities, so the lookup is
        // complete before any card is built.
        illustrateurs.map { illustrateur ->
            for (card in illustrateur.cards) {
                illustrateursMap[card.toInt()] = illustrateur.idIllustrateur
            }
            IllustrateurEntity(illustrateur.idIllustrateur, illustrateur.nom)
        }.also {
            illustrateursDao.insertAll(it)
        }

        gradationResponse.societes.map { grade ->
            SocieteEntity(grade.id, grade.nom)
        }.also {
            societeDao.insertAll(it)
        }

        gradationResponse.notations.map { notation ->
            NotationEntity(notation.id, notation.nom, notation.code, notation.idSociete)
        }.also {
            notationDao.insertAll(it)
        }

        collectionResponse.versions.map { version ->
            VersionEntity(version.id, version.nameVersionFr, version.nameVersionUs)
        }.also {
            versionsDao.insertAll(it)
        }

        // Each entry is positional: [idVersion, idCard, onlyEnglish, comment]. An onlyEnglish value
        // of 1 becomes true, and any other value becomes false.
        collectionResponse.versionsOfCards.map { version ->
            VersionOfCardEntity(version[1].toInt(), version[0].toInt(), version[2].toInt() == 1, version[3])
        }.also { versionsOfCards ->
            versionsDao.insertVersionsOfCards(versionsOfCards)
        }

        // The French series name fills both name fields, and each series gets true for the flag
        // after count. SerieCategory.valueOf throws IllegalArgumentException when categorie
        // matches no constant name, which stops the sync at this point.
        collectionResponse.series.map { serie ->
            SerieEntity(
                serie.idSerie,
                serie.nomSerieFR,
                serie.nomSerieFR,
                serie.nomCourt,
                serie.nbCartes,
                serie.total,
                serie.idBloc,
                serie.sortInBloc,
                serie.count,
                true,
                SerieCategory.valueOf(serie.categorie),
                serie.releasedDate
            )
        }.also {
            seriesDao.insertAll(it)
        }

        // As with series, the French bloc name fills both name columns.
        collectionResponse.blocs.map { bloc ->
            BlocEntity(bloc.id, bloc.nomFR, bloc.nomFR, bloc.sort)
        }.also {
            blocsDao.insertAll(it)
        }

        // Each group entry stores its first value keyed by its second, which is a card id. For
        // example, [7, 120] maps card 120 to 7 and builds GroupeCarteEntity(7, 120). If a card
        // appears in several entries, the last one decides the value on its card row.
        val groups: MutableMap<Int, Int> = mutableMapOf()

        collectionResponse.groupesCartes.map { group ->
            groups[group[1].toInt()] = group[0].toInt()
            GroupeCarteEntity(group[0].toInt(), group[1].toInt())
        }.also {
            cartesDao.insertGroupesCarte(it)
        }

        // The French name fills all three name fields, and the middle one is passed through
        // normalizeName. The five flags all start false. A card with no illustrator mapping gets
        // 0, while a card in no group gets null from the groups lookup.
        collectionResponse.cartes.map { carte ->
            CarteEntity(
                carte.id,
                carte.idSerie,
                carte.typeId,
                carte.nomCarteFR,
                normalizeName(carte.nomCarteFR),
                carte.nomCarteFR,
                carte.numero,
                carte.rarete,
                false,
                false,
                false,
                false,
                false,
                carte.sort,
                illustrateursMap[carte.id] ?: 0,
                carte.ordreAffichage,
                groups[carte.id],
            )
        }.also {
            cartesDao.insertAll(it)
        }

        // Grades kept from before (same server id) are not inserted a second time.
        val heldGrades = ajoutsGradesDao.getAll().blockingGet().map { it.idServer }
        collectionResponse.ajoutsGrades.filter { it.idServer !in heldGrades }.map { gradation ->
            AjoutGradeEntity(
                0,
                gradation.idServer,
                gradation.cardId,
                gradation.versionId,
                gradation.langueId,
                gradation.idNotation,
                gradation.qualifier,
                gradation.comment,
                1
            )
        }.also {
            ajoutsGradesDao.insertAll(it)
        }

        // Each series now stored, read back synchronously, gets a display row set to true. Earlier
        // rows in the display table are not deleted by this method.
        affichageDao.insertAll(seriesDao.getAllSync().map {
            AffichageSerieEntity(it.idSerie, true)
        })

        // Only network state is checked here. Offline, the additions table was emptied above and
        // is refilled from the response. Online and logged in, it keeps its earlier rows. Online
        // but logged out, it stays empty after this method.
        if(!Utils.isNetworkAvailable(context)) {
            val unique = mutableSetOf<AjoutV3>()

            // Each row is read positionally as five integers, and each starts with a count of 1.
            // Rows that compare equal to one already collected are merged by adding their count to
            // the first match, so three equal rows give one entity with quantite 3.
            collectionResponse.ajouts.map { ajout ->
                AjoutV3(ajout[0].toInt(), ajout[1].toInt(), ajout[2].toInt(), ajout[3].toInt(), ajout[4].toInt(), 1)
            }.forEach { ajout ->
                val found = unique.firstOrNull { item ->
                    item == ajout
                }
                when {
                    found != null -> found.addQuantity(ajout.quantite)
                    else -> unique.add(ajout)
                }
            }

            // toList keeps the order in which distinct rows were first seen, since mutableSetOf
            // preserves insertion order. Each entity gets 0 as its first value and 1 as its last,
            // as the grades do.
            unique.toList().map { ajout ->
                AjoutEntity(
                    0,
                    ajout.carteId,
                    ajout.versionId,
                    ajout.etatId,
                    ajout.langueId,
                    ajout.quantite,
                    1
                )
            }.also {
                ajoutsDao.insertAll(it)
            }
        }
    }

    /**
     * The wishlist tables are replaced in one transaction. updateWishedFlags runs only after that
     * block returns, so it works on the new rows. As with sync, all work happens during this call.
     */
    fun syncWishlist(getWishlistResponse: GetWishlistResponse): Completable {
        database.runInTransaction {
            syncWishlistTables(getWishlistResponse)
        }
        wishListDao.updateWishedFlags()
        return Completable.complete()
    }

    private fun syncWishlistTables(getWishlistResponse: GetWishlistResponse) {
        // CLEAR DATA FROM TABLES
        wishListDao.deleteNonDefaultWishlists()
        wishListDao.deleteAllCardsInWishlist()
        wishListDao.deleteAllWishedCards()

        // Wishlists go in first, then the links between idWish and idWishlist, then the wished
        // cards, which carry the same idWish along with card, language and version.
        getWishlistResponse.wishLists.map { wishList ->
            WishListEntity(wishList.idWishlist, wishList.name, wishList.icon)
        }.also {
            wishListDao.insertWishlists(it)
        }

        getWishlistResponse.wishedCardsInWishlist.map { cardInWishlist ->
            CardsInWishlistEntity(cardInWishlist.idWish, cardInWishlist.idWishlist)
        }.also {
            wishListDao.insertCardsInWishlist(it)
        }

        getWishlistResponse.wishedCards.map { wishedCard ->
            WishedCardEntity(wishedCard.idWish, wishedCard.idCard, wishedCard.idLangue, wishedCard.idVersion)
        }.also {
            wishListDao.insertWishedCards(it)
        }
    }
}
