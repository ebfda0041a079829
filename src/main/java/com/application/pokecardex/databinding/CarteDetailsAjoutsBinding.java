/*
 * Binds the carte_details_ajouts layout: a ConstraintLayout root holding an empty-list TextView
 * and a RecyclerView, both required. inflate builds the tree, adds it to a parent when asked, and
 * passes the root to bind. bind looks up both children and either builds the binding or throws a
 * NullPointerException naming the first missing ID. Only the three-argument inflate exists, so
 * callers must supply a parent argument and an attach flag.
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

public final class CarteDetailsAjoutsBinding implements ViewBinding {
  public final @NonNull TextView carteDetailsEmptyList;

  public final @NonNull RecyclerView carteDetailsListAjouts;

  public final @NonNull ConstraintLayout rootLayout;

  public CarteDetailsAjoutsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView carteDetailsEmptyList, @NonNull RecyclerView carteDetailsListAjouts) {
    this.rootLayout = rootLayout;
    this.carteDetailsEmptyList = carteDetailsEmptyList;
    this.carteDetailsListAjouts = carteDetailsListAjouts;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * The parent shapes the root's layout params; attaching is done separately and before bind.
   */
  public static @NonNull CarteDetailsAjoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.carte_details_ajouts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * carte_details_empty_list is checked first, so if both children are missing the message names
   * that one.
   */
  public static @NonNull CarteDetailsAjoutsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carte_details_empty_list;
      TextView carteDetailsEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (carteDetailsEmptyList == null) {
        break missingId;
      }

      id = R.id.carte_details_list_ajouts;
      RecyclerView carteDetailsListAjouts = ViewBindings.findChildViewById(rootView, id);
      if (carteDetailsListAjouts == null) {
        break missingId;
      }

      // The cast requires the root of this layout to be a ConstraintLayout.
      return new CarteDetailsAjoutsBinding((ConstraintLayout) rootView, carteDetailsEmptyList,
          carteDetailsListAjouts);
    }
    // Turns the ID saved in id into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
