package com.application.pokecardex.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a wishlist row whose only exposed view is its ConstraintLayout root.
 */
public final class WishlistItemBinding implements ViewBinding {
  @NonNull public ConstraintLayout rootView;


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
