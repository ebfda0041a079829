/*
 * Fills four dependency fields of a WishListDetailsFragment from providers of WishListRepository,
 * AjoutsManager, VersionsRepository and PurchaseViewModel.PurchaseViewModelFactory. injectMembers
 * reads each provider once, in constructor order, and writes each value through a static helper
 * that assigns one field. The fragment receives the purchase view model factory, not a view model.
 */
package com.application.pokecardex.ui.wishlist;

import com.application.pokecardex.billing.PurchaseViewModel;
import com.application.pokecardex.database.repository.VersionsRepository;
import com.application.pokecardex.database.repository.WishListRepository;
import com.application.pokecardex.managers.AjoutsManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WishListDetailsFragment_MembersInjector implements MembersInjector<WishListDetailsFragment> {
    /**
     * Field order differs from constructor order; callers and injectMembers use the constructor
     * order.
     */
    private final Provider<AjoutsManager> ajoutsManagerProvider;
    private final Provider<WishListRepository> wishListRepositoryProvider;
    private final Provider<VersionsRepository> versionsRepositoryProvider;
    private final Provider<PurchaseViewModel.PurchaseViewModelFactory> purchaseViewModelFactoryProvider;

    public WishListDetailsFragment_MembersInjector(Provider<WishListRepository> wishListRepositoryProvider, Provider<AjoutsManager> ajoutsManagerProvider, Provider<VersionsRepository> versionsRepositoryProvider, Provider<PurchaseViewModel.PurchaseViewModelFactory> purchaseViewModelFactoryProvider) {
        this.wishListRepositoryProvider = wishListRepositoryProvider;
        this.ajoutsManagerProvider = ajoutsManagerProvider;
        this.versionsRepositoryProvider = versionsRepositoryProvider;
        this.purchaseViewModelFactoryProvider = purchaseViewModelFactoryProvider;
    }

    /**
     * Providers are read at call time, so a second call replaces all four fields; a null instance
     * throws NullPointerException at the first helper.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(final WishListDetailsFragment instance) {
        injectWishListRepository(instance, this.wishListRepositoryProvider.get());
        injectAjoutsManager(instance, this.ajoutsManagerProvider.get());
        injectVersionsRepository(instance, this.versionsRepositoryProvider.get());
        injectPurchaseViewModelFactory(instance, this.purchaseViewModelFactoryProvider.get());
    }

    /**
     * Single field write with no null check.
     */
    public static void injectWishListRepository(WishListDetailsFragment instance, WishListRepository wishListRepository) {
        instance.wishListRepository = wishListRepository;
    }

    public static void injectAjoutsManager(WishListDetailsFragment instance, AjoutsManager ajoutsManager) {
        instance.ajoutsManager = ajoutsManager;
    }

    public static void injectVersionsRepository(WishListDetailsFragment instance, VersionsRepository versionsRepository) {
        instance.versionsRepository = versionsRepository;
    }

    /**
     * Takes the nested PurchaseViewModel.PurchaseViewModelFactory type and assigns it with no null
     * check.
     */
    public static void injectPurchaseViewModelFactory(WishListDetailsFragment instance, PurchaseViewModel.PurchaseViewModelFactory purchaseViewModelFactory) {
        instance.purchaseViewModelFactory = purchaseViewModelFactory;
    }
}
