package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.application.pokecardex.database.entity.CardsInWishlistEntity
import com.application.pokecardex.database.entity.WishListEntity
import com.application.pokecardex.database.entity.WishedCardEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Reads and writes wishlists, wished cards and the cards_in_wishlist rows linking them;
 * Completable and Single results run only when subscribed.
 */
@Dao
interface WishListDao {

    /* CRUD for wishlist */
    fun insertWishlist(wishList: WishListEntity): Completable

    fun insertWishlists(wishLists: List<WishListEntity>)

    fun deleteWishlist(wishlistId: Long): Completable

    fun observeWishlist(wishlistId: Long): Observable<WishListEntity>

    /**
     * Each wishlist with the number of cards it holds.
     */
    fun observeWishlistResumes(): Observable<List<WishListResume>>

    @Query("SELECT * FROM wishlist")
    fun getAllWishlists(): Single<List<WishListEntity>>

    /**
     * Keeps wishlist 1, the default one.
     */
    fun deleteNonDefaultWishlists()

    /* CRUD for wishedCards */
    fun insertWishedCard(wishedCard: WishedCardEntity): Single<Long>

    fun insertWishedCards(wishedCards: List<WishedCardEntity>)

    fun deleteWishedCard(idWishLocal: Long): Completable

    /**
     * Deletes the wished cards of a wishlist; their cards_in_wishlist rows stay.
     */
    fun deleteWishedCardsOf(wishlistId: Long): Completable

    fun deleteAllWishedCards()

    fun getAllWishedCards(): Single<List<WishedCardEntity>>

    fun findWishedCardsByLocalIds(idWishLocals: List<Int>): Single<List<WishedCardEntity>>

    /**
     * Maybe completes empty when no wish matches the card, version and language.
     */
    fun findWishedCardWithWishlists(idCard: Int, idVersion: Int, idLangue: Int): Maybe<WishedCardAndWishlists>

    fun findWishedCardsWithWishlistsByWishlist(wishlistId: Long): Single<List<WishedCardAndWishlists>>

    fun findWishedCardsWithWishlistsByLocalIds(idWishLocals: List<Int>): Single<List<WishedCardAndWishlists>>

    fun observeWishedCardCount(): Observable<Int>

    fun observeWishedCardsDetailed(): Observable<List<WishedCarteDetailedEntity>>

    fun observeWishedCardsDetailedByWishlist(wishlistFilterId: Long): Observable<List<WishedCarteDetailedEntity>>

    /**
     * Observable results emit again on each later change to what they observe.
     */
    fun observeWishedCardsWithVersionAndWishlist(idCard: Int): Observable<List<WishedCardWithVersionAndWishlist>>

    /**
     * Marks the wished cards in the cartes table.
     */
    fun updateWishedFlags()

    /**
     * Removes the wishes whose card no longer exists, then the links to missing wishes.
     */
    fun removeOrphanWishes()

    /* CRUD for cards_in_wishlist */
    fun insertCardInWishlist(cardInWishlist: CardsInWishlistEntity): Completable

    fun insertCardsInWishlist(cardsInWishlist: List<CardsInWishlistEntity>)

    /**
     * Removes only the link between one wish and one wishlist, not the wished card itself.
     */
    fun deleteCardFromWishlist(idWishLocal: Long, idWishlist: Long): Completable

    fun deleteCardsInWishlistByWishLocal(idWishLocal: Long): Completable

    /**
     * Removes every cards_in_wishlist row of the given wishlist.
     */
    fun deleteCardsInWishlistByWishlist(wishlistId: Long): Completable

    fun deleteAllCardsInWishlist()

    fun getAllCardsInWishlist(): Single<List<CardsInWishlistEntity>>
}
