/*
 * Base activity that inflates a subclass-supplied view binding in onCreate, sets its root as the
 * content view, shows a Snackbar for every error passed to reportError, and initializes the Mobile
 * Ads SDK before loading a banner. The binding is reached only through the lateinit field, so
 * binding and reportError work only after onCreate has run.
 */
package com.application.pokecardex.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.application.pokecardex.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.material.snackbar.Snackbar
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException

abstract class ViewBindingActivity<VB: ViewBinding>() : BaseActivity() {
    /**
     * Subclasses supply the inflate function. It is called exactly once, in onCreate, with the
     * activity's layoutInflater.
     */
    protected abstract val bindingInflater: (LayoutInflater) -> VB
    private lateinit var _binding: VB
    /**
     * Reading this before onCreate assigns _binding throws UninitializedPropertyAccessException.
     */
    val binding: VB get() = _binding


    /**
     * Guards initializeMobileAdsSdk so the SDK setup and the banner load run at most once per
     * activity instance, even under concurrent calls.
     */
    private val adsInitialized = AtomicBoolean(false)
    val sdkReady = AtomicBoolean(false)

    /**
     * Timeouts, HTTP errors and all other errors each get their own message. Status 500 and above
     * shows the server-down text. A lower code, such as 404, is formatted together with the
     * exception message into http_error.
     */
    override fun reportError(e: Throwable) {
        super.reportError(e)
        if (e is SocketTimeoutException) {
            Snackbar.make(binding.root, R.string.server_timeout_toast, Snackbar.LENGTH_LONG)
                .show()
        } else if (e is retrofit2.HttpException) {
            if (e.code() >= 500) {
                Snackbar.make(binding.root, getString(R.string.server_down), Snackbar.LENGTH_LONG)
                    .show()
            } else {
                Snackbar.make(
                    binding.root, getString(R.string.http_error, e.code(), e.localizedMessage),
                    Snackbar.LENGTH_LONG
                ).show()
            }
        } else {
            Snackbar.make(binding.root, R.string.general_error, Snackbar.LENGTH_LONG)
                .show()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = bindingInflater.invoke(layoutInflater)
        setContentView(binding.root)
    }

    fun initializeMobileAdsSdk(adView: AdView) {
        // getAndSet returns the previous value, so only the first call sees false and continues.
        // Every later call returns immediately.
        if (adsInitialized.getAndSet(true)) return

        // Run on a background dispatcher
        CoroutineScope(Dispatchers.Default).launch {
            // The completion listener only handles adapter statuses. The banner load below is
            // posted to the UI thread once initialize returns, not from inside this listener.
            MobileAds.initialize(this@ViewBindingActivity) { initializationStatus ->
                logAdapterStatuses(initializationStatus)
                // no main-thread work here
            }
            // Switch to UI thread only for the banner load
            runOnUiThread { loadAdRequest(adView) }
        }
    }

    private fun logAdapterStatuses(status: InitializationStatus) {
        status.adapterStatusMap.forEach { (adapterClass, s) ->
            String.format(
                "Adapter name: %s, Description: %s, Latency: %d",
                adapterClass, s.description, s.latency
            )
        }
    }

    private fun loadAdRequest(adView: AdView) {
        adView.loadAd(AdRequest.Builder().build())
    }

}
