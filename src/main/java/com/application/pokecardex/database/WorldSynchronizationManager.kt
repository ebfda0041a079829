/*
 * Replaces the local card catalogue, gradings, user additions and wishlists with the contents of
 * server responses, and can also empty those tables on demand. syncCollection and syncWishlist do
 * their work synchronously at call time, each inside a database transaction that deletes the old
 * rows before inserting new ones, and then return an already completed Completable. clearDatabase
 * and clearAjoutsAsync touch the tables only once their Completable is subscribed. Catalogue rows
 * are linked by id through in-memory maps built earlier in the same pass, so the order of the
 * steps in syncCollection matters.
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
 * The DAOs are shared by all methods below; database supplies the transactions, and context is
 * read only for the network and login checks in syncCollection.
 */
class WorldSynchronizationManager(
    private val cartesDAO: CartesDao,
    private val seriesDAO: SeriesDao,
    private val affichageDAO: AffichageSerieDao,
    private val blocsDAO: BlocsDao,
    private val ajoutsDAO: AjoutsDao,
    private val ajoutsGradesDAO: AjoutsGradesDao,
    private val versionsDAO: VersionsDao,
    private val societeDAO: SocieteDao,
    private val notationDAO: NotationDao,
    private val wishListDao: WishListDao,
    private val illustrateursDao: IllustrateursDao,
    private val database: AppDatabase,
    private val context: Context
) {

    /**
     * Nothing is deleted until the Completable is subscribed; the block then runs on the
     * subscribing thread without a transaction, and an exception thrown by a DAO is delivered to
     * onError by Completable.create. The wishlist and series display tables are left untouched
     * here.
     */
    fun clearDatabase() : Completable {
        return Completable.create {
            versionsDAO.clearTable()
            versionsDAO.deleteAll()
            cartesDAO.deleteAll()
            cartesDAO.deleteAllGroupesCarte()
            seriesDAO.deleteAll()
            blocsDAO.deleteAll()
            societeDAO.deleteAll()
            notationDAO.deleteAll()
            illustrateursDao.deleteAll()
            ajoutsDAO.deleteAll()
            ajoutsGradesDAO.deleteAll()
            it.onComplete();
        }
    }

    /**
     * Empties only the two user-addition tables, using clearTable rather than deleteAll, and only
     * when subscribed.
     */
    fun clearAjoutsAsync() : Completable{
        return Completable.create{
            ajoutsDAO.clearTable()
            ajoutsGradesDAO.clearTable()
            it.onComplete()
        }
    }

    fun syncCollection(
        collectionResponse: CollectionResponse,
        gradationResponse: GradationResponse,
        illustrateurs: List<IllustrateursResponse>
    ) : Completable
    {
        // The whole block commits or rolls back as one unit; an exception inside it, for example
        // from SerieCategory.valueOf or toInt, undoes every deletion and insert and is rethrown
        // from this call itself rather than reported through the returned Completable.
        database.runInTransaction{
            // Suppression des anciennes valeurs
            cartesDAO.deleteAll()
            cartesDAO.deleteAllGroupesCarte()
            seriesDAO.deleteAll()
            blocsDAO.deleteAll()
            versionsDAO.clearTable()
            versionsDAO.deleteAll()
            societeDAO.deleteAll()
            notationDAO.deleteAll()
            illustrateursDao.deleteAll()

            // Suppression des anciens ajouts utilisateur si pas de connexion
            if(!Utils.isNetworkAvailable(context) || !Utils.isLoggedIn(context)){
                // When online and logged in these rows are kept, and the grade step below relies
                // on that to skip grades already stored.
                ajoutsDAO.deleteAll()
                ajoutsGradesDAO.deleteAll()
            }

            // Illustrateurs
            val cardToIllustrator = mutableMapOf<Int, Int>()
            val illustratorList = ArrayList<IllustrateurEntity>()
            // Builds a card-to-illustrator map read when cards are created; if a card id is listed
            // under two illustrators, the later one in the list wins.
            for(illustratorResponse in illustrateurs){
                for(card in illustratorResponse.cards) {
                    cardToIllustrator.put(card.toInt(), illustratorResponse.idIllustrateur)
                }
                illustratorList.add(IllustrateurEntity(illustratorResponse.idIllustrateur, illustratorResponse.nom))
            }
            illustrateursDao.insertAll(illustratorList)

            // Societes
            val societes = ArrayList<SocieteEntity>()
            for(societeApi in gradationResponse.societes){
                societes.add(
                    SocieteEntity(
                        societeApi.id,
                        societeApi.nom
                    )
                )
            }
            societeDAO.insertAll(societes)

            // Notations
            val notations = ArrayList<NotationEntity>()
            for(notationRaw in gradationResponse.notations){
                notations.add(
                    NotationEntity(
                        notationRaw.id,
                        notationRaw.nom,
                        notationRaw.code,
                        notationRaw.idSociete
                    )
                )
            }
            notationDAO.insertAll(notations)

            // Versions
            val versionsList = ArrayList<VersionEntity>()
            for(versionApi in collectionResponse.versions){
                versionsList.add(VersionEntity(
                    versionApi.id,
                    versionApi.nameVersionFr,
                    versionApi.nameVersionUs
                ))
            }
            versionsDAO.insertAll(versionsList)

            val versionsOfCardList = ArrayList<VersionOfCardEntity>()
            for(versionOfCardApi in collectionResponse.versionsOfCards){
                // Each entry is a positional string array: index 1 and index 0 are passed in that
                // order, index 2 becomes true only when it parses to 1, and index 3 is kept as is.
                // For example ["10","3","1","x"] gives VersionOfCardEntity(3, 10, true, "x"). A
                // non-numeric value at indices 0 to 2 throws and rolls back the transaction.
                versionsOfCardList.add(VersionOfCardEntity(
                    versionOfCardApi[1].toInt(),
                    versionOfCardApi[0].toInt(),
                    versionOfCardApi[2].toInt() == 1,
                    versionOfCardApi[3]
                ))
            }
            versionsDAO.insertVersionsOfCards(versionsOfCardList)

            // Séries
            val serieList = ArrayList<SerieEntity>()
            for(serie in collectionResponse.series){
                // A missing US name falls back to the French one, the boolean always starts false,
                // and categorie must match an enum constant name exactly or valueOf throws and
                // aborts the whole sync.
                serieList.add(SerieEntity(
                    serie.idSerie,
                    serie.nomSerieFR,
                    serie.nomSerieUS ?: serie.nomSerieFR,
                    serie.nomCourt,
                    serie.nbCartes,
                    serie.total,
                    serie.idBloc,
                    serie.sortInBloc,
                    serie.count,
                    false,
                    SerieCategory.valueOf(serie.categorie),
                    serie.releasedDate
                ))
            }
            seriesDAO.insertAll(serieList)

            // Blocs
            val blocList = ArrayList<BlocEntity>()
            for(bloc in collectionResponse.blocs){
                blocList.add(BlocEntity(
                    bloc.id,
                    bloc.nomFR,
                    bloc.nomUS ?: bloc.nomFR,
                    bloc.sort
                ))
            }
            blocsDAO.insertAll(blocList)

            //Groupes cartes
            val groupesCartesList = ArrayList<GroupeCarteEntity>()
            val carteToGroupe = mutableMapOf<Int, Int>()
            for(groupe in collectionResponse.groupesCartes){
                // The map goes from groupe[1], matched later against card ids, to groupe[0], which
                // the card stores; so [5, 42] makes card 42 carry 5. A card listed twice keeps
                // only the last pair.
                carteToGroupe[groupe[1]] = groupe[0]
                groupesCartesList.add(
                    GroupeCarteEntity(
                        groupe[0],
                        groupe[1]
                    )
                )
            }
            cartesDAO.insertGroupesCarte(groupesCartesList)

            //Cartes
            val cartesList = ArrayList<CarteEntity>()
            // The five booleans start false for every card; a card with no illustrator gets 0, one
            // with no group gets null, and a missing US name falls back to the normalized French
            // name rather than the raw one.
            for(carte in collectionResponse.cartes){
                cartesList.add(
                    CarteEntity(
                        carte.id,
                        carte.idSerie,
                        carte.typeId,
                        carte.nomCarteFR,
                        normalizeName(carte.nomCarteFR),
                        carte.nomCarteUS ?: normalizeName(carte.nomCarteFR),
                        carte.numero,
                        carte.rarete,
                        false,
                        false,
                        false,
                        false,
                        false,
                        carte.sort,
                        cardToIllustrator[carte.id] ?: 0,
                        carte.ordreAffichage,
                        carteToGroupe[carte.id]
                )
                )
            }


            cartesDAO.insertAll(cartesList)

            // Grades
            val gradeList = ArrayList<AjoutGradeEntity>()
            // Grades kept from before (same server id) are not inserted a second time.
            val heldGrades = ajoutsGradesDAO.getAll().blockingGet().map { it.idServer }
            // blockingGet reads synchronously inside the transaction; heldGrades holds only grades
            // that survived the earlier deletion, so when offline or logged out it is empty and
            // every server grade is inserted.
            for(grade in collectionResponse.ajoutsGrades.filter { it.idServer !in heldGrades }){
                // Every new grade gets 0 as first argument and 1 as last, the same values the
                // additions below use.
                gradeList.add(
                    AjoutGradeEntity(
                        0,
                        grade.idServer,
                        grade.cardId,
                        grade.versionId,
                        grade.langueId,
                        grade.idNotation,
                        grade.qualifier,
                        grade.comment,
                        1
                )
                )
            }

            ajoutsGradesDAO.insertAll(gradeList)

            //Collection plan
            val affichages = ArrayList<AffichageSerieEntity>()
            // Series are read back after insertion, so one display row marked true is created for
            // every series from this response.
            val allSeries = seriesDAO.getAllSync()
            for(serie in allSeries){
                affichages.add(AffichageSerieEntity(serie.idSerie, true))
            }
            affichageDAO.insertAll(affichages)

            // Ajouts + Grades
            if(!Utils.isNetworkAvailable(context)){

                val ajoutsList = ArrayList<AjoutEntity>()
                val listAjouts = LinkedHashSet<AjoutV3>()
                val ajouts = ArrayList<AjoutV3>()
                for(ajout in collectionResponse.ajouts){
                    // Indices 0 to 4 of each positional array go into AjoutV3 in order, with a
                    // starting quantity of 1.
                    ajouts.add(AjoutV3(
                        ajout[0],
                        ajout[1],
                        ajout[2],
                        ajout[3],
                        ajout[4],
                        1
                    ))
                }
                // Les doublons cumulent leur quantité
                for(ajout in ajouts){
                    // Equality comes from AjoutV3's equals, found by a linear scan. For two
                    // identical rows, the first is added and the second calls addQuantity(1) on
                    // it, so one entity results. The LinkedHashSet keeps first-seen order for the
                    // inserts below.
                    val existing = listAjouts.firstOrNull { it == ajout }
                    if(existing != null){
                        existing.addQuantity(ajout.quantite)
                    } else {
                        listAjouts.add(ajout)
                    }
                }

                for(ajout in listAjouts.toList()){
                    ajoutsList.add(AjoutEntity(
                        0,
                        ajout.carteId,
                        ajout.versionId,
                        ajout.etatId,
                        ajout.langueId,
                        ajout.quantite,
                        1
                    ))
                }

                ajoutsDAO.insertAll(ajoutsList)
            }

            // Runs after cards are replaced and inside the same transaction, so the cleanup sees
            // the new card set and commits or rolls back with it.
            this.wishListDao.removeOrphanWishes()
        }

        // By the time this is returned the transaction above has already committed, so subscribers
        // get completion immediately.
        return Completable.complete()
    }

    /**
     * Like syncCollection, the work runs at call time and the returned Completable is always
     * complete.
     */
    fun syncWishlist(getWishlistResponse: GetWishlistResponse): Completable {
        database.runInTransaction{
            // Non-default wishlists, every wishlist link and every wished card are removed, so
            // default lists survive while the server data replaces the rest; inserts then go
            // wishlists, links, wished cards.
            this.wishListDao.deleteNonDefaultWishlists()
            this.wishListDao.deleteAllCardsInWishlist()
            this.wishListDao.deleteAllWishedCards()


            val wishlists =  ArrayList<WishListEntity>()
            for(wishlist in getWishlistResponse.wishLists){
                wishlists.add(WishListEntity(wishlist.idWishlist, wishlist.name, wishlist.icon))
            }
            this.wishListDao.insertWishlists(wishlists)

            val cardsInWishlists =  ArrayList<CardsInWishlistEntity>()
            for(cardsInWishlist in getWishlistResponse.wishedCardsInWishlist){
                cardsInWishlists.add(CardsInWishlistEntity(cardsInWishlist.idWish, cardsInWishlist.idWishlist))
            }
            this.wishListDao.insertCardsInWishlist(cardsInWishlists)

            val wishedCards =  ArrayList<WishedCardEntity>()
            for(card in getWishlistResponse.wishedCards){
                wishedCards.add(WishedCardEntity(card.idWish, card.idCard, card.idLangue, card.idVersion))
            }
            this.wishListDao.insertWishedCards(wishedCards)
        }

        // Remove orphan wishes in database
        this.wishListDao.removeOrphanWishes()

        // Reached only after the orphan cleanup, which runs after the transaction has committed
        // and as a separate write not covered by it.
        return Completable.complete()
    }
}
