/*
 * Drives the login screen: the first launch goes to the intro screen, and later launches wire the
 * login, help, sign-up and "later" buttons. A login click checks for a network, counts local
 * additions from both ajouts DAOs and may ask for confirmation before calling attemptLogin. On
 * success, attemptLogin initializes the rarity selection, stores the account values in preferences
 * and starts SynchronizationActivity. The offline choice initializes the same selection and starts
 * that activity in offline mode with user id -1. Each Rx subscription is added to the inherited
 * requestDisposables, and the companion handlers get the activity passed in explicitly.
 */
package com.application.pokecardex.ui.home

import android.app.ActivityOptions
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.preference.PreferenceManager
import com.application.pokecardex.R
import com.application.pokecardex.base.Const
import com.application.pokecardex.database.dao.AjoutsDao
import com.application.pokecardex.database.repository.SelectionRaretesRepository
import com.application.pokecardex.databinding.ActivityLoginBinding
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.networking.ServiceAPI
import com.application.pokecardex.ui.others.SynchronizationActivity
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.google.android.gms.analytics.HitBuilders
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import es.dmoral.toasty.Toasty
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LoginActivity : HomeActivity<ActivityLoginBinding>() {

    @Inject
    lateinit var serviceAPI: ServiceAPI
    @Inject
    lateinit var preferencesManager: PreferencesManager
    @Inject
    lateinit var defaultSharedPreferences: SharedPreferences
    /**
     * Its count is added to ajoutsJapDao's count in onLoginClicked to decide whether to warn about
     * switching accounts.
     */
    @Inject
    lateinit var ajoutsDao: AjoutsDao
    @Inject
    lateinit var ajoutsJapDao: AjoutsDao
    /**
     * initializeSelection must complete before a successful login is handled, and before the
     * offline synchronization starts.
     */
    @Inject
    lateinit var selectionRaretesRepository: SelectionRaretesRepository

    override val bindingInflater: (LayoutInflater) -> ActivityLoginBinding
        get() = ActivityLoginBinding::inflate

    public override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        (application as AnalyticsApplication).appComponent.injectLoginActivity(this)

        // A missing key defaults to true, so a fresh install counts as a first start. The key is
        // then written as false, so the intro is shown only once.
        if (defaultSharedPreferences.getBoolean(Const.preferenceFirstStart, true)) {

            startActivity(Intent(this@LoginActivity, IntroActivity::class.java))
            defaultSharedPreferences.edit().putBoolean(Const.preferenceFirstStart, false).putBoolean("pref_validation", true).apply()
            preferencesManager.onFirstLaunch()

            // The else branch never runs on this path, so no listeners are set on the binding
            // before the activity closes.
            finish()

        } else {

            overlayView = binding.overlayLayout

            // Default preferences values
            PreferenceManager.setDefaultValues(this@LoginActivity, R.xml.preferences, false)

            // Sets the typeface before the transformation method; the transformation masks the
            // typed characters without changing the stored text.
            binding.password.typeface = Typeface.DEFAULT
            binding.password.transformationMethod = PasswordTransformationMethod()

            binding.connexion.setOnClickListener { v -> onLoginClicked(this@LoginActivity, v) }

            binding.loginIssues.setOnClickListener { v -> showLoginIssues(this@LoginActivity, v) }

            binding.signUpLater.setOnClickListener { v -> showNoSignUpWarning(this@LoginActivity, v) }

            binding.inscription.setOnClickListener { v -> openSignUp(this@LoginActivity, v) }

        }
    }

    public override fun onResume() {

        super.onResume()

        analyticsTracker.setScreenName("Login Activity")
        analyticsTracker.send(HitBuilders.ScreenViewBuilder().build())
    }

    /**
     * This is public because the warning dialog in onLoginClicked calls it as well as the direct
     * path. fadeIn runs before the request, and each branch below calls fadeOut.
     */
    fun attemptLogin() {
        fadeIn()
        requestDisposables.add(serviceAPI.login(binding.pseudo.text.toString(), binding.password.text.toString())
                .flatMap { loginResponse ->
                    if (loginResponse.state != null && loginResponse.state!!) {
                        // When state is true, initializeSelection must complete before the
                        // response is emitted again. If it fails, the chain goes to onError rather
                        // than onNext. If state is false or null, the response is passed through
                        // unchanged.
                        selectionRaretesRepository.initializeSelection().andThen(Observable.just(loginResponse))
                    } else Observable.just(loginResponse)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { response ->
                    fadeOut()
                    when {
                        // A null state falls through to the generic general_error snackbar,
                        // whatever errorCode holds.
                        response.state != null -> {
                            when {
                                response.state!! -> {
                                    preferencesManager.resetForLogin()
                                    val crashlytics = FirebaseCrashlytics.getInstance()
                                    // Tags crash reports with the numeric user id as a string, for
                                    // example 42 becomes "42".
                                    crashlytics.setUserId(response.idUser.toString())
                                    // The pseudo is read again from the text field at this point;
                                    // the value sent to the server is not kept.
                                    preferences.edit().putString(Const.saltAppli, response.saltAppli)
                                            .putBoolean("PREFERENCE_OFFLINE", false)
                                            .putInt(Const.id, response.idUser)
                                            .putString(Const.pseudo, binding.pseudo.text.toString())
                                            .putBoolean(Const.recentLogin, true).apply()

                                    // Start synchronization
                                    startActivityForResult(SynchronizationActivity.createIntent(this@LoginActivity, false, false, response.idUser, true), 1)
                                }
                                else -> {
                                    // Codes 10 and 11 both show the wrong-password message, 13
                                    // shows the captcha dialog, and any other code is put into the
                                    // error_login_generic text.
                                    when (response.errorCode) {
                                        10, 11 -> Snackbar.make(binding.root, R.string.wrong_password_login, Snackbar.LENGTH_LONG).show()
                                        13 -> {
                                            val view = layoutInflater.inflate(R.layout.dialog_captcha, null, false)
                                            val alertDialog = MaterialAlertDialogBuilder(this)
                                                    .setView(view)
                                                    .setPositiveButton(this@LoginActivity.resources.getString(R.string.ok), { dialog, _ ->
                                                        dialog.dismiss()
                                                    })
                                            val dialog = alertDialog.show()
                                            // The dialog_captcha layout must contain textView4, or
                                            // the non-null assertion throws. Linkify then makes
                                            // the web addresses in its text clickable.
                                            val textView = view.findViewById<TextView>(R.id.textView4)!!
                                            Linkify.addLinks(textView, Linkify.WEB_URLS)
                                            dialog.show()
                                        }
                                        else -> Snackbar.make(binding.root, getString(R.string.error_login_generic, response.errorCode), Snackbar.LENGTH_LONG).show()
                                    }
                                }
                            }
                        }
                        else -> {
                            Snackbar.make(binding.root, R.string.general_error, Snackbar.LENGTH_LONG).show()
                        }
                    }
                }, onError = { t ->
                    reportError(t)
                    fadeOut()
                }))
    }

    /**
     * The button handlers live here and take the activity as an argument. The lambdas in onCreate
     * pass this@LoginActivity to them.
     */
    companion object {

        private fun openSignUp(activity: LoginActivity, view: View) {
            val intent = Intent(activity, InscriptionActivity::class.java)
            activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle())
        }

        /**
         * Without a network, the handler shows only an error toast. With one, it sums both
         * additions counts (for example 3 + 2 = 5) and shows a warning dialog if that sum is above
         * 0 and Utils.shouldWarnOnAccountSwitch is true; otherwise it logs in at once.
         */
        private fun onLoginClicked(activity: LoginActivity, view: View) {

            Utils.hideKeyboard(activity, view)

            if (Utils.isNetworkAvailable(activity.applicationContext)) {
                activity.requestDisposables.add(activity.ajoutsDao.countAll()
                        .flatMap { countEN -> activity.ajoutsJapDao.countAll().map { it + countEN } }
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onSuccess = { count ->
                            if (Utils.shouldWarnOnAccountSwitch(activity) && count > 0) {
                                // The message includes the typed pseudo. Cancel does nothing, so
                                // no login request is sent.
                                MaterialAlertDialogBuilder(activity)
                                        .setMessage(activity.getString(R.string.connect_new_account_warning,
                                                activity.binding.pseudo.text.toString()))
                                        .setTitle(R.string.warning)
                                        .setPositiveButton(R.string.connexion) { _, _ -> activity.attemptLogin() }
                                        .setNegativeButton(R.string.annuler) { _, _ -> }
                                        .show()
                            } else {
                                activity.attemptLogin()
                            }
                        }, onError = {
                            // Ignore
                        }))
            } else {
                Toasty.error(activity.applicationContext,
                        activity.getString(R.string.internet_connexion), Toast.LENGTH_SHORT, true).show()
            }

        }

        /**
         * The string is the fragment tag used by the support fragment manager.
         */
        private fun showLoginIssues(activity: LoginActivity, view: View) {
            LoginIssuesBottomSheet.newInstance().show(activity.supportFragmentManager, "LoginIssuesBottomSheet")
        }

        /**
         * Confirming starts initializeSelection off the main thread and closes the dialog without
         * waiting for it. Only when it completes are the login state reset, offline mode and
         * recentLogin set to true, and synchronization started with user id -1. If it fails,
         * nothing further happens.
         */
        private fun showNoSignUpWarning(activity: LoginActivity, view: View) {

            val alertDialog = MaterialAlertDialogBuilder(activity)
                    .setTitle(activity.getString(R.string.warning_title))
                    .setMessage(activity.getString(R.string.no_sign_up))
                    .setPositiveButton(activity.resources.getString(R.string.jai_compris)) { dialog, _ ->
                        activity.requestDisposables.add(activity.selectionRaretesRepository.initializeSelection()
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(
                                        onError = {
                                            // Ignore
                                        },
                                        onComplete = {
                                            activity.preferencesManager.resetForLogin()
                                            activity.preferences.edit()
                                                    .putBoolean("PREFERENCE_OFFLINE", true)
                                                    .putBoolean(Const.recentLogin, true).apply()

                                            // Start synchronization in offline mode
                                            activity.startActivityForResult(SynchronizationActivity.createIntent(activity, false, true, -1), 1)
                                        }
                                ))
                        dialog.dismiss()
                    }
                    .setNegativeButton(activity.resources.getString(R.string.annuler)) { d, _ -> d.dismiss() }

            alertDialog.show()
        }
    }

}
