/*
 * Fills eight dependency fields of a CreateWishlistModalBottomSheet from providers of
 * WishListRepository, VersionsRepository, SocieteRepository, NotationsRepository, AjoutsManager,
 * ImageLoaderHelper and PreferencesManager, plus a raw BehaviorSubject stored as wishlistUpdated.
 * injectMembers reads each provider once, in constructor order, and passes the value to a static
 * helper that assigns one field. The helpers do nothing else, so they can also set single fields
 * directly.
 */
package com.application.pokecardex.ui.wishlist;

import com.application.pokecardex.database.repository.NotationsRepository;
import com.application.pokecardex.database.repository.SocieteRepository;
import com.application.pokecardex.database.repository.VersionsRepository;
import com.application.pokecardex.database.repository.WishListRepository;
import com.application.pokecardex.managers.AjoutsManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.ui.helpers.ImageLoaderHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CreateWishlistModalBottomSheet_MembersInjector implements MembersInjector<CreateWishlistModalBottomSheet> {
    /**
     * Fields are declared alphabetically by type, with the subject provider last; the constructor
     * uses a different order, and injectMembers follows that one.
     */
    private final Provider<AjoutsManager> ajoutsManagerProvider;
    private final Provider<ImageLoaderHelper> imageLoaderHelperProvider;
    private final Provider<NotationsRepository> notationsRepositoryProvider;
    private final Provider<PreferencesManager> preferencesManagerProvider;
    private final Provider<SocieteRepository> societeRepositoryProvider;
    private final Provider<VersionsRepository> versionsRepositoryProvider;
    private final Provider<WishListRepository> wishListRepositoryProvider;
    /**
     * A raw BehaviorSubject provider, so its element type is unchecked;
     * WishListFragment_MembersInjector fills a field of the same name from a provider of the same
     * raw type.
     */
    private final Provider<BehaviorSubject> wishlistUpdatedProvider;

    /**
     * All eight provider types differ, so the type checker rejects swapped arguments.
     */
    public CreateWishlistModalBottomSheet_MembersInjector(Provider<WishListRepository> wishListRepositoryProvider, Provider<VersionsRepository> versionsRepositoryProvider, Provider<SocieteRepository> societeRepositoryProvider, Provider<NotationsRepository> notationsRepositoryProvider, Provider<AjoutsManager> ajoutsManagerProvider, Provider<ImageLoaderHelper> imageLoaderHelperProvider, Provider<PreferencesManager> preferencesManagerProvider, Provider<BehaviorSubject> wishlistUpdatedProvider) {
        this.wishListRepositoryProvider = wishListRepositoryProvider;
        this.versionsRepositoryProvider = versionsRepositoryProvider;
        this.societeRepositoryProvider = societeRepositoryProvider;
        this.notationsRepositoryProvider = notationsRepositoryProvider;
        this.ajoutsManagerProvider = ajoutsManagerProvider;
        this.imageLoaderHelperProvider = imageLoaderHelperProvider;
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.wishlistUpdatedProvider = wishlistUpdatedProvider;
    }

    /**
     * Every provider is read at call time; calling again on the same sheet replaces all eight
     * fields, and a null instance throws NullPointerException at the first helper.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(final CreateWishlistModalBottomSheet instance) {
        injectWishListRepository(instance, this.wishListRepositoryProvider.get());
        injectVersionsRepository(instance, this.versionsRepositoryProvider.get());
        injectSocieteRepository(instance, this.societeRepositoryProvider.get());
        injectNotationsRepository(instance, this.notationsRepositoryProvider.get());
        injectAjoutsManager(instance, this.ajoutsManagerProvider.get());
        injectImageLoaderHelper(instance, this.imageLoaderHelperProvider.get());
        injectPreferencesManager(instance, this.preferencesManagerProvider.get());
        injectWishlistUpdated(instance, this.wishlistUpdatedProvider.get());
    }

    /**
     * Plain field write with no null check.
     */
    public static void injectWishListRepository(CreateWishlistModalBottomSheet instance, WishListRepository wishListRepository) {
        instance.wishListRepository = wishListRepository;
    }

    public static void injectVersionsRepository(CreateWishlistModalBottomSheet instance, VersionsRepository versionsRepository) {
        instance.versionsRepository = versionsRepository;
    }

    public static void injectSocieteRepository(CreateWishlistModalBottomSheet instance, SocieteRepository societeRepository) {
        instance.societeRepository = societeRepository;
    }

    public static void injectNotationsRepository(CreateWishlistModalBottomSheet instance, NotationsRepository notationsRepository) {
        instance.notationsRepository = notationsRepository;
    }

    public static void injectAjoutsManager(CreateWishlistModalBottomSheet instance, AjoutsManager ajoutsManager) {
        instance.ajoutsManager = ajoutsManager;
    }

    public static void injectImageLoaderHelper(CreateWishlistModalBottomSheet instance, ImageLoaderHelper imageLoaderHelper) {
        instance.imageLoaderHelper = imageLoaderHelper;
    }

    public static void injectPreferencesManager(CreateWishlistModalBottomSheet instance, PreferencesManager preferencesManager) {
        instance.preferencesManager = preferencesManager;
    }

    /**
     * Stores the subject object the provider returned and creates no new subject, so emissions on
     * that object reach the sheet through this field.
     */
    public static void injectWishlistUpdated(CreateWishlistModalBottomSheet instance, BehaviorSubject wishlistUpdated) {
        instance.wishlistUpdated = wishlistUpdated;
    }
}
