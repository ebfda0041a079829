package com.application.pokecardex.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Has no inflate or bind. All three fields are null until a caller assigns them, and getRoot
 * returns whatever rootView holds.
 */
public final class StatistiqueRareteViewBinding implements ViewBinding {
  public ConstraintLayout rootView;

  public TextView rarityLabel;

  public TextView rarityValue;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
