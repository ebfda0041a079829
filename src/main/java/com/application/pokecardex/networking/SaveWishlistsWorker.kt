/*
 * Runs on WorkManager's background thread, so it waits for each Rx call with blockingGet instead
 * of subscribing. It reads one zone's three wishlist tables and sends them in a single upload.
 */
package com.application.pokecardex.networking

import android.content.Context
import android.content.SharedPreferences
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.repository.WishListRepository

/**
 * Uploads the wishlists of one zone (input EXTRA_LANG, WORLD or JAPAN). Without EXTRA_FORCE_SAVE
 * they are sent only while local changes are unsaved.
 */
class SaveWishlistsWorker(
    context: Context,
    params: WorkerParameters,
    private val wishListRepository: WishListRepository,
    private val serviceAPI: ServiceAPI,
    private val prefs: SharedPreferences
) : Worker(context, params) {

    override fun doWork(): Result {
        // A missing input, or one that matches no LangTheme name, fails with no retry.
        val lang = LangTheme.values().find { it.name == inputData.getString("EXTRA_LANG") } ?: return Result.failure()
        // Skipping returns success, so the work is not run again. This worker only reads
        // WISHLIST_UPDATED and never resets it.
        if (!inputData.getBoolean("EXTRA_FORCE_SAVE", false) && !prefs.getBoolean("WISHLIST_UPDATED", false)) return Result.success()
        return try {
            val (wishlists, cardsInWishlist, wishedCards) = wishListRepository.getWishListsToSave(lang).blockingGet()
            // Nothing to send: same rule as WishListFragment.uploadWishlists
            if (wishlists.isEmpty() && cardsInWishlist.isEmpty() && wishedCards.isEmpty()) return Result.success()
            // The boolean makes saveWishlist send the JAPAN zone; any other LangTheme is sent as
            // WORLD.
            val response = serviceAPI.saveWishlist(wishlists, cardsInWishlist, wishedCards, lang == LangTheme.JAPAN).blockingGet()
            // A reply that holds an error object is a final failure, with no retry.
            if (response.error == null) Result.success() else Result.failure()
        } catch (e: Exception) {
            // Any exception from the repository read or from the network call asks WorkManager to
            // run the work again later.
            Result.retry()
        }
    }
}
