/*
 * Turns RevenueCat customer info into the three flags of EntitlementStatus.
 */
package com.application.pokecardex.billing

import com.revenuecat.purchases.CustomerInfo

object EntitlementUtils {

    private const val PLUS = "pokecardex_plus"

    /** isFidelity: the Plus entitlement is known but no longer active (a former subscriber). */
    class EntitlementStatus(val isPro: Boolean, val isPlus: Boolean, val isFidelity: Boolean)

    fun getEntitlementStatus(info: CustomerInfo): EntitlementStatus {
        val plus = info.entitlements[PLUS]
        val isPlus = plus?.isActive == true
        /**
         * isPro counts every active entitlement, Plus included, so isPlus true implies isPro true.
         * A lapsed Plus with nothing else active gives false, false, true.
         */
        return EntitlementStatus(info.entitlements.active.isNotEmpty(), isPlus, plus != null && !isPlus)
    }
}
