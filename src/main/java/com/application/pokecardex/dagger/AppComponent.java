/*
 * Declares the @Singleton Dagger component through which the listed classes, among them
 * BaseActivity and AnalyticsApplication, receive their dependencies. Each method is a
 * members-injection method: passing an already created object fills its injectable fields and
 * methods, and nothing is returned. BaseActivity reaches the component through
 * AnalyticsApplication.getAppComponent() in onCreate and calls injectBaseActivity on itself.
 * Dagger injects only the members of a method's declared parameter type and its supertypes, so
 * each class that needs its own fields filled gets its own method here.
 */
package com.application.pokecardex.dagger;

import com.application.pokecardex.base.BaseActivity;
import com.application.pokecardex.ui.MainActivity;
import com.application.pokecardex.ui.camera.CameraScanActivity;
import com.application.pokecardex.ui.cartes.ActionSelectionModalBottomSheet;
import com.application.pokecardex.ui.cartes.CarteDetailsActivity;
import com.application.pokecardex.ui.cartes.CarteDetailsAjoutsFragment;
import com.application.pokecardex.ui.cartes.CarteDetailsFragment;
import com.application.pokecardex.ui.cartes.CarteDetailsRecherchesFragment;
import com.application.pokecardex.ui.cartes.CartesGradeesFragment;
import com.application.pokecardex.ui.cartes.ListeCartesFragment;
import com.application.pokecardex.ui.cartes.RechercheFragment;
import com.application.pokecardex.ui.cartes.ReeditionsBottomSheet;
import com.application.pokecardex.ui.cartes.SelectEtatModalBottomSheet;
import com.application.pokecardex.ui.cartes.ShowCardModalBottomSheet;
import com.application.pokecardex.ui.home.InscriptionActivity;
import com.application.pokecardex.ui.home.LoginActivity;
import com.application.pokecardex.ui.home.LoginIssuesBottomSheet;
import com.application.pokecardex.ui.listes.ListeCartesInListeFragment;
import com.application.pokecardex.ui.listes.ListesFragment;
import com.application.pokecardex.ui.news.NewsFragment;
import com.application.pokecardex.ui.others.DeleteAccountActivity;
import com.application.pokecardex.ui.others.SelectLangageActivity;
import com.application.pokecardex.ui.others.SettingsFragment;
import com.application.pokecardex.ui.others.SynchronizationActivity;
import com.application.pokecardex.ui.others.UpdateAppliActivity;
import com.application.pokecardex.ui.scans.ScansBlocsFragment;
import com.application.pokecardex.ui.scans.ScansSeriesFragment;
import com.application.pokecardex.ui.selection.SelectionRaretesActivity;
import com.application.pokecardex.ui.selection.SelectionSeriesActivity;
import com.application.pokecardex.ui.series.AddCardFastModalBottomSheet;
import com.application.pokecardex.ui.series.AddCardModalBottomSheet;
import com.application.pokecardex.ui.series.AddGlobalModalBottomSheet;
import com.application.pokecardex.ui.series.FilterModalBottomSheet;
import com.application.pokecardex.ui.series.GrilleSeriesFragment;
import com.application.pokecardex.ui.series.ListeSeriesFragment;
import com.application.pokecardex.ui.series.RemoveCardsModalBottomSheet;
import com.application.pokecardex.ui.series.SeriesTabFragment;
import com.application.pokecardex.ui.statistiques.StatistiquesDetailsFragment;
import com.application.pokecardex.ui.statistiques.StatistiquesFragment;
import com.application.pokecardex.ui.statistiques.StatistiquesTabFragment;
import com.application.pokecardex.ui.wishlist.AddGlobalToWishlistModalBottomSheet;
import com.application.pokecardex.ui.wishlist.AddToWishlistModalBottomSheet;
import com.application.pokecardex.ui.wishlist.CreateWishlistModalBottomSheet;
import com.application.pokecardex.ui.wishlist.WishListDetailsFragment;
import com.application.pokecardex.ui.wishlist.WishListFragment;
import com.application.pokecardex.util.AnalyticsApplication;

import dagger.Component;

import javax.inject.Singleton;

@Component
@Singleton
public interface AppComponent {
    /**
     * A single method taking a shared supertype would inject only that supertype's members and
     * leave fields declared in a subclass unset, which is why every class here has its own method.
     */
    void injectActionSelectionModalBottomSheet(ActionSelectionModalBottomSheet actionSelectionModalBottomSheet);

    void injectAddCardFastModalBottomSheet(AddCardFastModalBottomSheet addCardFastModalBottomSheet);

    void injectAddCardModalBottomSheet(AddCardModalBottomSheet addCardModalBottomSheet);

    void injectAddGlobalModalBottomSheet(AddGlobalModalBottomSheet addGlobalModalBottomSheet);

