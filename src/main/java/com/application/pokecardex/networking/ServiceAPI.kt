/*
 * The single injected entry point between callers and PokecardexAPI. Each method wraps its
 * arguments in the request body for that call and returns the API's Single, Observable, Future or
 * suspend result unchanged. Every body except BodyAnnonce is given the Context. Zone strings are
 * always the name of LangTheme WORLD or JAPAN. Most calls choose the zone through the private zone
 * helper, and the collection calls pass it directly.
 */
package com.application.pokecardex.networking

import android.content.Context
import com.application.pokecardex.base.LangTheme
import com.application.pokecardex.database.entity.CardsInWishlistEntity
import com.application.pokecardex.database.entity.WishListEntity
import com.application.pokecardex.database.entity.WishedCardEntity
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.networking.request.BodyAnnonce
import com.application.pokecardex.networking.request.BodyDeleteAccount
import com.application.pokecardex.networking.request.BodyGetWishlist
import com.application.pokecardex.networking.request.BodyGradation
import com.application.pokecardex.networking.request.BodyIllustrateurs
import com.application.pokecardex.networking.request.BodyInscription
import com.application.pokecardex.networking.request.BodyLists
import com.application.pokecardex.networking.request.BodyLogin
import com.application.pokecardex.networking.request.BodyProfile
import com.application.pokecardex.networking.request.BodySaveWishlist
import com.application.pokecardex.networking.request.BodyScans
import com.application.pokecardex.networking.request.BodySynchronisation
import com.application.pokecardex.networking.request.SynchroGradeItem
import com.application.pokecardex.networking.request.SynchroItem
import com.application.pokecardex.networking.response.AnnonceResponse
import com.application.pokecardex.networking.response.CollectionResponse
import com.application.pokecardex.networking.response.GetWishlistResponse
import com.application.pokecardex.networking.response.NewsResponse
import com.application.pokecardex.networking.response.ProfileResponse
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.Future
import javax.inject.Inject
import javax.inject.Singleton

/** The calls the screens and workers make to the web service; each builds its body from the stored session. */
@Singleton
class ServiceAPI @Inject constructor(
    private val api: PokecardexAPI,
    private val context: Context,
    private val preferencesManager: PreferencesManager
) {

    /**
     * A getter, so each read builds a new BodyProfile and a new Single. Keep the value if one
     * request should be reused.
     */
    val profile: Single<ProfileResponse>
        get() = api.userProfile(BodyProfile(context))

    /**
     * BodyAnnonce is the only body built without the Context.
     */
    val announcements: Observable<AnnonceResponse>
        get() = api.annonce(BodyAnnonce())

    /**
     * Credentials go into the body exactly as given.
     */
    fun login(pseudo: String, password: String) = api.connexion(BodyLogin(context, pseudo, password))

    fun inscription(pseudo: String, email: String, password: String) =
        api.inscription(BodyInscription(context, pseudo, email, password))

    fun deleteAccount(password: String) = api.deleteAccount(BodyDeleteAccount(context, password))

    /**
     * getWorldCollection and getJapanCollection differ only in the zone name. Both use the id-list
     * form of BodySynchronisation, and offline and userId are passed through unchanged.
     */
    fun getWorldCollection(ajouts: List<Int>, ajoutsGrades: List<Int>, offline: Boolean, userId: Int): Single<CollectionResponse> =
        api.synchronisation(BodySynchronisation(context, ajouts, ajoutsGrades, offline, userId, LangTheme.WORLD.name))

    fun getJapanCollection(ajouts: List<Int>, ajoutsGrades: List<Int>, offline: Boolean, userId: Int): Single<CollectionResponse> =
        api.synchronisation(BodySynchronisation(context, ajouts, ajoutsGrades, offline, userId, LangTheme.JAPAN.name))

    /**
     * Uses the other BodySynchronisation constructor, which carries whole items instead of ids.
     * SyncAutoWorker waits for the first emission of this result.
     */
    fun synchroAuto(items: List<SynchroItem>, gradeItems: List<SynchroGradeItem>, theme: LangTheme) =
        api.synchroAuto(BodySynchronisation(context, items, gradeItems, theme.name))

    fun getGradation() = api.gradation(BodyGradation(context))

    /**
     * isJap true sends JAPAN; false sends WORLD.
     */
    fun getIllustrateurs(isJap: Boolean) = api.illustrateurs(BodyIllustrateurs(context, zone(isJap)))

    fun getListes() = api.lists(BodyLists(context))

    fun getWishlist(isJap: Boolean): Single<GetWishlistResponse> = api.getWishlists(BodyGetWishlist(context, zone(isJap)))

    /**
     * Maps the database entities onto the GetWishlistResponse classes, so the upload has the same
     * shape as the download. Each entity's idWishLocal is sent as idWish, which links wished cards
     * to their wishlist entries. isJapan picks the zone the same way as the other calls.
     */
    fun saveWishlist(
        wishLists: List<WishListEntity>,
        cardsInWishlist: List<CardsInWishlistEntity>,
        wishedCards: List<WishedCardEntity>,
        isJapan: Boolean
    ) = api.saveWishlists(BodySaveWishlist(context,
        wishLists.map { GetWishlistResponse.WishList(it.idWishlist, it.name, it.icon) },
        cardsInWishlist.map { GetWishlistResponse.WishedCardInWishlist(it.idWishLocal, it.idWishlist) },
        wishedCards.map { GetWishlistResponse.WishedCard(it.idWishLocal, it.idCard, it.idLangue, it.idVersion) },
        zone(isJapan)))

    /**
     * Here the caller cannot choose the zone. It comes from PreferencesManager's language theme at
     * the moment of the call.
     */
    fun getScans(blocId: Int) =
        api.sizesScans(BodyScans(context, blocId, zone(preferencesManager.getLangTheme() == LangTheme.JAPAN)))

    fun getNews(): Single<NewsResponse> = api.news()

    /**
     * Turns the same news request into a Future for callers that block instead of subscribing. Its
     * get waits for the reply or throws the request's error.
     */
    fun fetchNews(): Future<NewsResponse> = api.news().toFuture()

    /**
     * A suspend function, so it must be called from a coroutine.
     */
    suspend fun downloadDb() = api.downloadDb()

    /**
     * Turns the flag into the zone string sent to the server; for example, true gives "JAPAN" and
     * false gives "WORLD".
     */
    private fun zone(isJap: Boolean) = (if (isJap) LangTheme.JAPAN else LangTheme.WORLD).name
}
