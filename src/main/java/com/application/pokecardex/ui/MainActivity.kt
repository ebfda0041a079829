/*
 * Hosts the app's main screen: a navigation drawer whose item identifiers decide which fragment
 * fills the content area or which other screen is started, plus ads, a paywall and start-up
 * checks. onCreate injects dependencies and builds the drawer toggle and items. It then sends the
 * user to login, an update screen or language selection unless the stored flags allow staying.
 * Only after that does it run the version migration and what's-new check, the update badge, the
 * profile fetch and the announcement fetch. Pro status from the purchase view model decides
 * whether ad consent is requested and whether the upgrade item with identifier 11 is shown. Drawer
 * clicks, the options menu and back presses share toolbarTitle and the toggle state, with
 * resetActionBarToggle and showHomeUpButton switching between the burger and the up arrow.
 */
package com.application.pokecardex.ui

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.preference.PreferenceManager
import com.application.pokecardex.BadgeDrawerArrowDrawable
import com.application.pokecardex.R
import com.application.pokecardex.base.Const
import com.application.pokecardex.base.ViewBindingActivity
import com.application.pokecardex.billing.EntitlementUtils
import com.application.pokecardex.billing.PurchaseViewModel
import com.application.pokecardex.dagger.DisplayCards
import com.application.pokecardex.database.repository.ListesRepository
import com.application.pokecardex.database.repository.SelectionRaretesRepository
import com.application.pokecardex.database.repository.WishListRepository
import com.application.pokecardex.databinding.MenuLayoutBinding
import com.application.pokecardex.managers.AppRaterManager
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.networking.ServiceAPI
import com.application.pokecardex.networking.response.AnnonceResponse
import com.application.pokecardex.networking.response.ProfileResponse
import com.application.pokecardex.ui.camera.CameraScanActivity
import com.application.pokecardex.ui.cartes.CartesGradeesFragment
import com.application.pokecardex.ui.cartes.RechercheFragment
import com.application.pokecardex.ui.compose.theme.PokecardexTheme
import com.application.pokecardex.ui.home.LoginActivity
import com.application.pokecardex.ui.listes.ListesFragment
import com.application.pokecardex.ui.news.NewsFragment
import com.application.pokecardex.ui.others.SelectLangageActivity
import com.application.pokecardex.ui.others.SettingsFragment
import com.application.pokecardex.ui.others.UpdateAppliActivity
import com.application.pokecardex.ui.scans.ScansBlocsFragment
import com.application.pokecardex.ui.series.SeriesTabFragment
import com.application.pokecardex.ui.series.adapter.BlocListAdapter
import com.application.pokecardex.ui.statistiques.StatistiquesTabFragment
import com.application.pokecardex.ui.wishlist.WishListFragment
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.google.android.gms.analytics.HitBuilders
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mikepenz.materialdrawer.holder.ImageHolder
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.DividerDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem
import com.mikepenz.materialdrawer.util.addItems
import com.mikepenz.materialdrawer.util.addStickyFooterItem
import com.mikepenz.materialdrawer.util.removeItem
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResultHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale
import javax.inject.Inject

/**
 * Implements PaywallResultHandler because the PaywallActivityLauncher built in onCreate takes this
 * activity as both its owner and its result handler.
 */
class MainActivity : ViewBindingActivity<MenuLayoutBinding>(), PaywallResultHandler {

    private lateinit var actionBarDrawerToggle: ActionBarDrawerToggle
    @Inject lateinit var serviceAPI: ServiceAPI
    @Inject lateinit var selectionRaretesRepository: SelectionRaretesRepository
    @Inject lateinit var listesRepository: ListesRepository
    @Inject lateinit var wishListRepository: WishListRepository
    @Inject lateinit var preferencesManager: PreferencesManager
    @Inject lateinit var defaultPrefs: SharedPreferences
    /**
     * A BehaviorSubject keeps its latest value, so the display mode pushed at the end of onCreate
     * also reaches subscribers that attach later.
     */
    @Inject lateinit var displayModeNavigator: BehaviorSubject<DisplayCards>
    @Inject lateinit var appRaterManager: AppRaterManager
    @Inject lateinit var purchaseViewModelFactory: PurchaseViewModel.PurchaseViewModelFactory

