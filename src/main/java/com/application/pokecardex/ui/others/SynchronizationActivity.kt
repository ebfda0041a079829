/*
 * Runs a one-time synchronisation screen that pulls collection, gradation, illustrator and list
 * data from the server and writes it into the local world and Japan stores before opening the main
 * screen. onCreate builds a single Rx chain with these steps: an optional filter migration, then
 * reading locally added card and grade ids, then sending them with the server requests, then
 * writing the responses through the synchronisation managers and repositories, then an optional
 * wishlist reset. The paused and syncDone flags coordinate the chain's success callback with the
 * lifecycle, so navigation waits until the activity is resumed. A failure is returned to the
 * caller as a cancelled result carrying the throwable.
 */
package com.application.pokecardex.ui.others

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater

import com.application.pokecardex.R
import com.application.pokecardex.base.Const
import com.application.pokecardex.base.ViewBindingActivity
import com.application.pokecardex.database.JapanSynchronizationManager
import com.application.pokecardex.database.WorldSynchronizationManager
import com.application.pokecardex.database.dao.AjoutsDao
import com.application.pokecardex.database.dao.AjoutsGradesDao
import com.application.pokecardex.database.dao.CartesDao
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.SelectionRaretesRepository
import com.application.pokecardex.databinding.SynchronizationLayoutBinding
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.networking.ServiceAPI
import com.application.pokecardex.networking.response.CollectionResponse
import com.application.pokecardex.networking.response.GradationResponse
import com.application.pokecardex.networking.response.IllustrateursResponse
import com.application.pokecardex.networking.response.ListsResponse
import com.application.pokecardex.ui.MainActivity
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.google.android.gms.analytics.HitBuilders

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SynchronizationActivity : ViewBindingActivity<SynchronizationLayoutBinding>() {
    @Inject
    lateinit var serviceAPI: ServiceAPI

    @Inject
    lateinit var worldSynchronizationManager: WorldSynchronizationManager

    @Inject
    lateinit var japanSynchronizationManager: JapanSynchronizationManager

    @Inject
    lateinit var selectionRaretesRepository: SelectionRaretesRepository

    @Inject
    lateinit var listesRepository: ListesRepository

    @Inject
    lateinit var ajoutsDao: AjoutsDao

    @Inject
    lateinit var cartesDao: CartesDao

    @Inject
    lateinit var ajoutsJapDao: AjoutsDao

    @Inject
    lateinit var ajoutsGradesDao: AjoutsGradesDao

    @Inject
    lateinit var ajoutsGradesJapDao: AjoutsGradesDao

    @Inject
    lateinit var preferencesManager: PreferencesManager

    /**
     * Set by onPause and cleared by onResume; onSyncSuccess checks it to decide whether to
     * navigate now or leave it to onResume.
     */
    var paused: Boolean = false
    /**
     * Set once the chain succeeds; if the activity was paused at that moment, onResume sees it and
     * performs the navigation.
     */
    var syncDone: Boolean = false

    var offline: Boolean = false
    /**
     * Exposed as a plain JVM field rather than through a getter and setter.
     */
    @JvmField var userId: Int = 0
    var resetWishlist: Boolean = false

    override val bindingInflater: (LayoutInflater) -> SynchronizationLayoutBinding
        get() = SynchronizationLayoutBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as AnalyticsApplication).appComponent.injectSynchronizationActivity(this)

        // These extra keys match the ones written by createIntent; a missing extra falls back to
        // false or 0.
        this.offline = intent.getBooleanExtra("offline", false)
        this.userId = intent.getIntExtra("id_user", 0)
        resetWishlist = intent.getBooleanExtra("EXTRA_RESET_WISHLIST", false)

        val worldAjouts: Single<List<Int>>
        val worldGrades: Single<List<Int>>
        val japanAjouts: Single<List<Int>>
        val japanGrades: Single<List<Int>>

        // When the network is reachable and the stored id equals -1, no local additions are sent
        // and each list is empty; otherwise they are read from the four DAOs.
        if (Utils.isNetworkAvailable(this) && preferences.getInt(Const.id, 0) == -1) {
            worldAjouts = Single.just(emptyList<Int>())
            worldGrades = Single.just(emptyList<Int>())
            japanAjouts = Single.just(emptyList<Int>())
            japanGrades = Single.just(emptyList<Int>())
        } else {
            // Additions are reduced to their id, while grade rows are reduced to idGradation
            // rather than their own id.
            worldAjouts = ajoutsDao.getAll().map { entityList -> entityList.map { entity -> entity.id } }
            worldGrades = ajoutsGradesDao.getAll().map { entityList -> entityList.map { entity -> entity.idGradation } }
            japanAjouts = ajoutsJapDao.getAll().map { entityList -> entityList.map { entity -> entity.id } }
            japanGrades = ajoutsGradesJapDao.getAll().map { entityList -> entityList.map { entity -> entity.idGradation } }
        }

        // On a reset, the world wishlist is fetched and synced first, then the Japan one,
        // sequentially. Otherwise this step completes immediately. It only runs after the
        // collection sync at the end of the chain.
        val syncWishlist: Completable = if (resetWishlist) {
            serviceAPI.getWishlist(false)
                .flatMapCompletable { worldSynchronizationManager.syncWishlist(it) }
                .andThen(serviceAPI.getWishlist(true))
                .flatMapCompletable { japanSynchronizationManager.syncWishlist(it) }
        } else Completable.complete()

        val miseAJourFiltres: Completable

        var appVersion: Int = preferences.getInt(Const.preferenceAppVersion, 0)

        // Filters are left alone only when the stored version is at least 141. For example, 130
        // runs updateFilters only, while 100 or a missing value (0) runs updateFilters followed by
        // migrateFilters.
        if (appVersion >= 128 && appVersion >= 141) {
            miseAJourFiltres = Completable.complete()
        } else {
            // The new version is stored synchronously before the filter Completable is subscribed,
            // so the next launch takes the first branch whatever this chain's outcome.
            preferences.edit().putInt(Const.preferenceAppVersion, 60011).apply()
            miseAJourFiltres = selectionRaretesRepository.updateFilters().let {
                if (appVersion < 128) it.andThen(selectionRaretesRepository.migrateFilters()) else it
            }
        }

        // The whole synchronisation is one subscription, so an error from any step skips the
        // remaining steps and reaches onSyncError.
        disposables.add(
            miseAJourFiltres
                .andThen(Single.zip(worldAjouts, japanAjouts, worldGrades, japanGrades, ::groupAjouts))
                .flatMap { (ajouts, ajoutsJap, ajoutsGrades, ajoutsGradesJap) ->
                    val collection = serviceAPI.getWorldCollection(ajouts, ajoutsGrades, offline, userId)
                    // Both collection requests receive the locally added ids together with the
                    // offline flag and userId from the intent.
                    val japanCollection = serviceAPI.getJapanCollection(ajoutsJap, ajoutsGradesJap, offline, userId)
                    val gradation = serviceAPI.getGradation()
                    val illustrateurs = serviceAPI.getIllustrateurs(false)
                    val illustrateursJap = serviceAPI.getIllustrateurs(true)
                    val listes = serviceAPI.getListes()
                    // Zip emits only when all six responses succeed; a failure in any one of them
                    // fails the whole Single.
                    Single.zip(collection, japanCollection, gradation, illustrateurs, illustrateursJap, listes, ::groupCollection)
                }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { data ->
                    binding.statusText.setText(R.string.update_bdd)
                }
                .observeOn(Schedulers.computation())
                .flatMapCompletable { (collection, japanCollection, gradation, illustrateurs, illustrateursJap, listes) ->
                    if (collection.error != null) {
                        // Throwing inside the flatMapCompletable lambda is turned by RxJava into
                        // an onError signal, so a response that carries an error never reaches the
                        // sync managers.
                        throw Exception(collection.error?.message ?: "Unexpected error on getting world collection data")
                    }
                    if (japanCollection.error != null) {
                        throw Exception(japanCollection.error?.message ?: "Unexpected error on getting japan collection data")
                    }
                    // World data is written first, then Japan data, then the lists. Each write
                    // starts only after the previous one completes.
                    worldSynchronizationManager.syncCollection(collection, gradation, illustrateurs)
                        .andThen(japanSynchronizationManager.sync(japanCollection, gradation, illustrateursJap))
                        .andThen(listesRepository.syncLists(listes))
                }
                .andThen(syncWishlist)
                .andThen(cartesDao.observeExtendedBySerieId(1).firstOrError())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { onSyncSuccess(it) },
                    onError = { onSyncError(it) }
                )
        )
    }

    /**
     * Back presses are swallowed, so the user cannot leave while synchronisation is running.
     */
    override fun onBackPressed() {}

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false

        if (syncDone) {
            navigateToMain()
        } else {
            // The screen view is reported only while synchronisation is still pending, not when
            // onResume is about to navigate away.
            analyticsTracker.setScreenName("Synchronization Activity")
            analyticsTracker.send(HitBuilders.ScreenViewBuilder().build())
        }
    }

    /**
     * Parameter order must match the zip sources in onCreate: world additions, Japan additions,
     * world grades, Japan grades. Swapping them would send grade ids as card ids.
     */
    private fun groupAjouts(
        ajouts: List<Int>,
        ajoutsJap: List<Int>,
        ajoutsGrades: List<Int>,
        ajoutsGradesJap: List<Int>
    ) = GroupedAjouts(ajouts, ajoutsJap, ajoutsGrades, ajoutsGradesJap)

    private fun groupCollection(
        collection: CollectionResponse,
        japanCollection: CollectionResponse,
        gradation: GradationResponse,
        illustrateurs: List<IllustrateursResponse>,
        illustrateursJap: List<IllustrateursResponse>,
        listes: ListsResponse
    ) = GroupedCollection(collection, japanCollection, gradation, illustrateurs, illustrateursJap, listes)

    private fun onSyncSuccess(result: Any) {
        // While paused, navigation is deferred until onResume.
        syncDone = true
        if (!paused) {
            navigateToMain()
        }
    }

    private fun onSyncError(throwable: Throwable) {
        reportError(throwable)
        // Finish with the error after a short delay.
        Handler().postDelayed({ finishWithError(throwable) }, 2000)
    }

    private fun finishWithError(throwable: Throwable) {
        val result = Intent()
        // Throwable is Serializable, so the caller can read it back from ERROR_THROWABLE alongside
        // RESULT_CANCELED.
        result.putExtra("ERROR_THROWABLE", throwable)
        setResult(Activity.RESULT_CANCELED, result)
        finish()
    }

    fun navigateToMain() {
        // All flags are written in one asynchronous apply, which also stores userId as the
        // connected id and the same version value written in onCreate.
        preferences.edit()
            .putBoolean(Const.connexion, true)
            .putInt(Const.id, userId)
            .putBoolean(Const.updateAvailable, false)
            .putBoolean(Const.preferenceRoomUpdate, true)
            .putBoolean(Const.preferenceGradeesUpdate, true)
            .putBoolean(Const.preferenceJapanUpdate, true)
            .putBoolean(Const.preferenceScannerUpdate, true)
            .putInt(Const.preferenceAppVersion, 60011)
            .apply()

        if (this.offline) {
            // In offline mode, the saltAppli preference is overwritten with an empty string.
            preferences.edit().putString(Const.saltAppli, "").apply()
        }

        val intent = Intent(this.applicationContext, MainActivity::class.java)
        // These flags clear the existing task, so MainActivity becomes the only activity; finish
        // also removes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    companion object {
        /**
         * resetWishlist defaults to false, so callers that omit it skip the wishlist step in
         * onCreate.
         */
        fun createIntent(from: Context, annuler: Boolean, offline: Boolean, idUser: Int, resetWishlist: Boolean = false): Intent {
            val intent = Intent(from, SynchronizationActivity::class.java)
            intent.putExtra("EXTRA_RESET_WISHLIST", resetWishlist)
            intent.putExtra("annuler", annuler)
            intent.putExtra("offline", offline)
            intent.putExtra("id_user", idUser)
            return intent
        }
    }

    /**
     * Destructuring is positional, so the property order must stay in step with the lambda at the
     * first flatMap and with groupAjouts.
     */
    data class GroupedAjouts(val ajouts: List<Int>, val ajoutsJap: List<Int>,
                             val ajoutsGrades: List<Int>, val ajoutsGradesJap: List<Int>)

    /**
     * The lambda in flatMapCompletable destructures these properties by position. For example,
     * worldCollection arrives there as collection, so reordering the properties would silently
     * swap values.
     */
    data class GroupedCollection(val worldCollection: CollectionResponse,
                                 val japanCollection: CollectionResponse,
                                 val gradation: GradationResponse,
                                 val illustrateurs: List<IllustrateursResponse>,
                                 val japanIllustrateurs: List<IllustrateursResponse>,
                                 val listes: ListsResponse)

}
