/*
 * Serves list queries from the DAO picked for the current language and replaces the stored lists
 * of both languages from a server response. syncLists splits the response by lang code and card
 * rows by list id. It clears both DAOs and then refills them in one sequential Completable chain.
 * Favourites go to preferences, not to the database.
 */
package com.application.pokecardex.database.repository

import com.application.pokecardex.database.dao.ListesDao
import com.application.pokecardex.database.entity.CardsInListesEntity
import com.application.pokecardex.database.entity.ListeEntity
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.networking.response.ListsResponse

import io.reactivex.Completable

class ListesRepository(
    private val listesDao: ListesDao,
    private val listesJapDao: ListesDao,
    private val preferencesManager: PreferencesManager
) {

    /**
     * Chosen once from isJapanTheme() when the repository is built; syncLists ignores it and
     * writes to both DAOs.
     */
    private val currentDao: ListesDao =
        if (preferencesManager.isJapanTheme()) listesJapDao else listesDao

    fun getAll() =
        currentDao.getAll()

    fun observeById(id: Long) =
        currentDao.observeByListeId(id)

    fun getById(id: Long) =
        currentDao.getById(id)

    fun getRarities(listeId: Long) =
        currentDao.getRaritiesOfListe(listeId)

    fun getTypes(listeId: Long) =
        currentDao.getTypesOfListe(listeId)

    /**
     * Touches only preferences; no list row is changed.
     */
    fun setFavorite(listeId: Long, isFavorite: Boolean) {
        if (isFavorite) preferencesManager.addFavoriteListe(listeId)
        else preferencesManager.removeFavoriteListe(listeId)
    }

    // Replaces the stored lists of both languages with those of the response.
    fun syncLists(listes: ListsResponse): Completable {
        // Lists are split on the exact lang values FR and JP, and card rows follow their list's
        // id. For example, with FR ids {1,2} and JP id {3}, a row for list 3 goes to the Japanese
        // DAO and a row for list 4 is dropped.
        val fr = listes.listes.filter { it.lang == "FR" }
        val frIds = fr.map { it.id }.toSet()
        val frCartes = listes.cartes.filter { it.idListe in frIds }

        val jp = listes.listes.filter { it.lang == "JP" }
        val jpIds = jp.map { it.id }.toSet()
        val jpCartes = listes.cartes.filter { it.idListe in jpIds }

        // andThen runs each step after the previous one completes and stops at the first error, so
        // deletes and inserts already done stay in place.
        return listesDao.deleteAllListes()
            .andThen(listesDao.deleteAllCardsInListes())
            .andThen(listesJapDao.deleteAllListes())
            .andThen(listesJapDao.deleteAllCardsInListes())
            .andThen(listesDao.insertListes(fr.map {
                ListeEntity(it.id, it.nom, it.nomEn, it.description, it.visible, it.orderListe, it.idBloc)
            }))
            .andThen(listesDao.insertCardsInListes(frCartes.map {
                CardsInListesEntity(it.idCard, it.idListe, it.orderInList)
            }))
            .andThen(listesJapDao.insertListes(jp.map {
                ListeEntity(it.id, it.nom, it.nomEn, it.description, it.visible, it.orderListe, it.idBloc)
            }))
            .andThen(listesJapDao.insertCardsInListes(jpCartes.map {
                CardsInListesEntity(it.idCard, it.idListe, it.orderInList)
            }))
    }
}
