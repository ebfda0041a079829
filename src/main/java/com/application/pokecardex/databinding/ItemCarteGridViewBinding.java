/*
 * Wraps the item_carte_grid_view layout, holding only its ConstraintLayout root, with no child
 * lookups in bind.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.application.pokecardex.R;

public final class ItemCarteGridViewBinding implements ViewBinding {
  public ConstraintLayout rootView;

  public ItemCarteGridViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarteGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarteGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. Adding it afterwards needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_carte_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarteGridViewBinding bind(@NonNull View rootView) {
    // Throws a ClassCastException when the inflated root is not a ConstraintLayout.
    return new ItemCarteGridViewBinding((ConstraintLayout) rootView);
  }
}
