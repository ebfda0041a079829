/*
 * Gives typed access to each view in the liste_cartes_in_liste_layout layout, so callers read
 * fields instead of looking views up by id. inflate builds the view tree from that layout and
 * passes its root to bind. bind finds each child by id in a fixed order and stops at the first one
 * that is absent. It then either builds the holder or throws an exception that names that id. The
 * holder keeps only final references and never searches the tree again after bind.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ListeCartesInListeLayoutBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the top element of the layout must be a
   * CoordinatorLayout; getRoot returns this same reference.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Barrier barrierStats;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView descriptionListe;

  @NonNull
  public final RecyclerView listeCartes;

  @NonNull
  public final ExtendedFloatingActionButton listeCartesActionSelection;

  @NonNull
  public final ProgressBar listeCartesLoader;

  @NonNull
  public final View listeCartesSerieSeparator;

  @NonNull
  public final ConstraintLayout listeCartesStatistiques;

  @NonNull
  public final RecyclerView listeCartesStatsList;

  @NonNull
  public final TextView titleListe;

  /**
   * Stores the references without any lookup or null check of its own; only bind guarantees that
   * every argument was actually found in one tree.
   */
  public ListeCartesInListeLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier barrierStats, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView descriptionListe, @NonNull RecyclerView listeCartes,
      @NonNull ExtendedFloatingActionButton listeCartesActionSelection,
      @NonNull ProgressBar listeCartesLoader, @NonNull View listeCartesSerieSeparator,
      @NonNull ConstraintLayout listeCartesStatistiques,
      @NonNull RecyclerView listeCartesStatsList, @NonNull TextView titleListe) {
    this.rootView = rootView;
    this.barrierStats = barrierStats;
    this.collapsingToolbar = collapsingToolbar;
    this.descriptionListe = descriptionListe;
    this.listeCartes = listeCartes;
    this.listeCartesActionSelection = listeCartesActionSelection;
    this.listeCartesLoader = listeCartesLoader;
    this.listeCartesSerieSeparator = listeCartesSerieSeparator;
    this.listeCartesStatistiques = listeCartesStatistiques;
    this.listeCartesStatsList = listeCartesStatsList;
    this.titleListe = titleListe;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListeCartesInListeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout parameters suited to it, while false keeps
    // the inflater from attaching; attaching is done by hand below.
    View root = inflater.inflate(R.layout.liste_cartes_in_liste_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing id throws even though the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ListeCartesInListeLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Each lookup sets id and then breaks out of this block on null, which skips the return and
    // lands on the throw with id still naming the view that failed.
    missingId: {
      // The lookups run in this fixed order, and when several views are absent only the first is
      // reported; with both description_liste and title_liste gone, the message names
      // description_liste.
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

      id = R.id.description_liste;
      TextView descriptionListe = ViewBindings.findChildViewById(rootView, id);
      if (descriptionListe == null) {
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

      id = R.id.liste_cartes_loader;
      ProgressBar listeCartesLoader = ViewBindings.findChildViewById(rootView, id);
      if (listeCartesLoader == null) {
        break missingId;
      }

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

      id = R.id.title_liste;
      TextView titleListe = ViewBindings.findChildViewById(rootView, id);
      if (titleListe == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException, not the
      // missing-view error, if the root is not a CoordinatorLayout.
      return new ListeCartesInListeLayoutBinding((CoordinatorLayout) rootView, barrierStats,
          collapsingToolbar, descriptionListe, listeCartes, listeCartesActionSelection,
          listeCartesLoader, listeCartesSerieSeparator, listeCartesStatistiques,
          listeCartesStatsList, titleListe);
    }
    // getResourceName turns the int id into a package:type/entry string, so a missing title_liste
    // is reported as something ending in id/title_liste rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
