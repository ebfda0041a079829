/*
 * Inflates or wraps the bottom sheet for adding one card to a wishlist and binds its nine widgets.
 * These are the card image, name and number texts, the language, version and wishlist spinners, a
 * button that opens wishlist creation, and the validate and cancel buttons. inflate always ends in
 * bind, which looks up each id in a fixed order and throws on the first one that is absent. The
 * finished binding hands back the ConstraintLayout root through getRoot.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.google.android.material.button.MaterialButton;

/**
 * All fields are final and non-null once bind succeeds, so callers can use them without null
 * checks.
 */
public final class ModalBottomSheetAjoutCarteWishlistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ImageView cardPicture;

  /**
   * This is an ImageButton, not a MaterialButton, so MaterialButton-only features are not
   * available on it.
   */
  @NonNull
  public final ImageButton createWishlistButton;

  @NonNull
  public final Spinner langue;

  @NonNull
  public final TextView nameCard;

  @NonNull
  public final TextView numberCard;

  @NonNull
  public final MaterialButton validateButton;

  @NonNull
  public final Spinner version;

  @NonNull
  public final Spinner wishlistSpinner;

  /**
   * Builds a binding straight from views the caller supplies and skips the existence checks that
   * bind performs.
   */
  public ModalBottomSheetAjoutCarteWishlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton,
      @NonNull ImageView cardPicture,
      @NonNull ImageButton createWishlistButton,
      @NonNull Spinner langue,
      @NonNull TextView nameCard,
      @NonNull TextView numberCard,
      @NonNull MaterialButton validateButton,
      @NonNull Spinner version,
      @NonNull Spinner wishlistSpinner) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cardPicture = cardPicture;
    this.createWishlistButton = createWishlistButton;
    this.langue = langue;
    this.nameCard = nameCard;
    this.numberCard = numberCard;
    this.validateButton = validateButton;
    this.version = version;
    this.wishlistSpinner = wishlistSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and no attach.
   */
  @NonNull
  public static ModalBottomSheetAjoutCarteWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetAjoutCarteWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to inflate as false, and the add is done manually after. A
    // true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_ajout_carte_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetAjoutCarteWishlistBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block. id is reassigned before every lookup, so at the
    // throw it holds the id that came back null.
    missingId: {
      // The cancel, validate, language and version ids are the same R.id constants used by the
      // other sheet bindings. Code that treats them alike can share lookups, but each lookup only
      // searches its own sheet's tree.
      id = R.id.modal_bottom_sheet_cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_card_picture;
      ImageView cardPicture = ViewBindings.findChildViewById(rootView, id);
      if (cardPicture == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_create_wishlist;
      ImageButton createWishlistButton = ViewBindings.findChildViewById(rootView, id);
      if (createWishlistButton == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_langue;
      Spinner langue = ViewBindings.findChildViewById(rootView, id);
      if (langue == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_name_card;
      TextView nameCard = ViewBindings.findChildViewById(rootView, id);
      if (nameCard == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_number_card;
      TextView numberCard = ViewBindings.findChildViewById(rootView, id);
      if (numberCard == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_validate_button;
      MaterialButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_version;
      Spinner version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Checked last, so a layout missing both this spinner and an earlier view reports the
      // earlier one.
      id = R.id.modal_bottom_sheet_wishlist_selection;
      Spinner wishlistSpinner = ViewBindings.findChildViewById(rootView, id);
      if (wishlistSpinner == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root is of another
      // type.
      return new ModalBottomSheetAjoutCarteWishlistBinding((ConstraintLayout) rootView, cancelButton, cardPicture, createWishlistButton, langue, nameCard, numberCard, validateButton, version, wishlistSpinner);
    }
    // Only reached through a break. It converts the int id to its resource name for a readable
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
