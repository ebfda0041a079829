/*
 * Wraps the modal_bottom_sheet_filters_compose layout, whose root ConstraintLayout is the only
 * view it exposes, so callers can inflate the sheet and get its root in one step.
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

public final class ModalBottomSheetFiltersComposeBinding implements ViewBinding {
  public ConstraintLayout rootView;

  public ModalBottomSheetFiltersComposeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ModalBottomSheetFiltersComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetFiltersComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modal_bottom_sheet_filters_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetFiltersComposeBinding bind(@NonNull View rootView) {
    // No children are looked up here; bind only casts, so a root that is not a ConstraintLayout
    // fails with a ClassCastException.
    return new ModalBottomSheetFiltersComposeBinding((ConstraintLayout) rootView);
  }
}
