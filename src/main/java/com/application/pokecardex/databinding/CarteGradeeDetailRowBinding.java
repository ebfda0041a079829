package com.application.pokecardex.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * No inflate or bind; getRoot returns null until rootCardView is assigned.
 */
public final class CarteGradeeDetailRowBinding implements ViewBinding {
  public CardView rootCardView;

  @Override
  public @NonNull CardView getRoot() {
    return rootCardView;
  }
}
