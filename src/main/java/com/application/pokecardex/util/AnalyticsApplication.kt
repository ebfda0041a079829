/*
 * Sets up app-wide services when the process starts: it configures the purchases SDK, loads remote
 * config, builds the Dagger component that fills the injected fields, and schedules background
 * sync. The injected repositories, API and preferences reach WorkManager through
 * getWorkManagerConfiguration, so injection in onCreate has to happen before WorkManager first
 * asks for its configuration. Purchase updates arrive through onReceived and become two LiveData
 * flags. When remote config later changes base_url, the component is rebuilt and the fields are
 * injected again.
 */
package com.application.pokecardex.util

import android.content.SharedPreferences
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.MutableLiveData
import androidx.multidex.MultiDexApplication
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.application.pokecardex.R
import com.application.pokecardex.billing.EntitlementUtils
import com.application.pokecardex.billing.SyncPurchaseError
import com.application.pokecardex.dagger.AppComponent
import com.application.pokecardex.dagger.ApplicationModule
import com.application.pokecardex.dagger.DaggerAppComponent
import com.application.pokecardex.dagger.EnvModule
import com.application.pokecardex.database.repository.AjoutsGradesRepository
import com.application.pokecardex.database.repository.AjoutsRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.networking.MyWorkerFactory
import com.application.pokecardex.networking.ServiceAPI
import com.application.pokecardex.networking.SyncAutoWorker
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.syncPurchasesWith

