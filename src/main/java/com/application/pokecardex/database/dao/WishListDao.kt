package com.application.pokecardex.database.dao

import androidx.room.Dao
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
    fun insertWishlists(wishlists: List<WishListEntity>) : Single<List<Long>>

    fun updateWishlist(wishlist: WishListEntity): Completable

    fun deleteWishlistById(wishlistId: Long): Completable

    fun getWishlistById(id: Long): Single<WishListEntity>

    /* CRUD for wishedCards */
    fun insertWishedCard(wishedCard: WishedCardEntity): Single<Long>

    fun deleteWishedCard(wishId: Long): Completable


    /**
     * Removes only the link between one wish and one wishlist, not the wished card itself.
     */
    fun deleteCardFromWishlist(wishlistId: Long, wishId: Long) : Completable

    fun deleteCardInWishlist(card: CardsInWishlistEntity): Completable

    /* CRUD for cards_in_wishlist */
    fun insertCardsInWishlists(cardInWishlist: List<CardsInWishlistEntity>)

    fun getAllWishlists(): Single<List<WishListEntity>>

    /**
     * Maybe completes empty when no wish matches the card, version and series.
     */
    fun findByIds(cardId: Int, version: Int, serieId: Int): Maybe<WishedCardWithVersionAndWishlist>


    fun getAll(): Observable<List<WishedCardWithVersionAndWishlist>>

    /**
     * Observable results emit again on each later change to what they observe.
     */
    fun observeById(id: Long): Observable<WishedCardWithVersionAndWishlist>
    fun observeByWishlistId(id: Long): Observable<List<WishedCardWithVersionAndWishlist>>
    fun observeByStatus(status: Int): Observable<List<WishedCardWithVersionAndWishlist>>


    fun insertAll(list: List<WishedCardWithVersionAndWishlist>)

    fun observeWishlists(): Observable<List<WishListEntity>>

    /**
     * Emits the wishlist rows themselves, not a number.
     */
    fun countWishlists(): Single<List<WishListEntity>>

    fun deleteAllWishedCards()

    fun deleteWishedCardsOf(id: Long): Completable

    fun deleteAllWishlists()

    fun deleteAllCardsInWishlists()

    fun observeCardsInWishlists(): Observable<List<CardsInWishlistEntity>>

    fun insertWishedCards(wishedCards: List<WishedCardEntity>): Single<List<Long>>

    fun insertAllWishlists(wishlists: List<WishListEntity>)

    /**
     * Removes every cards_in_wishlist row of the given wishlist.
     */
    fun deleteCardsInWishlist(wishlistId: Long): Completable

    fun deleteAll()
}