    override val bindingInflater: (LayoutInflater) -> MenuLayoutBinding = MenuLayoutBinding::inflate

    /**
     * Lets showHomeUpButton install the toolbar navigation listener only once per up-arrow phase;
     * resetActionBarToggle sets it back to false.
     */
    private var drawerToggleListenerSet = false

    /**
     * Kept as a field because showUpdateBadge later changes its badge and description, so
     * setupDrawer must have built it before that runs.
     */
    private lateinit var updateDatabase: PrimaryDrawerItem
    lateinit var purchaseViewModel: PurchaseViewModel
    /**
     * Mirrors the latest value delivered by purchaseViewModel.proActive.
     */
    private var isProUser = false

    /**
     * Both lateinit fields are assigned in onCreate before setupPurchaseViewModel can trigger
     * requestConsent, which reads consentInformation.
     */
    private lateinit var consentInformation: ConsentInformation
    private lateinit var paywallActivityLauncher: PaywallActivityLauncher

    /** Opens the paywall, with the fidelity offering for eligible customers */
    private fun launchPaywall(customerInfo: CustomerInfo) {
        val status = EntitlementUtils.getEntitlementStatus(customerInfo)
        val offering = if (status.isFidelity) "pokecardex_plus_fidelity" else "pokecardex_plus"
        // launchIfNeeded opens the paywall only when the customer lacks the pokecardex_plus
        // entitlement; the chosen offering just picks which paywall is shown.
        paywallActivityLauncher.launchIfNeeded(
            requiredEntitlementIdentifier = "pokecardex_plus",
            offeringIdentifier = offering
        )
    }

    private fun setupDrawer(savedInstanceState: Bundle?) {
        // Identifier 7 routes to Utils.updateDatabase in selectDrawerItem, and isSelectable false
        // keeps the drawer's current selection on the screen being shown.
        updateDatabase = PrimaryDrawerItem().apply {
            name = StringHolder(R.string.update_database_title)
            description = StringHolder(R.string.update_database_description)
            identifier = 7
            val databaseIcon = ResourcesCompat.getDrawable(resources, R.drawable.ic_database, null)
            // Tinted black by hand, whereas most other items rely on isIconTinted.
            databaseIcon?.setTint(ContextCompat.getColor(this@MainActivity, R.color.black))
            icon = ImageHolder(databaseIcon)
            isSelectable = false
        }
        binding.slider.apply {
            buildDrawerItems(savedInstanceState, this)
        }
    }

