/*
 * Serves wishlist summaries, wish counts and wished cards from the dao picked once by theme, while
 * the save path picks its dao from its lang argument instead. That lets the save read either zone
 * whatever the theme, zipping three reads into one Triple that emits only once all three succeed
 * and fails if any one fails.
 */
package com.application.pokecardex.database.repository

import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.dao.WishListDao
import com.application.pokecardex.managers.PreferencesManager

import io.reactivex.Single
import io.reactivex.functions.Function3

/**
 * Wishlists of the zone chosen from the theme at construction. Wishlist 0 stands for every
 * wished card.
 */
class WishListRepository(
    private val wishListDao: WishListDao,
    private val wishListJapDao: WishListDao,
    preferencesManager: PreferencesManager
) {

    /**
     * The JAPAN theme selects wishListJapDao.
     */
    private val isJapan = preferencesManager.getLangTheme() == LangTheme.JAPAN

    /**
     * Public, so callers can reach the picked dao directly.
     */
    val currentDao: WishListDao
        get() = if (isJapan) wishListJapDao else wishListDao

    fun getWishListResumes() =
        currentDao.observeWishlistResumes()

    /**
     * The number of wished cards, shown on the default wishlist.
     */
    fun getDefaultWishListCount() =
        currentDao.observeWishedCardCount()

    /**
     * Example: 0L reads all detailed wished cards; 3L reads only those of wishlist 3.
     */
    fun getWishedCartes(wishlistId: Long) =
        if (wishlistId == 0L) currentDao.observeWishedCardsDetailed()
        else currentDao.observeWishedCardsDetailedByWishlist(wishlistId)

    fun observeByCardId(cardId: Int) =
        currentDao.observeWishedCardsWithVersionAndWishlist(cardId)

    /**
     * The wishlists, their cards and the wished cards of one zone, as the server stores them.
     */
    fun getWishListsToSave(lang: LangTheme) =
        (if (lang == LangTheme.JAPAN) wishListJapDao else wishListDao).let { dao ->
            Single.zip(dao.getAllWishlists(), dao.getAllCardsInWishlist(), dao.getAllWishedCards(),
                Function3 { wishlists, cardsInWishlist, wishedCards -> Triple(wishlists, cardsInWishlist, wishedCards) })
        }
}
