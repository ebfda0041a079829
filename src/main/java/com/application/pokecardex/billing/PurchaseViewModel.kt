/*
 * Turns RevenueCat customer entitlements into two Boolean LiveData flags. The factory passes in
 * those LiveData objects, so whoever created them observes the updates. Construction starts a
 * customer-info fetch that prefers a cache that is not stale, and updateEntitlements can also be
 * called directly with newer customer info.
 */
package com.application.pokecardex.billing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith

class PurchaseViewModel(
    val proActive: MutableLiveData<Boolean>,
    private val plusActive: MutableLiveData<Boolean>
) : ViewModel() {


    /**
     * Only onSuccess is handled, so a failed fetch leaves both flags at whatever values the
     * supplied LiveData already hold.
     */
    init {
        // Fetch customer info asynchronously, using the cache unless it is stale.
        Purchases.sharedInstance.getCustomerInfoWith(
            fetchPolicy = CacheFetchPolicy.NOT_STALE_CACHED_OR_CURRENT,
            onSuccess = ::onCustomerInfo
        )
    }

    private fun onCustomerInfo(ci: CustomerInfo) {
        updateEntitlements(ci)
    }

    fun updateEntitlements(ci: CustomerInfo) {
        val status = EntitlementUtils.getEntitlementStatus(ci)

        // Plus implies pro: a plus status sets both flags to true, and a pro-only status sets
        // proActive true and plusActive false. postValue allows the callback to run on any thread.
        proActive.postValue(status.isPro || status.isPlus)
        plusActive.postValue(status.isPlus)
    }

    class PurchaseViewModelFactory(
        private val proActive: MutableLiveData<Boolean>,
        private val plusActive: MutableLiveData<Boolean>
    ) : ViewModelProvider.Factory {
        /**
         * Only PurchaseViewModel or its supertypes are accepted. Each call builds a new instance
         * that shares the factory's two LiveData objects.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (!modelClass.isAssignableFrom(PurchaseViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            @Suppress("UNCHECKED_CAST")
            return PurchaseViewModel(proActive, plusActive) as T
        }
    }
}
