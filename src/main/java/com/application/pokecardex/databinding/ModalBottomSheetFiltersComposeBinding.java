package com.application.pokecardex.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Has no inflate or bind, so rootView stays null until a caller assigns it. getRoot returns
 * whatever was last stored.
 */
public final class ModalBottomSheetFiltersComposeBinding implements ViewBinding {
  public ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
}
