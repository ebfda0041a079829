/*
 * Hosts the card-scanning camera screen and builds its Compose content with an injected view-model
 * factory. It also routes the screen's callbacks. A premium-feature request checks the user's
 * RevenueCat entitlement before a paywall is shown, and scanner events open an add-card bottom
 * sheet, open card details or close the activity. A permission launcher switches the content
 * between the camera preview and an empty screen, depending on the grant result.
 */
package com.application.pokecardex.ui.camera

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.lifecycle.MutableLiveData
import com.application.pokecardex.base.BaseActivity
import com.application.pokecardex.billing.EntitlementUtils
import com.application.pokecardex.managers.AjoutsManager
import com.application.pokecardex.ui.camera.viewmodel.CameraScanViewModelFactory
import com.application.pokecardex.ui.cartes.CarteDetailsActivity
import com.application.pokecardex.ui.compose.theme.AppTheme
import com.application.pokecardex.ui.series.AddCardModalBottomSheet
import com.application.pokecardex.util.AnalyticsApplication
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResultHandler
import javax.inject.Inject

class CameraScanActivity : BaseActivity(), PaywallResultHandler {

    @Inject
    lateinit var cameraScanViewModelFactory: CameraScanViewModelFactory

    @Inject
    lateinit var ajoutsManager: AjoutsManager

    lateinit var cardsLiveData: MutableLiveData<Any>

    lateinit var statusLiveData: MutableLiveData<Any>

    private lateinit var paywallActivityLauncher: PaywallActivityLauncher

    /**
     * This is registered as a property initializer so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            if (granted) {
                setCameraPreview()
            } else {
                setPermissionDeniedContent()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as AnalyticsApplication).appComponent.injectCameraScanActivity(this)
        // The activity is passed as both host and result handler, so paywall results arrive in
        // onActivityResult below.
        paywallActivityLauncher = PaywallActivityLauncher(this, this)
        // Dependency injection must come before this call, because the composition reads the
        // lateinit factory field.
        setCameraPreview()
    }

    /**
     * The body is empty, so paywall results cause no action here.
     */
    override fun onActivityResult(result: PaywallResult) {
    }

    private fun setPermissionDeniedContent() {
        // This replaces any current content with an empty composition and leaves a blank screen.
        setContent {
        }
    }

    private fun setCameraPreview() {
        setContent {
            // The light theme is fixed and dynamic colour is off, so the screen ignores system
            // dark mode and wallpaper colours.
            AppTheme(useDarkTheme = false, dynamicColor = false) {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    CameraRoute(
                        viewModelFactory = cameraScanViewModelFactory,
                        onPremiumFeature = { checkEntitlementAndLaunchPaywall() },
                        onEvent = { handleScannerEvent(it) }
                    )
                }
            }
        }
    }

    private fun checkEntitlementAndLaunchPaywall() {
        // Customer info is fetched asynchronously, and only a success callback is given, so the
        // paywall check runs only when the fetch succeeds.
        Purchases.sharedInstance.getCustomerInfoWith(
            onSuccess = { customerInfo ->
                launchPaywallIfNeeded(customerInfo)
            }
        )
    }

    private fun launchPaywallIfNeeded(customerInfo: CustomerInfo) {
        val status = EntitlementUtils.getEntitlementStatus(customerInfo)
        // Fidelity customers get the fidelity offering and everyone else gets the standard one;
        // for example, isFidelity true selects pokecardex_plus_fidelity.
        val offering = if (status.isFidelity) {
            "pokecardex_plus_fidelity"
        } else {
            "pokecardex_plus"
        }
        // The first argument is the required entitlement, so the paywall appears only when the
        // customer lacks pokecardex_plus; the second argument picks which offering it shows.
        paywallActivityLauncher.launchIfNeeded("pokecardex_plus", offering)
    }

    private fun handleScannerEvent(event: ScannerEvents) {
        // The add-card sheet gets no target and is shown under the tag ModalBottomSheet, while a
        // card click opens details with the card and series ids.
        when (event) {
            is ScannerEvents.OnAddCard ->
                AddCardModalBottomSheet.newInstance(
                    cardId = event.card.cardId,
                    target = null
                ).show(supportFragmentManager, "ModalBottomSheet")

            is ScannerEvents.OnClickCard ->
                startActivity(
                    CarteDetailsActivity.createIntent(
                        this,
                        event.card.cardId,
                        event.card.serieId
                    )
                )

            ScannerEvents.OnClose -> finish()
        }
    }
}
