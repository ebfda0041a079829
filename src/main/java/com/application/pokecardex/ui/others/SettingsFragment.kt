/*
 * Builds the app's settings screen from a preference XML and wires each entry to an action:
 * opening other screens, contacting support, rating the app, syncing data and logging in or out.
 * Dependencies are injected in onCreate, and onViewCreated attaches click and change listeners.
 * onResume refreshes the account entries, which can change after another screen returns. A
 * purchase view model shared with the host activity reports whether the pro entitlement is active.
 * Pro status hides the upsell entries and decides whether the counting switches keep the user's
 * values or are forced to fixed ones; paywall results flow back through onActivityResult into the
 * same view model.
 */
package com.application.pokecardex.ui.others

import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import androidx.work.WorkManager
import com.application.pokecardex.R
import com.application.pokecardex.base.Const
import com.application.pokecardex.billing.PurchaseViewModel
import com.application.pokecardex.dagger.CardsFilters
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.ui.home.LoginActivity
import com.application.pokecardex.ui.selection.SelectionRaretesActivity
import com.application.pokecardex.ui.selection.SelectionSeriesActivity
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.application.pokecardex.util.openUrl
import com.application.pokecardex.util.scheduleWishlistSaves
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResultHandler
import es.dmoral.toasty.Toasty
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class SettingsFragment : PreferenceFragmentCompat(), PaywallResultHandler {

    @Inject
    lateinit var prefs: SharedPreferences

    @Inject
    lateinit var cardsFilters: BehaviorSubject<CardsFilters>

    @Inject
    lateinit var preferencesManager: PreferencesManager

    lateinit var paywallActivityLauncher: PaywallActivityLauncher

    @Inject
    lateinit var purchaseViewModelFactory: PurchaseViewModel.PurchaseViewModelFactory

    /**
     * Scoped to the activity by ViewModelProvider, so fragments of the same activity share one
     * instance and one proActive state.
     */
    lateinit var purchaseViewModel: PurchaseViewModel

    /**
     * PreferenceFragmentCompat calls this from inside super.onCreate, before injection runs, so it
     * reads the login state through Utils rather than through the injected fields.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preferences)


        val isLoggedOut = Utils.isLoggedOut(context)
        if (isLoggedOut) {
            // Both keys must exist in R.xml.preferences, or the !! throws when a logged-out user
            // opens the screen.
            val prefSync = findPreference<SwitchPreferenceCompat>("pref_synchronisation")!!
            val cat = findPreference<PreferenceCategory>("category_synchronisation")!!
            cat.removePreference(prefSync)
            cat.isVisible = false
        }
    }


    private fun showPaywall() {
        // launchIfNeeded opens the paywall only when the named entitlement is not active; the
        // outcome comes back through onActivityResult.
        paywallActivityLauncher.launchIfNeeded("pokecardex_plus", "pokecardex_plus")
    }

    private fun logout() {
        // The wishlist save work is queued before the login keys are removed.
        scheduleWishlistSaves(WorkManager.getInstance(requireContext()))

        prefs.edit().remove(Const.connexion).remove(Const.recentLogin).apply()
        // Overwrites the stored pseudo and email so a later check in onViewCreated finds no
        // account details to show.
        preferencesManager.pseudo = ""
        preferencesManager.email = ""

        startActivity(Intent(context, LoginActivity::class.java))
        // Finishing the host activity keeps the back button from returning to settings after
        // logout.
        requireActivity().finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setHasOptionsMenu makes onPrepareOptionsMenu run, and that method clears the menu.
        setHasOptionsMenu(true)
        (activity?.application as AnalyticsApplication).appComponent.injectSettingsFragment(this)
        //Initialize the Paywall Activity Launcher
        paywallActivityLauncher = PaywallActivityLauncher(this, this)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Removes any items the host activity put in the menu, so this screen shows none.
        menu.clear()
    }

    /**
     * Runs again each time the user comes back, for example from LoginActivity or
     * DeleteAccountActivity, so the title and visibility follow the current login state rather
     * than the state captured in onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        val isLogged = !Utils.isLoggedOut(context)
        val actionAccount = findPreference<Preference>("account_action")!!
        val deleteAccount = findPreference<Preference>("delete_account")!!
        val accountDetail = findPreference<Preference>("account_details")!!
        if (isLogged) {
            actionAccount.setTitle(R.string.deconnexion)
            deleteAccount.isVisible = true
            accountDetail.isVisible = true
        } else {
            actionAccount.setTitle(R.string.connexion)
            deleteAccount.isVisible = false
            accountDetail.isVisible = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Purchase

        val activity = requireActivity()

        purchaseViewModel = ViewModelProvider(activity, purchaseViewModelFactory).get(PurchaseViewModel::class.java)

        //Components inside Premium Category
        val settingReverses = findPreference<SwitchPreferenceCompat>("count_reverses")
        // These four switches are looked up once here and then changed by the proActive observer
        // below, which uses !! on them, so their keys must exist.
        val settingFirstEdition = findPreference<SwitchPreferenceCompat>("count_first_edition")
        val settingAlternates = findPreference<SwitchPreferenceCompat>("count_alternates")
        val settingMasterSet = findPreference<SwitchPreferenceCompat>("master_set")

        val saveFilters = findPreference<SwitchPreferenceCompat>("save_filters")
        saveFilters?.onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, newValue -> // the event will be performed before the setting value is changed, so newValue
                    // is opposite of original value
                    if (newValue == false) {
                        // Turning the switch off sends a new default CardsFilters to subscribers
                        // and clears the stored filters; returning true lets the new value be
                        // saved.
                        cardsFilters.onNext(CardsFilters())
                        preferencesManager.resetFilters()
                    }
                    true
                }

        val contact = findPreference<Preference>("contact")!!
        contact.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            // ACTION_SENDTO with a mailto URI limits the chooser to email apps; EXTRA_EMAIL
            // carries a single recipient.
            val emailIntent = Intent(Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", "support@collector-app.example", null)).apply {
                putExtra(Intent.EXTRA_EMAIL, Array(1) {
                    "support@collector-app.example"
                })
            }
            startActivity(Intent.createChooser(emailIntent, resources.getString(R.string.contact_us)))
            true
        }

        val selectionSets = findPreference<Preference>("selection")!!
        selectionSets.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            startActivity(Intent(context, SelectionSeriesActivity::class.java))
            true
        }

        val selectionRarities = findPreference<Preference>("selection_raretes")!!
        selectionRarities.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            startActivity(Intent(context, SelectionRaretesActivity::class.java))
            true
        }

        val privacy = findPreference<Preference>("privacy")!!
        privacy.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            startActivity(Intent(context, PrivacyActivity::class.java))
            true
        }

        val help = findPreference<Preference>("help")!!
        help.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            startActivity(Intent(context, FaqActivity::class.java))
            true
        }

        val about = findPreference<Preference>("about")!!
        about.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            startActivity(Intent(context, AboutActivity::class.java))
            true
        }

        val synchronize = findPreference<UpdateDataPreference>("synchronize")!!
        synchronize.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            // Does nothing if the fragment is no longer attached to an activity.
            this@SettingsFragment.activity?.let { Utils.updateDatabase(it, true) }
            true
        }
        // Reads the stored update flag, defaulting to false when the flag has never been written.
        synchronize.setUpdateAvailable(prefs.getBoolean(Const.updateAvailable, false))

        val changeLangue = findPreference<UpdateDataPreference>("change_zone")!!
        changeLangue.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            startActivity(Intent(context, SelectLangageActivity::class.java))
            true
        }

        val notation = findPreference<Preference>("notation")!!
        notation.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            try {
                // If no app handles the market URI, startActivity throws; the catch turns that
                // into a warning toast instead of a crash.
                val rateIntent = Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.application.pokecardex"))
                startActivity(rateIntent)
            } catch (e: Exception) {
                Toasty.warning(requireContext().applicationContext, getString(R.string.impossible_action), Toast.LENGTH_SHORT, true).show()
            }
            true
        }

        val cgv = findPreference<Preference>("cgv")!!
        cgv.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            try {
                // Any exception thrown while opening the URL is caught and shown as the same
                // warning toast.
                openUrl(requireActivity(), "https://www.collector-app.example/terms")
            } catch (e: Exception) {
                Toasty.warning(requireContext().applicationContext, getString(R.string.impossible_action), Toast.LENGTH_SHORT, true).show()
            }
            true
        }

        val deleteAccount = findPreference<Preference>("delete_account")!!
        deleteAccount.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            startActivity(Intent(context, DeleteAccountActivity::class.java))
            true
        }

        try {
            // Flags 0 ask only for basic package info; if the lookup fails, the version entry
            // keeps the summary from the XML.
            val versionName = requireActivity().packageManager.getPackageInfo(
                    requireActivity().packageName, 0).versionName
            val version = findPreference<Preference>("version")!!
            version.summary = versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        val actionAccount = findPreference<Preference>("account_action")!!
        // Captured once when the view is created; the click listener below reads the login state
        // at click time, and onResume refreshes the titles and visibility.
        val isLogged = !Utils.isLoggedOut(context)

        if (isLogged) {
            actionAccount.setTitle(R.string.deconnexion)
        } else {
            deleteAccount.isVisible = false
            actionAccount.setTitle(R.string.connexion)
        }
        actionAccount.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            // Checks the login state again at click time, so a login made since the view was
            // created leads to the logout dialog rather than the login screen.
            if (!Utils.isLoggedOut(context)) {
                val dialog = MaterialAlertDialogBuilder(requireContext())
                        .setMessage(R.string.deconnexion_alert)
                        .setTitle(R.string.deconnexion)
                        .setPositiveButton(R.string.oui) { _: DialogInterface?, _: Int ->
                           logout()
                        }
                        .setNegativeButton(R.string.non) { alert: DialogInterface, _: Int -> alert.dismiss() }
                dialog.show()
            } else {
                startActivity(Intent(context, LoginActivity::class.java))
            }
            true
        }
        val accountDetails = findPreference<Preference>("account_details")!!
        val pseudo = preferencesManager.pseudo
        val email = preferencesManager.email

        // Shown only when logged in and both values are non-empty; trimIndent removes the
        // template's indentation, so the summary has the pseudo on the first line and the email on
        // the second.
        if (isLogged && !TextUtils.isEmpty(pseudo) && !TextUtils.isEmpty(email)) {
            accountDetails.isVisible = true
            accountDetails.summary = """
    $pseudo
    $email
    """.trimIndent()
        } else {
            accountDetails.isVisible = false
        }

    // Bound to viewLifecycleOwner, so it runs on each proActive change while the view exists and
    // stops once the view is destroyed.
    purchaseViewModel.proActive.observe(viewLifecycleOwner) { proActive ->

        val proFeaturePrefix = "pro_feature_"
        // The five pro_feature_ entries, 1 to 5, are looked up with ?. so a missing key is
        // skipped; each is hidden once pro is active, and until then a click opens the paywall.
        findPreference<PremiumPreference>(proFeaturePrefix + "1")?.apply {
            isVisible = !proActive
            setOnClickListener { showPaywall() }
        }
        findPreference<PremiumPreference>(proFeaturePrefix + "2")?.apply {
            isVisible = !proActive
            setOnClickListener { showPaywall() }
        }
        findPreference<PremiumPreference>(proFeaturePrefix + "3")?.apply {
            isVisible = !proActive
            setOnClickListener { showPaywall() }
        }
        findPreference<PremiumPreference>(proFeaturePrefix + "4")?.apply {
            isVisible = !proActive
            setOnClickListener { showPaywall() }
        }
        findPreference<PremiumPreference>(proFeaturePrefix + "5")?.apply {
            isVisible = !proActive
            setOnClickListener { showPaywall() }
        }

        findPreference<PremiumAdvertisementPreference>("pro_access")?.apply {
            isVisible = !proActive
            onClickListener = { showPaywall() }
        }
        // With pro active, the rarity selection and the four switches are enabled, and their
        // stored values are left alone. Without pro, the switches are set to fixed values:
        // reverses and first edition on, alternates and master set off.
        if (proActive) {
            selectionRarities.isEnabled = true
            settingReverses!!.isEnabled = true
            settingAlternates!!.isEnabled = true
            settingFirstEdition!!.isEnabled = true
            settingMasterSet!!.isEnabled = true
        } else {
            settingReverses!!.isChecked = true
            settingFirstEdition!!.isChecked = true
            settingAlternates!!.isChecked = false
            settingMasterSet!!.isChecked = false
        }
    }



   }

    override fun onActivityResult(result: PaywallResult) {
        // when is used as a statement here, so the null for a cancel or error is discarded and
        // nothing changes. A purchase or restore passes the new customer info to the view model,
        // and a new proActive value then reaches the observer above.
        when (result) {
            PaywallResult.Cancelled,
            is PaywallResult.Error ->
                null
            is PaywallResult.Purchased ->
                purchaseViewModel.updateEntitlements(result.customerInfo)
            is PaywallResult.Restored ->
                purchaseViewModel.updateEntitlements(result.customerInfo)
        }

    }

    companion object
}
