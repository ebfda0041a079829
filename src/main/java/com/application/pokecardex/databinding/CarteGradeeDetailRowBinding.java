/*
 * Wraps the carte_gradee_detail_row layout, whose root is a CardView, and exposes only that root
 * through getRoot. No child views are looked up, so inflate and bind cannot fail because a child
 * is missing.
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

public final class CarteGradeeDetailRowBinding implements ViewBinding {
  public CardView rootCardView;

  public CarteGradeeDetailRowBinding(@NonNull CardView rootCardView) {
    this.rootCardView = rootCardView;
  }

  @Override
  public @NonNull CardView getRoot() {
    return rootCardView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static CarteGradeeDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarteGradeeDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.carte_gradee_detail_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarteGradeeDetailRowBinding bind(@NonNull View rootView) {
    // Binding is only a cast of the root, which throws ClassCastException if the root is not a
    // CardView.
    return new CarteGradeeDetailRowBinding((CardView) rootView);
  }
}
