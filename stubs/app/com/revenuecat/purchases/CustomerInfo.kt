// Stand-in for RevenueCat CustomerInfo / EntitlementInfos / EntitlementInfo (not served here).
package com.revenuecat.purchases

class CustomerInfo(val entitlements: EntitlementInfos)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo>
        get() = all.filterValues { it.isActive }

    operator fun get(s: String): EntitlementInfo? = all[s]
}

class EntitlementInfo(val identifier: String, val isActive: Boolean)
