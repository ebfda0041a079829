/*
 * Binds the carte_details_recherches layout: a ConstraintLayout root with a required empty-list
 * TextView and a required RecyclerView. inflate builds the tree, attaches it to the parent only
 * when asked, and passes the root to bind. bind looks up both children by ID and throws a
 * NullPointerException naming the first one absent. Only the three-argument inflate is provided.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

public final class CarteDetailsRecherchesBinding implements ViewBinding {
  public final @NonNull TextView carteDetailsEmptyList;

  public final @NonNull RecyclerView carteDetailsListRecherches;

  public final @NonNull ConstraintLayout rootLayout;

  public CarteDetailsRecherchesBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView carteDetailsEmptyList,
      @NonNull RecyclerView carteDetailsListRecherches) {
    this.rootLayout = rootLayout;
    this.carteDetailsEmptyList = carteDetailsEmptyList;
    this.carteDetailsListRecherches = carteDetailsListRecherches;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static @NonNull CarteDetailsRecherchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater produce matching layout params without attaching;
    // attaching follows so that it happens before bind.
    View root = inflater.inflate(R.layout.carte_details_recherches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The empty-list view is looked up before the RecyclerView, so it is the one named when both are
   * missing.
   */
  public static @NonNull CarteDetailsRecherchesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carte_details_empty_list;
      TextView carteDetailsEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (carteDetailsEmptyList == null) {
        break missingId;
      }

      id = R.id.carte_details_list_recherches;
      RecyclerView carteDetailsListRecherches = ViewBindings.findChildViewById(rootView, id);
      if (carteDetailsListRecherches == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new CarteDetailsRecherchesBinding((ConstraintLayout) rootView, carteDetailsEmptyList,
          carteDetailsListRecherches);
    }
    // Converts the failed numeric ID into its resource name so the thrown message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
