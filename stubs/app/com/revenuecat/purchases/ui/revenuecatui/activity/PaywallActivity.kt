// Stand-in for RevenueCat purchases-ui PaywallActivity (not served here): there is no store to show offerings from, so it closes cancelled.
package com.revenuecat.purchases.ui.revenuecatui.activity

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity

/**
 * Unlike RevenueCat's paywall, this shows nothing and finishes at once, cancelled.
 */
class PaywallActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        const val EXTRA_OFFERING = "offering"
    }
}
