/*
 * Wraps the item_statistique_detail layout, exposing only its ConstraintLayout root; bind casts
 * the view without any ID lookups.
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

public final class ItemStatistiqueDetailBinding implements ViewBinding {
  public ConstraintLayout rootView;

  public ItemStatistiqueDetailBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatistiqueDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatistiqueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false hands back the layout root, which bind needs. The addView
    // below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_statistique_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatistiqueDetailBinding bind(@NonNull View rootView) {
    // A ClassCastException is thrown here if the inflated root is not a ConstraintLayout.
    return new ItemStatistiqueDetailBinding((ConstraintLayout) rootView);
  }
}
