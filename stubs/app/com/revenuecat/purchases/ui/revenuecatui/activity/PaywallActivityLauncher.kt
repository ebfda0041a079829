// Stand-in for RevenueCat purchases-ui PaywallActivityLauncher (not served here): it starts the paywall activity; there is no store, so a paywall shown ends Cancelled.
package com.revenuecat.purchases.ui.revenuecatui.activity

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getCustomerInfoWith

/**
 * Unlike RevenueCat's launcher, the handler always receives Cancelled, whatever the paywall
 * returns. launchIfNeeded checks only the customer info held by Purchases.sharedInstance, without
 * fetching.
 */
class PaywallActivityLauncher private constructor(private val launcher: ActivityResultLauncher<String>) {
    constructor(activity: ComponentActivity, resultHandler: PaywallResultHandler) :
        this(activity.registerForActivityResult(PaywallContract, resultHandler))
    constructor(fragment: Fragment, resultHandler: PaywallResultHandler) :
        this(fragment.registerForActivityResult(PaywallContract, resultHandler))

    /** Starts the paywall of the offering only when the entitlement is not active; its result reaches the handler. */
    fun launchIfNeeded(requiredEntitlementIdentifier: String, offeringIdentifier: String) {
        Purchases.sharedInstance.getCustomerInfoWith { info ->
            if (info.entitlements[requiredEntitlementIdentifier]?.isActive != true) launcher.launch(offeringIdentifier)
        }
    }
}

private object PaywallContract : ActivityResultContract<String, PaywallResult>() {
    override fun createIntent(context: Context, input: String) =
        Intent(context, PaywallActivity::class.java).putExtra(PaywallActivity.EXTRA_OFFERING, input)

    /** Nothing can be bought without a store. */
    override fun parseResult(resultCode: Int, intent: Intent?): PaywallResult = PaywallResult.Cancelled
}

interface PaywallResultHandler : ActivityResultCallback<PaywallResult>

sealed class PaywallResult {
    object Cancelled : PaywallResult()
    class Purchased(val customerInfo: CustomerInfo) : PaywallResult()
    class Restored(val customerInfo: CustomerInfo) : PaywallResult()
    class Error(val error: PurchasesError) : PaywallResult()
}
