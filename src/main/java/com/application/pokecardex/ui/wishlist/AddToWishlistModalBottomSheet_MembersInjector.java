/*
 * Fills six dependency fields of an AddToWishlistModalBottomSheet from providers of
 * CartesRepository, VersionsRepository, AjoutsManager, PreferencesManager, ImageLoaderHelper and
 * WishListRepository, the same set and order used by
 * AddGlobalToWishlistModalBottomSheet_MembersInjector. injectMembers reads each provider once, in
 * constructor order, and hands the value to a static helper that assigns one field. Because the
 * helpers are public and static, a single field can be set without building the injector.
 */
package com.application.pokecardex.ui.wishlist;

import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.VersionsRepository;
import com.application.pokecardex.database.repository.WishListRepository;
import com.application.pokecardex.managers.AjoutsManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.ui.helpers.ImageLoaderHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AddToWishlistModalBottomSheet_MembersInjector implements MembersInjector<AddToWishlistModalBottomSheet> {
    /**
     * Declared alphabetically by type; the constructor takes them in a different order.
     */
    private final Provider<AjoutsManager> ajoutsManagerProvider;
    private final Provider<CartesRepository> cartesRepositoryProvider;
    private final Provider<ImageLoaderHelper> imageLoaderHelperProvider;
    private final Provider<PreferencesManager> preferencesManagerProvider;
    private final Provider<VersionsRepository> versionsRepositoryProvider;
    private final Provider<WishListRepository> wishListRepositoryProvider;

    /**
     * Each parameter has a distinct provider type, so swapped arguments fail type checking instead
     * of filling the wrong field.
     */
    public AddToWishlistModalBottomSheet_MembersInjector(Provider<CartesRepository> cartesRepositoryProvider, Provider<VersionsRepository> versionsRepositoryProvider, Provider<AjoutsManager> ajoutsManagerProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<ImageLoaderHelper> imageLoaderHelperProvider, Provider<WishListRepository> wishListRepositoryProvider) {
        this.cartesRepositoryProvider = cartesRepositoryProvider;
        this.versionsRepositoryProvider = versionsRepositoryProvider;
        this.ajoutsManagerProvider = ajoutsManagerProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.imageLoaderHelperProvider = imageLoaderHelperProvider;
        this.wishListRepositoryProvider = wishListRepositoryProvider;
    }

    /**
     * Providers are read at the moment of the call, so calling again on the same sheet overwrites
     * all six fields with the current provider values; a null instance fails with
     * NullPointerException in the first helper.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(final AddToWishlistModalBottomSheet instance) {
        injectCartesRepository(instance, this.cartesRepositoryProvider.get());
        injectVersionsRepository(instance, this.versionsRepositoryProvider.get());
        injectAjoutsManager(instance, this.ajoutsManagerProvider.get());
        injectPreferencesManager(instance, this.preferencesManagerProvider.get());
        injectImageLoaderHelper(instance, this.imageLoaderHelperProvider.get());
        injectWishListRepository(instance, this.wishListRepositoryProvider.get());
    }

    /**
     * Single field write with no null check, so a null repository is kept.
     */
    public static void injectCartesRepository(AddToWishlistModalBottomSheet instance, CartesRepository cartesRepository) {
        instance.cartesRepository = cartesRepository;
    }

    public static void injectVersionsRepository(AddToWishlistModalBottomSheet instance, VersionsRepository versionsRepository) {
        instance.versionsRepository = versionsRepository;
    }

    public static void injectAjoutsManager(AddToWishlistModalBottomSheet instance, AjoutsManager ajoutsManager) {
        instance.ajoutsManager = ajoutsManager;
    }

    public static void injectPreferencesManager(AddToWishlistModalBottomSheet instance, PreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    public static void injectImageLoaderHelper(AddToWishlistModalBottomSheet instance, ImageLoaderHelper imageLoaderHelper) {
        instance.imageLoaderHelper = imageLoaderHelper;
    }

    /**
     * Last in the constructor order, so this is the final field that injectMembers sets.
     */
    public static void injectWishListRepository(AddToWishlistModalBottomSheet instance, WishListRepository wishListRepository) {
        instance.wishListRepository = wishListRepository;
    }
}
