/*
 * Binds the statistiques_fragment layout, whose only required child is the RecyclerView
 * stats_series_list. progress_loader and statistiques_sidelayout are looked up too but may be
 * absent, leaving those fields null. The root is kept as a plain View, so bind accepts a root of
 * any type.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

public final class StatistiquesFragmentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @Nullable
  public final ProgressBar progressLoader;

  /**
   * Null when the bound tree has no statistiques_sidelayout, so code using it must check first.
   */
  @Nullable
  public final FrameLayout statistiquesSidelayout;

  @NonNull
  public final RecyclerView statsSeriesList;

  public StatistiquesFragmentBinding(@NonNull View rootView, @Nullable ProgressBar progressLoader,
      @Nullable FrameLayout statistiquesSidelayout, @NonNull RecyclerView statsSeriesList) {
    this.rootView = rootView;
    this.progressLoader = progressLoader;
    this.statistiquesSidelayout = statistiquesSidelayout;
    this.statsSeriesList = statsSeriesList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatistiquesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.statistiques_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatistiquesFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The optional lookups never break, so id needs no value until stats_series_list is looked
      // up.
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, R.id.progress_loader);

      FrameLayout statistiquesSidelayout = ViewBindings.findChildViewById(rootView, R.id.statistiques_sidelayout);

      id = R.id.stats_series_list;
      RecyclerView statsSeriesList = ViewBindings.findChildViewById(rootView, id);
      if (statsSeriesList == null) {
        break missingId;
      }

      // No cast here: rootView is passed as it is, unlike bindings that require a layout-typed
      // root.
      return new StatistiquesFragmentBinding(rootView, progressLoader, statistiquesSidelayout,
          statsSeriesList);
    }
    // Only stats_series_list can be reported here, since it is the single required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
