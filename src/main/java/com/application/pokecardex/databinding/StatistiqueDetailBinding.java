/*
 * Binds the statistique_detail layout: two ImageViews, two TextViews, a RecyclerView and an
 * optional ProgressBar under a ConstraintLayout root. bind resolves the five required children in
 * order and throws naming the first absent one. progressLoader is looked up without that check and
 * may stay null. inflate builds the tree from the layout and passes it to bind.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

public final class StatistiqueDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView helpTotalSerie;

  @NonNull
  public final ImageView logoExtension;

  @NonNull
  public final TextView nomExtension;

  /**
   * Null when the bound tree has no progress_loader, so callers must check it before showing or
   * hiding it.
   */
  @Nullable
  public final ProgressBar progressLoader;

  @NonNull
  public final RecyclerView statistiquesDetailsList;

  @NonNull
  public final TextView totalSerie;

  public StatistiqueDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView helpTotalSerie, @NonNull ImageView logoExtension,
      @NonNull TextView nomExtension, @Nullable ProgressBar progressLoader,
      @NonNull RecyclerView statistiquesDetailsList, @NonNull TextView totalSerie) {
    this.rootView = rootView;
    this.helpTotalSerie = helpTotalSerie;
    this.logoExtension = logoExtension;
    this.nomExtension = nomExtension;
    this.progressLoader = progressLoader;
    this.statistiquesDetailsList = statistiquesDetailsList;
    this.totalSerie = totalSerie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatistiqueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root itself comes back; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.statistique_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatistiqueDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.help_total_serie;
      ImageView helpTotalSerie = ViewBindings.findChildViewById(rootView, id);
      if (helpTotalSerie == null) {
        break missingId;
      }

      id = R.id.logoExtension;
      ImageView logoExtension = ViewBindings.findChildViewById(rootView, id);
      if (logoExtension == null) {
        break missingId;
      }

      id = R.id.nomExtension;
      TextView nomExtension = ViewBindings.findChildViewById(rootView, id);
      if (nomExtension == null) {
        break missingId;
      }

      // Optional lookup: id is not updated, so an absent progress_loader causes no error, and the
      // break can only report a required view.
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, R.id.progress_loader);

      id = R.id.statistiques_details_list;
      RecyclerView statistiquesDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (statistiquesDetailsList == null) {
        break missingId;
      }

      // totalSerie is the last required check; once it passes, every non-null field has been
      // filled.
      id = R.id.totalSerie;
      TextView totalSerie = ViewBindings.findChildViewById(rootView, id);
      if (totalSerie == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new StatistiqueDetailBinding((ConstraintLayout) rootView, helpTotalSerie, logoExtension,
          nomExtension, progressLoader, statistiquesDetailsList, totalSerie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
