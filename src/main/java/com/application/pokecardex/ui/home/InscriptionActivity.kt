package com.application.pokecardex.ui.home

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import com.application.pokecardex.R
import com.application.pokecardex.databinding.ActivityInscriptionBinding
import com.application.pokecardex.networking.ServiceAPI
import com.application.pokecardex.util.AnalyticsApplication
import com.application.pokecardex.util.Utils
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Registration: the form is checked here, the server refuses a pseudo (61) or an e-mail (62)
 * already used; on success the form gives way to the confirmation view.
 */
class InscriptionActivity : HomeActivity<ActivityInscriptionBinding>() {
    @Inject
    lateinit var serviceApi: ServiceAPI

    override val bindingInflater: (LayoutInflater) -> ActivityInscriptionBinding
        get() = ActivityInscriptionBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as AnalyticsApplication).appComponent.injectInscriptionActivity(this)
        overlayView = binding.overlayLayout
        binding.inscriptionButton.setOnClickListener { v -> onSignUpClicked(v) }
        binding.backHome.setOnClickListener { finish() }
    }

    private fun onSignUpClicked(view: View) {
        Utils.hideKeyboard(this, view)
        val pseudo = binding.inscriptionPseudo.text.toString().trim()
        val email = binding.email.text.toString().trim()
        val password = binding.password.text.toString()
        binding.textInputPseudo.error = if (pseudo.length < 3) getString(R.string.min_size_pseudo) else null
        binding.textInputEmail.error = if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) getString(R.string.no_email) else null
        binding.textInputPassword.error = if (password.length < 6) getString(R.string.password_wrong_size) else null
        binding.textInputPasswordRepeat.error =
            if (password != binding.passwordRepeat.text.toString()) getString(R.string.password_no_matching) else null
        if (binding.textInputPseudo.error != null || binding.textInputEmail.error != null ||
            binding.textInputPassword.error != null || binding.textInputPasswordRepeat.error != null) return
        if (!binding.cguCheckBox.isChecked) {
            Snackbar.make(binding.root, R.string.accept_cond, Snackbar.LENGTH_LONG).show()
            return
        }
        fadeIn()
        requestDisposables.add(serviceApi.inscription(pseudo, email, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { fadeOut(); reportError(it) }, onNext = { response ->
                fadeOut()
                when {
                    response.state == true -> {
                        binding.inscriptionForm.visibility = View.GONE
                        binding.pseudo.text = pseudo
                        binding.emailValidated.text = email
                        binding.inscriptionCheckView.visibility = View.VISIBLE
                    }
                    response.errorCode == 61 -> binding.textInputPseudo.error = getString(R.string.pseudo_already_used)
                    response.errorCode == 62 -> binding.textInputEmail.error = getString(R.string.email_already_used)
                    else -> Snackbar.make(binding.root, R.string.general_error, Snackbar.LENGTH_LONG).show()
                }
            }))
    }
}
