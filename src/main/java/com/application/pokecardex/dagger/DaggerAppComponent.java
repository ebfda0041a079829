/*
 * Builds and holds the app's dependency graph with Dagger. A Builder gathers the module objects,
 * AppComponentImpl wires every provider in initialize, and its inject methods then fill the
 * members of activities, fragments, bottom sheets and the application object. Long-lived objects
 * sit behind DoubleCheck providers and exist once per component: the Context, both
 * SharedPreferences, the world and Japan Room databases with their DAOs, the network chain,
 * ServiceAPI, and the shared BehaviorSubject and MutableLiveData channels. Repositories, managers
 * and view-model factories are rebuilt on every call from those singletons, mostly pairing a world
 * DAO with its Japan counterpart. Each provider is created from ones already assigned, so the
 * statements in initialize must keep dependency order.
 */
package com.application.pokecardex.dagger;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.application.pokecardex.base.BaseActivity;
import com.application.pokecardex.base.BaseActivity_MembersInjector;
import com.application.pokecardex.base.BaseFragment_MembersInjector;
import com.application.pokecardex.billing.PurchaseViewModel;
import com.application.pokecardex.database.AppDatabase;
import com.application.pokecardex.database.JapanSynchronizationManager;
import com.application.pokecardex.database.SynchronizationManager;
import com.application.pokecardex.database.WorldSynchronizationManager;
import com.application.pokecardex.database.dao.AffichageSerieDao;
import com.application.pokecardex.database.dao.AjoutsDao;
import com.application.pokecardex.database.dao.AjoutsGradesDao;
import com.application.pokecardex.database.dao.BlocsDao;
import com.application.pokecardex.database.dao.CartesDao;
import com.application.pokecardex.database.dao.IllustrateursDao;
import com.application.pokecardex.database.dao.ListesDao;
import com.application.pokecardex.database.dao.NotationDao;
import com.application.pokecardex.database.dao.SelectionRareteDao;
import com.application.pokecardex.database.dao.SeriesDao;
import com.application.pokecardex.database.dao.SocieteDao;
import com.application.pokecardex.database.dao.VersionsDao;
import com.application.pokecardex.database.dao.WishListDao;
import com.application.pokecardex.database.repository.AffichageSerieRepository;
import com.application.pokecardex.database.repository.AjoutsGradesRepository;
import com.application.pokecardex.database.repository.AjoutsRepository;
import com.application.pokecardex.database.repository.BlocsRepository;
import com.application.pokecardex.database.repository.CartesRepository;
import com.application.pokecardex.database.repository.IllustrateursRepository;
import com.application.pokecardex.database.repository.ListesRepository;
import com.application.pokecardex.database.repository.NotationsRepository;
import com.application.pokecardex.database.repository.SelectionRaretesRepository;
import com.application.pokecardex.database.repository.SeriesRepository;
import com.application.pokecardex.database.repository.SocieteRepository;
import com.application.pokecardex.database.repository.VersionsRepository;
import com.application.pokecardex.database.repository.WishListRepository;
import com.application.pokecardex.managers.AjoutsManager;
import com.application.pokecardex.managers.AppRaterManager;
import com.application.pokecardex.managers.PreferencesManager;
import com.application.pokecardex.managers.PreferencesManager_Factory;
import com.application.pokecardex.managers.ScanPreferences;
import com.application.pokecardex.managers.StatsManager;
import com.application.pokecardex.networking.ServiceAPI;
import com.application.pokecardex.networking.ServiceAPI_Factory;
import com.application.pokecardex.ui.MainActivity;
import com.application.pokecardex.ui.MainActivity_MembersInjector;
import com.application.pokecardex.ui.camera.CameraScanActivity;
import com.application.pokecardex.ui.camera.CameraScanActivity_MembersInjector;
import com.application.pokecardex.ui.camera.viewmodel.CameraScanViewModelFactory;
import com.application.pokecardex.ui.cartes.ActionSelectionModalBottomSheet;
import com.application.pokecardex.ui.cartes.CarteDetailsActivity;
import com.application.pokecardex.ui.cartes.CarteDetailsActivity_MembersInjector;
import com.application.pokecardex.ui.cartes.CarteDetailsAjoutsFragment;
import com.application.pokecardex.ui.cartes.CarteDetailsAjoutsFragment_MembersInjector;
import com.application.pokecardex.ui.cartes.CarteDetailsFragment;
import com.application.pokecardex.ui.cartes.CarteDetailsFragment_MembersInjector;
import com.application.pokecardex.ui.cartes.CarteDetailsRecherchesFragment;
import com.application.pokecardex.ui.cartes.CarteDetailsRecherchesFragment_MembersInjector;
import com.application.pokecardex.ui.cartes.CartesGradeesFragment;
import com.application.pokecardex.ui.cartes.CartesGradeesFragment_MembersInjector;
import com.application.pokecardex.ui.cartes.ListeCartesFragment;
import com.application.pokecardex.ui.cartes.ListeCartesFragment_MembersInjector;
import com.application.pokecardex.ui.cartes.RechercheFragment;
import com.application.pokecardex.ui.cartes.RechercheFragment_MembersInjector;
import com.application.pokecardex.ui.cartes.ReeditionsBottomSheet;
import com.application.pokecardex.ui.cartes.ReeditionsBottomSheet_MembersInjector;
import com.application.pokecardex.ui.cartes.SelectEtatModalBottomSheet;
import com.application.pokecardex.ui.cartes.ShowCardModalBottomSheet;
import com.application.pokecardex.ui.cartes.ShowCardModalBottomSheet_MembersInjector;
import com.application.pokecardex.ui.cartes.compose.ReeditionViewModelFactoryFactory;
import com.application.pokecardex.ui.helpers.ImageLoaderHelper;
import com.application.pokecardex.ui.home.InscriptionActivity;
import com.application.pokecardex.ui.home.InscriptionActivity_MembersInjector;
import com.application.pokecardex.ui.home.LoginActivity;
import com.application.pokecardex.ui.home.LoginActivity_MembersInjector;
import com.application.pokecardex.ui.home.LoginIssuesBottomSheet;
import com.application.pokecardex.ui.home.LoginIssuesBottomSheet_MembersInjector;
import com.application.pokecardex.ui.listes.ListeCartesInListeFragment;
import com.application.pokecardex.ui.listes.ListeCartesInListeFragment_MembersInjector;
import com.application.pokecardex.ui.listes.ListesFragment;
import com.application.pokecardex.ui.listes.ListesFragment_MembersInjector;
import com.application.pokecardex.ui.news.NewsFragment;
import com.application.pokecardex.ui.news.NewsFragment_MembersInjector;
import com.application.pokecardex.ui.news.NewsViewModelFactory;
import com.application.pokecardex.ui.others.DeleteAccountActivity;
import com.application.pokecardex.ui.others.DeleteAccountActivity_MembersInjector;
import com.application.pokecardex.ui.others.SelectLangageActivity;
import com.application.pokecardex.ui.others.SelectLangageActivity_MembersInjector;
import com.application.pokecardex.ui.others.SettingsFragment;
import com.application.pokecardex.ui.others.SettingsFragment_MembersInjector;
import com.application.pokecardex.ui.others.SynchronizationActivity;
import com.application.pokecardex.ui.others.SynchronizationActivity_MembersInjector;
import com.application.pokecardex.ui.others.UpdateAppliActivity;
import com.application.pokecardex.ui.others.UpdateAppliActivity_MembersInjector;
import com.application.pokecardex.ui.scans.ScansBlocsFragment;
import com.application.pokecardex.ui.scans.ScansBlocsFragment_MembersInjector;
import com.application.pokecardex.ui.scans.ScansSeriesFragment;
import com.application.pokecardex.ui.scans.ScansSeriesFragment_MembersInjector;
import com.application.pokecardex.ui.selection.SelectionRaretesActivity;
import com.application.pokecardex.ui.selection.SelectionRaretesActivity_MembersInjector;
import com.application.pokecardex.ui.selection.SelectionSeriesActivity;
import com.application.pokecardex.ui.selection.SelectionSeriesActivity_MembersInjector;
import com.application.pokecardex.ui.series.AddCardFastModalBottomSheet;
import com.application.pokecardex.ui.series.AddCardFastModalBottomSheet_MembersInjector;
import com.application.pokecardex.ui.series.AddCardModalBottomSheet;
import com.application.pokecardex.ui.series.AddCardModalBottomSheet_MembersInjector;
import com.application.pokecardex.ui.series.AddGlobalModalBottomSheet;
import com.application.pokecardex.ui.series.AddGlobalModalBottomSheet_MembersInjector;
import com.application.pokecardex.ui.series.BaseSerieFragment_MembersInjector;
import com.application.pokecardex.ui.series.FilterModalBottomSheet;
import com.application.pokecardex.ui.series.FilterModalBottomSheet_MembersInjector;
import com.application.pokecardex.ui.series.GrilleSeriesFragment;
import com.application.pokecardex.ui.series.ListeSeriesFragment;
import com.application.pokecardex.ui.series.RemoveCardsModalBottomSheet;
import com.application.pokecardex.ui.series.RemoveCardsModalBottomSheet_MembersInjector;
import com.application.pokecardex.ui.series.SeriesTabFragment;
import com.application.pokecardex.ui.series.vm.FiltersSelectionViewModelFactoryFactory;
import com.application.pokecardex.ui.statistiques.StatistiquesDetailsFragment;
import com.application.pokecardex.ui.statistiques.StatistiquesDetailsFragment_MembersInjector;
import com.application.pokecardex.ui.statistiques.StatistiquesFragment;
import com.application.pokecardex.ui.statistiques.StatistiquesFragment_MembersInjector;
import com.application.pokecardex.ui.statistiques.StatistiquesTabFragment;
import com.application.pokecardex.ui.wishlist.AddGlobalToWishlistModalBottomSheet;
import com.application.pokecardex.ui.wishlist.AddGlobalToWishlistModalBottomSheet_MembersInjector;
import com.application.pokecardex.ui.wishlist.AddToWishlistModalBottomSheet;
import com.application.pokecardex.ui.wishlist.AddToWishlistModalBottomSheet_MembersInjector;
import com.application.pokecardex.ui.wishlist.CreateWishlistModalBottomSheet;
import com.application.pokecardex.ui.wishlist.CreateWishlistModalBottomSheet_MembersInjector;
import com.application.pokecardex.ui.wishlist.WishListDetailsFragment;
import com.application.pokecardex.ui.wishlist.WishListDetailsFragment_MembersInjector;
import com.application.pokecardex.ui.wishlist.WishListFragment;
import com.application.pokecardex.ui.wishlist.WishListFragment_MembersInjector;
import com.application.pokecardex.util.AnalyticsApplication;
import com.application.pokecardex.util.AnalyticsApplication_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Entry point of the component. Callers get a Builder from newBuilder, supply the two required
 * modules and call build to obtain the AppComponent that performs all injection. Provider fields
 * are raw types throughout, which is why unchecked and rawtypes warnings are suppressed and every
 * get() result is cast to its target type.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  // Returns a new Builder on each call and caches nothing. Separate builders therefore yield
  // separate components, each with its own cached singletons.
  public static Builder newBuilder() {
    return new Builder();
  }

  // Collects module instances for build. ApplicationModule and EnvModule must be supplied. The
  // other three have no setter here and are created with their no-argument constructors if still
  // null at build time. The fields are public, so a caller may also assign any module directly
  // before calling build.
  public static final class Builder {
    /**
     * Required. It is the source of the Context, Application and Gson providers, and build throws
     * IllegalStateException while it is still null.
     */
    public ApplicationModule applicationModule;

    /**
     * Required. It is the source of the interceptor, HTTP client, Retrofit and API providers that
     * ServiceAPI is built on.
     */
    public EnvModule envModule;

    /**
     * Optional. It supplies both Room databases and every DAO, and build defaults it to a new
     * DatabaseModule.
     */
    public DatabaseModule databaseModule;

    /**
     * Optional. In this component it only backs the cartes display navigator BehaviorSubject
     * handed to MainActivity.
     */
    public NavigationModule navigationModule;

    /**
     * Optional. It supplies both SharedPreferences, the pro and plus MutableLiveData pair, and the
     * filter and updated-wishlists BehaviorSubjects.
     */
    public PreferencesModule preferencesModule;

    public Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null argument, so this setter
     * can never store null. Returning this allows chaining with setEnvModule.
     */
    public Builder setApplicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Follows the same null rule as setApplicationModule. If it is called twice, only the last
     * module is kept and passed to build.
     */
    public Builder setEnvModule(EnvModule envModule) {
      this.envModule = Preconditions.checkNotNull(envModule);
      return this;
    }

    /**
     * Validates the required modules, fills in defaults, then creates the component. Example:
     * newBuilder().setApplicationModule(a).setEnvModule(e).build() passes a, e and three new
     * default modules to AppComponentImpl. If setEnvModule is omitted, the second check fails
     * before any default module is created.
     */
    public AppComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing module class.
      // Without it, initialize would fail later with a less direct NullPointerException inside a
      // factory.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(envModule, EnvModule.class);
      // Defaults are written back to the builder's fields. A second build on the same builder
      // reuses these module objects but still creates a new component whose singletons are cached
      // separately.
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (preferencesModule == null) {
        this.preferencesModule = new PreferencesModule();
      }
      // Argument order must match the AppComponentImpl constructor: application, env, database,
      // navigation, then preferences module.
      return new AppComponentImpl(applicationModule, envModule, databaseModule, navigationModule, preferencesModule);
    }
  }

  // Holds the provider graph and implements every inject method of AppComponent. Each provider
  // field except preferencesManagerProvider is DoubleCheck-wrapped: its value is made on the first
  // get() and reused for the life of this object. The factory methods below the fields build
  // unscoped objects anew on each call.
  public static final class AppComponentImpl implements AppComponent {
    public final AppComponentImpl appComponentImpl = this;

    /**
     * Context singleton from ApplicationModule. It feeds both SharedPreferences, both Room
     * databases, ServiceAPI, ScanPreferences and both synchronization managers.
     */
    public Provider provideContextProvider;

    /**
     * Non-default SharedPreferences singleton. It is the first argument of every
     * PreferencesManager, BaseActivity and BaseFragment both receive it, and so do
     * AppRaterManager, SettingsFragment and AnalyticsApplication.
     */
    public Provider preferencesProvider;

    /**
     * Default SharedPreferences singleton. It is the second argument of every PreferencesManager,
     * and several screens also receive it directly as a subclass member.
     */
    public Provider getDefaultPreferencesProvider;

    /**
     * World Room database singleton. It is the parent of every DAO provider without a Japan name,
     * including notationDaoProvider and illustrateursDaoProvider, and it is passed whole to the
     * world synchronization manager.
     */
    public Provider providesRoomDatabaseProvider;

    /**
     * World wishlist DAO singleton. The wishlist repository and the world synchronization manager
     * share this one object.
     */
    public Provider wishlistdaoWorldDbProvider;

    /**
     * Separate Japan Room database singleton. It is the parent of every Japan DAO provider, so
     * world and Japan data are reached through distinct DAO objects over two databases.
     */
    public Provider providesJapanRoomDatabaseProvider;

    public Provider wishlistdaoJapanProvider;

    /**
     * World ajouts DAO singleton. LoginActivity and SynchronizationActivity receive it raw, while
     * other consumers get it inside AjoutsRepository.
     */
    public Provider ajoutsdaoWorldDbProvider;

    public Provider ajoutsdaoJapanDbProvider;

    /**
     * World ajouts grades DAO singleton. Its Japan twin is assigned just after it in initialize,
     * and SynchronizationActivity receives both raw.
     */
    public Provider ajoutsgradesdaoWorldDbProvider;

    public Provider ajoutsgradesdaoJapanDbProvider;

    /**
     * Logging interceptor singleton. Its only consumer is the HTTP client provider.
     */
    public Provider provideHttpLoggingInterceptorProvider;

    /**
     * HTTP client singleton built from the interceptor. Its only consumer is the Retrofit
     * provider.
     */
    public Provider provideOkHTTPclientProvider;

    /**
     * Gson singleton from ApplicationModule. The Retrofit provider combines it with the HTTP
     * client.
     */
    public Provider provideGsonProvider;

    /**
     * Retrofit singleton built from the HTTP client and Gson. Its only consumer is
     * pokecardexAPIProvider.
     */
    public Provider provideRetrofitProvider;

    /**
     * API singleton created from Retrofit. It reaches the rest of the app only through ServiceAPI.
     */
    public Provider pokecardexAPIProvider;

    /**
     * Unscoped factory: every get() returns a new PreferencesManager over the two
     * SharedPreferences singletons. Its three consumers (ServiceAPI, the filters subject and the
     * updated-wishlists subject) are DoubleCheck singletons, so each takes one manager when it is
     * first created.
     */
    public Provider preferencesManagerProvider;

    /**
     * ServiceAPI singleton built from the API, the Context and one PreferencesManager. Every
     * screen and the application object receive this same instance.
     */
    public Provider serviceAPIProvider;

    /**
     * MutableLiveData singleton shared by every PurchaseViewModelFactory, by AnalyticsApplication
     * and by CameraScanActivity. A value set through one holder is visible to observers registered
     * through the others.
     */
    public Provider provideProActiveProvider;

    /**
     * Second shared MutableLiveData. It goes to the same three kinds of consumer as
     * provideProActiveProvider.
     */
    public Provider providePlusActiveProvider;

    /**
     * BehaviorSubject singleton built with a PreferencesManager. AjoutsManager, WishListFragment,
     * CreateWishlistModalBottomSheet and AnalyticsApplication all hold this one object, so an
     * onNext from any of them reaches every subscriber.
     */
    public Provider provideUpdatedWishlistsProvider;

    /**
     * Application singleton from ApplicationModule. Its only use is in cameraScanViewModelFactory.
     */
    public Provider provideApplicationProvider;

    /**
     * World cartes DAO singleton. It backs CartesRepository and the world synchronization manager,
     * and SynchronizationActivity also receives it raw.
     */
    public Provider carteDaoWorldDBProvider;

    public Provider carteDaoJapanProvider;

    /**
     * World series DAO singleton. SelectLangageActivity receives it raw next to the Japan series
     * DAO.
     */
    public Provider seriesdaoWorldDbProvider;

    public Provider seriesdaoJapanDbProvider;

    /**
     * Saved-filters BehaviorSubject singleton, built with a PreferencesManager. It is injected
     * into every BaseFragment subclass, into SettingsFragment and into the filters selection
     * factory.
     */
    public Provider provideFiltersProvider;

    /**
     * Unsaved-filters BehaviorSubject singleton. Unlike provideFiltersProvider, its factory takes
     * only the module and no PreferencesManager.
     */
    public Provider provideFiltersNotSavedProvider;

    /**
     * Filter-result BehaviorSubject singleton. BaseFragment subclasses and the filters selection
     * factory share it.
     */
    public Provider provideCardsFilterResultProvider;

    /**
     * World rarity-selection DAO singleton. It reaches screens only through
     * SelectionRaretesRepository.
     */
    public Provider selectionRareteDaoWorldDbProvider;

    public Provider selectionRareteDaoJapanDbProvider;

    /**
     * World listes DAO singleton. It reaches screens only through ListesRepository.
     */
    public Provider listesDaoWorldDbProvider;

    public Provider listesDaoJapanProvider;

    /**
     * Display-mode navigator BehaviorSubject from NavigationModule. MainActivity is its only
     * injection target here.
     */
    public Provider provideCartesDisplayNavigatorProvider;

    /**
     * The world affichage, blocs, versions and societe DAO singletons come next. Each is used by
     * the world synchronization manager and by its matching repository.
     */
    public Provider affichageSerieDaoWorldDbProvider;

    public Provider blocsdaoWorldDbProvider;

    public Provider versionsDaoWorldDbProvider;

    public Provider societeDaoWorldDbProvider;

    /**
     * World notation DAO. Despite having no WorldDb suffix, initialize creates it from
     * providesRoomDatabaseProvider. It pairs with notationDaoJapanDbProvider in
     * NotationsRepository.
     */
    public Provider notationDaoProvider;

    /**
     * World illustrateurs DAO, also created from the world database. Its Japan pair is
     * illustrateursDaoJapanDbProvider.
     */
    public Provider illustrateursDaoProvider;

    /**
     * The Japan DAO singletons mirror the world set above. Each one is created from
     * providesJapanRoomDatabaseProvider.
     */
    public Provider affichageSerieDaoJapanDbProvider;

    public Provider blocsdaoJapanDbProvider;

    public Provider versionsDaoJapanDbProvider;

    public Provider societeDaoJapanDbProvider;

    public Provider notationDaoJapanDbProvider;

    public Provider illustrateursDaoJapanDbProvider;

    /**
     * The constructor wires the entire provider graph, so a component is fully usable as soon as
     * build returns it.
     */
    public AppComponentImpl(ApplicationModule applicationModuleParam,
        EnvModule envModuleParam, DatabaseModule databaseModuleParam,
        NavigationModule navigationModuleParam, PreferencesModule preferencesModuleParam) {
      // The modules are not kept as fields. They live on only inside the factories that initialize
      // creates from them.
      initialize(applicationModuleParam, envModuleParam, databaseModuleParam, navigationModuleParam, preferencesModuleParam);

    }

    /**
     * Builds a new WorldSynchronizationManager on each call. Its arguments are the 11 world DAO
     * singletons, the world AppDatabase and the Context. Two calls give two managers that share
     * the same DAOs and database.
     */
    public final WorldSynchronizationManager worldSynchronizationManager() {
      return new WorldSynchronizationManager((CartesDao) carteDaoWorldDBProvider.get(), (SeriesDao) seriesdaoWorldDbProvider.get(), (AffichageSerieDao) affichageSerieDaoWorldDbProvider.get(), (BlocsDao) blocsdaoWorldDbProvider.get(), (AjoutsDao) ajoutsdaoWorldDbProvider.get(), (AjoutsGradesDao) ajoutsgradesdaoWorldDbProvider.get(), (VersionsDao) versionsDaoWorldDbProvider.get(), (SocieteDao) societeDaoWorldDbProvider.get(), (NotationDao) notationDaoProvider.get(), (WishListDao) wishlistdaoWorldDbProvider.get(), (IllustrateursDao) illustrateursDaoProvider.get(), (AppDatabase) providesRoomDatabaseProvider.get(), (Context) provideContextProvider.get());
    }

    /**
     * Mirrors worldSynchronizationManager with the 11 Japan DAOs and the Japan AppDatabase, in the
     * same argument order. The Context singleton is the only argument it shares with the world
     * manager.
     */
    public final JapanSynchronizationManager japanSynchronizationManager() {
      return new JapanSynchronizationManager((CartesDao) carteDaoJapanProvider.get(), (SeriesDao) seriesdaoJapanDbProvider.get(), (AffichageSerieDao) affichageSerieDaoJapanDbProvider.get(), (BlocsDao) blocsdaoJapanDbProvider.get(), (AjoutsDao) ajoutsdaoJapanDbProvider.get(), (AjoutsGradesDao) ajoutsgradesdaoJapanDbProvider.get(), (VersionsDao) versionsDaoJapanDbProvider.get(), (SocieteDao) societeDaoJapanDbProvider.get(), (NotationDao) notationDaoJapanDbProvider.get(), (WishListDao) wishlistdaoJapanProvider.get(), (IllustrateursDao) illustrateursDaoJapanDbProvider.get(), (AppDatabase) providesJapanRoomDatabaseProvider.get(), (Context) provideContextProvider.get());
    }

    /**
     * The repository methods from here on take the world DAO first, the Japan DAO second and a
     * fresh PreferencesManager. The component itself never chooses between the two databases. A
     * new CartesRepository is returned per call.
     */
    public final CartesRepository cartesRepository() {
      return new CartesRepository((CartesDao) carteDaoWorldDBProvider.get(), (CartesDao) carteDaoJapanProvider.get(), preferencesManager());
    }

    /**
     * Pairs notationDaoProvider, which is bound to the world database, with the Japan notation
     * DAO.
     */
    public final NotationsRepository notationsRepository() {
      return new NotationsRepository((NotationDao) notationDaoProvider.get(), (NotationDao) notationDaoJapanDbProvider.get(), preferencesManager());
    }

    /**
     * New per call, so screens that inject a VersionsRepository never share the object, only the
     * DAO singletons beneath it.
     */
    public final VersionsRepository versionsRepository() {
      return new VersionsRepository((VersionsDao) versionsDaoWorldDbProvider.get(), (VersionsDao) versionsDaoJapanDbProvider.get(), preferencesManager());
    }

    /**
     * Pairs illustrateursDaoProvider with its Japan counterpart. CarteDetailsFragment and
     * RechercheFragment receive separate instances.
     */
    public final IllustrateursRepository illustrateursRepository() {
      return new IllustrateursRepository((IllustrateursDao) illustrateursDaoProvider.get(), (IllustrateursDao) illustrateursDaoJapanDbProvider.get(), preferencesManager());
    }

    /**
     * SeriesRepository is also built inside statsManager, cameraScanViewModelFactory,
     * ajoutsManager and filtersSelectionViewModelFactoryFactory. Each call adds another instance
     * over the same two series DAO singletons.
     */
    public final SeriesRepository seriesRepository() {
      return new SeriesRepository((SeriesDao) seriesdaoWorldDbProvider.get(), (SeriesDao) seriesdaoJapanDbProvider.get(), preferencesManager());
    }

    /**
     * In this component only SelectionSeriesActivity receives this repository.
     */
    public final AffichageSerieRepository affichageSerieRepository() {
      return new AffichageSerieRepository((AffichageSerieDao) affichageSerieDaoWorldDbProvider.get(), (AffichageSerieDao) affichageSerieDaoJapanDbProvider.get(), preferencesManager());
    }

    /**
     * Used by the series-list fragments, the statistics fragment and the scan fragments, each
     * getting its own instance.
     */
    public final BlocsRepository blocsRepository() {
      return new BlocsRepository((BlocsDao) blocsdaoWorldDbProvider.get(), (BlocsDao) blocsdaoJapanDbProvider.get(), preferencesManager());
    }

    /**
     * Injected into LoginActivity, MainActivity, SynchronizationActivity and
     * SelectionRaretesActivity, each of which gets its own instance.
     */
    public final SelectionRaretesRepository selectionRaretesRepository() {
      return new SelectionRaretesRepository((SelectionRareteDao) selectionRareteDaoWorldDbProvider.get(), (SelectionRareteDao) selectionRareteDaoJapanDbProvider.get(), preferencesManager());
    }

    /**
     * Used by MainActivity, ListesFragment, ListeCartesInListeFragment, SynchronizationActivity
     * and the filters selection factory.
     */
    public final ListesRepository listesRepository() {
      return new ListesRepository((ListesDao) listesDaoWorldDbProvider.get(), (ListesDao) listesDaoJapanProvider.get(), preferencesManager());
    }

    /**
     * The add-card and create-wishlist sheets and CarteDetailsAjoutsFragment each receive a
     * separate SocieteRepository built here.
     */
    public final SocieteRepository societeRepository() {
      return new SocieteRepository((SocieteDao) societeDaoWorldDbProvider.get(), (SocieteDao) societeDaoJapanDbProvider.get(), preferencesManager());
    }

    /**
     * Returns a new PreferencesManager on every call, as preferencesManagerProvider does. All
     * instances wrap the same two SharedPreferences singletons, in the same argument order as the
     * factory: non-default first, default second.
     */
    public final PreferencesManager preferencesManager() {
      return new PreferencesManager((SharedPreferences) preferencesProvider.get(), (SharedPreferences) getDefaultPreferencesProvider.get());
    }

    /**
     * Returns a new AppRaterManager per call over the non-default SharedPreferences only.
     * MainActivity and every BaseFragment subclass receive one.
     */
    public final AppRaterManager appRaterManager() {
      return new AppRaterManager((SharedPreferences) preferencesProvider.get());
    }

    /**
     * Returns a new ScanPreferences per call from the Context singleton. Its only use is inside
     * cameraScanViewModelFactory.
     */
    public final ScanPreferences scanPreferences() {
      return new ScanPreferences((Context) provideContextProvider.get());
    }

    /**
     * Returns a new factory per call, but every factory wraps the same two MutableLiveData
     * singletons. Whichever screen builds its PurchaseViewModel, it works against the same
     * LiveData pair.
     */
    public PurchaseViewModel.PurchaseViewModelFactory purchaseViewModelFactory() {
      return new PurchaseViewModel.PurchaseViewModelFactory((MutableLiveData) provideProActiveProvider.get(), (MutableLiveData) providePlusActiveProvider.get());
    }

    /**
     * Builds four fresh dependencies per call: CartesRepository, AjoutsRepository,
     * SeriesRepository and a PreferencesManager. One StatsManager therefore creates four
     * PreferencesManager objects, three inside the repositories and one passed directly.
     */
    public final StatsManager statsManager() {
      return new StatsManager(cartesRepository(), ajoutsRepository(), seriesRepository(), preferencesManager());
    }

    /**
     * Mixes singletons (Application, ServiceAPI) with fresh objects. The nested ajoutsManager call
     * alone builds five repositories, so each call creates a sizeable object tree.
     */
    public final CameraScanViewModelFactory cameraScanViewModelFactory() {
      return new CameraScanViewModelFactory((Application) provideApplicationProvider.get(), cartesRepository(), seriesRepository(), ajoutsManager(), preferencesManager(), scanPreferences(), (ServiceAPI) serviceAPIProvider.get());
    }

    /**
     * Every BaseFragment subclass receives one, as do AjoutsManager, StatsManager and
     * AnalyticsApplication. Each gets a separate instance over the shared ajouts DAOs.
     */
    public final AjoutsRepository ajoutsRepository() {
      return new AjoutsRepository((AjoutsDao) ajoutsdaoWorldDbProvider.get(), (AjoutsDao) ajoutsdaoJapanDbProvider.get(), preferencesManager());
    }

    /**
     * Wraps a new CartesRepository and PreferencesManager. Only ReeditionsBottomSheet receives it.
     */
    public final ReeditionViewModelFactoryFactory reeditionViewModelFactoryFactory() {
      return new ReeditionViewModelFactoryFactory(cartesRepository(), preferencesManager());
    }

    /**
     * Pairs the two ajouts grades DAO singletons. It is injected into BaseFragment and
     * AnalyticsApplication and built inside AjoutsManager.
     */
    public final AjoutsGradesRepository ajoutsGradesRepository() {
      return new AjoutsGradesRepository((AjoutsGradesDao) ajoutsgradesdaoWorldDbProvider.get(), (AjoutsGradesDao) ajoutsgradesdaoJapanDbProvider.get(), preferencesManager());
    }

    /**
     * Calls worldSynchronizationManager and japanSynchronizationManager itself. Every
     * SynchronizationManager therefore owns its own pair of sub-managers and never reuses ones
     * injected elsewhere.
     */
    public final SynchronizationManager synchronizationManager() {
      return new SynchronizationManager(worldSynchronizationManager(), japanSynchronizationManager(), (Context) provideContextProvider.get());
    }

    /**
     * Each call gives a new WishListRepository over the two wishlist DAOs that the synchronization
     * managers also use.
     */
    public final WishListRepository wishListRepository() {
      return new WishListRepository((WishListDao) wishlistdaoWorldDbProvider.get(), (WishListDao) wishlistdaoJapanProvider.get(), preferencesManager());
    }

    /**
     * Worked count: one AjoutsManager builds CartesRepository, AjoutsRepository,
     * AjoutsGradesRepository, SeriesRepository and WishListRepository, each with its own
     * PreferencesManager, plus one more passed directly. That makes six PreferencesManager
     * objects. Among its direct arguments, only the updated-wishlists BehaviorSubject is a shared
     * singleton.
     */
    public final AjoutsManager ajoutsManager() {
      return new AjoutsManager(cartesRepository(), ajoutsRepository(), ajoutsGradesRepository(), seriesRepository(), wishListRepository(), preferencesManager(), (BehaviorSubject) provideUpdatedWishlistsProvider.get());
    }

    /**
     * Returns a new factory per call that holds a fresh PreferencesManager and the ServiceAPI
     * singleton.
     */
    public final NewsViewModelFactory newsViewModelFactory() {
      return new NewsViewModelFactory(preferencesManager(), (ServiceAPI) serviceAPIProvider.get());
    }

    /**
     * Passes in the three filter BehaviorSubject singletons. FilterModalBottomSheet and every
     * BaseFragment subclass therefore hold the same filter subjects.
     */
    public FiltersSelectionViewModelFactoryFactory filtersSelectionViewModelFactoryFactory(
        ) {
      return new FiltersSelectionViewModelFactoryFactory(seriesRepository(), versionsRepository(), listesRepository(), (BehaviorSubject) provideFiltersProvider.get(), (BehaviorSubject) provideFiltersNotSavedProvider.get(), (BehaviorSubject) provideCardsFilterResultProvider.get(), preferencesManager());
    }

    /**
     * Assigns every provider field in dependency order. Each factory's create captures the
     * provider references passed to it at that moment, so a provider must be assigned before any
     * line that hands it on, or the factory would hold null.
     */
    public final void initialize(final ApplicationModule applicationModuleParam,
        final EnvModule envModuleParam, final DatabaseModule databaseModuleParam,
        final NavigationModule navigationModuleParam,
        final PreferencesModule preferencesModuleParam) {
      // Comes first because the Context feeds both preference files and both databases assigned
      // below.
      this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModuleParam));
      // Both SharedPreferences providers depend only on the Context, and every PreferencesManager
      // needs both, so both are set before preferencesManagerProvider.
      this.preferencesProvider = DoubleCheck.provider(PreferencesModule_ProvidePreferencesFactory.create(preferencesModuleParam, provideContextProvider));
      this.getDefaultPreferencesProvider = DoubleCheck.provider(PreferencesModule_ProvideDefaultPreferencesFactory.create(preferencesModuleParam, provideContextProvider));
      // Creating this provider does not open the database. DoubleCheck defers the module call
      // until the first get(), and that first call is then cached.
      this.providesRoomDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvidesRoomDatabaseFactory.create(databaseModuleParam, provideContextProvider));
      // Each DAO provider is its own singleton and pulls the database from its parent provider on
      // its first get().
      this.wishlistdaoWorldDbProvider = DoubleCheck.provider(DatabaseModule_ProvidesWishListDaoFactory.create(databaseModuleParam, providesRoomDatabaseProvider));
      // The Japan database must be assigned before the Japan wishlist DAO on the next line
      // captures it.
      this.providesJapanRoomDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvidesJapanRoomDatabaseFactory.create(databaseModuleParam, provideContextProvider));
      this.wishlistdaoJapanProvider = DoubleCheck.provider(DatabaseModule_ProvidesJapanWishListDaoFactory.create(databaseModuleParam, providesJapanRoomDatabaseProvider));
      this.ajoutsdaoWorldDbProvider = DoubleCheck.provider(DatabaseModule_ProvidesAjoutsDaoFactory.create(databaseModuleParam, providesRoomDatabaseProvider));
      this.ajoutsdaoJapanDbProvider = DoubleCheck.provider(DatabaseModule_ProvidesJapanAjoutsDaoFactory.create(databaseModuleParam, providesJapanRoomDatabaseProvider));
      this.ajoutsgradesdaoWorldDbProvider = DoubleCheck.provider(DatabaseModule_ProvidesAjoutsGradesDaoFactory.create(databaseModuleParam, providesRoomDatabaseProvider));
      this.ajoutsgradesdaoJapanDbProvider = DoubleCheck.provider(DatabaseModule_ProvidesJapanAjoutsGradesDaoFactory.create(databaseModuleParam, providesJapanRoomDatabaseProvider));
      // The network chain runs interceptor, HTTP client, Gson, Retrofit, then API. Each step
      // depends only on providers assigned above it.
      this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(EnvModule_ProvideHttpLoggingInterceptorFactory.create(envModuleParam));
      this.provideOkHTTPclientProvider = DoubleCheck.provider(EnvModule_ProvideOkHTTPclientFactory.create(envModuleParam, provideHttpLoggingInterceptorProvider));
      this.provideGsonProvider = DoubleCheck.provider(ApplicationModule_ProvideGsonFactory.create(applicationModuleParam));
      this.provideRetrofitProvider = DoubleCheck.provider(EnvModule_ProvideRetrofitFactory.create(envModuleParam, provideOkHTTPclientProvider, provideGsonProvider));
      this.pokecardexAPIProvider = DoubleCheck.provider(EnvModule_PokecardexAPIFactory.create(envModuleParam, provideRetrofitProvider));
      // Not wrapped in DoubleCheck, so every get() constructs a new PreferencesManager. It must
      // come before serviceAPIProvider, provideUpdatedWishlistsProvider and
      // provideFiltersProvider, which capture it.
      this.preferencesManagerProvider = PreferencesManager_Factory.create(preferencesProvider, getDefaultPreferencesProvider);
      // ServiceAPI is created lazily and only once. At that moment it takes a single
      // PreferencesManager from the unscoped factory.
      this.serviceAPIProvider = DoubleCheck.provider(ServiceAPI_Factory.create(pokecardexAPIProvider, provideContextProvider, preferencesManagerProvider));
      // The pro and plus LiveData factories take nothing but the module, so their position here is
      // not constrained.
      this.provideProActiveProvider = DoubleCheck.provider(PreferencesModule_ProvideProActiveFactory.create(preferencesModuleParam));
      this.providePlusActiveProvider = DoubleCheck.provider(PreferencesModule_ProvidePlusActiveFactory.create(preferencesModuleParam));
      // Built with a PreferencesManager, which is why it follows preferencesManagerProvider.
      this.provideUpdatedWishlistsProvider = DoubleCheck.provider(PreferencesModule_ProvideUpdatedWishlistsFactory.create(preferencesModuleParam, preferencesManagerProvider));
      this.provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModuleParam));
      // In the remaining DAO providers, each is bound to the world or the Japan database provider,
      // both assigned earlier. Their order relative to one another does not matter.
      this.carteDaoWorldDBProvider = DoubleCheck.provider(DatabaseModule_ProvidesCartesDaoFactory.create(databaseModuleParam, providesRoomDatabaseProvider));
      this.carteDaoJapanProvider = DoubleCheck.provider(DatabaseModule_ProvidesJapanCartesDaoFactory.create(databaseModuleParam, providesJapanRoomDatabaseProvider));
      this.seriesdaoWorldDbProvider = DoubleCheck.provider(DatabaseModule_ProvidesSeriesDaoFactory.create(databaseModuleParam, providesRoomDatabaseProvider));
      this.seriesdaoJapanDbProvider = DoubleCheck.provider(DatabaseModule_ProvidesJapanSeriesDaoFactory.create(databaseModuleParam, providesJapanRoomDatabaseProvider));
      // Built with a PreferencesManager as well, so it too must stay below
      // preferencesManagerProvider.
      this.provideFiltersProvider = DoubleCheck.provider(PreferencesModule_ProvideFiltersFactory.create(preferencesModuleParam, preferencesManagerProvider));
      // The unsaved-filters and filter-result subjects depend only on PreferencesModule.
      this.provideFiltersNotSavedProvider = DoubleCheck.provider(PreferencesModule_ProvideFiltersNotSavedFactory.create(preferencesModuleParam));
      this.provideCardsFilterResultProvider = DoubleCheck.provider(PreferencesModule_ProvideCardsFilterResultFactory.create(preferencesModuleParam));
      this.selectionRareteDaoWorldDbProvider = DoubleCheck.provider(DatabaseModule_ProvidesSelectionRareteDaoFactory.create(databaseModuleParam, providesRoomDatabaseProvider));
      this.selectionRareteDaoJapanDbProvider = DoubleCheck.provider(DatabaseModule_ProvidesJapanSelectionRareteDaoFactory.create(databaseModuleParam, providesJapanRoomDatabaseProvider));
      this.listesDaoWorldDbProvider = DoubleCheck.provider(DatabaseModule_ProvidesListesDaoFactory.create(databaseModuleParam, providesRoomDatabaseProvider));
      this.listesDaoJapanProvider = DoubleCheck.provider(DatabaseModule_ProvidesJapanListesDaoFactory.create(databaseModuleParam, providesJapanRoomDatabaseProvider));
      // The navigator subject depends only on NavigationModule.
      this.provideCartesDisplayNavigatorProvider = DoubleCheck.provider(NavigationModule_ProvideCartesDisplayNavigatorFactory.create(navigationModuleParam));
      // The world and Japan DAO groups from here to the end are what the two
      // synchronization-manager methods read.
      this.affichageSerieDaoWorldDbProvider = DoubleCheck.provider(DatabaseModule_ProvidesAffichageDaoFactory.create(databaseModuleParam, providesRoomDatabaseProvider));
      this.blocsdaoWorldDbProvider = DoubleCheck.provider(DatabaseModule_ProvidesBlocsDaoFactory.create(databaseModuleParam, providesRoomDatabaseProvider));
      this.versionsDaoWorldDbProvider = DoubleCheck.provider(DatabaseModule_ProvidesVersionsDaoFactory.create(databaseModuleParam, providesRoomDatabaseProvider));
      this.societeDaoWorldDbProvider = DoubleCheck.provider(DatabaseModule_ProvidesSocieteDaoFactory.create(databaseModuleParam, providesRoomDatabaseProvider));
      this.notationDaoProvider = DoubleCheck.provider(DatabaseModule_ProvidesNotationDaoFactory.create(databaseModuleParam, providesRoomDatabaseProvider));
      this.illustrateursDaoProvider = DoubleCheck.provider(DatabaseModule_ProvidesIllustrateursDaoFactory.create(databaseModuleParam, providesRoomDatabaseProvider));
      this.affichageSerieDaoJapanDbProvider = DoubleCheck.provider(DatabaseModule_ProvidesJapanAffichageDaoFactory.create(databaseModuleParam, providesJapanRoomDatabaseProvider));
      this.blocsdaoJapanDbProvider = DoubleCheck.provider(DatabaseModule_ProvidesJapanBlocsDaoFactory.create(databaseModuleParam, providesJapanRoomDatabaseProvider));
      this.versionsDaoJapanDbProvider = DoubleCheck.provider(DatabaseModule_ProvidesJapanVersionsDaoFactory.create(databaseModuleParam, providesJapanRoomDatabaseProvider));
      this.societeDaoJapanDbProvider = DoubleCheck.provider(DatabaseModule_ProvidesJapanSocieteDaoFactory.create(databaseModuleParam, providesJapanRoomDatabaseProvider));
      this.notationDaoJapanDbProvider = DoubleCheck.provider(DatabaseModule_ProvidesJapanNotationDaoFactory.create(databaseModuleParam, providesJapanRoomDatabaseProvider));
      this.illustrateursDaoJapanDbProvider = DoubleCheck.provider(DatabaseModule_ProvidesJapanIllustrateursDaoFactory.create(databaseModuleParam, providesJapanRoomDatabaseProvider));
    }

    /**
     * Each public inject method delegates to a matching method ending in 2, which performs the
     * member writes and returns the instance. The return value is discarded here.
     */
    @Override
    public void injectBaseActivity(BaseActivity instance) {
      injectBaseActivity2(instance);
    }

    @Override
    public void injectLoginActivity(LoginActivity instance) {
      injectLoginActivity2(instance);
    }

    @Override
    public void injectInscriptionActivity(InscriptionActivity instance) {
      injectInscriptionActivity2(instance);
    }

    @Override
    public void injectMainActivity(MainActivity instance) {
      injectMainActivity2(instance);
    }

    @Override
    public void injectListesFragment(ListesFragment instance) {
      injectListesFragment2(instance);
    }

    @Override
    public void injectListeCartesInListeFragment(ListeCartesInListeFragment instance) {
      injectListeCartesInListeFragment2(instance);
    }

    @Override
    public void injectCartesGradeesFragment(CartesGradeesFragment instance) {
      injectCartesGradeesFragment2(instance);
    }

    /**
     * Nothing is injected into this bottom sheet, so the call has no effect.
     */
    @Override
    public void injectActionSelectionModalBottomSheet(ActionSelectionModalBottomSheet instance) {
      // Nothing to inject.
    }

    /**
     * Likewise a no-op for SelectEtatModalBottomSheet.
     */
    @Override
    public void injectSelectEtatModalBottomSheet(SelectEtatModalBottomSheet instance) {
      // Nothing to inject.
    }

    /**
     * This sheet is not handled through BaseFragment_MembersInjector; see
     * injectAddCardModalBottomSheet2.
     */
    @Override
    public void injectAddCardModalBottomSheet(AddCardModalBottomSheet instance) {
      injectAddCardModalBottomSheet2(instance);
    }

    @Override
    public void injectCarteDetailsFragment(CarteDetailsFragment instance) {
      injectCarteDetailsFragment2(instance);
    }

    @Override
    public void injectCarteDetailsActivity(CarteDetailsActivity instance) {
      injectCarteDetailsActivity2(instance);
    }

    @Override
    public void injectCarteDetailsAjoutsFragment(CarteDetailsAjoutsFragment instance) {
      injectCarteDetailsAjoutsFragment2(instance);
    }

    @Override
    public void injectCarteDetailsRecherchesFragment(CarteDetailsRecherchesFragment instance) {
      injectCarteDetailsRecherchesFragment2(instance);
    }

    /**
     * Delegates like the others. The work is in injectListeCartesFragment2.
     */
    @Override
    public void injectListeCartesFragment(ListeCartesFragment instance) {
      injectListeCartesFragment2(instance);
    }

    @Override
    public void injectSelectLangageActivity(SelectLangageActivity instance) {
      injectSelectLangageActivity2(instance);
    }

    @Override
    public void injectSynchronizationActivity(SynchronizationActivity instance) {
      injectSynchronizationActivity2(instance);
    }

    @Override
    public void injectDeleteAccountActivity(DeleteAccountActivity instance) {
      injectDeleteAccountActivity2(instance);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment instance) {
      injectSettingsFragment2(instance);
    }

    @Override
    public void injectReeditionsBottomSheet(ReeditionsBottomSheet instance) {
      injectReeditionsBottomSheet2(instance);
    }

    @Override
    public void injectFilterModalBottomSheet(FilterModalBottomSheet instance) {
      injectFilterModalBottomSheet2(instance);
    }

    @Override
    public void injectListeSeriesFragment(ListeSeriesFragment instance) {
      injectListeSeriesFragment2(instance);
    }

    @Override
    public void injectGrilleSeriesFragment(GrilleSeriesFragment instance) {
      injectGrilleSeriesFragment2(instance);
    }

    @Override
    public void injectSelectionSeriesActivity(SelectionSeriesActivity instance) {
      injectSelectionSeriesActivity2(instance);
    }

    @Override
    public void injectRemoveCardsModalBottomSheet(RemoveCardsModalBottomSheet instance) {
      injectRemoveCardsModalBottomSheet2(instance);
    }

    @Override
    public void injectAddCardFastModalBottomSheet(AddCardFastModalBottomSheet instance) {
      injectAddCardFastModalBottomSheet2(instance);
    }

    @Override
    public void injectAddGlobalModalBottomSheet(AddGlobalModalBottomSheet instance) {
      injectAddGlobalModalBottomSheet2(instance);
    }

    @Override
    public void injectSelectionRaretesActivity(SelectionRaretesActivity instance) {
      injectSelectionRaretesActivity2(instance);
    }

    @Override
    public void injectRechercheFragment(RechercheFragment instance) {
      injectRechercheFragment2(instance);
    }

    @Override
    public void injectShowCardModalBottomSheet(ShowCardModalBottomSheet instance) {
      injectShowCardModalBottomSheet2(instance);
    }

    @Override
    public void injectWishListFragment(WishListFragment instance) {
      injectWishListFragment2(instance);
    }

    @Override
    public void injectWishListDetailsFragment(WishListDetailsFragment instance) {
      injectWishListDetailsFragment2(instance);
    }

    @Override
    public void injectCreateWishlistModalBottomSheet(CreateWishlistModalBottomSheet instance) {
      injectCreateWishlistModalBottomSheet2(instance);
    }

    @Override
    public void injectAddToWishlistModalBottomSheet(AddToWishlistModalBottomSheet instance) {
      injectAddToWishlistModalBottomSheet2(instance);
    }

    /**
     * Delegates to the method that fills the global add-to-wishlist sheet.
     */
    @Override
    public void injectAddGlobalToWishlistModalBottomSheet(
        AddGlobalToWishlistModalBottomSheet instance) {
      injectAddGlobalToWishlistModalBottomSheet2(instance);
    }

    @Override
    public void injectCameraScanActivity(CameraScanActivity instance) {
      injectCameraScanActivity2(instance);
    }

    @Override
    public void injectSeriesTabFragment(SeriesTabFragment instance) {
      injectSeriesTabFragment2(instance);
    }

    @Override
    public void injectNewsFragment(NewsFragment instance) {
      injectNewsFragment2(instance);
    }

    @Override
    public void injectLoginIssuesBottomSheet(LoginIssuesBottomSheet instance) {
      injectLoginIssuesBottomSheet2(instance);
    }

    /**
     * Injects the application object itself, not a screen.
     */
    @Override
    public void injectAnalyticsApplication(AnalyticsApplication instance) {
      injectAnalyticsApplication2(instance);
    }

    @Override
    public void injectStatistiquesFragment(StatistiquesFragment instance) {
      injectStatistiquesFragment2(instance);
    }

    @Override
    public void injectStatistiquesDetailsFragment(StatistiquesDetailsFragment instance) {
      injectStatistiquesDetailsFragment2(instance);
    }

    @Override
    public void injectStatistiquesTabFragment(StatistiquesTabFragment instance) {
      injectStatistiquesTabFragment2(instance);
    }

    @Override
    public void injectUpdateAppliActivity(UpdateAppliActivity instance) {
      injectUpdateAppliActivity2(instance);
    }

    @Override
    public void injectScansSeriesFragment(ScansSeriesFragment instance) {
      injectScansSeriesFragment2(instance);
    }

    @Override
    public void injectScansBlocsFragment(ScansBlocsFragment instance) {
      injectScansBlocsFragment2(instance);
    }

    /**
     * Writes only the preferences member declared on BaseActivity. Each activity method below
     * repeats this write before its own members.
     */
    public final BaseActivity injectBaseActivity2(BaseActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, (SharedPreferences) preferencesProvider.get());
      return instance;
    }

    /**
     * Writes the base-class member first, then LoginActivity's own members. It receives the raw
     * world and Japan ajouts DAOs next to a SelectionRaretesRepository.
     */
    public final LoginActivity injectLoginActivity2(LoginActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, (SharedPreferences) preferencesProvider.get());
      LoginActivity_MembersInjector.injectServiceApi(instance, (ServiceAPI) serviceAPIProvider.get());
      LoginActivity_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      LoginActivity_MembersInjector.injectDefaultSharedPreferences(instance, (SharedPreferences) getDefaultPreferencesProvider.get());
      LoginActivity_MembersInjector.injectAjoutsDao(instance, (AjoutsDao) ajoutsdaoWorldDbProvider.get());
      LoginActivity_MembersInjector.injectAjoutsJapDao(instance, (AjoutsDao) ajoutsdaoJapanDbProvider.get());
      LoginActivity_MembersInjector.injectSelectionRaretesRepository(instance, selectionRaretesRepository());
      return instance;
    }

    /**
     * Receives only ServiceAPI beyond the base preferences.
     */
    public final InscriptionActivity injectInscriptionActivity2(InscriptionActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, (SharedPreferences) preferencesProvider.get());
      InscriptionActivity_MembersInjector.injectServiceApi(instance, (ServiceAPI) serviceAPIProvider.get());
      return instance;
    }

    /**
     * MainActivity receives both SharedPreferences singletons: the non-default one through
     * BaseActivity, and the default one as defaultPrefs. It also gets the ServiceAPI singleton and
     * new repository, manager and factory objects.
     */
    public final MainActivity injectMainActivity2(MainActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, (SharedPreferences) preferencesProvider.get());
      MainActivity_MembersInjector.injectServiceApi(instance, (ServiceAPI) serviceAPIProvider.get());
      MainActivity_MembersInjector.injectDefaultPrefs(instance, (SharedPreferences) getDefaultPreferencesProvider.get());
      MainActivity_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      MainActivity_MembersInjector.injectSelectionRaretesRepository(instance, selectionRaretesRepository());
      MainActivity_MembersInjector.injectAppRaterManager(instance, appRaterManager());
      MainActivity_MembersInjector.injectListesRepository(instance, listesRepository());
      // The only injection target of the cartes display navigator subject in this component.
      MainActivity_MembersInjector.injectDisplayModeNavigator(instance, (BehaviorSubject) provideCartesDisplayNavigatorProvider.get());
      MainActivity_MembersInjector.injectPurchaseViewModelFactory(instance, purchaseViewModelFactory());
      MainActivity_MembersInjector.injectWishListRepository(instance, wishListRepository());
      return instance;
    }

    /**
     * BaseFragment members come first, in the same ten-write sequence used for every BaseFragment
     * subclass below, followed by the subclass's own members. Of those ten, only the two
     * repositories, the PreferencesManager and the AppRaterManager are new objects; the rest are
     * singletons.
     */
    public final ListesFragment injectListesFragment2(ListesFragment instance) {
      BaseFragment_MembersInjector.injectAjoutsRepository(instance, ajoutsRepository());
      BaseFragment_MembersInjector.injectAjoutsGradesRepository(instance, ajoutsGradesRepository());
      BaseFragment_MembersInjector.injectServiceAPI(instance, (ServiceAPI) serviceAPIProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) preferencesProvider.get());
      BaseFragment_MembersInjector.injectDefaultPreferences(instance, (SharedPreferences) getDefaultPreferencesProvider.get());
      BaseFragment_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      BaseFragment_MembersInjector.injectCardsFilters(instance, (BehaviorSubject) provideFiltersProvider.get());
      BaseFragment_MembersInjector.injectCardsFiltersNotSaved(instance, (BehaviorSubject) provideFiltersNotSavedProvider.get());
      BaseFragment_MembersInjector.injectCardsFilterResult(instance, (BehaviorSubject) provideCardsFilterResultProvider.get());
      BaseFragment_MembersInjector.injectAppRaterManager(instance, appRaterManager());
      // The ListesRepository here is a different instance from the one MainActivity holds.
      ListesFragment_MembersInjector.injectListesRepository(instance, listesRepository());
      // ListesFragment's own sharedPreferences member receives the default SharedPreferences. The
      // BaseFragment sharedPreferences write above used the non-default one.
      ListesFragment_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) getDefaultPreferencesProvider.get());
      return instance;
    }

    /**
     * Beyond the base members, it needs cartes, versions, series and listes repositories.
     */
    public final ListeCartesInListeFragment injectListeCartesInListeFragment2(
        ListeCartesInListeFragment instance) {
      BaseFragment_MembersInjector.injectAjoutsRepository(instance, ajoutsRepository());
      BaseFragment_MembersInjector.injectAjoutsGradesRepository(instance, ajoutsGradesRepository());
      BaseFragment_MembersInjector.injectServiceAPI(instance, (ServiceAPI) serviceAPIProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) preferencesProvider.get());
      BaseFragment_MembersInjector.injectDefaultPreferences(instance, (SharedPreferences) getDefaultPreferencesProvider.get());
      BaseFragment_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      BaseFragment_MembersInjector.injectCardsFilters(instance, (BehaviorSubject) provideFiltersProvider.get());
      BaseFragment_MembersInjector.injectCardsFiltersNotSaved(instance, (BehaviorSubject) provideFiltersNotSavedProvider.get());
      BaseFragment_MembersInjector.injectCardsFilterResult(instance, (BehaviorSubject) provideCardsFilterResultProvider.get());
      BaseFragment_MembersInjector.injectAppRaterManager(instance, appRaterManager());
      ListeCartesInListeFragment_MembersInjector.injectCartesRepository(instance, cartesRepository());
      ListeCartesInListeFragment_MembersInjector.injectVersionsRepository(instance, versionsRepository());
      ListeCartesInListeFragment_MembersInjector.injectSeriesRepository(instance, seriesRepository());
      ListeCartesInListeFragment_MembersInjector.injectListesRepository(instance, listesRepository());
      // This PurchaseViewModelFactory is a new object, but it shares the two LiveData singletons
      // with every other one.
      ListeCartesInListeFragment_MembersInjector.injectPurchaseViewModelFactory(instance, purchaseViewModelFactory());
      return instance;
    }

    /**
     * As in ListesFragment, its own sharedPreferences member gets the default preferences after
     * the base write.
     */
    public final CartesGradeesFragment injectCartesGradeesFragment2(CartesGradeesFragment instance) {
      BaseFragment_MembersInjector.injectAjoutsRepository(instance, ajoutsRepository());
      BaseFragment_MembersInjector.injectAjoutsGradesRepository(instance, ajoutsGradesRepository());
      BaseFragment_MembersInjector.injectServiceAPI(instance, (ServiceAPI) serviceAPIProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) preferencesProvider.get());
      BaseFragment_MembersInjector.injectDefaultPreferences(instance, (SharedPreferences) getDefaultPreferencesProvider.get());
      BaseFragment_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      BaseFragment_MembersInjector.injectCardsFilters(instance, (BehaviorSubject) provideFiltersProvider.get());
      BaseFragment_MembersInjector.injectCardsFiltersNotSaved(instance, (BehaviorSubject) provideFiltersNotSavedProvider.get());
      BaseFragment_MembersInjector.injectCardsFilterResult(instance, (BehaviorSubject) provideCardsFilterResultProvider.get());
      BaseFragment_MembersInjector.injectAppRaterManager(instance, appRaterManager());
      CartesGradeesFragment_MembersInjector.injectCartesRepository(instance, cartesRepository());
      CartesGradeesFragment_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) getDefaultPreferencesProvider.get());
      return instance;
    }

    /**
     * Bottom sheets do not go through BaseFragment_MembersInjector; they receive only their own
     * members.
     */
    public final AddCardModalBottomSheet injectAddCardModalBottomSheet2(AddCardModalBottomSheet instance) {
      AddCardModalBottomSheet_MembersInjector.injectCartesRepository(instance, cartesRepository());
      AddCardModalBottomSheet_MembersInjector.injectVersionsRepository(instance, versionsRepository());
      AddCardModalBottomSheet_MembersInjector.injectSocieteRepository(instance, societeRepository());
      AddCardModalBottomSheet_MembersInjector.injectNotationsRepository(instance, notationsRepository());
      AddCardModalBottomSheet_MembersInjector.injectAjoutsManager(instance, ajoutsManager());
      AddCardModalBottomSheet_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      // ImageLoaderHelper is constructed with new on each injection, so each sheet or fragment
      // gets a separate helper.
      AddCardModalBottomSheet_MembersInjector.injectImageLoaderHelper(instance, new ImageLoaderHelper());
      return instance;
    }

    /**
     * Adds IllustrateursRepository and AjoutsManager to the base members. The AjoutsManager brings
     * its own repositories, separate from the base ajouts repositories just injected.
     */
    public final CarteDetailsFragment injectCarteDetailsFragment2(CarteDetailsFragment instance) {
      BaseFragment_MembersInjector.injectAjoutsRepository(instance, ajoutsRepository());
      BaseFragment_MembersInjector.injectAjoutsGradesRepository(instance, ajoutsGradesRepository());
      BaseFragment_MembersInjector.injectServiceAPI(instance, (ServiceAPI) serviceAPIProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) preferencesProvider.get());
      BaseFragment_MembersInjector.injectDefaultPreferences(instance, (SharedPreferences) getDefaultPreferencesProvider.get());
      BaseFragment_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      BaseFragment_MembersInjector.injectCardsFilters(instance, (BehaviorSubject) provideFiltersProvider.get());
      BaseFragment_MembersInjector.injectCardsFiltersNotSaved(instance, (BehaviorSubject) provideFiltersNotSavedProvider.get());
      BaseFragment_MembersInjector.injectCardsFilterResult(instance, (BehaviorSubject) provideCardsFilterResultProvider.get());
      BaseFragment_MembersInjector.injectAppRaterManager(instance, appRaterManager());
      CarteDetailsFragment_MembersInjector.injectCartesRepository(instance, cartesRepository());
      CarteDetailsFragment_MembersInjector.injectSeriesRepository(instance, seriesRepository());
      CarteDetailsFragment_MembersInjector.injectIllustrateursRepository(instance, illustrateursRepository());
      CarteDetailsFragment_MembersInjector.injectAjoutsManager(instance, ajoutsManager());
      // Another separate ImageLoaderHelper, independent of those given to the bottom sheets.
      CarteDetailsFragment_MembersInjector.injectImageLoaderHelper(instance, new ImageLoaderHelper());
      return instance;
    }

    /**
     * Gets the base preferences, a CartesRepository and a PurchaseViewModelFactory; no
     * fragment-level members.
     */
    public final CarteDetailsActivity injectCarteDetailsActivity2(CarteDetailsActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, (SharedPreferences) preferencesProvider.get());
      CarteDetailsActivity_MembersInjector.injectCartesRepository(instance, cartesRepository());
      CarteDetailsActivity_MembersInjector.injectPurchaseViewModelFactory(instance, purchaseViewModelFactory());
      return instance;
    }

    /**
     * Gets the same kinds of versions, notations and societe repositories as
     * AddCardModalBottomSheet, but as distinct instances.
     */
    public final CarteDetailsAjoutsFragment injectCarteDetailsAjoutsFragment2(
        CarteDetailsAjoutsFragment instance) {
      BaseFragment_MembersInjector.injectAjoutsRepository(instance, ajoutsRepository());
      BaseFragment_MembersInjector.injectAjoutsGradesRepository(instance, ajoutsGradesRepository());
      BaseFragment_MembersInjector.injectServiceAPI(instance, (ServiceAPI) serviceAPIProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) preferencesProvider.get());
      BaseFragment_MembersInjector.injectDefaultPreferences(instance, (SharedPreferences) getDefaultPreferencesProvider.get());
      BaseFragment_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      BaseFragment_MembersInjector.injectCardsFilters(instance, (BehaviorSubject) provideFiltersProvider.get());
      BaseFragment_MembersInjector.injectCardsFiltersNotSaved(instance, (BehaviorSubject) provideFiltersNotSavedProvider.get());
      BaseFragment_MembersInjector.injectCardsFilterResult(instance, (BehaviorSubject) provideCardsFilterResultProvider.get());
      BaseFragment_MembersInjector.injectAppRaterManager(instance, appRaterManager());
      CarteDetailsAjoutsFragment_MembersInjector.injectCartesRepository(instance, cartesRepository());
      CarteDetailsAjoutsFragment_MembersInjector.injectAjoutsManager(instance, ajoutsManager());
      CarteDetailsAjoutsFragment_MembersInjector.injectVersionsRepository(instance, versionsRepository());
      CarteDetailsAjoutsFragment_MembersInjector.injectNotationsRepository(instance, notationsRepository());
      CarteDetailsAjoutsFragment_MembersInjector.injectSocieteRepository(instance, societeRepository());
      return instance;
    }

    /**
     * Adds a WishListRepository next to an AjoutsManager. The manager holds another
     * WishListRepository of its own, so the fragment ends up with two over the same DAOs.
     */
    public final CarteDetailsRecherchesFragment injectCarteDetailsRecherchesFragment2(
        CarteDetailsRecherchesFragment instance) {
      BaseFragment_MembersInjector.injectAjoutsRepository(instance, ajoutsRepository());
      BaseFragment_MembersInjector.injectAjoutsGradesRepository(instance, ajoutsGradesRepository());
      BaseFragment_MembersInjector.injectServiceAPI(instance, (ServiceAPI) serviceAPIProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) preferencesProvider.get());
      BaseFragment_MembersInjector.injectDefaultPreferences(instance, (SharedPreferences) getDefaultPreferencesProvider.get());
      BaseFragment_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      BaseFragment_MembersInjector.injectCardsFilters(instance, (BehaviorSubject) provideFiltersProvider.get());
      BaseFragment_MembersInjector.injectCardsFiltersNotSaved(instance, (BehaviorSubject) provideFiltersNotSavedProvider.get());
      BaseFragment_MembersInjector.injectCardsFilterResult(instance, (BehaviorSubject) provideCardsFilterResultProvider.get());
      BaseFragment_MembersInjector.injectAppRaterManager(instance, appRaterManager());
      CarteDetailsRecherchesFragment_MembersInjector.injectCartesRepository(instance, cartesRepository());
      CarteDetailsRecherchesFragment_MembersInjector.injectAjoutsManager(instance, ajoutsManager());
      CarteDetailsRecherchesFragment_MembersInjector.injectWishListRepository(instance, wishListRepository());
      return instance;
    }

    /**
     * Receives a StatsManager whose four inner objects are separate from the base AjoutsRepository
     * and PreferencesManager injected above.
     */
    public final ListeCartesFragment injectListeCartesFragment2(ListeCartesFragment instance) {
      BaseFragment_MembersInjector.injectAjoutsRepository(instance, ajoutsRepository());
      BaseFragment_MembersInjector.injectAjoutsGradesRepository(instance, ajoutsGradesRepository());
      BaseFragment_MembersInjector.injectServiceAPI(instance, (ServiceAPI) serviceAPIProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) preferencesProvider.get());
      BaseFragment_MembersInjector.injectDefaultPreferences(instance, (SharedPreferences) getDefaultPreferencesProvider.get());
      BaseFragment_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      BaseFragment_MembersInjector.injectCardsFilters(instance, (BehaviorSubject) provideFiltersProvider.get());
      BaseFragment_MembersInjector.injectCardsFiltersNotSaved(instance, (BehaviorSubject) provideFiltersNotSavedProvider.get());
      BaseFragment_MembersInjector.injectCardsFilterResult(instance, (BehaviorSubject) provideCardsFilterResultProvider.get());
      BaseFragment_MembersInjector.injectAppRaterManager(instance, appRaterManager());
      ListeCartesFragment_MembersInjector.injectCartesRepository(instance, cartesRepository());
      ListeCartesFragment_MembersInjector.injectVersionsRepository(instance, versionsRepository());
      ListeCartesFragment_MembersInjector.injectSeriesRepository(instance, seriesRepository());
      // The StatsManager is built here at injection time, so its repositories exist as long as the
      // fragment holds it.
      ListeCartesFragment_MembersInjector.injectStatsManager(instance, statsManager());
      ListeCartesFragment_MembersInjector.injectPurchaseViewModelFactory(instance, purchaseViewModelFactory());
      return instance;
    }

    /**
     * Receives the raw world and Japan series DAO singletons instead of a SeriesRepository.
     */
    public final SelectLangageActivity injectSelectLangageActivity2(SelectLangageActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, (SharedPreferences) preferencesProvider.get());
      SelectLangageActivity_MembersInjector.injectSeriesDao(instance, (SeriesDao) seriesdaoWorldDbProvider.get());
      SelectLangageActivity_MembersInjector.injectSeriesJapDao(instance, (SeriesDao) seriesdaoJapanDbProvider.get());
      SelectLangageActivity_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      return instance;
    }

    /**
     * Receives both synchronization managers together with five raw DAO singletons: world ajouts
     * and cartes, Japan ajouts, and world and Japan ajouts grades.
     */
    public final SynchronizationActivity injectSynchronizationActivity2(
        SynchronizationActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, (SharedPreferences) preferencesProvider.get());
      SynchronizationActivity_MembersInjector.injectServiceAPI(instance, (ServiceAPI) serviceAPIProvider.get());
      // These two managers are new objects, but they share every DAO singleton with the raw DAOs
      // injected below.
      SynchronizationActivity_MembersInjector.injectWorldSynchronizationManager(instance, worldSynchronizationManager());
      SynchronizationActivity_MembersInjector.injectJapanSynchronizationManager(instance, japanSynchronizationManager());
      SynchronizationActivity_MembersInjector.injectSelectionRaretesRepository(instance, selectionRaretesRepository());
      SynchronizationActivity_MembersInjector.injectListesRepository(instance, listesRepository());
      // The DAOs passed raw here are the same objects the two synchronization managers above were
      // built with.
      SynchronizationActivity_MembersInjector.injectAjoutsDao(instance, (AjoutsDao) ajoutsdaoWorldDbProvider.get());
      SynchronizationActivity_MembersInjector.injectCartesDao(instance, (CartesDao) carteDaoWorldDBProvider.get());
      SynchronizationActivity_MembersInjector.injectAjoutsJapDao(instance, (AjoutsDao) ajoutsdaoJapanDbProvider.get());
      SynchronizationActivity_MembersInjector.injectAjoutsGradesDao(instance, (AjoutsGradesDao) ajoutsgradesdaoWorldDbProvider.get());
      SynchronizationActivity_MembersInjector.injectAjoutsGradesJapDao(instance, (AjoutsGradesDao) ajoutsgradesdaoJapanDbProvider.get());
      SynchronizationActivity_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      return instance;
    }

    /**
     * Gets standalone world and Japan synchronization managers plus a SynchronizationManager that
     * builds its own pair. This activity therefore holds four sub-manager objects over the same
     * DAO singletons.
     */
    public final DeleteAccountActivity injectDeleteAccountActivity2(DeleteAccountActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, (SharedPreferences) preferencesProvider.get());
      DeleteAccountActivity_MembersInjector.injectServiceAPI(instance, (ServiceAPI) serviceAPIProvider.get());
      DeleteAccountActivity_MembersInjector.injectWorldSynchronizationManager(instance, worldSynchronizationManager());
      DeleteAccountActivity_MembersInjector.injectJapanSynchronizationManager(instance, japanSynchronizationManager());
      // This SynchronizationManager's inner managers are not the two injected just above.
      DeleteAccountActivity_MembersInjector.injectSynchronizationManager(instance, synchronizationManager());
      DeleteAccountActivity_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      return instance;
    }

    /**
     * Not given BaseFragment members. It receives the non-default SharedPreferences, the
     * saved-filters subject, a PreferencesManager and a PurchaseViewModelFactory.
     */
    public final SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) preferencesProvider.get());
      SettingsFragment_MembersInjector.injectCardsFilters(instance, (BehaviorSubject) provideFiltersProvider.get());
      SettingsFragment_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      SettingsFragment_MembersInjector.injectPurchaseViewModelFactory(instance, purchaseViewModelFactory());
      return instance;
    }

    /**
     * Its only member is the factory. The repositories inside it are created when this method
     * runs, not when the sheet is displayed.
     */
    public final ReeditionsBottomSheet injectReeditionsBottomSheet2(ReeditionsBottomSheet instance) {
      ReeditionsBottomSheet_MembersInjector.injectReeditionViewModelFactoryFactory(instance, reeditionViewModelFactoryFactory());
      return instance;
    }

    /**
     * The filters factory, with the three shared filter subjects inside it, is its only injected
     * member.
     */
    public final FilterModalBottomSheet injectFilterModalBottomSheet2(FilterModalBottomSheet instance) {
      FilterModalBottomSheet_MembersInjector.injectViewModelFactory(instance, filtersSelectionViewModelFactoryFactory());
      return instance;
    }

    /**
     * ListeSeriesFragment and GrilleSeriesFragment use identical sequences: the base members, then
     * the five BaseSerieFragment members.
     */
    public final ListeSeriesFragment injectListeSeriesFragment2(ListeSeriesFragment instance) {
      BaseFragment_MembersInjector.injectAjoutsRepository(instance, ajoutsRepository());
      BaseFragment_MembersInjector.injectAjoutsGradesRepository(instance, ajoutsGradesRepository());
      BaseFragment_MembersInjector.injectServiceAPI(instance, (ServiceAPI) serviceAPIProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) preferencesProvider.get());
      BaseFragment_MembersInjector.injectDefaultPreferences(instance, (SharedPreferences) getDefaultPreferencesProvider.get());
      BaseFragment_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      BaseFragment_MembersInjector.injectCardsFilters(instance, (BehaviorSubject) provideFiltersProvider.get());
      BaseFragment_MembersInjector.injectCardsFiltersNotSaved(instance, (BehaviorSubject) provideFiltersNotSavedProvider.get());
      BaseFragment_MembersInjector.injectCardsFilterResult(instance, (BehaviorSubject) provideCardsFilterResultProvider.get());
      BaseFragment_MembersInjector.injectAppRaterManager(instance, appRaterManager());
      // BaseSerieFragment members follow the BaseFragment ones. Their sharedPreferences write uses
      // the default file.
      BaseSerieFragment_MembersInjector.injectBlocsRepository(instance, blocsRepository());
      BaseSerieFragment_MembersInjector.injectSeriesRepository(instance, seriesRepository());
      BaseSerieFragment_MembersInjector.injectCartesRepository(instance, cartesRepository());
      BaseSerieFragment_MembersInjector.injectStatsManager(instance, statsManager());
      BaseSerieFragment_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) getDefaultPreferencesProvider.get());
      return instance;
    }

    /**
     * Same writes as ListeSeriesFragment, in the same order, so both series fragments start with
     * equivalent but distinct objects.
     */
    public final GrilleSeriesFragment injectGrilleSeriesFragment2(GrilleSeriesFragment instance) {
      BaseFragment_MembersInjector.injectAjoutsRepository(instance, ajoutsRepository());
      BaseFragment_MembersInjector.injectAjoutsGradesRepository(instance, ajoutsGradesRepository());
      BaseFragment_MembersInjector.injectServiceAPI(instance, (ServiceAPI) serviceAPIProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) preferencesProvider.get());
      BaseFragment_MembersInjector.injectDefaultPreferences(instance, (SharedPreferences) getDefaultPreferencesProvider.get());
      BaseFragment_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      BaseFragment_MembersInjector.injectCardsFilters(instance, (BehaviorSubject) provideFiltersProvider.get());
      BaseFragment_MembersInjector.injectCardsFiltersNotSaved(instance, (BehaviorSubject) provideFiltersNotSavedProvider.get());
      BaseFragment_MembersInjector.injectCardsFilterResult(instance, (BehaviorSubject) provideCardsFilterResultProvider.get());
      BaseFragment_MembersInjector.injectAppRaterManager(instance, appRaterManager());
      BaseSerieFragment_MembersInjector.injectBlocsRepository(instance, blocsRepository());
      BaseSerieFragment_MembersInjector.injectSeriesRepository(instance, seriesRepository());
      BaseSerieFragment_MembersInjector.injectCartesRepository(instance, cartesRepository());
      BaseSerieFragment_MembersInjector.injectStatsManager(instance, statsManager());
      BaseSerieFragment_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) getDefaultPreferencesProvider.get());
      return instance;
    }

    /**
     * Receives only the ten BaseFragment members.
     */
    public final SeriesTabFragment injectSeriesTabFragment2(SeriesTabFragment instance) {
      BaseFragment_MembersInjector.injectAjoutsRepository(instance, ajoutsRepository());
      BaseFragment_MembersInjector.injectAjoutsGradesRepository(instance, ajoutsGradesRepository());
      BaseFragment_MembersInjector.injectServiceAPI(instance, (ServiceAPI) serviceAPIProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) preferencesProvider.get());
      BaseFragment_MembersInjector.injectDefaultPreferences(instance, (SharedPreferences) getDefaultPreferencesProvider.get());
      BaseFragment_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      BaseFragment_MembersInjector.injectCardsFilters(instance, (BehaviorSubject) provideFiltersProvider.get());
      BaseFragment_MembersInjector.injectCardsFiltersNotSaved(instance, (BehaviorSubject) provideFiltersNotSavedProvider.get());
      BaseFragment_MembersInjector.injectCardsFilterResult(instance, (BehaviorSubject) provideCardsFilterResultProvider.get());
      BaseFragment_MembersInjector.injectAppRaterManager(instance, appRaterManager());
      return instance;
    }

    /**
     * Series selection gets affichage, series and blocs repositories, each new per injection.
     */
    public final SelectionSeriesActivity injectSelectionSeriesActivity2(
        SelectionSeriesActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, (SharedPreferences) preferencesProvider.get());
      SelectionSeriesActivity_MembersInjector.injectAffichageSerieRepository(instance, affichageSerieRepository());
      SelectionSeriesActivity_MembersInjector.injectSeriesRepository(instance, seriesRepository());
      SelectionSeriesActivity_MembersInjector.injectBlocsRepository(instance, blocsRepository());
      return instance;
    }

    /**
     * Its only member is an AjoutsManager, whose full repository set is built during this call.
     */
    public final RemoveCardsModalBottomSheet injectRemoveCardsModalBottomSheet2(
        RemoveCardsModalBottomSheet instance) {
      RemoveCardsModalBottomSheet_MembersInjector.injectAjoutsManager(instance, ajoutsManager());
      return instance;
    }

    /**
     * Unlike AddCardModalBottomSheet, it receives no societe or notations repository.
     */
    public final AddCardFastModalBottomSheet injectAddCardFastModalBottomSheet2(
        AddCardFastModalBottomSheet instance) {
      AddCardFastModalBottomSheet_MembersInjector.injectCartesRepository(instance, cartesRepository());
      AddCardFastModalBottomSheet_MembersInjector.injectVersionsRepository(instance, versionsRepository());
      AddCardFastModalBottomSheet_MembersInjector.injectAjoutsManager(instance, ajoutsManager());
      AddCardFastModalBottomSheet_MembersInjector.injectImageLoaderHelper(instance, new ImageLoaderHelper());
      AddCardFastModalBottomSheet_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      return instance;
    }

    /**
     * Unlike the other add sheets it takes no ImageLoaderHelper; it takes a SeriesRepository
     * instead.
     */
    public final AddGlobalModalBottomSheet injectAddGlobalModalBottomSheet2(
        AddGlobalModalBottomSheet instance) {
      AddGlobalModalBottomSheet_MembersInjector.injectCartesRepository(instance, cartesRepository());
      AddGlobalModalBottomSheet_MembersInjector.injectSeriesRepository(instance, seriesRepository());
      AddGlobalModalBottomSheet_MembersInjector.injectVersionsRepository(instance, versionsRepository());
      AddGlobalModalBottomSheet_MembersInjector.injectAjoutsManager(instance, ajoutsManager());
      AddGlobalModalBottomSheet_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      return instance;
    }

    /**
     * Receives only the base preferences and a SelectionRaretesRepository.
     */
    public final SelectionRaretesActivity injectSelectionRaretesActivity2(
        SelectionRaretesActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, (SharedPreferences) preferencesProvider.get());
      SelectionRaretesActivity_MembersInjector.injectSelectionRaretesRepository(instance, selectionRaretesRepository());
      return instance;
    }

    /**
     * Adds cartes, versions and illustrateurs repositories and a PurchaseViewModelFactory to the
     * base members.
     */
    public final RechercheFragment injectRechercheFragment2(RechercheFragment instance) {
      BaseFragment_MembersInjector.injectAjoutsRepository(instance, ajoutsRepository());
      BaseFragment_MembersInjector.injectAjoutsGradesRepository(instance, ajoutsGradesRepository());
      BaseFragment_MembersInjector.injectServiceAPI(instance, (ServiceAPI) serviceAPIProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) preferencesProvider.get());
      BaseFragment_MembersInjector.injectDefaultPreferences(instance, (SharedPreferences) getDefaultPreferencesProvider.get());
      BaseFragment_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      BaseFragment_MembersInjector.injectCardsFilters(instance, (BehaviorSubject) provideFiltersProvider.get());
      BaseFragment_MembersInjector.injectCardsFiltersNotSaved(instance, (BehaviorSubject) provideFiltersNotSavedProvider.get());
      BaseFragment_MembersInjector.injectCardsFilterResult(instance, (BehaviorSubject) provideCardsFilterResultProvider.get());
      BaseFragment_MembersInjector.injectAppRaterManager(instance, appRaterManager());
      RechercheFragment_MembersInjector.injectCartesRepository(instance, cartesRepository());
      RechercheFragment_MembersInjector.injectVersionsRepository(instance, versionsRepository());
      RechercheFragment_MembersInjector.injectIllustrateursRepository(instance, illustrateursRepository());
      RechercheFragment_MembersInjector.injectPurchaseViewModelFactory(instance, purchaseViewModelFactory());
      // RechercheFragment's own preferences member takes the default SharedPreferences and is
      // written last, after the base members.
      RechercheFragment_MembersInjector.injectPreferences(instance, (SharedPreferences) getDefaultPreferencesProvider.get());
      return instance;
    }

    /**
     * Its only member is a new ImageLoaderHelper, so this method reads none of the provider
     * fields.
     */
    public final ShowCardModalBottomSheet injectShowCardModalBottomSheet2(
        ShowCardModalBottomSheet instance) {
      ShowCardModalBottomSheet_MembersInjector.injectImageLoaderHelper(instance, new ImageLoaderHelper());
      return instance;
    }

    /**
     * Receives both synchronization managers and the updated-wishlists subject. That subject is
     * the same instance AjoutsManager, CreateWishlistModalBottomSheet and AnalyticsApplication
     * get.
     */
    public final WishListFragment injectWishListFragment2(WishListFragment instance) {
      BaseFragment_MembersInjector.injectAjoutsRepository(instance, ajoutsRepository());
      BaseFragment_MembersInjector.injectAjoutsGradesRepository(instance, ajoutsGradesRepository());
      BaseFragment_MembersInjector.injectServiceAPI(instance, (ServiceAPI) serviceAPIProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) preferencesProvider.get());
      BaseFragment_MembersInjector.injectDefaultPreferences(instance, (SharedPreferences) getDefaultPreferencesProvider.get());
      BaseFragment_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      BaseFragment_MembersInjector.injectCardsFilters(instance, (BehaviorSubject) provideFiltersProvider.get());
      BaseFragment_MembersInjector.injectCardsFiltersNotSaved(instance, (BehaviorSubject) provideFiltersNotSavedProvider.get());
      BaseFragment_MembersInjector.injectCardsFilterResult(instance, (BehaviorSubject) provideCardsFilterResultProvider.get());
      BaseFragment_MembersInjector.injectAppRaterManager(instance, appRaterManager());
      WishListFragment_MembersInjector.injectWishListRepository(instance, wishListRepository());
      WishListFragment_MembersInjector.injectWorldSynchronizationManager(instance, worldSynchronizationManager());
      WishListFragment_MembersInjector.injectJapanSynchronizationManager(instance, japanSynchronizationManager());
      // Shared singleton, so wishlist changes signalled from a sheet reach this fragment's
      // subscriptions on the same subject.
      WishListFragment_MembersInjector.injectWishlistUpdated(instance, (BehaviorSubject) provideUpdatedWishlistsProvider.get());
      WishListFragment_MembersInjector.injectPurchaseViewModelFactory(instance, purchaseViewModelFactory());
      return instance;
    }

    /**
     * Adds wishlist and versions repositories, an AjoutsManager and a PurchaseViewModelFactory to
     * the base members.
     */
    public final WishListDetailsFragment injectWishListDetailsFragment2(
        WishListDetailsFragment instance) {
      BaseFragment_MembersInjector.injectAjoutsRepository(instance, ajoutsRepository());
      BaseFragment_MembersInjector.injectAjoutsGradesRepository(instance, ajoutsGradesRepository());
      BaseFragment_MembersInjector.injectServiceAPI(instance, (ServiceAPI) serviceAPIProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) preferencesProvider.get());
      BaseFragment_MembersInjector.injectDefaultPreferences(instance, (SharedPreferences) getDefaultPreferencesProvider.get());
      BaseFragment_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      BaseFragment_MembersInjector.injectCardsFilters(instance, (BehaviorSubject) provideFiltersProvider.get());
      BaseFragment_MembersInjector.injectCardsFiltersNotSaved(instance, (BehaviorSubject) provideFiltersNotSavedProvider.get());
      BaseFragment_MembersInjector.injectCardsFilterResult(instance, (BehaviorSubject) provideCardsFilterResultProvider.get());
      BaseFragment_MembersInjector.injectAppRaterManager(instance, appRaterManager());
      WishListDetailsFragment_MembersInjector.injectWishListRepository(instance, wishListRepository());
      WishListDetailsFragment_MembersInjector.injectAjoutsManager(instance, ajoutsManager());
      WishListDetailsFragment_MembersInjector.injectVersionsRepository(instance, versionsRepository());
      WishListDetailsFragment_MembersInjector.injectPurchaseViewModelFactory(instance, purchaseViewModelFactory());
      return instance;
    }

    /**
     * Gets new repositories together with the updated-wishlists subject singleton, which it shares
     * with WishListFragment.
     */
    public final CreateWishlistModalBottomSheet injectCreateWishlistModalBottomSheet2(
        CreateWishlistModalBottomSheet instance) {
      CreateWishlistModalBottomSheet_MembersInjector.injectWishListRepository(instance, wishListRepository());
      CreateWishlistModalBottomSheet_MembersInjector.injectVersionsRepository(instance, versionsRepository());
      CreateWishlistModalBottomSheet_MembersInjector.injectSocieteRepository(instance, societeRepository());
      CreateWishlistModalBottomSheet_MembersInjector.injectNotationsRepository(instance, notationsRepository());
      CreateWishlistModalBottomSheet_MembersInjector.injectAjoutsManager(instance, ajoutsManager());
      CreateWishlistModalBottomSheet_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      CreateWishlistModalBottomSheet_MembersInjector.injectImageLoaderHelper(instance, new ImageLoaderHelper());
      // Written last. The AjoutsManager injected above also wraps this same subject.
      CreateWishlistModalBottomSheet_MembersInjector.injectWishlistUpdated(instance, (BehaviorSubject) provideUpdatedWishlistsProvider.get());
      return instance;
    }

    /**
     * The AddToWishlist and AddGlobalToWishlist sheets take identical member sets in the same
     * order.
     */
    public final AddToWishlistModalBottomSheet injectAddToWishlistModalBottomSheet2(
        AddToWishlistModalBottomSheet instance) {
      AddToWishlistModalBottomSheet_MembersInjector.injectCartesRepository(instance, cartesRepository());
      AddToWishlistModalBottomSheet_MembersInjector.injectVersionsRepository(instance, versionsRepository());
      AddToWishlistModalBottomSheet_MembersInjector.injectAjoutsManager(instance, ajoutsManager());
      AddToWishlistModalBottomSheet_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      AddToWishlistModalBottomSheet_MembersInjector.injectImageLoaderHelper(instance, new ImageLoaderHelper());
      AddToWishlistModalBottomSheet_MembersInjector.injectWishListRepository(instance, wishListRepository());
      return instance;
    }

    /**
     * The same six writes as AddToWishlistModalBottomSheet, each producing new objects for this
     * sheet.
     */
    public final AddGlobalToWishlistModalBottomSheet injectAddGlobalToWishlistModalBottomSheet2(
        AddGlobalToWishlistModalBottomSheet instance) {
      AddGlobalToWishlistModalBottomSheet_MembersInjector.injectCartesRepository(instance, cartesRepository());
      AddGlobalToWishlistModalBottomSheet_MembersInjector.injectVersionsRepository(instance, versionsRepository());
      AddGlobalToWishlistModalBottomSheet_MembersInjector.injectAjoutsManager(instance, ajoutsManager());
      AddGlobalToWishlistModalBottomSheet_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      AddGlobalToWishlistModalBottomSheet_MembersInjector.injectImageLoaderHelper(instance, new ImageLoaderHelper());
      AddGlobalToWishlistModalBottomSheet_MembersInjector.injectWishListRepository(instance, wishListRepository());
      return instance;
    }

    /**
     * The view-model factory and the AjoutsManager are built separately, so the factory's inner
     * AjoutsManager is a different object from the one injected next.
     */
    public final CameraScanActivity injectCameraScanActivity2(CameraScanActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, (SharedPreferences) preferencesProvider.get());
      // Building this factory creates the ScanPreferences, repositories and AjoutsManager it holds
      // at injection time.
      CameraScanActivity_MembersInjector.injectViewModelFactory(instance, cameraScanViewModelFactory());
      CameraScanActivity_MembersInjector.injectAjoutsManager(instance, ajoutsManager());
      // These two writes hand over the same MutableLiveData singletons that every
      // PurchaseViewModelFactory and AnalyticsApplication hold.
      CameraScanActivity_MembersInjector.injectCardsLiveData(instance, (MutableLiveData) provideProActiveProvider.get());
      CameraScanActivity_MembersInjector.injectStatusLiveData(instance, (MutableLiveData) providePlusActiveProvider.get());
      return instance;
    }

    /**
     * Adds a NewsViewModelFactory that holds the ServiceAPI singleton.
     */
    public final NewsFragment injectNewsFragment2(NewsFragment instance) {
      BaseFragment_MembersInjector.injectAjoutsRepository(instance, ajoutsRepository());
      BaseFragment_MembersInjector.injectAjoutsGradesRepository(instance, ajoutsGradesRepository());
      BaseFragment_MembersInjector.injectServiceAPI(instance, (ServiceAPI) serviceAPIProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) preferencesProvider.get());
      BaseFragment_MembersInjector.injectDefaultPreferences(instance, (SharedPreferences) getDefaultPreferencesProvider.get());
      BaseFragment_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      BaseFragment_MembersInjector.injectCardsFilters(instance, (BehaviorSubject) provideFiltersProvider.get());
      BaseFragment_MembersInjector.injectCardsFiltersNotSaved(instance, (BehaviorSubject) provideFiltersNotSavedProvider.get());
      BaseFragment_MembersInjector.injectCardsFilterResult(instance, (BehaviorSubject) provideCardsFilterResultProvider.get());
      BaseFragment_MembersInjector.injectAppRaterManager(instance, appRaterManager());
      // The factory carries its own PreferencesManager, separate from the base one.
      NewsFragment_MembersInjector.injectNewsViewModelFactory(instance, newsViewModelFactory());
      return instance;
    }

    /**
     * Like ShowCardModalBottomSheet, its only member is a new ImageLoaderHelper.
     */
    public final LoginIssuesBottomSheet injectLoginIssuesBottomSheet2(LoginIssuesBottomSheet instance) {
      LoginIssuesBottomSheet_MembersInjector.injectImageLoaderHelper(instance, new ImageLoaderHelper());
      return instance;
    }

    /**
     * The application object receives no BaseActivity or BaseFragment members. Its prefs member is
     * the non-default SharedPreferences, and it shares the pro and plus LiveData and the
     * updated-wishlists subject with the screens.
     */
    public final AnalyticsApplication injectAnalyticsApplication2(AnalyticsApplication instance) {
      AnalyticsApplication_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      AnalyticsApplication_MembersInjector.injectWishListRepository(instance, wishListRepository());
      AnalyticsApplication_MembersInjector.injectAjoutsRepository(instance, ajoutsRepository());
      AnalyticsApplication_MembersInjector.injectAjoutsGradesRepository(instance, ajoutsGradesRepository());
      AnalyticsApplication_MembersInjector.injectServiceAPI(instance, (ServiceAPI) serviceAPIProvider.get());
      // The same two LiveData singletons the purchase factories wrap, so values set here are
      // visible to their observers.
      AnalyticsApplication_MembersInjector.injectProActive(instance, (MutableLiveData) provideProActiveProvider.get());
      AnalyticsApplication_MembersInjector.injectPlusActive(instance, (MutableLiveData) providePlusActiveProvider.get());
      AnalyticsApplication_MembersInjector.injectPrefs(instance, (SharedPreferences) preferencesProvider.get());
      AnalyticsApplication_MembersInjector.injectWishlistUpdated(instance, (BehaviorSubject) provideUpdatedWishlistsProvider.get());
      return instance;
    }

    /**
     * The statistics fragments add a StatsManager; StatistiquesFragment also takes BlocsRepository
     * and SeriesRepository.
     */
    public final StatistiquesFragment injectStatistiquesFragment2(StatistiquesFragment instance) {
      BaseFragment_MembersInjector.injectAjoutsRepository(instance, ajoutsRepository());
      BaseFragment_MembersInjector.injectAjoutsGradesRepository(instance, ajoutsGradesRepository());
      BaseFragment_MembersInjector.injectServiceAPI(instance, (ServiceAPI) serviceAPIProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) preferencesProvider.get());
      BaseFragment_MembersInjector.injectDefaultPreferences(instance, (SharedPreferences) getDefaultPreferencesProvider.get());
      BaseFragment_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      BaseFragment_MembersInjector.injectCardsFilters(instance, (BehaviorSubject) provideFiltersProvider.get());
      BaseFragment_MembersInjector.injectCardsFiltersNotSaved(instance, (BehaviorSubject) provideFiltersNotSavedProvider.get());
      BaseFragment_MembersInjector.injectCardsFilterResult(instance, (BehaviorSubject) provideCardsFilterResultProvider.get());
      BaseFragment_MembersInjector.injectAppRaterManager(instance, appRaterManager());
      StatistiquesFragment_MembersInjector.injectBlocsRepository(instance, blocsRepository());
      StatistiquesFragment_MembersInjector.injectSeriesRepository(instance, seriesRepository());
      StatistiquesFragment_MembersInjector.injectStatsManager(instance, statsManager());
      return instance;
    }

    /**
     * Adds SeriesRepository and StatsManager after the base members.
     */
    public final StatistiquesDetailsFragment injectStatistiquesDetailsFragment2(
        StatistiquesDetailsFragment instance) {
      BaseFragment_MembersInjector.injectAjoutsRepository(instance, ajoutsRepository());
      BaseFragment_MembersInjector.injectAjoutsGradesRepository(instance, ajoutsGradesRepository());
      BaseFragment_MembersInjector.injectServiceAPI(instance, (ServiceAPI) serviceAPIProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) preferencesProvider.get());
      BaseFragment_MembersInjector.injectDefaultPreferences(instance, (SharedPreferences) getDefaultPreferencesProvider.get());
      BaseFragment_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      BaseFragment_MembersInjector.injectCardsFilters(instance, (BehaviorSubject) provideFiltersProvider.get());
      BaseFragment_MembersInjector.injectCardsFiltersNotSaved(instance, (BehaviorSubject) provideFiltersNotSavedProvider.get());
      BaseFragment_MembersInjector.injectCardsFilterResult(instance, (BehaviorSubject) provideCardsFilterResultProvider.get());
      BaseFragment_MembersInjector.injectAppRaterManager(instance, appRaterManager());
      StatistiquesDetailsFragment_MembersInjector.injectSeriesRepository(instance, seriesRepository());
      StatistiquesDetailsFragment_MembersInjector.injectStatsManager(instance, statsManager());
      return instance;
    }

    /**
     * Like SeriesTabFragment, it receives only the base members.
     */
    public final StatistiquesTabFragment injectStatistiquesTabFragment2(
        StatistiquesTabFragment instance) {
      BaseFragment_MembersInjector.injectAjoutsRepository(instance, ajoutsRepository());
      BaseFragment_MembersInjector.injectAjoutsGradesRepository(instance, ajoutsGradesRepository());
      BaseFragment_MembersInjector.injectServiceAPI(instance, (ServiceAPI) serviceAPIProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) preferencesProvider.get());
      BaseFragment_MembersInjector.injectDefaultPreferences(instance, (SharedPreferences) getDefaultPreferencesProvider.get());
      BaseFragment_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      BaseFragment_MembersInjector.injectCardsFilters(instance, (BehaviorSubject) provideFiltersProvider.get());
      BaseFragment_MembersInjector.injectCardsFiltersNotSaved(instance, (BehaviorSubject) provideFiltersNotSavedProvider.get());
      BaseFragment_MembersInjector.injectCardsFilterResult(instance, (BehaviorSubject) provideCardsFilterResultProvider.get());
      BaseFragment_MembersInjector.injectAppRaterManager(instance, appRaterManager());
      return instance;
    }

    /**
     * Only the world synchronization manager is injected here; there is no Japan one.
     */
    public final UpdateAppliActivity injectUpdateAppliActivity2(UpdateAppliActivity instance) {
      BaseActivity_MembersInjector.injectPreferences(instance, (SharedPreferences) preferencesProvider.get());
      UpdateAppliActivity_MembersInjector.injectWorldSynchronizationManager(instance, worldSynchronizationManager());
      UpdateAppliActivity_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      return instance;
    }

    /**
     * The scan fragments add series and blocs repositories.
     */
    public final ScansSeriesFragment injectScansSeriesFragment2(ScansSeriesFragment instance) {
      BaseFragment_MembersInjector.injectAjoutsRepository(instance, ajoutsRepository());
      BaseFragment_MembersInjector.injectAjoutsGradesRepository(instance, ajoutsGradesRepository());
      BaseFragment_MembersInjector.injectServiceAPI(instance, (ServiceAPI) serviceAPIProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) preferencesProvider.get());
      BaseFragment_MembersInjector.injectDefaultPreferences(instance, (SharedPreferences) getDefaultPreferencesProvider.get());
      BaseFragment_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      BaseFragment_MembersInjector.injectCardsFilters(instance, (BehaviorSubject) provideFiltersProvider.get());
      BaseFragment_MembersInjector.injectCardsFiltersNotSaved(instance, (BehaviorSubject) provideFiltersNotSavedProvider.get());
      BaseFragment_MembersInjector.injectCardsFilterResult(instance, (BehaviorSubject) provideCardsFilterResultProvider.get());
      BaseFragment_MembersInjector.injectAppRaterManager(instance, appRaterManager());
      ScansSeriesFragment_MembersInjector.injectSeriesRepository(instance, seriesRepository());
      ScansSeriesFragment_MembersInjector.injectBlocsRepository(instance, blocsRepository());
      return instance;
    }

    /**
     * ScansBlocsFragment adds only a BlocsRepository to the base members.
     */
    public final ScansBlocsFragment injectScansBlocsFragment2(ScansBlocsFragment instance) {
      BaseFragment_MembersInjector.injectAjoutsRepository(instance, ajoutsRepository());
      BaseFragment_MembersInjector.injectAjoutsGradesRepository(instance, ajoutsGradesRepository());
      BaseFragment_MembersInjector.injectServiceAPI(instance, (ServiceAPI) serviceAPIProvider.get());
      BaseFragment_MembersInjector.injectSharedPreferences(instance, (SharedPreferences) preferencesProvider.get());
      BaseFragment_MembersInjector.injectDefaultPreferences(instance, (SharedPreferences) getDefaultPreferencesProvider.get());
      BaseFragment_MembersInjector.injectPreferencesManager(instance, preferencesManager());
      BaseFragment_MembersInjector.injectCardsFilters(instance, (BehaviorSubject) provideFiltersProvider.get());
      BaseFragment_MembersInjector.injectCardsFiltersNotSaved(instance, (BehaviorSubject) provideFiltersNotSavedProvider.get());
      BaseFragment_MembersInjector.injectCardsFilterResult(instance, (BehaviorSubject) provideCardsFilterResultProvider.get());
      BaseFragment_MembersInjector.injectAppRaterManager(instance, appRaterManager());
      ScansBlocsFragment_MembersInjector.injectBlocsRepository(instance, blocsRepository());
      return instance;
    }
  }
}
