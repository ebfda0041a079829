/*
 * Declares the Retrofit endpoints of the card webservice, each a POST or GET under /webservice_v4
 * with a JSON body built from the matching request class. Most calls return RxJava Observable or
 * Single, which needs an RxJava call adapter on the Retrofit instance. downloadZip returns a plain
 * Call, so DownloadScanWork can use a Retrofit instance that registers only a Gson converter.
 * Because each path starts with a slash, Retrofit resolves it against the host root of the base
 * URL and drops any path segment the base URL has.
 */
package com.application.pokecardex.networking

import com.application.pokecardex.networking.request.BodyAnnonce
import com.application.pokecardex.networking.request.BodyDeleteAccount
import com.application.pokecardex.networking.request.BodyDownload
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
import com.application.pokecardex.networking.response.AnnonceResponse
import com.application.pokecardex.networking.response.CollectionResponse
import com.application.pokecardex.networking.response.DeleteAccountResponse
import com.application.pokecardex.networking.response.GetWishlistResponse
import com.application.pokecardex.networking.response.GradationResponse
import com.application.pokecardex.networking.response.IllustrateursResponse
import com.application.pokecardex.networking.response.InscriptionResponse
import com.application.pokecardex.networking.response.ListsResponse
import com.application.pokecardex.networking.response.LoginResponse
import com.application.pokecardex.networking.response.NewsResponse
import com.application.pokecardex.networking.response.ProfileResponse
import com.application.pokecardex.networking.response.SaveWishlistResponse
import com.application.pokecardex.networking.response.ScansResponse
import com.application.pokecardex.networking.response.SynchroAutoResponse
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming

interface PokecardexAPI {

  @POST("/webservice_v4/connexion")
  fun connexion(@Body body: BodyLogin): Observable<LoginResponse>

  @POST("/webservice_v4/user_profile")
  fun userProfile(@Body body: BodyProfile): Single<ProfileResponse>

  @POST("/webservice_v4/delete_account")
  fun deleteAccount(@Body body: BodyDeleteAccount): Single<DeleteAccountResponse>

  @POST("/webservice_v4/sizes_scans")
  fun sizesScans(@Body body: BodyScans): Observable<ScansResponse>

  /**
   * Same endpoint and request body as synchroAuto below, decoded into CollectionResponse instead
   * of SynchroAutoResponse.
   */
  @POST("/webservice_v4/synchronisation")
  fun synchronisation(@Body body: BodySynchronisation): Single<CollectionResponse>

  @POST("/webservice_v4/inscription")
  fun inscription(@Body body: BodyInscription): Observable<InscriptionResponse>

  @POST("/webservice_v4/get_wishlists")
  fun getWishlists(@Body body: BodyGetWishlist): Single<GetWishlistResponse>

  @POST("/webservice_v4/lists")
  fun lists(@Body body: BodyLists): Single<ListsResponse>

  @POST("/webservice_v4/save_wishlists")
  fun saveWishlists(@Body body: BodySaveWishlist): Single<SaveWishlistResponse>

  @POST("/webservice_v4/annonce")
  fun annonce(@Body body: BodyAnnonce): Observable<AnnonceResponse>

  @GET("/webservice_v4/news")
  fun news(): Single<NewsResponse>

  @POST("/webservice_v4/illustrateurs")
  fun illustrateurs(@Body body: BodyIllustrateurs): Single<List<IllustrateursResponse>>

  @Streaming
  @POST("/webservice_v4/download_zip")
  fun downloadZip(@Body body: BodyDownload): Call<ResponseBody>

  /**
   * As a suspend function, it must be called from a coroutine and returns the full Response, so
   * callers can check the status before reading the streamed body.
   */
  @Streaming
  @GET("/webservice_v4/download_db")
  suspend fun downloadDb(): Response<ResponseBody>

  /**
   * Shares the synchronisation path but is decoded as SynchroAutoResponse and emitted as an
   * Observable.
   */
  @POST("/webservice_v4/synchronisation")
  fun synchroAuto(@Body body: BodySynchronisation): Observable<SynchroAutoResponse>

  @POST("/webservice_v4/gradation")
  fun gradation(@Body body: BodyGradation): Single<GradationResponse>
}
