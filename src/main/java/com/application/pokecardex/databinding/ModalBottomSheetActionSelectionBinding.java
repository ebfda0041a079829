/*
 * Gives typed access to the modal_bottom_sheet_action_selection layout: a ConstraintLayout root
 * with four action buttons and a close view. inflate creates the tree and hands it to bind. bind
 * finds the five children in a fixed order and returns a holder, or throws, naming the first id
 * that is missing.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.google.android.material.button.MaterialButton;

public final class ModalBottomSheetActionSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names differ from their ids: this field is found under
   * modal_bottom_sheet_action_add_collection, and an error message shows the id name, not the
   * field name.
   */
  @NonNull
  public final MaterialButton addCollectionButton;

  @NonNull
  public final MaterialButton addWishlistButton;

  @NonNull
  public final MaterialButton removeCollectionButton;

  @NonNull
  public final MaterialButton removeWishlistButton;

  /**
   * Declared as a plain View, so a widget of any type with the id modal_bottom_sheet_top_close
   * satisfies bind.
   */
  @NonNull
  public final View topClose;

  /**
   * Stores the five views and the root without any checks; bind is what ensures each one was
   * found.
   */
  public ModalBottomSheetActionSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addCollectionButton, @NonNull MaterialButton addWishlistButton,
      @NonNull MaterialButton removeCollectionButton, @NonNull MaterialButton removeWishlistButton,
      @NonNull View topClose) {
    this.rootView = rootView;
    this.addCollectionButton = addCollectionButton;
    this.addWishlistButton = addWishlistButton;
    this.removeCollectionButton = removeCollectionButton;
    this.removeWishlistButton = removeWishlistButton;
    this.topClose = topClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBottomSheetActionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets it supply layout parameters; attaching happens below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_action_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetActionSelectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // A null lookup breaks out of this block, skipping the return, and id still holds the id that
    // failed.
    missingId: {
      id = R.id.modal_bottom_sheet_action_add_collection;
      MaterialButton addCollectionButton = ViewBindings.findChildViewById(rootView, id);
      if (addCollectionButton == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_action_add_wishlist;
      MaterialButton addWishlistButton = ViewBindings.findChildViewById(rootView, id);
      if (addWishlistButton == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_action_remove_collection;
      MaterialButton removeCollectionButton = ViewBindings.findChildViewById(rootView, id);
      if (removeCollectionButton == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_action_remove_wishlist;
      MaterialButton removeWishlistButton = ViewBindings.findChildViewById(rootView, id);
      if (removeWishlistButton == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_top_close;
      View topClose = ViewBindings.findChildViewById(rootView, id);
      if (topClose == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ModalBottomSheetActionSelectionBinding((ConstraintLayout) rootView,
          addCollectionButton, addWishlistButton, removeCollectionButton, removeWishlistButton,
          topClose);
    }
    // If both remove buttons are absent, the message names only
    // modal_bottom_sheet_action_remove_collection, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
