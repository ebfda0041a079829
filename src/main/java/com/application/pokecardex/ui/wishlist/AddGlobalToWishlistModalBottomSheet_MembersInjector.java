/*
 * Fills six dependency fields of an AddGlobalToWishlistModalBottomSheet from providers of
 * CartesRepository, VersionsRepository, AjoutsManager, PreferencesManager, ImageLoaderHelper and
 * WishListRepository. The constructor takes the providers in one order and declares the fields in
 * another; injectMembers follows the constructor order. It reads each provider once and passes the
 * value to a static helper that assigns one field. The helpers touch nothing else, so any of them
 * can be called directly to set a single field.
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
public final class AddGlobalToWishlistModalBottomSheet_MembersInjector implements MembersInjector<AddGlobalToWishlistModalBottomSheet> {
    /**
     * Fields are listed alphabetically by type, unlike the constructor parameters; only the
     * constructor order matters to callers.
     */
    private final Provider<AjoutsManager> ajoutsManagerProvider;
    private final Provider<CartesRepository> cartesRepositoryProvider;
    private final Provider<ImageLoaderHelper> imageLoaderHelperProvider;
    private final Provider<PreferencesManager> preferencesManagerProvider;
    private final Provider<VersionsRepository> versionsRepositoryProvider;
    private final Provider<WishListRepository> wishListRepositoryProvider;

    /**
     * All six provider types differ, so the type checker rejects arguments passed in the wrong
     * order instead of letting them fill the wrong fields.
     */
    public AddGlobalToWishlistModalBottomSheet_MembersInjector(Provider<CartesRepository> cartesRepositoryProvider, Provider<VersionsRepository> versionsRepositoryProvider, Provider<AjoutsManager> ajoutsManagerProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<ImageLoaderHelper> imageLoaderHelperProvider, Provider<WishListRepository> wishListRepositoryProvider) {
        this.cartesRepositoryProvider = cartesRepositoryProvider;
        this.versionsRepositoryProvider = versionsRepositoryProvider;
        this.ajoutsManagerProvider = ajoutsManagerProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.imageLoaderHelperProvider = imageLoaderHelperProvider;
        this.wishListRepositoryProvider = wishListRepositoryProvider;
    }

    /**
     * Reads every provider at call time, in constructor order; a later call on the same sheet
     * replaces all six fields, and a null instance throws NullPointerException at the first
     * helper.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(final AddGlobalToWishlistModalBottomSheet instance) {
        injectCartesRepository(instance, this.cartesRepositoryProvider.get());
        injectVersionsRepository(instance, this.versionsRepositoryProvider.get());
        injectAjoutsManager(instance, this.ajoutsManagerProvider.get());
        injectPreferencesManager(instance, this.preferencesManagerProvider.get());
        injectImageLoaderHelper(instance, this.imageLoaderHelperProvider.get());
        injectWishListRepository(instance, this.wishListRepositoryProvider.get());
    }

    /**
     * Each helper is a single field write with no null check, so a null value is stored as is.
     */
    public static void injectCartesRepository(AddGlobalToWishlistModalBottomSheet instance, CartesRepository cartesRepository) {
        instance.cartesRepository = cartesRepository;
    }

    public static void injectVersionsRepository(AddGlobalToWishlistModalBottomSheet instance, VersionsRepository versionsRepository) {
        instance.versionsRepository = versionsRepository;
    }

    public static void injectAjoutsManager(AddGlobalToWishlistModalBottomSheet instance, AjoutsManager ajoutsManager) {
        instance.ajoutsManager = ajoutsManager;
    }

    public static void injectPreferencesManager(AddGlobalToWishlistModalBottomSheet instance, PreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    public static void injectImageLoaderHelper(AddGlobalToWishlistModalBottomSheet instance, ImageLoaderHelper imageLoaderHelper) {
        instance.imageLoaderHelper = imageLoaderHelper;
    }

    public static void injectWishListRepository(AddGlobalToWishlistModalBottomSheet instance, WishListRepository wishListRepository) {
        instance.wishListRepository = wishListRepository;
    }
}
