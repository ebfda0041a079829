/*
 * Wraps a layout and exposes only its ConstraintLayout root. Both inflate overloads end in bind,
 * which only casts the root and does no child lookups, so a missing child view never fails here; a
 * root that is not a ConstraintLayout throws ClassCastException.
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

public final class WishlistPremiumLayoutBinding implements ViewBinding {
  @NonNull public ConstraintLayout rootView;


  public WishlistPremiumLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishlistPremiumLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishlistPremiumLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout's own top view; if attachToParent is true, the
    // caller must supply a non-null parent, which then receives the view.
    View root = inflater.inflate(R.layout.wishlist_premium_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishlistPremiumLayoutBinding bind(@NonNull View rootView) {
    return new WishlistPremiumLayoutBinding((ConstraintLayout) rootView);
  }
}