import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class AnalyticsApplication : MultiDexApplication(), Configuration.Provider, UpdatedCustomerInfoListener {

    /**
     * Created lazily by getTracker and reused for every later call.
     */
    private var tracker: Tracker? = null

    /**
     * Reassigned when base_url changes remotely; anything still holding the previous component
     * keeps using the previous graph.
     */
    lateinit var appComponent: AppComponent

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var wishListRepository: WishListRepository

    @Inject
    lateinit var ajoutsRepository: AjoutsRepository

    @Inject
    lateinit var ajoutsGradesRepository: AjoutsGradesRepository

    @Inject
    lateinit var serviceAPI: ServiceAPI

    private lateinit var sAnalytics: GoogleAnalytics

    /**
     * True when either the pro or the plus entitlement is active, as set by updateEntitlements.
     */
    @Inject
    lateinit var proActive: MutableLiveData<Boolean>

    @Inject
    lateinit var plusActive: MutableLiveData<Boolean>

    @Inject
    lateinit var prefs: SharedPreferences

    /**
     * Each value emitted here is saved to preferences by the subscription at the end of onCreate.
     */
    @Inject
    lateinit var wishlistUpdated: BehaviorSubject<Boolean>

    companion object {}

    /**
     * Reads injected fields, so calling this before injectAnalyticsApplication throws for an
     * uninitialized lateinit property.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        val factory = DelegatingWorkerFactory().apply {
            addFactory(MyWorkerFactory(wishListRepository, ajoutsRepository, ajoutsGradesRepository, serviceAPI, prefs))
        }
        return Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .setWorkerFactory(factory)
            .build()
    }

    /**
     * Called by the purchases SDK once onCreate has registered this object as its listener.
     */
    override fun onReceived(customerInfo: CustomerInfo) {
        updateEntitlements(customerInfo)
    }

    /**
     * postValue lets this run from any thread. For example, isPro true and isPlus false posts true
     * and false, while isPlus alone posts true and true.
     */
    fun updateEntitlements(info : CustomerInfo) {
        val status = EntitlementUtils.getEntitlementStatus(info)
        proActive.postValue(status.isPro || status.isPlus)
        plusActive.postValue(status.isPlus)
    }

    override fun onCreate() {
        super.onCreate()

        val configuration = PurchasesConfiguration.Builder(this, "goog_REVENUECAT_API_KEY")
                .build()
        // Must come before any Purchases.sharedInstance access further down.
        Purchases.configure(configuration)

        val config = Firebase.remoteConfig
        config.setDefaultsAsync(R.xml.remote_config_defaults)
        // Fetching is asynchronous, so the getString call below sees only values that are already
        // active or the defaults.
        config.fetchAndActivate()

        config.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                // Only a base_url change triggers a rebuild; updates to other keys are not
                // activated here.
                if (configUpdate.updatedKeys.contains("base_url")) {
                    config.activate().addOnCompleteListener { task -> rebuildComponent(task) }
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) {}

            private fun rebuildComponent(it: Task<*>) {
                // Unlike the startup path, this reads base_url with no fallback for an empty
                // value.
                this@AnalyticsApplication.appComponent = DaggerAppComponent.newBuilder()
                    .setApplicationModule(ApplicationModule(this@AnalyticsApplication))
                    .setEnvModule(EnvModule(config.getString("base_url")))
                    .build()
                this@AnalyticsApplication.appComponent.injectAnalyticsApplication(this@AnalyticsApplication)
            }
        })


        var baseUrl = config.getString("base_url")
        // getString returns an empty string when no value is active or defaulted, so a fixed base
        // URL is used instead.
        if (baseUrl.isEmpty()) {
            baseUrl = "https://www.tcg-catalog.example"
        }


        appComponent = DaggerAppComponent.newBuilder()
            .setApplicationModule(ApplicationModule(this@AnalyticsApplication))
            .setEnvModule(EnvModule(baseUrl))
            .build()
        // Fills every @Inject field, so all steps below depend on this one.
        appComponent.injectAnalyticsApplication(this@AnalyticsApplication)

        // Registered after injection because onReceived writes to the injected LiveData fields.
        Purchases.sharedInstance.updatedCustomerInfoListener = this

        // On success the preference is marked as synced. On failure the error is only recorded and
        // the preference is left unchanged.
        if (preferencesManager.shouldSyncPurchases()) {
            Purchases.sharedInstance.syncPurchasesWith(
                onError = {
                    Firebase.crashlytics.recordException(SyncPurchaseError(it.message))
                },
                onSuccess = { _ ->
                    preferencesManager.setPurchasesSynced()
                }
            )
        }

        AppCompatDelegate.setDefaultNightMode(preferencesManager.getNightMode())
        sAnalytics = GoogleAnalytics.getInstance(this)

        // Catches errors that RxJava cannot deliver to any subscriber, so they are logged instead
        // of crashing the process, and tags them with a custom key.
        RxJavaPlugins.setErrorHandler {
            FirebaseCrashlytics.getInstance().apply {
                setCustomKey("NOT_HANDLED", "NOT_HANDLED")
                recordException(it)
            }
        }

        // Créer un WorkManager pour la synchronisation quotidienne
        val workManager = WorkManager.getInstance(this)

        // Cancels any work still scheduled under these two wishlist tags on every launch.
        workManager.cancelAllWorkByTag("TAG_WISHLIST_JAP")
        workManager.cancelAllWorkByTag("TAG_WISHLIST_WORLD")

        // Wipes all scheduled work, including the sync jobs, before they are enqueued again below.
        if (preferencesManager.shouldResetWorkers()) {
            workManager.cancelAllWork()
        }

        // Configurer la requête de synchronisation périodique
        val syncRequestJap = PeriodicWorkRequestBuilder<SyncAutoWorker>(24, TimeUnit.HOURS)
            .setInputData(workDataOf("EXTRA_LANG" to "JAPAN"))
            .addTag("TAG_SYNC_JAP").build()

        // Differs from the Japanese request only in its EXTRA_LANG value and its tag, so one
        // worker class handles both regions.
        val syncRequestWorld = PeriodicWorkRequestBuilder<SyncAutoWorker>(24, TimeUnit.HOURS)
            .setInputData(workDataOf("EXTRA_LANG" to "WORLD"))
            .addTag("TAG_SYNC_WORLD").build()

        // Enqueue la tâche périodique
        workManager.enqueueUniquePeriodicWork("TAG_SYNC_JAP", ExistingPeriodicWorkPolicy.REPLACE, syncRequestJap)
        // REPLACE cancels the existing work with the same unique name and schedules it again, so
        // each launch restarts the 24-hour period.
        workManager.enqueueUniquePeriodicWork("TAG_SYNC_WORLD", ExistingPeriodicWorkPolicy.REPLACE, syncRequestWorld)

        // The empty error callback keeps stream errors from reaching the global RxJava handler.
        wishlistUpdated.subscribeOn(Schedulers.computation()).subscribe({ preferencesManager.setWishlistUpdated(it) }, {})
    }

    /**
     * Synchronized so concurrent callers create only one tracker. It relies on sAnalytics, which
     * is set in onCreate.
     */
    @Synchronized
    fun getTracker(): Tracker? {
        if (tracker == null) {
            tracker = sAnalytics.newTracker(R.xml.tracker_config)
        }
        return tracker
    }

}
