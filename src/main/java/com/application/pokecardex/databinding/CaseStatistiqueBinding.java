/*
 * Holds typed references into the case_statistique layout. inflate builds the tree under an
 * optional parent and passes the root to bind. bind requires a RecyclerView and an ImageView by ID
 * before constructing the instance. There is no parent-less overload, so callers pass a parent, or
 * null with attachToParent false.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

public final class CaseStatistiqueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView detailsStatsList;

  @NonNull
  public final ImageView rareteImage;

  public CaseStatistiqueBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView detailsStatsList, @NonNull ImageView rareteImage) {
    this.rootView = rootView;
    this.detailsStatsList = detailsStatsList;
    this.rareteImage = rareteImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaseStatistiqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the inflated root instead of the parent,
    // which bind needs. The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.case_statistique, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaseStatistiqueBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.detailsStats;
      RecyclerView detailsStatsList = ViewBindings.findChildViewById(rootView, id);
      if (detailsStatsList == null) {
        break missingId;
      }

      id = R.id.rareteCarte;
      ImageView rareteImage = ViewBindings.findChildViewById(rootView, id);
      if (rareteImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new CaseStatistiqueBinding((ConstraintLayout) rootView, detailsStatsList, rareteImage);
    }
    // getResourceName turns the int ID into its full resource name. For example, when only the
    // rarity image is absent, the message ends with id/rareteCarte rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
