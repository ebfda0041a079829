package com.application.pokecardex.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the premium wishlist layout, exposing only its ConstraintLayout root.
 */
public final class WishlistPremiumLayoutBinding implements ViewBinding {
  @NonNull public ConstraintLayout rootView;


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
