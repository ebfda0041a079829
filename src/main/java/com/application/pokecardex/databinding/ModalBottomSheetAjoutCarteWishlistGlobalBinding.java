/*
 * Binds the bottom sheet that adds cards to a wishlist without showing any single card. It holds
 * add and cancel buttons, a create-wishlist button and spinners for language, version and
 * wishlist. bind checks the ids in order and builds the binding only when all are found, and
 * inflate always goes through bind. The root ConstraintLayout is exposed twice: through getRoot
 * and through the constraintLayout field.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.google.android.material.button.MaterialButton;

/**
 * Fields are final and set once. rootView and constraintLayout hold the same object once bind has
 * run.
 */
public final class ModalBottomSheetAjoutCarteWishlistGlobalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * This is the root view itself, not a child found by id, so changing it affects the whole sheet.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageButton createWishlistButton;

  @NonNull
  public final Spinner languesSpinner;

  @NonNull
  public final Spinner modalBottomSheetVersion;

  @NonNull
  public final Spinner wishlistSpinner;

  /**
   * The constructor does not check that constraintLayout is the same as rootView. Only bind sets
   * it up that way.
   */
  public ModalBottomSheetAjoutCarteWishlistGlobalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addButton, @NonNull MaterialButton cancelButton,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageButton createWishlistButton,
      @NonNull Spinner languesSpinner, @NonNull Spinner modalBottomSheetVersion,
      @NonNull Spinner wishlistSpinner) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.cancelButton = cancelButton;
    this.constraintLayout = constraintLayout;
    this.createWishlistButton = createWishlistButton;
    this.languesSpinner = languesSpinner;
    this.modalBottomSheetVersion = modalBottomSheetVersion;
    this.wishlistSpinner = wishlistSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent layout params.
   */
  @NonNull
  public static ModalBottomSheetAjoutCarteWishlistGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetAjoutCarteWishlistGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in only for layout params. Attaching happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_ajout_carte_wishlist_global, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetAjoutCarteWishlistGlobalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one error exit. id always holds the id of the lookup that failed.
    missingId: {
      // addButton is bound to the validate button id, not to an add-specific id.
      id = R.id.modal_bottom_sheet_validate_button;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // No lookup happens here and it cannot fail, but the cast throws ClassCastException if the
      // root is not a ConstraintLayout. That happens before the later lookups run.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.modal_bottom_sheet_create_wishlist;
      ImageButton createWishlistButton = ViewBindings.findChildViewById(rootView, id);
      if (createWishlistButton == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_langue;
      Spinner languesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languesSpinner == null) {
        break missingId;
      }

      // The field name follows the layout id, whereas the language spinner is named
      // languesSpinner.
      id = R.id.modal_bottom_sheet_version;
      Spinner modalBottomSheetVersion = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetVersion == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_wishlist_selection;
      Spinner wishlistSpinner = ViewBindings.findChildViewById(rootView, id);
      if (wishlistSpinner == null) {
        break missingId;
      }

      // rootView is cast a second time here, so it ends up as the same object as constraintLayout.
      return new ModalBottomSheetAjoutCarteWishlistGlobalBinding((ConstraintLayout) rootView,
          addButton, cancelButton, constraintLayout, createWishlistButton, languesSpinner,
          modalBottomSheetVersion, wishlistSpinner);
    }
    // Turns the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