    void injectAddGlobalToWishlistModalBottomSheet(AddGlobalToWishlistModalBottomSheet addGlobalToWishlistModalBottomSheet);

    void injectAddToWishlistModalBottomSheet(AddToWishlistModalBottomSheet addToWishlistModalBottomSheet);

    /**
     * Takes the AnalyticsApplication instance, the same object BaseActivity casts getApplication()
     * to when it fetches the component and the tracker.
     */
    void injectAnalyticsApplication(AnalyticsApplication analyticsApplication);

    /**
     * BaseActivity.onCreate calls this with this. For a subclass instance, only BaseActivity's
     * members are filled (preferences, through BaseActivity_MembersInjector), not fields the
     * subclass declares.
     */
    void injectBaseActivity(BaseActivity baseActivity);

    /**
     * A method for a subclass also fills the members it inherits, so an object passed to one of
     * these needs no second call through a supertype's method for those members.
     */
    void injectCameraScanActivity(CameraScanActivity cameraScanActivity);

    void injectCarteDetailsActivity(CarteDetailsActivity carteDetailsActivity);

    /**
     * If a class passed here extends BaseFragment, its inherited fields are written during this
     * same call through the static setters in BaseFragment_MembersInjector.
     */
    void injectCarteDetailsAjoutsFragment(CarteDetailsAjoutsFragment carteDetailsAjoutsFragment);

    void injectCarteDetailsFragment(CarteDetailsFragment carteDetailsFragment);

    void injectCarteDetailsRecherchesFragment(CarteDetailsRecherchesFragment carteDetailsRecherchesFragment);

    void injectCartesGradeesFragment(CartesGradeesFragment cartesGradeesFragment);

    void injectCreateWishlistModalBottomSheet(CreateWishlistModalBottomSheet createWishlistModalBottomSheet);

    void injectDeleteAccountActivity(DeleteAccountActivity deleteAccountActivity);

    void injectFilterModalBottomSheet(FilterModalBottomSheet filterModalBottomSheet);

    void injectGrilleSeriesFragment(GrilleSeriesFragment grilleSeriesFragment);

    void injectInscriptionActivity(InscriptionActivity inscriptionActivity);

    /**
     * Callers must pick the method that matches the object's class. Any subclass is accepted as an
     * argument, but it then receives only the declared type's members.
     */
    void injectListeCartesFragment(ListeCartesFragment listeCartesFragment);

    void injectListeCartesInListeFragment(ListeCartesInListeFragment listeCartesInListeFragment);

    void injectListeSeriesFragment(ListeSeriesFragment listeSeriesFragment);

    void injectListesFragment(ListesFragment listesFragment);

    void injectLoginActivity(LoginActivity loginActivity);

    void injectLoginIssuesBottomSheet(LoginIssuesBottomSheet loginIssuesBottomSheet);

    void injectMainActivity(MainActivity mainActivity);

    void injectNewsFragment(NewsFragment newsFragment);

    void injectRechercheFragment(RechercheFragment rechercheFragment);

    void injectRemoveCardsModalBottomSheet(RemoveCardsModalBottomSheet removeCardsModalBottomSheet);

    void injectReeditionsBottomSheet(ReeditionsBottomSheet reeditionsBottomSheet);

    void injectScansBlocsFragment(ScansBlocsFragment scansBlocsFragment);

    void injectScansSeriesFragment(ScansSeriesFragment scansSeriesFragment);

    void injectSelectEtatModalBottomSheet(SelectEtatModalBottomSheet selectEtatModalBottomSheet);

    void injectSelectLangageActivity(SelectLangageActivity selectLangageActivity);

    void injectSelectionRaretesActivity(SelectionRaretesActivity selectionRaretesActivity);

    void injectSelectionSeriesActivity(SelectionSeriesActivity selectionSeriesActivity);

    /**
     * A new class that needs injection needs a method like these. Without one, its injectable
     * fields stay unset unless a method for one of its supertypes covers them.
     */
    void injectSeriesTabFragment(SeriesTabFragment seriesTabFragment);

    void injectSettingsFragment(SettingsFragment settingsFragment);

    void injectShowCardModalBottomSheet(ShowCardModalBottomSheet showCardModalBottomSheet);

    void injectStatistiquesDetailsFragment(StatistiquesDetailsFragment statistiquesDetailsFragment);

    void injectStatistiquesFragment(StatistiquesFragment statistiquesFragment);

    void injectStatistiquesTabFragment(StatistiquesTabFragment statistiquesTabFragment);

    void injectSynchronizationActivity(SynchronizationActivity synchronizationActivity);

    void injectUpdateAppliActivity(UpdateAppliActivity updateAppliActivity);

    void injectWishListDetailsFragment(WishListDetailsFragment wishListDetailsFragment);

    void injectWishListFragment(WishListFragment wishListFragment);
}
