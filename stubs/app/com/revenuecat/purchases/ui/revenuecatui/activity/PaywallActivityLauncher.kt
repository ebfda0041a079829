// Stand-in for RevenueCat purchases-ui PaywallActivityLauncher (not served here): there is no store, so a paywall shown ends Cancelled.
package com.revenuecat.purchases.ui.revenuecatui.activity

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getCustomerInfoWith

class PaywallActivityLauncher private constructor(private val resultHandler: PaywallResultHandler) {
    constructor(activity: ComponentActivity, resultHandler: PaywallResultHandler) : this(resultHandler)
    constructor(fragment: Fragment, resultHandler: PaywallResultHandler) : this(resultHandler)

    /** Shows the paywall only when the entitlement is not active; its result reaches the handler on the main thread. */
    fun launchIfNeeded(requiredEntitlementIdentifier: String, offeringIdentifier: String) {
        Purchases.sharedInstance.getCustomerInfoWith { info ->
            if (info.entitlements[requiredEntitlementIdentifier]?.isActive != true) {
                Handler(Looper.getMainLooper()).post { resultHandler.onActivityResult(PaywallResult.Cancelled) }
            }
        }
    }
}

interface PaywallResultHandler : ActivityResultCallback<PaywallResult>

sealed class PaywallResult {
    object Cancelled : PaywallResult()
    class Purchased(val customerInfo: CustomerInfo) : PaywallResult()
    class Restored(val customerInfo: CustomerInfo) : PaywallResult()
    class Error(val error: PurchasesError) : PaywallResult()
}
