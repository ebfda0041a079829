/*
 * Declares Room data access for wishlists, wished cards and the cards_in_wishlist table that links
 * them, exposed through RxJava types. Completable, Single and Maybe run their query once per
 * subscription, while Observable queries emit again whenever a table they read changes. Functions
 * with a plain return type run synchronously on the caller's thread. Wished cards reach a wishlist
 * only through cards_in_wishlist rows, so deleting a wishlist and deleting its link rows are
 * separate calls here.
 */
package com.application.pokecardex.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.application.pokecardex.database.entity.CardsInWishlistEntity
import com.application.pokecardex.database.entity.WishListEntity
import com.application.pokecardex.database.entity.WishedCardEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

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

    /**
     * Emits every wishlist row once; an empty table gives an empty list, not an error.
     */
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

    fun deleteCardFromWishlist(idWishLocal: Long, idWishlist: Long): Completable

    fun deleteCardsInWishlistByWishLocal(idWishLocal: Long): Completable

    fun deleteCardsInWishlistByWishlist(wishlistId: Long): Completable

    fun deleteAllCardsInWishlist()

    fun getAllCardsInWishlist(): Single<List<CardsInWishlistEntity>>

    /**
     * Updates the row with the same primary key as the given entity; nothing is inserted when no
     * row matches.
     */
    @Update
    fun updateWishlist(wishlist: WishListEntity): Completable

    /**
     * This query touches only the wishlist table; link rows are removed through
     * deleteCardsInWishlist.
     */
    @Query("DELETE FROM wishlist WHERE idWishlist = ?")
    fun deleteWishlistById(wishlistId: Long): Completable

    /**
     * The Single fails with Room's EmptyResultSetException when no wishlist has this id.
     */
    @Query("SELECT * FROM wishlist WHERE idWishlist = ?")
    fun getWishlistById(id: Long): Single<WishListEntity>

    /**
     * Deletes by the entity's primary key, so the object's other fields are not compared.
     */
    @Delete
    fun deleteCardInWishlist(card: CardsInWishlistEntity): Completable

    /**
     * REPLACE deletes a conflicting row and inserts the new one, so inserting an existing link
     * again overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCardsInWishlists(cardInWishlist: List<CardsInWishlistEntity>)

    @Transaction
    @Query("SELECT wished_card.* FROM wished_card INNER JOIN cartes ON cartes.idCarte = wished_card.idCard WHERE wished_card.idCard = :cardId AND wished_card.idVersion = :version AND cartes.idSerie = :serieId")
    fun findByIds(cardId: Int, version: Int, serieId: Int): Maybe<WishedCardWithVersionAndWishlist>


    /**
     * Emits the full list again each time a table it reads changes.
     */
    @Transaction
    @Query("SELECT * FROM wished_card")
    fun getAll(): Observable<List<WishedCardWithVersionAndWishlist>>

    /**
     * When no wish has this id, the Observable emits nothing rather than null.
     */
    @Transaction
    @Query("SELECT * FROM wished_card WHERE idWishLocal = ?")
    fun observeById(id: Long): Observable<WishedCardWithVersionAndWishlist>
    /**
     * Yields one row per matching cards_in_wishlist link, so only wishes linked to this wishlist
     * appear.
     */
    @Transaction
    @Query("SELECT wished_card.* FROM wished_card INNER JOIN cards_in_wishlist ON cards_in_wishlist.idWishLocal = wished_card.idWishLocal WHERE cards_in_wishlist.idWishlist = ?")
    fun observeByWishlistId(id: Long): Observable<List<WishedCardWithVersionAndWishlist>>

    @Query("SELECT * FROM wishlist")
    fun observeWishlists(): Observable<List<WishListEntity>>

    /**
     * Emits the wishlist rows themselves, not a number; the count is the size of the list.
     */
    @Query("SELECT * FROM wishlist")
    fun countWishlists(): Single<List<WishListEntity>>

    @Query("DELETE FROM wishlist")
    fun deleteAllWishlists()

    @Query("DELETE FROM cards_in_wishlist")
    fun deleteAllCardsInWishlists()

    @Query("SELECT * FROM cards_in_wishlist")
    fun observeCardsInWishlists(): Observable<List<CardsInWishlistEntity>>

    /**
     * REPLACE overwrites wishlists whose primary key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllWishlists(wishlists: List<WishListEntity>)

    /**
     * Removes only link rows; the wishlist and its wished cards stay.
     */
    @Query("DELETE FROM cards_in_wishlist WHERE idWishlist = ?")
    fun deleteCardsInWishlist(wishlistId: Long): Completable

    @Query("DELETE FROM wishlist")
    fun deleteAll()
}
