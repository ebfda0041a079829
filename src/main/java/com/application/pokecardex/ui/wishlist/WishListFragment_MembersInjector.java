/*
 * Fills five dependency fields of a WishListFragment: the WishListRepository, the
 * WorldSynchronizationManager and JapanSynchronizationManager, a raw BehaviorSubject stored as
 * wishlistUpdated, and a PurchaseViewModel.PurchaseViewModelFactory. injectMembers reads each
 * provider once, in constructor order, and passes the value to a static helper that writes one
 * field. The helpers do nothing else, so a single field can be set directly.
 */
package com.application.pokecardex.ui.wishlist;

import com.application.pokecardex.billing.PurchaseViewModel;
import com.application.pokecardex.database.JapanSynchronizationManager;
import com.application.pokecardex.database.WorldSynchronizationManager;
import com.application.pokecardex.database.repository.WishListRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WishListFragment_MembersInjector implements MembersInjector<WishListFragment> {
    private final Provider<WishListRepository> wishListRepositoryProvider;
    private final Provider<JapanSynchronizationManager> japanSynchronizationManagerProvider;
    private final Provider<PurchaseViewModel.PurchaseViewModelFactory> purchaseViewModelFactoryProvider;
    /**
     * A raw BehaviorSubject provider; CreateWishlistModalBottomSheet_MembersInjector fills a
     * wishlistUpdated field from a provider of the same raw type.
     */
    private final Provider<BehaviorSubject> wishlistUpdatedProvider;
    private final Provider<WorldSynchronizationManager> worldSynchronizationManagerProvider;

    /**
     * Takes the world manager before the japan manager, while the fields declare them the other
     * way round; all five provider types differ, so swapped arguments fail type checking.
     */
    public WishListFragment_MembersInjector(Provider<WishListRepository> wishListRepositoryProvider, Provider<WorldSynchronizationManager> worldSynchronizationManagerProvider, Provider<JapanSynchronizationManager> japanSynchronizationManagerProvider, Provider<BehaviorSubject> wishlistUpdatedProvider, Provider<PurchaseViewModel.PurchaseViewModelFactory> purchaseViewModelFactoryProvider) {
        this.wishListRepositoryProvider = wishListRepositoryProvider;
        this.worldSynchronizationManagerProvider = worldSynchronizationManagerProvider;
        this.japanSynchronizationManagerProvider = japanSynchronizationManagerProvider;
        this.wishlistUpdatedProvider = wishlistUpdatedProvider;
        this.purchaseViewModelFactoryProvider = purchaseViewModelFactoryProvider;
    }

    /**
     * Reads every provider at call time; calling again replaces all five fields, and a null
     * instance throws NullPointerException at the first helper.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(final WishListFragment instance) {
        injectWishListRepository(instance, this.wishListRepositoryProvider.get());
        injectWorldSynchronizationManager(instance, this.worldSynchronizationManagerProvider.get());
        injectJapanSynchronizationManager(instance, this.japanSynchronizationManagerProvider.get());
        injectWishlistUpdated(instance, this.wishlistUpdatedProvider.get());
        injectPurchaseViewModelFactory(instance, this.purchaseViewModelFactoryProvider.get());
    }

    /**
     * Single field write with no null check.
     */
    public static void injectWishListRepository(WishListFragment instance, WishListRepository wishListRepository) {
        instance.wishListRepository = wishListRepository;
    }

    public static void injectWorldSynchronizationManager(WishListFragment instance, WorldSynchronizationManager worldSynchronizationManager) {
        instance.worldSynchronizationManager = worldSynchronizationManager;
    }

    public static void injectJapanSynchronizationManager(WishListFragment instance, JapanSynchronizationManager japanSynchronizationManager) {
        instance.japanSynchronizationManager = japanSynchronizationManager;
    }

    /**
     * Stores the object the provider returned and creates no new subject, so emissions on that
     * object reach the fragment through this field.
     */
    public static void injectWishlistUpdated(WishListFragment instance, BehaviorSubject wishlistUpdated) {
        instance.wishlistUpdated = wishlistUpdated;
    }

    public static void injectPurchaseViewModelFactory(WishListFragment instance, PurchaseViewModel.PurchaseViewModelFactory purchaseViewModelFactory) {
        instance.purchaseViewModelFactory = purchaseViewModelFactory;
    }
}