    private fun buildDrawerItems(savedInstanceState: Bundle?, slider: MaterialDrawerSliderView) {
        slider.headerView = layoutInflater.inflate(R.layout.header, null)

        // Each identifier is matched in selectDrawerItem. The numbers are only keys and don't
        // follow display order: search is 4 although it is listed third.
        val collectionItem = PrimaryDrawerItem().apply {
            name = StringHolder(R.string.collection)
            identifier = 1
            isIconTinted = true
            icon = ImageHolder(R.drawable.ic_collection)
        }
        val scannerItem = PrimaryDrawerItem().apply {
            name = StringHolder(R.string.scanner_title)
            identifier = 13
            isIconTinted = true
            icon = ImageHolder(R.drawable.ic_scan_card)
            // Not selectable because the scanner starts CameraScanActivity instead of replacing
            // the content fragment.
            isSelectable = false
        }
        val searchItem = PrimaryDrawerItem().apply {
            name = StringHolder(R.string.recherche)
            identifier = 4
            isIconTinted = true
            icon = ImageHolder(ResourcesCompat.getDrawable(slider.resources, R.drawable.ic_search, null))
        }
        val statisticsItem = PrimaryDrawerItem().apply {
            name = StringHolder(R.string.statistiques)
            identifier = 2
            isIconTinted = true
            icon = ImageHolder(ResourcesCompat.getDrawable(slider.resources, R.drawable.ic_stats, null))
        }
        val listsItem = PrimaryDrawerItem().apply {
            name = StringHolder(R.string.listes)
            identifier = 12
            isIconTinted = true
            icon = ImageHolder(R.drawable.ic_listes)
        }
        val wishlistItem = PrimaryDrawerItem().apply {
            name = StringHolder(R.string.wishlist_bottom_title)
            identifier = 3
            isIconTinted = true
            icon = ImageHolder(ResourcesCompat.getDrawable(slider.resources, R.drawable.ic_wishlist, null))
        }
        val gradedCardsItem = PrimaryDrawerItem().apply {
            name = StringHolder(R.string.my_graded_card)
            identifier = 10
            isIconTinted = true
            icon = ImageHolder(ResourcesCompat.getDrawable(slider.resources, R.drawable.ic_star, null))
        }
        val newsItem = PrimaryDrawerItem().apply {
            name = StringHolder(R.string.news_and_articles)
            identifier = 14
            isIconTinted = true
            icon = ImageHolder(ResourcesCompat.getDrawable(slider.resources, R.drawable.ic_news, null))
        }
        val scansItem = PrimaryDrawerItem().apply {
            name = StringHolder(R.string.scans)
            identifier = 5
            isIconTinted = true
            icon = ImageHolder(ResourcesCompat.getDrawable(slider.resources, R.drawable.ic_download, null))
        }
        val changeZoneItem = PrimaryDrawerItem().apply {
            name = StringHolder(R.string.change_zone_title)
            identifier = 8
            val additionalChangeZoneIcon = ResourcesCompat.getDrawable(slider.resources, R.drawable.ic_zone, null)
            additionalChangeZoneIcon?.setTint(ContextCompat.getColor(slider.context, R.color.black))
            icon = ImageHolder(additionalChangeZoneIcon)
            isSelectable = false
        }
        // The argument order is the order shown in the drawer. The divider separates the screens
        // from the two action items, updateDatabase and changeZoneItem.
        slider.addItems(
            collectionItem,
            scannerItem,
            searchItem,
            statisticsItem,
            listsItem,
            wishlistItem,
            gradedCardsItem,
            newsItem,
            scansItem,
            DividerDrawerItem(),
            updateDatabase,
            changeZoneItem
        )
        val settingsItem = SecondaryDrawerItem().apply {
            name = StringHolder(R.string.parametres)
            identifier = 6
            icon = ImageHolder(ResourcesCompat.getDrawable(slider.resources, R.drawable.ic_settings, null))
        }
        // Settings (identifier 6) sits in the sticky footer rather than in the main list.
        slider.addStickyFooterItem(settingsItem)
        // Every click goes through selectDrawerItem by identifier, including the one fired by
        // setSelection(1, true) in onCreate.
        slider.setOnDrawerItemClickListener { _, drawerItem, _ ->
            selectDrawerItem(drawerItem.identifier)
            false
        }
        // Restores the slider state from the bundle written in onSaveInstanceState; on a fresh
        // start the bundle is null.
        slider.setSavedInstance(savedInstanceState)
    }

