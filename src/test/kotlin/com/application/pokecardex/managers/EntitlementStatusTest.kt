/*
 * Maps RevenueCat customer entitlements to the app's paid status flags, using hand-built
 * CustomerInfo objects. An active plus entitlement grants both pro and plus, an inactive one
 * grants only the fidelity flag, and no entitlement grants nothing.
 */
package com.application.pokecardex.managers

import com.application.pokecardex.billing.EntitlementUtils
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EntitlementStatusTest {
    /**
     * The map is keyed by identifier, so if two entitlements share an identifier, only the last
     * one is kept.
     */
    private fun status(vararg entitlements: EntitlementInfo) =
        EntitlementUtils.getEntitlementStatus(CustomerInfo(EntitlementInfos(entitlements.associateBy { it.identifier })))

    @Test
    fun noEntitlementIsUnpaid() {
        val status = status()
        assertFalse(status.isPro || status.isPlus || status.isFidelity)
    }

    @Test
    fun activePlusGivesProAndPlus() {
        val status = status(EntitlementInfo("pokecardex_plus", true))
        assertTrue(status.isPro && status.isPlus)
        assertFalse(status.isFidelity)
    }

    @Test
    fun lapsedPlusIsFidelityOnly() {
        val status = status(EntitlementInfo("pokecardex_plus", false))
        assertFalse(status.isPro || status.isPlus)
        assertTrue(status.isFidelity)
    }
}
