/*
 * Wraps the item_carte_picture_view layout, whose root must be a CardView; no child views are
 * looked up.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.application.pokecardex.R;

public final class ItemCartePictureViewBinding implements ViewBinding {
  public CardView rootView;

  public ItemCartePictureViewBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartePictureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartePictureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the CardView rather than the parent. The manual addView
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_carte_picture_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartePictureViewBinding bind(@NonNull View rootView) {
    // The cast throws a ClassCastException if the root is not a CardView.
    return new ItemCartePictureViewBinding((CardView) rootView);
  }
}
