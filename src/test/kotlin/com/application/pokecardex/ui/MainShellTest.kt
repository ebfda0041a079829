/*
 * Drives the app's main screen through its drawer and settings, against the shared test server. It
 * checks that each drawer item shows its fragment or starts its activity, and covers logout and
 * login from settings, and account deletion followed by a refused login. It also covers the login
 * help sheet's link, consent and banner ads for free versus paid users, and the launch and day
 * counts behind the rating prompt. Screens open through AppTest helpers, and started activities
 * are checked through the next started intent.
 */
package com.application.pokecardex.ui

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import com.application.pokecardex.AppTest
import com.application.pokecardex.R
import com.application.pokecardex.base.Const
import com.application.pokecardex.ui.camera.CameraScanActivity
import com.application.pokecardex.ui.home.LoginActivity
import com.application.pokecardex.ui.home.LoginIssuesBottomSheet
import com.application.pokecardex.ui.others.DeleteAccountActivity
import com.application.pokecardex.ui.others.SelectLangageActivity
import com.application.pokecardex.ui.others.SettingsFragment
import com.application.pokecardex.ui.others.SynchronizationActivity
import com.google.android.ump.UserMessagingPlatform
import com.revenuecat.purchases.Purchases
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The main shell's drawer, and the account jobs reached from it: logout and account deletion. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() { AppTest.baseUrl }
    }

    @Test
    fun theDrawerOpensEachOfItsItems() {
        val main = AppTest.openCollection()
        // Each drawer id is paired with the simple class name of the fragment it must show;
        // openDrawerItem returns the fragment that is shown.
        val screens = mapOf(4L to "RechercheFragment", 2L to "StatistiquesTabFragment", 12L to "ListesFragment",
            3L to "WishListFragment", 10L to "CartesGradeesFragment", 14L to "NewsFragment", 5L to "ScansBlocsFragment",
            6L to "SettingsFragment", 1L to "SeriesTabFragment")
        screens.forEach { (id, name) -> assertEquals(name, AppTest.openDrawerItem(main, id).javaClass.simpleName) }
        // These ids start activities instead of fragments, so the check reads the component of the
        // next started intent.
        val activities = mapOf(13L to CameraScanActivity::class.java, 8L to SelectLangageActivity::class.java,
            7L to SynchronizationActivity::class.java)
        activities.forEach { (id, type) ->
            main.binding.slider.setSelection(id)
            assertEquals(type.name, AppTest.nextStarted()!!.component!!.className)
        }
    }

    @Test
    fun logoutFromTheSettingsReturnsToLogin() {
        // Opening with a user name gives a logged-in session, so the account preference is titled
        // as logout; without one, as in the next test, it reads as login.
        val main = AppTest.openCollection("kasumi")
        val settings = AppTest.openDrawerItem(main, 6L) as SettingsFragment
        assertEquals(main.getString(R.string.deconnexion), settings.findPreference<Preference>("account_action")!!.title)
        settings.findPreference<Preference>("account_action")!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTest.follow(LoginActivity::class.java)
        // The login flag is removed from the preferences outright rather than set to false, and
        // the main screen is finishing, so Back does not return to it.
        assertFalse(AppTest.prefs.contains(Const.connexion))
        assertTrue(main.isFinishing)
    }

    @Test
    fun aUserWithoutAccountLogsInFromTheSettings() {
        val main = AppTest.openCollection()
        val settings = AppTest.openDrawerItem(main, 6L) as SettingsFragment
        // Without an account, both the deletion entry and the synchronisation category are hidden.
        assertFalse(settings.findPreference<Preference>("delete_account")!!.isVisible)
        assertFalse(settings.findPreference<Preference>("category_synchronisation")!!.isVisible)
        val account = settings.findPreference<Preference>("account_action")!!
        assertEquals(main.getString(R.string.connexion), account.title)
        account.performClick()
        AppTest.follow(LoginActivity::class.java)
    }

    @Test
    fun deletingTheAccountLogsOutAndTheServerForgetsIt() {
        val main = AppTest.openCollection("brock")
        val settings = AppTest.openDrawerItem(main, 6L) as SettingsFragment
        settings.findPreference<Preference>("delete_account")!!.performClick()
        val delete = AppTest.follow(DeleteAccountActivity::class.java)
        // The password and the checked confirmation box are both filled in before the delete
        // button is pressed.
        delete.binding.password.setText("secret1")
        delete.binding.confirmDelete.isChecked = true
        delete.binding.deleteAccountButton.performClick()
        AppTest.follow(LoginActivity::class.java)
        val login = AppTest.login("brock", "secret1")
        // After deletion, the server answers the old credentials with the wrong-password message,
        // which shows the account is gone.
        AppTest.waitUntil { AppTest.screenShows(login, login.getString(R.string.wrong_password_login)) }
    }

    @Test
    fun theLoginHelpSheetOpensThePasswordRecoveryPage() {
        AppTest.defaultPrefs.edit().putBoolean(Const.preferenceFirstStart, false).commit()
        val url = "https://www.collection-app.example/forums/ucp.php?mode=sendpassword"
        // A resolver entry is registered for the page's view intent so that Robolectric's package
        // manager finds an activity for it; the test then reads back the data of the started
        // intent.
        shadowOf(AppTest.context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.loginIssues.performClick()
        // Idling the main looper runs the fragment transaction that shows the sheet before the
        // test looks it up.
        shadowOf(Looper.getMainLooper()).idle()
        // single() also fails if the sheet was added twice.
        val sheet = login.supportFragmentManager.fragments.filterIsInstance<LoginIssuesBottomSheet>().single()
        sheet.binding!!.forgotPassword.performClick()
        assertEquals(url, AppTest.nextStarted()!!.dataString)
    }

    @Test
    fun aFreeUserGivesConsentAndGetsABanner() {
        val main = AppTest.openCollection()
        // Waiting until the banner is loading, then checking consent, shows that a free user can
        // be served ads and has the banner container shown.
        AppTest.waitUntil { main.binding.mainActivityAdview.isLoading }
        assertTrue(UserMessagingPlatform.getConsentInformation(main).canRequestAds())
        assertEquals(View.VISIBLE, main.binding.adviewContainer.visibility)
    }

    @Test
    fun aProUserIsNotAskedForConsentAndGetsNoBanner() {
        // Marks the plus entitlement active in the purchases SDK before the screen opens, so the
        // paid status is already set when the screen starts.
        Purchases.sharedInstance.setActiveEntitlementsForTests("pokecardex_plus")
        val main = AppTest.openCollection()
        // Waiting for the container to be gone, then checking consent and loading, shows that the
        // paid user was neither allowed ads nor shown a banner.
        AppTest.waitUntil { main.binding.adviewContainer.visibility == View.GONE }
        assertFalse(UserMessagingPlatform.getConsentInformation(main).canRequestAds())
        assertFalse(main.binding.mainActivityAdview.isLoading)
    }

    @Test
    fun theRatingIsAskedOnceAfterFiveLaunchesOverThreeDays() {
        val rater = AppTest.openCollection().appRaterManager // the main screen's start is the first launch
        // The helper moves the stored first launch back by whole days of 86,400,000 ms each, so
        // the day rule can be tested without waiting.
        val firstLaunch = { days: Int -> AppTest.prefs.edit().putLong("RATER_FIRST_LAUNCH", System.currentTimeMillis() - days * 86_400_000L).commit() }
        // With the screen's own start, three more calls make four launches; even with the first
        // launch four days back, there is still no prompt.
        repeat(3) { rater.showRaterIfNeeded() }
        firstLaunch(4)
        assertFalse(rater.shouldAskForRating())
        // This fifth launch, with the first launch only two days back, still gives no prompt.
        rater.showRaterIfNeeded()
        firstLaunch(2)
        assertFalse(rater.shouldAskForRating())
        firstLaunch(4)
        // Five launches and four days ask for a rating once; the next call answers false, so the
        // prompt is not repeated.
        assertTrue(rater.shouldAskForRating())
        assertFalse(rater.shouldAskForRating())
    }
}
