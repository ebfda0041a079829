package com.application.pokecardex.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a CardView root; rootView stays null until it is assigned.
 */
public final class ItemCartePictureViewBinding implements ViewBinding {
  public CardView rootView;

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
