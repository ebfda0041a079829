package com.application.pokecardex.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Has no inflate or bind; rootCardView is a plain mutable field, so getRoot returns null until
 * something assigns it.
 */
public final class CarteDetailRowBinding implements ViewBinding {
  public CardView rootCardView;

  @Override
  public @NonNull CardView getRoot() {
    return rootCardView;
  }
}
