/*
 * Wraps a layout whose only bound view is its ConstraintLayout root. Both inflate overloads end in
 * bind, which only casts the view and does no child lookups, so it cannot fail on a missing id,
 * only on a root of another type.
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

public final class WishlistItemBinding implements ViewBinding {
  @NonNull public ConstraintLayout rootView;


  public WishlistItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wishlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishlistItemBinding bind(@NonNull View rootView) {
    return new WishlistItemBinding((ConstraintLayout) rootView);
  }
}
