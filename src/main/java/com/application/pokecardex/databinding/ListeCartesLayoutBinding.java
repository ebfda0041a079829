/*
 * Gives typed access to each view in the liste_cartes_layout layout: the root plus seventeen
 * children that are looked up by id. inflate creates the tree and hands its root to bind. bind
 * resolves the children one by one in a fixed order and returns a holder only when every one of
 * them exists. Otherwise it throws, naming the first id it could not find. The fields are final,
 * so the holder always describes the tree as it was at bind time.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ListeCartesLayoutBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the layout must have a CoordinatorLayout at its top;
   * getRoot returns this same object.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * A Barrier takes its position from the views it references rather than showing content, yet it
   * is required like every other view, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Barrier barrierStats;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * bind only finds this ComposeView host and sets no content on it.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayout emptyList;

  @NonNull
  public final RecyclerView listeCartes;

  @NonNull
  public final ExtendedFloatingActionButton listeCartesActionSelection;

  /**
   * The button and its progress layout are separate fields, and nothing here links their
   * visibility, so any switching between them happens in the code that uses this holder.
   */
  @NonNull
  public final ExtendedFloatingActionButton listeCartesDownloadScans;

  @NonNull
  public final LinearLayout listeCartesDownloadScansProgress;

  @NonNull
  public final ProgressBar listeCartesLoader;

  @NonNull
  public final TextView listeCartesSerieCollection;

  @NonNull
  public final TextView listeCartesSerieCollectionTitle;

  @NonNull
  public final TextView listeCartesSerieDateSortie;

  @NonNull
  public final TextView listeCartesSerieDateSortieTitle;

  @NonNull
  public final ImageView listeCartesSerieLogo;

  @NonNull
  public final View listeCartesSerieSeparator;

  @NonNull
  public final ConstraintLayout listeCartesStatistiques;

  @NonNull
  public final RecyclerView listeCartesStatsList;

  /**
   * Takes all eighteen views already resolved and checks none of them; each argument goes straight
   * into the final field of the same name.
   */
  public ListeCartesLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier barrierStats, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ComposeView composeView, @NonNull LinearLayout emptyList,
      @NonNull RecyclerView listeCartes,
      @NonNull ExtendedFloatingActionButton listeCartesActionSelection,
      @NonNull ExtendedFloatingActionButton listeCartesDownloadScans,
      @NonNull LinearLayout listeCartesDownloadScansProgress,
      @NonNull ProgressBar listeCartesLoader, @NonNull TextView listeCartesSerieCollection,
      @NonNull TextView listeCartesSerieCollectionTitle,
      @NonNull TextView listeCartesSerieDateSortie,
      @NonNull TextView listeCartesSerieDateSortieTitle, @NonNull ImageView listeCartesSerieLogo,
      @NonNull View listeCartesSerieSeparator, @NonNull ConstraintLayout listeCartesStatistiques,
      @NonNull RecyclerView listeCartesStatsList) {
    this.rootView = rootView;
    this.barrierStats = barrierStats;
    this.collapsingToolbar = collapsingToolbar;
    this.composeView = composeView;
    this.emptyList = emptyList;
    this.listeCartes = listeCartes;
    this.listeCartesActionSelection = listeCartesActionSelection;
    this.listeCartesDownloadScans = listeCartesDownloadScans;
    this.listeCartesDownloadScansProgress = listeCartesDownloadScansProgress;
    this.listeCartesLoader = listeCartesLoader;
    this.listeCartesSerieCollection = listeCartesSerieCollection;
    this.listeCartesSerieCollectionTitle = listeCartesSerieCollectionTitle;
    this.listeCartesSerieDateSortie = listeCartesSerieDateSortie;
    this.listeCartesSerieDateSortieTitle = listeCartesSerieDateSortieTitle;
    this.listeCartesSerieLogo = listeCartesSerieLogo;
    this.listeCartesSerieSeparator = listeCartesSerieSeparator;
    this.listeCartesStatistiques = listeCartesStatistiques;
    this.listeCartesStatsList = listeCartesStatsList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListeCartesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the parent supply layout parameters, while
    // the attach step stays under this method's control.
    View root = inflater.inflate(R.layout.liste_cartes_layout, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after it has been attached, so a missing id throws with the root already
    // sitting inside the parent.
    return bind(root);
  }

  @NonNull
  public static ListeCartesLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // A null result breaks out of this block, skipping the return; control falls to the throw, and
    // id still holds the last id assigned.
    missingId: {
      // The order of the lookups decides what gets reported; if both barrier_stats and
      // liste_cartes_stats_list are missing, only barrier_stats appears in the message.
      id = R.id.barrier_stats;
      Barrier barrierStats = ViewBindings.findChildViewById(rootView, id);
      if (barrierStats == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The search is limited to views below this root, so a view with the same id elsewhere in
      // the activity does not satisfy it.
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.empty_list;
      LinearLayout emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.liste_cartes;
      RecyclerView listeCartes = ViewBindings.findChildViewById(rootView, id);
      if (listeCartes == null) {
        break missingId;
      }

      id = R.id.liste_cartes_action_selection;
      ExtendedFloatingActionButton listeCartesActionSelection = ViewBindings.findChildViewById(rootView, id);
      if (listeCartesActionSelection == null) {
        break missingId;
      }

      id = R.id.liste_cartes_download_scans;
      ExtendedFloatingActionButton listeCartesDownloadScans = ViewBindings.findChildViewById(rootView, id);
      if (listeCartesDownloadScans == null) {
        break missingId;
      }

      id = R.id.liste_cartes_download_scans_progress;
      LinearLayout listeCartesDownloadScansProgress = ViewBindings.findChildViewById(rootView, id);
      if (listeCartesDownloadScansProgress == null) {
        break missingId;
      }

      id = R.id.liste_cartes_loader;
      ProgressBar listeCartesLoader = ViewBindings.findChildViewById(rootView, id);
      if (listeCartesLoader == null) {
        break missingId;
      }

      // Each value view such as liste_cartes_serie_collection has a separate _title view, and both
      // are required, so dropping either TextView from the layout breaks binding.
      id = R.id.liste_cartes_serie_collection;
      TextView listeCartesSerieCollection = ViewBindings.findChildViewById(rootView, id);
      if (listeCartesSerieCollection == null) {
        break missingId;
      }

      id = R.id.liste_cartes_serie_collection_title;
      TextView listeCartesSerieCollectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (listeCartesSerieCollectionTitle == null) {
        break missingId;
      }

      id = R.id.liste_cartes_serie_date_sortie;
      TextView listeCartesSerieDateSortie = ViewBindings.findChildViewById(rootView, id);
      if (listeCartesSerieDateSortie == null) {
        break missingId;
      }

      id = R.id.liste_cartes_serie_date_sortie_title;
      TextView listeCartesSerieDateSortieTitle = ViewBindings.findChildViewById(rootView, id);
      if (listeCartesSerieDateSortieTitle == null) {
        break missingId;
      }

      // findChildViewById returns a generic type through an unchecked cast, so a view with this id
      // that is not an ImageView fails with ClassCastException at this assignment rather than
      // returning null.
      id = R.id.liste_cartes_serie_logo;
      ImageView listeCartesSerieLogo = ViewBindings.findChildViewById(rootView, id);
      if (listeCartesSerieLogo == null) {
        break missingId;
      }

      // Declared as a plain View, so a widget of any type with this id satisfies the lookup.
      id = R.id.liste_cartes_serie_separator;
      View listeCartesSerieSeparator = ViewBindings.findChildViewById(rootView, id);
      if (listeCartesSerieSeparator == null) {
        break missingId;
      }

      id = R.id.liste_cartes_statistiques;
      ConstraintLayout listeCartesStatistiques = ViewBindings.findChildViewById(rootView, id);
      if (listeCartesStatistiques == null) {
        break missingId;
      }

      id = R.id.liste_cartes_stats_list;
      RecyclerView listeCartesStatsList = ViewBindings.findChildViewById(rootView, id);
      if (listeCartesStatsList == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The arguments must stay in the
      // constructor's order, because neighbours share types, such as the four TextViews in a row,
      // and a swap would still compile.
      return new ListeCartesLayoutBinding((CoordinatorLayout) rootView, barrierStats,
          collapsingToolbar, composeView, emptyList, listeCartes, listeCartesActionSelection,
          listeCartesDownloadScans, listeCartesDownloadScansProgress, listeCartesLoader,
          listeCartesSerieCollection, listeCartesSerieCollectionTitle, listeCartesSerieDateSortie,
          listeCartesSerieDateSortieTitle, listeCartesSerieLogo, listeCartesSerieSeparator,
          listeCartesStatistiques, listeCartesStatsList);
    }
    // With liste_cartes_serie_logo absent, id still holds that value here, and the message ends in
    // id/liste_cartes_serie_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
