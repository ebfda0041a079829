/*
 * Binds the quick-add bottom sheet for a single card. It shows the card's picture, name, number
 * and rarity image, a language spinner, and buttons to add a normal copy, add a reverse copy or
 * cancel. It also holds a help icon with a constraint Group of help views and a SearchScanView.
 * inflate always ends in bind, which finds all eleven children by id in a fixed order and throws
 * on the first one missing. Callers then work with the widgets only through the final fields and
 * getRoot.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.application.pokecardex.ui.views.SearchScanView;
import com.google.android.material.button.MaterialButton;

/**
 * Once bind succeeds, every field is non-null and fixed for the life of the binding.
 */
public final class ModalBottomSheetAjoutRapideCarteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addNormaleButton;

  @NonNull
  public final MaterialButton addReverseButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ImageView cardPicture;

  /**
   * A constraint Group, whose visibility applies to the views it references in the layout. It has
   * no drawing of its own.
   */
  @NonNull
  public final Group helpGroup;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final Spinner langue;

  @NonNull
  public final TextView nameCard;

  @NonNull
  public final TextView numberCard;

  /**
   * The rarity is shown as an image, not as text like the name and number.
   */
  @NonNull
  public final ImageView rarityCard;

  /**
   * SearchScanView is an app view, so the layout's root must be able to inflate it. If it fails to
   * inflate, the whole sheet fails, not just this field.
   */
  @NonNull
  public final SearchScanView searchScan;

  /**
   * Takes the views as given with no checks. bind is the path that proves they exist under the
   * root.
   */
  public ModalBottomSheetAjoutRapideCarteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addNormaleButton, @NonNull MaterialButton addReverseButton,
      @NonNull MaterialButton cancelButton, @NonNull ImageView cardPicture,
      @NonNull Group helpGroup, @NonNull ImageView helpIcon, @NonNull Spinner langue,
      @NonNull TextView nameCard, @NonNull TextView numberCard, @NonNull ImageView rarityCard,
      @NonNull SearchScanView searchScan) {
    this.rootView = rootView;
    this.addNormaleButton = addNormaleButton;
    this.addReverseButton = addReverseButton;
    this.cancelButton = cancelButton;
    this.cardPicture = cardPicture;
    this.helpGroup = helpGroup;
    this.helpIcon = helpIcon;
    this.langue = langue;
    this.nameCard = nameCard;
    this.numberCard = numberCard;
    this.rarityCard = rarityCard;
    this.searchScan = searchScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout params from the layout are not resolved
   * against a container.
   */
  @NonNull
  public static ModalBottomSheetAjoutRapideCarteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetAjoutRapideCarteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only for layout params. It must be non-null when
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_ajout_rapide_carte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetAjoutRapideCarteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks here, and id is left holding the id that failed, which
    // is what the message reports.
    missingId: {
      // The two add buttons come from separate normal and reverse ids. The delete sheet uses its
      // own remove ids for its matching buttons.
      id = R.id.modal_bottom_sheet_add_normale;
      MaterialButton addNormaleButton = ViewBindings.findChildViewById(rootView, id);
      if (addNormaleButton == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_add_reverse;
      MaterialButton addReverseButton = ViewBindings.findChildViewById(rootView, id);
      if (addReverseButton == null) {
        break missingId;
      }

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

      // The field is named helpGroup, but it is looked up with the group help holo id.
      id = R.id.modal_bottom_sheet_group_help_holo;
      Group helpGroup = ViewBindings.findChildViewById(rootView, id);
      if (helpGroup == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_help_icon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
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

      id = R.id.modal_bottom_sheet_rarity_card;
      ImageView rarityCard = ViewBindings.findChildViewById(rootView, id);
      if (rarityCard == null) {
        break missingId;
      }

      // This is the last lookup, so it is checked only after every other widget has been found.
      id = R.id.modal_bottom_sheet_search_scan;
      SearchScanView searchScan = ViewBindings.findChildViewById(rootView, id);
      if (searchScan == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ModalBottomSheetAjoutRapideCarteBinding((ConstraintLayout) rootView,
          addNormaleButton, addReverseButton, cancelButton, cardPicture, helpGroup, helpIcon,
          langue, nameCard, numberCard, rarityCard, searchScan);
    }
    // Resolves the int id to a resource name so the exception shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
