/*
 * Maps the list_series_details view tree onto fields. bind checks the scan button, the
 * listeExtensions RecyclerView and the progress bar in that order, and throws on the first absent
 * one. The side layout, close icon, news text, news card and the view with ID view are fetched
 * without checks and are null when the layout lacks them. Only the three-argument inflate exists.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ListSeriesDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton buttonScan;

  @Nullable
  public final FrameLayout cartesSidelayout;

  @Nullable
  public final ImageView closeUpdate;

  @NonNull
  public final RecyclerView listeExtensions;

  @Nullable
  public final TextView newsTxt;

  @Nullable
  public final CardView newsVersion;

  @NonNull
  public final ProgressBar progressLoader;

  /**
   * Typed only as View, so callers cast it themselves. It is null when the layout has no view with
   * ID view.
   */
  @Nullable
  public final View view;

  public ListSeriesDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton buttonScan, @Nullable FrameLayout cartesSidelayout,
      @Nullable ImageView closeUpdate, @NonNull RecyclerView listeExtensions,
      @Nullable TextView newsTxt, @Nullable CardView newsVersion,
      @NonNull ProgressBar progressLoader, @Nullable View view) {
    this.rootView = rootView;
    this.buttonScan = buttonScan;
    this.cartesSidelayout = cartesSidelayout;
    this.closeUpdate = closeUpdate;
    this.listeExtensions = listeExtensions;
    this.newsTxt = newsTxt;
    this.newsVersion = newsVersion;
    this.progressLoader = progressLoader;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSeriesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent. If
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.list_series_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSeriesDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_scan;
      ExtendedFloatingActionButton buttonScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonScan == null) {
        break missingId;
      }

      // Optional lookups never break out and leave id unchanged. A missing optional view only
      // leaves its field null and never causes the exception.
      FrameLayout cartesSidelayout = ViewBindings.findChildViewById(rootView, R.id.cartes_sidelayout);

      ImageView closeUpdate = ViewBindings.findChildViewById(rootView, R.id.close_update);

      id = R.id.listeExtensions;
      RecyclerView listeExtensions = ViewBindings.findChildViewById(rootView, id);
      if (listeExtensions == null) {
        break missingId;
      }

      TextView newsTxt = ViewBindings.findChildViewById(rootView, R.id.news_txt);

      CardView newsVersion = ViewBindings.findChildViewById(rootView, R.id.news_version);

      // If the button and listeExtensions exist but progress_loader does not, id is
      // progress_loader when the break runs, so the message names that ID.
      id = R.id.progress_loader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      View view = ViewBindings.findChildViewById(rootView, R.id.view);

      // Arguments follow the constructor's parameter order; the five optional views may be passed
      // as null.
      return new ListSeriesDetailsBinding((ConstraintLayout) rootView, buttonScan, cartesSidelayout,
          closeUpdate, listeExtensions, newsTxt, newsVersion, progressLoader, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
