/*
 * Each method returns an RxJava Completable that does nothing until it is subscribed. addCopies
 * merges copies into the collection and addAjout steps a line up or down by one. addWish creates
 * wishes, deleteWish removes them, and the public wishlist changes end with wishlistChanged.
 * toggleFavorite deletes an existing wish for the card, version and language or else adds one in
 * no wishlist, and delete removes matching wishes in every language; deleteWishlist runs its
 * removals strictly one after another, ending with orphan wishes.
 */
package com.application.pokecardex.managers

import com.application.pokecardex.database.entity.AjoutEntity
import com.application.pokecardex.database.entity.AjoutGradeEntity
import com.application.pokecardex.database.entity.CardsInWishlistEntity
import com.application.pokecardex.database.entity.CarteEntity
import com.application.pokecardex.database.entity.WishedCardEntity
import com.application.pokecardex.database.repository.AjoutsGradesRepository
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.database.repository.CartesRepository
import com.application.pokecardex.database.repository.SeriesRepository
import com.application.pokecardex.database.repository.WishListRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * Changes to the collection and the wishlists. Collection lines are keyed by card, state, language
 * and version and stay unsynchronised (-1) until the server has them; every wishlist change is
 * announced on [wishlistUpdated] so it gets saved to the server.
 */
class AjoutsManager(
    cartesRepository: CartesRepository,
    private val ajoutsRepository: AjoutsRepository,
    private val ajoutsGradesRepository: AjoutsGradesRepository,
    seriesRepository: SeriesRepository,
    private val wishListRepository: WishListRepository,
    preferencesManager: PreferencesManager,
    private val wishlistUpdated: BehaviorSubject<Boolean>,
) {
    /**
     * This is a getter, so the DAO is fetched from the repository on each use.
     */
    private val wishes get() = wishListRepository.currentDao

    fun addCarte(carte: CarteEntity, quantite: Int, etat: Int, version: Int, langue: Int): Completable =
        addCopies(carte.idCarte, quantite, etat, version, langue)

    /**
     * The line is looked up by card, state, language and version. If it is found, its quantity
     * grows and it is flagged -1 again; otherwise a new line with id 0 is used, with its arguments
     * in the order id, card, version, state, language, quantity, flag. Example: a line of 2 plus
     * quantite 3 is saved as 5; with no line, a new line of 3 is inserted.
     */
    private fun addCopies(cardId: Int, quantite: Int, etat: Int, version: Int, langue: Int): Completable =
        ajoutsRepository.findCard(cardId, etat, langue, version)
            .map { it.copy(quantite = it.quantite + quantite, isSynchronized = -1) }
            .toSingle(AjoutEntity(0, cardId, version, etat, langue, quantite, -1))
            .flatMapCompletable { ajoutsRepository.insert(it) }

    /** One copy more, or one less when [add] is false; the line goes when none is left. Runs off the main thread (the card details call it from there). */
    fun addAjout(ajout: AjoutEntity, cardId: Int, add: Boolean = false): Completable {
        // Example: a line of 1 with add false gives 0, so the line is deleted by id; a line of 3
        // with add true is saved as 4.
        val quantite = ajout.quantite + if (add) 1 else -1
        // The saved copy takes cardId from the argument, not from the line.
        return (if (quantite <= 0) ajoutsRepository.deleteById(ajout.id)
        else ajoutsRepository.insert(ajout.copy(cardId = cardId, quantite = quantite, isSynchronized = -1))).subscribeOn(Schedulers.io())
    }

    fun addGrade(ajout: AjoutGradeEntity): Completable = ajoutsGradesRepository.insert(ajout)

    /** Removes every collection line of these cards in these versions. */
    fun removeCards(cardIds: List<Int>, versions: List<Int>): Completable =
        ajoutsRepository.findByCardIds(cardIds, versions)
            .flatMapCompletable { ajouts -> Completable.concat(ajouts.map { ajoutsRepository.deleteById(it.id) }) }

    /** Wishes or unwishes the card in the line's version and language. */
    fun toggleFavorite(ajout: AjoutEntity): Completable =
        wishes.findWishedCardWithWishlists(ajout.cardId, ajout.versionId, ajout.langueId)
            .map { deleteWish(it.wishedCardEntity.idWishLocal) }
            .toSingle(addWish(ajout.cardId, ajout.langueId, ajout.versionId, 0))
            .flatMapCompletable { it }
            .andThen(wishlistChanged())
            .subscribeOn(Schedulers.io())

    /** Wishes the cards in one language and version, in the given wishlist (0: in none). */
    fun addCardsToWishList(cardIds: List<Int>, langue: Int, version: Int, wishlistId: Long): Completable =
        Completable.concat(cardIds.map { addWish(it, langue, version, wishlistId) }).andThen(wishlistChanged())

    /**
     * An existing wish for the card, version and language is reused, so none is duplicated;
     * otherwise one is inserted and its id is used. Wishlist 0 stops there, and any other id also
     * gets a link row. The lookup takes version before language, while this method takes language
     * first.
     */
    private fun addWish(cardId: Int, langue: Int, version: Int, wishlistId: Long): Completable =
        wishes.findWishedCardWithWishlists(cardId, version, langue)
            .map { it.wishedCardEntity.idWishLocal }
            .switchIfEmpty(wishes.insertWishedCard(WishedCardEntity(0, cardId, langue, version)))
            .flatMapCompletable { id ->
                if (wishlistId == 0L) Completable.complete()
                else wishes.insertCardInWishlist(CardsInWishlistEntity(id, wishlistId))
            }

    /** Adds one copy of each wished card (by local wish id) to the collection, in state [etat]. */
    fun addCards(wishIds: List<Int>, etat: Int, wishlistId: Long): Completable =
        wishes.findWishedCardsByLocalIds(wishIds).flatMapCompletable { wished ->
            Completable.concat(wished.map { addCopies(it.idCard, 1, etat, it.idVersion, it.idLangue) })
        }

    /** A wished card obtained: one copy goes to the collection in state [etat]. */
    fun updateEtat(wish: WishedCardEntity, etat: Int, version: Int): Completable =
        addCopies(wish.idCard, 1, etat, version, wish.idLangue)

    /** Takes the wishes out of the wishlist; out of every wishlist for wishlist 0. */
    fun removeFromWishlist(wishIds: List<Int>, wishlistId: Long): Completable =
        Completable.concat(wishIds.map {
            // Wishlist 0 removes the wish and all its links; any other id drops only that link,
            // and the wished card stays.
            if (wishlistId == 0L) deleteWish(it.toLong()) else wishes.deleteCardFromWishlist(it.toLong(), wishlistId)
        }).andThen(wishlistChanged())

    /** The wishlist goes with its wished cards, which leave the other wishlists too. */
    fun deleteWishlist(wishlistId: Long): Completable =
        wishes.deleteWishedCardsOf(wishlistId)
            .andThen(wishes.deleteCardsInWishlistByWishlist(wishlistId))
            .andThen(wishes.deleteWishlist(wishlistId))
            .andThen(Completable.fromAction { wishes.removeOrphanWishes() })
            .andThen(wishlistChanged())

    /** Unwishes the cards in this version, whatever the language. */
    fun delete(cardIds: List<Int>, version: Int): Completable =
        wishes.getAllWishedCards().flatMapCompletable { all ->
            Completable.concat(all.filter { it.idCard in cardIds && it.idVersion == version }.map { deleteWish(it.idWishLocal) })
        }.andThen(wishlistChanged()).subscribeOn(Schedulers.io())

    /**
     * The link rows go before the wished card, so no link is left pointing at a deleted wish.
     */
    private fun deleteWish(idWishLocal: Long): Completable =
        wishes.deleteCardsInWishlistByWishLocal(idWishLocal).andThen(wishes.deleteWishedCard(idWishLocal))

    /**
     * fromAction defers both steps until subscription, so they run after the change that comes
     * before them in the chain.
     */
    private fun wishlistChanged(): Completable = Completable.fromAction {
        wishes.updateWishedFlags()
        // A BehaviorSubject keeps this last value, so observers that subscribe later still receive
        // true.
        wishlistUpdated.onNext(true)
    }
}
