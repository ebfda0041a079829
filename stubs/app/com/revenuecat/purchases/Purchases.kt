// Stand-in for RevenueCat purchases (not served here): no store, so the customer is unpaid (no active entitlement) unless a test grants one.
package com.revenuecat.purchases

import android.content.Context
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener

/**
 * Unlike RevenueCat, configure ignores the context and API key, and nothing reaches a store or
 * backend. Customer info starts with no active entitlement. The callbacks below run at once and
 * never call onError.
 */
class Purchases internal constructor() {
    @Volatile
    internal var customerInfo = CustomerInfo(EntitlementInfos(emptyMap()))
        private set

    var updatedCustomerInfoListener: UpdatedCustomerInfoListener? = null

    /** FOR TESTS ONLY (the app never calls it): makes exactly these entitlements active and notifies the listener. */
    fun setActiveEntitlementsForTests(vararg identifiers: String) {
        customerInfo = CustomerInfo(EntitlementInfos(identifiers.associateWith { EntitlementInfo(it, true) }))
        updatedCustomerInfoListener?.onReceived(customerInfo)
    }

    companion object {
        @JvmStatic
        lateinit var sharedInstance: Purchases
            private set

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases = Purchases().also { sharedInstance = it }
    }
}

class PurchasesConfiguration private constructor(val context: Context, val apiKey: String) {
    class Builder(private val context: Context, private val apiKey: String) {
        fun build() = PurchasesConfiguration(context, apiKey)
    }
}

enum class CacheFetchPolicy { CACHED_OR_FETCHED, NOT_STALE_CACHED_OR_CURRENT }

class PurchasesError(val message: String)

/** There is no backend: the local customer info is current whatever the policy. */
fun Purchases.getCustomerInfoWith(
    fetchPolicy: CacheFetchPolicy = CacheFetchPolicy.CACHED_OR_FETCHED,
    onError: (error: PurchasesError) -> Unit = {},
    onSuccess: (customerInfo: CustomerInfo) -> Unit,
) = onSuccess(customerInfo)

/** There is no store, so there are no purchases to sync: succeeds with the current customer info. */
fun Purchases.syncPurchasesWith(
    onError: (error: PurchasesError) -> Unit = {},
    onSuccess: (CustomerInfo) -> Unit,
) = onSuccess(customerInfo)
