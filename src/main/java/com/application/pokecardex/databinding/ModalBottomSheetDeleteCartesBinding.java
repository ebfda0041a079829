/*
 * Binds the bottom sheet for removing cards, which has a cancel button and two delete buttons.
 * inflate always runs bind, and bind looks up the three buttons in order and throws on the first
 * one missing. The LinearLayout root is returned by getRoot.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.google.android.material.button.MaterialButton;

/**
 * All three button fields are final and non-null after bind.
 */
public final class ModalBottomSheetDeleteCartesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialButton deleteOthersButton;

  /**
   * Stores the buttons without checks. bind is where their presence is verified.
   */
  public ModalBottomSheetDeleteCartesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton deleteButton,
      @NonNull MaterialButton deleteOthersButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.deleteOthersButton = deleteOthersButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated root detached and without parent layout params.
   */
  @NonNull
  public static ModalBottomSheetDeleteCartesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetDeleteCartesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to inflate. It must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_delete_cartes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetDeleteCartesBinding bind(@NonNull View rootView) {
    int id;
    // Each missing button breaks out with id still set to its id, so the error names it.
    missingId: {
      id = R.id.modal_bottom_sheet_cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // deleteButton comes from the remove normale id, and deleteOthersButton, just below, from
      // the remove reverse id.
      id = R.id.modal_bottom_sheet_remove_normale;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_remove_reverse;
      MaterialButton deleteOthersButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteOthersButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ModalBottomSheetDeleteCartesBinding((LinearLayout) rootView, cancelButton,
          deleteButton, deleteOthersButton);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