    private fun requestConsent() {
        // Returns early when sdkReady was already true and sets it otherwise, so only the first
        // call goes on, even if pro status turns false more than once.
        if (sdkReady.getAndSet(true)) return

        val params = ConsentRequestParameters.Builder().build()
        // A successful update goes on to loadConsentForm; a failed update is ignored, which leaves
        // only the canRequestAds check below.
        consentInformation.requestConsentInfoUpdate(
            this, params,
            ::loadConsentForm,
            { }
        )

        // Also checked straight away, so consent that is already stored lets ads start without
        // waiting for the update callback.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk(binding.mainActivityAdview)
        }
    }

    private fun loadConsentForm() {
        // The form is shown only if the platform says one is required; the outcome then arrives in
        // onConsentUpdated.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, ::onConsentUpdated)
    }

    private fun onConsentUpdated(formError: FormError?) {
        // The error is not inspected; the only thing that matters is whether ads may now be
        // requested.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk(binding.mainActivityAdview)
        }
    }

    private fun setupPurchaseViewModel() {
        // The factory comes from injection, so this must run after injectMainActivity.
        purchaseViewModel = ViewModelProvider(this, purchaseViewModelFactory).get(PurchaseViewModel::class.java)
        // distinctUntilChanged drops repeated values, so onProStatusChanged runs once per actual
        // change of pro status.
        purchaseViewModel.proActive.distinctUntilChanged().observe(this) { active ->
            onProStatusChanged(active)
        }
    }

    private fun onProStatusChanged(proActive: Boolean) {
        isProUser = proActive
        // Non-pro users get the consent request and the upgrade item. Removing identifier 11
        // before adding it keeps a single upgrade entry if this branch runs again.
        if (!proActive) {
            requestConsent()
            binding.slider.removeItem(11)
            binding.slider.addItems(
                PrimaryDrawerItem().apply {
                    name = StringHolder(R.string.update_to_pro)
                    identifier = 11
                    icon = ImageHolder(ResourcesCompat.getDrawable(resources, R.drawable.plus_only, null))
                    isSelectable = false
                }
            )
        } else {
            // Pro users get the ad hidden and the upgrade item removed; removeItem(11) is called
            // here even when no such item was ever added.
            Utils.hideAd(binding.mainActivityAdview, binding.adviewContainer)
            binding.slider.removeItem(11)
        }
    }

    private fun checkVersionUpdated() {
        // Rarity selections saved by versions before 141 need migrating
        if (preferences.getInt(Const.preferenceAppVersion, 0) < 141) {
            // The stored version is overwritten below either way, so this fires only on a launch
            // whose stored value is under 141. For example, the default 0 migrates, then 60011 is
            // written, and later launches skip it. Errors and completion are both ignored.
            selectionRaretesRepository.migrate().subscribeOn(Schedulers.io()).subscribeBy(
                onError = { },
                onComplete = { }
            )
        }
        // Shows the what's-new dialog through Compose. markVersionChecked is called right after
        // setContent, not when the dialog is dismissed, so the dialog is not due again on the next
        // launch either way.
        if (preferencesManager.isWhatsNewDue()) {
            binding.composeView.apply {
                // Disposes the composition when the view tree's lifecycle is destroyed.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // The remembered flag hides the content once onDismiss sets it to false; it is
                    // not kept across recreation.
                    var showDialog by remember { mutableStateOf(true) }
                    if (showDialog) {
                        PokecardexTheme {
                            VersionUpdateContent(
                                context = this@MainActivity,
                                onDismiss = { showDialog = false }
                            )
                        }
                    }
                }
            }
            preferencesManager.markVersionChecked()
        }
        // Written on every call, whatever the branches above did.
        preferences.edit().putInt(Const.preferenceAppVersion, 60011).apply()
    }

    private fun loadUserProfile() {
        // Fetches only when not in offline mode and when both the stored login and password are
        // empty.
        if (!Utils.isOfflineMode(this) && TextUtils.isEmpty(preferencesManager.getLogin()) &&
            TextUtils.isEmpty(preferencesManager.getPassword())) {
            // The result is handled on the main thread and failures are ignored.
            disposables.add(serviceAPI.profile.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onSuccess = { response -> onProfileLoaded(response) },
                onError = { }
            ))
        }
    }

    private fun onProfileLoaded(response: ProfileResponse) {
        // A null pseudo is not stored. Instead it is reported to Crashlytics with the stored user
        // id, which is 0 when none is stored.
        if (response.pseudo != null) {
            preferencesManager.setPseudo(response.pseudo)
            preferencesManager.setEmail(response.email)
        } else {
            FirebaseCrashlytics.getInstance().recordException(
                RuntimeException("User name is null for id user = ${preferences.getInt(Const.id, 0)}"))
        }
    }

    private fun fetchAnnouncements() {
        if (Utils.isNetworkAvailable(this)) {
            disposables.add(serviceAPI.announcements.observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableObserver<AnnonceResponse>() {
                override fun onComplete() {}

                override fun onError(e: Throwable) {}

                override fun onNext(annonceResponse: AnnonceResponse) {
                    // recentLogin defaults to true, so a changed value seen while the flag is true
                    // (or absent) is recorded silently and the flag is cleared.
                    val recentLogin = preferences.getBoolean(Const.recentLogin, true)
                    val lastNewsValue = preferences.getInt(Const.lastNews, 0)
                    val lastNewsResponse = annonceResponse.lastNews
                    // Only a changed lastNews number counts. Example: stored 0, response 5,
                    // recentLogin true stores 5 and sets recentLogin false, with no dialog. A
                    // later response of 6 stores 6, sets updateAvailable, shows the announcement
                    // and badges the drawer.
                    if (lastNewsValue != lastNewsResponse) {
                        preferences.edit().putInt(Const.lastNews, lastNewsResponse).apply()
                        if (recentLogin) {
                            preferences.edit().putBoolean(Const.recentLogin, false).apply()
                        } else {
                            preferences.edit().putBoolean(Const.updateAvailable, true).apply()
                            Utils.showAnnouncement(this@MainActivity, annonceResponse.annonce,
                                annonceResponse.synchro)
                            showUpdateBadge()
                        }
                    }
                }
            }))
        }
    }

    private fun showUpdateBadge() {
        // Driven by the stored updateAvailable flag, so the call in onCreate also brings back the
        // badge from an earlier announcement.
        if (preferences.getBoolean(Const.updateAvailable, false)) {
            // Replaces the toggle's arrow drawable with the badged one, in the same white_overlay
            // colour used for the toolbar overflow icon.
            actionBarDrawerToggle.drawerArrowDrawable = BadgeDrawerArrowDrawable(this).also {
                it.color = ContextCompat.getColor(this, R.color.white_overlay)
            }
            updateDatabase.apply {
                // Marks the update-database item (identifier 7) with a badge and swaps its
                // description to the new-update text.
                badge = StringHolder("\uD83D\uDC48")
                description = StringHolder(R.string.new_update_database)
            }
        }
    }

    private fun goToLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        // Finishing means back from the login screen does not come back here.
        finish()
    }

    override fun showHomeUpButton() {
        // Swaps the burger for an up arrow; the navigation click then behaves like a back press.
        actionBarDrawerToggle.isDrawerIndicatorEnabled = false
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (!drawerToggleListenerSet) {
            actionBarDrawerToggle.setToolbarNavigationClickListener { onBackPressed() }
            drawerToggleListenerSet = true
        }
    }

    /**
     * The identifiers match those given to the drawer items. 7, 8, 11 and 13 open a screen or
     * start an action without replacing the fragment, so toolbarTitle keeps its previous value for the
     * title.
     */
    private fun selectDrawerItem(identifier: Long): Boolean {
        val fm = supportFragmentManager
        // Every selection first restores the burger, since any up arrow belonged to the screen
        // being left.
        resetActionBarToggle()

        when (identifier) {
            4L -> {
                // The screen branches clear the back stack first, so back from a top-level screen
                // reaches the empty-stack case in onBackPressed.
                clearBackStack()
                fm.beginTransaction()
                    .replace(R.id.tabcontent, RechercheFragment(), "RechercheFragment")
                    .commit()
                toolbarTitle = getString(R.string.recherche)
            }
            2L -> {
                clearBackStack()
                fm.beginTransaction()
                    .replace(R.id.tabcontent, StatistiquesTabFragment())
                    .commit()
                toolbarTitle = getString(R.string.statistiques)
            }
            1L -> {
                clearBackStack()
                // Reads the same preference that the list and grid menu actions write, defaulting
                // to the list label; only an exact match with the grid label chooses GRID.
                val modeAffichage = PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("pref_affichage_extensions", getString(R.string.liste))
                if (modeAffichage == getString(R.string.grille)) {
                    fm.beginTransaction()
                        .replace(R.id.tabcontent, SeriesTabFragment.newInstance(BlocListAdapter.BlocDisplay.GRID))
                        .commit()
                } else {
                    fm.beginTransaction()
                        .replace(R.id.tabcontent, SeriesTabFragment.newInstance(BlocListAdapter.BlocDisplay.LIST))
                        .commit()
                }
                toolbarTitle = getString(R.string.collection)
            }
            12L -> {
                clearBackStack()
                fm.beginTransaction()
                    .replace(R.id.tabcontent, ListesFragment())
                    .commit()
                toolbarTitle = getString(R.string.listes)
            }
            13L -> {
                startActivity(Intent(this, CameraScanActivity::class.java))
            }
            3L -> {
                clearBackStack()
                fm.beginTransaction()
                    .replace(R.id.tabcontent, WishListFragment.newInstance())
                    .commit()
                toolbarTitle = getString(R.string.wishlist_bottom_title)
            }
            6L -> {
                clearBackStack()
                fm.beginTransaction()
                    .replace(R.id.tabcontent, SettingsFragment())
                    .commit()
                toolbarTitle = getString(R.string.parametres)
            }
            14L -> {
                clearBackStack()
                fm.beginTransaction()
                    .replace(R.id.tabcontent, NewsFragment())
                    .commit()
                toolbarTitle = getString(R.string.news)
            }
            5L -> {
                clearBackStack()
                fm.beginTransaction()
                    .replace(R.id.tabcontent, ScansBlocsFragment())
                    .commit()
                toolbarTitle = getString(R.string.scans)
            }
            7L -> Utils.updateDatabase(this, true)
            8L -> startActivity(Intent(this, SelectLangageActivity::class.java))
            11L -> {
                // Customer info is fetched asynchronously and the paywall opens in the success
                // callback; no error handler is passed here.
                Purchases.sharedInstance.getCustomerInfoWith(
                    onSuccess = { customerInfo ->
                        launchPaywall(customerInfo)
                    }
                )
            }
            10L -> {
                // Unlike the other screen branches, this one does not clear the back stack first.
                supportFragmentManager.beginTransaction()
                        .replace(R.id.tabcontent, CartesGradeesFragment(), "CartesGradeesFragment")
                        .commit()
                toolbarTitle = getString(R.string.my_graded_card)
            }
        }
        // Applied after the when, so every branch ends with the toolbar showing toolbarTitle.
        setToolbarTitle(toolbarTitle)
        return true
    }

    override fun onBackPressed() {
        // A back press first closes an open drawer, then pops a fragment, and only with an empty
        // back stack lets the activity handle it.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            val fm = supportFragmentManager
            if (fm.backStackEntryCount == 0) {
                super.onBackPressed()
            } else {
                // Popping the last entry returns to a top-level screen, so the burger and its
                // title are restored before the pop.
                if (fm.backStackEntryCount == 1) {
                    resetActionBarToggle()
                    setToolbarTitle(toolbarTitle)
                }
                try {
                    // popBackStackImmediate throws IllegalStateException once the fragment manager
                    // has saved its state; that case is only reported to analytics.
                    fm.popBackStackImmediate()
                } catch (e: IllegalStateException) {
                    analyticsTracker.send(
                        HitBuilders.ExceptionBuilder().setDescription(
                            "IllegalStateException for popBackStackImmediate in onBackPressed"
                        ).build()
                    )
                }
            }
        }
    }

    private fun resetActionBarToggle() {
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        actionBarDrawerToggle.isDrawerIndicatorEnabled = true
        // Clearing both the listener and the flag lets a later showHomeUpButton install the
        // listener again.
        actionBarDrawerToggle.setToolbarNavigationClickListener(null)
        drawerToggleListenerSet = false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passed on so the toggle refreshes its indicator after a configuration change.
        actionBarDrawerToggle.onConfigurationChanged(newConfig)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar must be the support action bar before the toggle and supportActionBar calls
        // use it.
        setSupportActionBar(binding.mainActivityToolbar)

        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        paywallActivityLauncher = PaywallActivityLauncher(this, this)

        // The !! throws if the toolbar has no overflow icon at this point.
        binding.mainActivityToolbar.overflowIcon!!.setColorFilter(
            resources.getColor(R.color.white_overlay),
            PorterDuff.Mode.SRC_ATOP
        )

        (application as AnalyticsApplication).appComponent.injectMainActivity(this)

        // Relies on the injection just above. A stored version below 60011 is raised to it and the
        // first-start flag is set, so 60010 triggers this once and 60011 afterwards does not.
        if (60011 > preferencesManager.getAppVersion()) {
            preferencesManager.setAppVersion(60011)
            preferencesManager.setFirstStart(true)
        }

        actionBarDrawerToggle = ActionBarDrawerToggle(
            this,
            binding.drawerLayout,
            binding.mainActivityToolbar,
            com.mikepenz.materialdrawer.R.string.material_drawer_open,
            com.mikepenz.materialdrawer.R.string.material_drawer_close
        )
        // Registered as a drawer listener so the burger follows the drawer's slide; onResume's
        // syncState aligns its initial state.
        binding.drawerLayout.addDrawerListener(actionBarDrawerToggle)
        setupDrawer(savedInstanceState)

        // The user stays only when logged in and either a non-empty saltAppli is stored or offline
        // mode is on; otherwise goToLogin runs.
        if (preferences.getBoolean(Const.connexion, false) &&
            (preferences.getString(Const.saltAppli, "") != "" || Utils.isOfflineMode(this))) {
            val userId = preferences.getInt(Const.id, 0)
            // Only -1 skips the Crashlytics user id; the default of 0 used when no id is stored is
            // still set.
            if (userId != -1) {
                FirebaseCrashlytics.getInstance().setUserId(userId.toString())
            }
            // Both update flags must be true, otherwise UpdateAppliActivity replaces this screen.
            if (preferences.getBoolean(Const.preferenceJapanUpdate, false) &&
                preferences.getBoolean(Const.preferenceScannerUpdate, false)) {
                setupPurchaseViewModel()

                // The return stops the rest of onCreate once finish() has been requested.
                if (preferencesManager.getLangTheme() == null) {
                    startActivity(Intent(this, SelectLangageActivity::class.java))
                    finish()
                    return
                }
                checkVersionUpdated()
                showUpdateBadge()
                loadUserProfile()
                // Only on a fresh start does setSelection(1, true) fire the click listener, so
                // selectDrawerItem(1) shows the collection; after recreation the restored
                // fragments and slider state keep the previous screen.
                if (savedInstanceState == null) {
                    binding.slider.setSelection(1, true)
                    fetchAnnouncements()
                    appRaterManager.showRaterIfNeeded()
                }
                // Runs after the selection above, so the activity starts with an empty back stack.
                clearBackStack()

                // Stored in the companion so getLanguageCode can read it without an instance; it
                // stays null until some onCreate reaches this line.
                languageCode = Locale.getDefault().language

                if (resources.getBoolean(R.bool.portrait_only)) {
                    // Portrait is locked only where the portrait_only resource is true.
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }

                // Seeds the shared display-mode subject with the stored preference.
                displayModeNavigator.onNext(preferencesManager.displayCards)
            } else {
                startActivity(Intent(this, UpdateAppliActivity::class.java))
                finish()
            }
        } else {
            goToLogin()
        }
    }

    override fun onResume() {
        super.onResume()
        // Aligns the burger or arrow with the drawer's current open state.
        actionBarDrawerToggle.syncState()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The slider writes its state into outState, and the bundle it returns is what super
        // saves; buildDrawerItems reads it back through setSavedInstance.
        super.onSaveInstanceState(binding.slider.saveInstanceState(outState))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar home button reuses onBackPressed, so it closes the drawer or pops a
                // fragment in the same order as the back key.
                onBackPressed()
                true
            }
            R.id.action_list_view_serie -> {
                setToolbarTitle(toolbarTitle)
                // Writes the preference read by drawer item 1, so the list choice still holds the
                // next time the collection is opened; the grid branch below mirrors this with the
                // grid label.
                defaultPrefs.edit().putString("pref_affichage_extensions", resources.getString(R.string.liste)).apply()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.tabcontent, SeriesTabFragment.newInstance(BlocListAdapter.BlocDisplay.LIST))
                    .commit()
                true
            }
            R.id.action_grid_view_serie -> {
                setToolbarTitle(toolbarTitle)
                defaultPrefs.edit().putString("pref_affichage_extensions", resources.getString(R.string.grille)).apply()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.tabcontent, SeriesTabFragment.newInstance(BlocListAdapter.BlocDisplay.GRID))
                    .commit()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(result: PaywallResult) {
    }

    companion object {
        /**
         * Static, so the value is shared across instances and outlives the activity that set it.
         */
        private var languageCode: String? = null

        fun getLanguageCode(): String? = languageCode
    }
}
