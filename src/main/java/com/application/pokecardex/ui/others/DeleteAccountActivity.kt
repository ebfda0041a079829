/*
 * Lets the user delete their account. The delete button appears only once a password is typed and
 * the confirmation box is checked. A tap sends the password to the server; a response state of 0
 * means success, and local data is then cleared either with or without the collection, based on
 * the deleteCollection checkbox. Any other state shows the wrong-password message. Loading and
 * button-enabled states are toggled around the request, and the subscription is added to the
 * activity's disposables.
 */
package com.application.pokecardex.ui.others

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import com.application.pokecardex.R
import com.application.pokecardex.base.Const
import com.application.pokecardex.base.ViewBindingActivity
import com.application.pokecardex.database.JapanSynchronizationManager
import com.application.pokecardex.database.SynchronizationManager
import com.application.pokecardex.database.WorldSynchronizationManager
import com.application.pokecardex.databinding.DeleteAccountLayoutBinding
import com.application.pokecardex.managers.PreferencesManager
import com.application.pokecardex.networking.ServiceAPI
import com.application.pokecardex.ui.home.LoginActivity
import com.application.pokecardex.util.AnalyticsApplication
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class DeleteAccountActivity : ViewBindingActivity<DeleteAccountLayoutBinding>() {

    @Inject
    lateinit var serviceAPI: ServiceAPI
    @Inject
    lateinit var worldSynchronizationManager: WorldSynchronizationManager
    @Inject
    lateinit var japanSynchronizationManager: JapanSynchronizationManager
    @Inject
    lateinit var synchronizationManager: SynchronizationManager
    @Inject
    lateinit var preferencesManager: PreferencesManager

    override val bindingInflater: (LayoutInflater) -> DeleteAccountLayoutBinding
        get() = DeleteAccountLayoutBinding::inflate

    private lateinit var fadeInAnimation: AlphaAnimation
    private lateinit var fadeOutAnimation: AlphaAnimation

    /**
     * Removes the stored connection and recent-login entries, switches to offline mode and opens
     * the login screen; the caller still has to finish this activity.
     */
    private fun logout() {
        preferences.edit()
            .remove(Const.connexion)
            .remove(Const.recentLogin)
            .apply()
        enableOfflineMode()
        startActivity(Intent(this, LoginActivity::class.java))
    }

    private fun updateDeleteButton() {
        // The button is shown only when the password field is non-empty and the confirmation box
        // is checked; otherwise it is GONE and cannot be tapped.
        binding.deleteAccountButton.visibility = if (!TextUtils.isEmpty(binding.password.text.toString()) && binding.confirmDelete.isChecked) View.VISIBLE else View.GONE
    }

    private fun showLoading() {
        // A new 200 ms fade is built on each call and attached to the progress bar before it
        // becomes visible.
        fadeInAnimation = AlphaAnimation(0.0f, 1.0f)
        fadeInAnimation.duration = 200
        binding.progressBar.animation = fadeInAnimation
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        // Re-enables the delete button that the click handler disabled, so the user can retry
        // after an error or a wrong password.
        binding.deleteAccountButton.isEnabled = true
        fadeOutAnimation = AlphaAnimation(1.0f, 0.0f)
        fadeOutAnimation.duration = 200
        binding.progressBar.animation = fadeOutAnimation
        binding.progressBar.visibility = View.GONE
    }

    private fun enableOfflineMode() {
        // Sets the offline flag, blanks the stored salt and also clears the world and Japan salts
        // held by PreferencesManager.
        preferences.edit().putBoolean("PREFERENCE_OFFLINE", true).putString(Const.saltAppli, "").apply()
        preferencesManager.setSaltAppli("")
        preferencesManager.setSaltAppliJapan("")
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        (application as AnalyticsApplication).appComponent.injectDeleteAccountActivity(this)
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.deleteToolbar)
        showHomeUpButton()
        supportActionBar?.title = getString(R.string.delete_account)

        // All three callbacks recompute visibility; only afterTextChanged and onTextChanged see
        // the new text, while beforeTextChanged still sees the old one.
        binding.password.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                updateDeleteButton()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateDeleteButton()
            }

            override fun afterTextChanged(s: Editable) {
                updateDeleteButton()
            }
        })
        binding.confirmDelete.setOnCheckedChangeListener { _, _ -> updateDeleteButton() }
        binding.deleteAccountButton.setOnClickListener {
            showLoading()
            // Disabling the button blocks repeat taps that would send a second delete request
            // while one is in flight.
            binding.deleteAccountButton.isEnabled = false
            // On state 0 the local clear runs first and the response is passed on only after it
            // completes; on any other state the Completable finishes at once and the response goes
            // straight through.
            disposables.add(
                serviceAPI.deleteAccount(binding.password.text.toString()).flatMap { response ->
                    (if (response.state == 0)
                        if (binding.deleteCollection.isChecked)
                            synchronizationManager.clearWithCollection()
                        else
                            synchronizationManager.clearWithoutCollection()
                    else
                        Completable.complete()).andThen(Single.just(response))
                }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onSuccess = { response ->
                        hideLoading()
                        if (response.state == 0) {
                            // With the collection deleted, only offline mode is turned on;
                            // otherwise logout also clears the login entries and opens
                            // LoginActivity.
                            if (binding.deleteCollection.isChecked) {
                                enableOfflineMode()
                            } else {
                                logout()
                            }
                            this.finish()
                        } else {
                            // A nonzero state is treated as a wrong password; a network or
                            // clearing error only hides the loading indicator and shows no
                            // message.
                            binding.wrongPassword.visibility = View.VISIBLE
                        }
                    }, onError = { hideLoading() })
            )
        }
    }
}
