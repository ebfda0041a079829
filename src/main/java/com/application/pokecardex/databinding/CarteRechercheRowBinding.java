package com.application.pokecardex.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a CardView root; rootView stays null until something assigns it.
 */
public final class CarteRechercheRowBinding implements ViewBinding {
  public CardView rootView;

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
