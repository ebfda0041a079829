/*
 * Holds direct references to the child views of the modal_bottom_sheet_ajout_carte layout, so
 * callers can read and set its spinners, text fields, switch, buttons and images without repeated
 * id lookups. Callers get an instance through inflate, which builds the view tree and hands it to
 * bind, or through bind alone for a tree that already exists. bind resolves every child by id in a
 * fixed order and either returns a fully populated binding or throws, so no field of a returned
 * instance is null. Instances hold no other state, and each call produces a new one over the given
 * views.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.application.pokecardex.ui.views.SearchScanView;
import com.google.android.material.button.MaterialButton;

/**
 * All 23 view fields are looked up as required in bind, so a holder of this type can use any of
 * them without a null check; rootView is the only field not found by id.
 */
public final class ModalBottomSheetAjoutCarteBinding implements ViewBinding {
  /**
   * Typed as a plain View because bind stores whatever root it is given without a cast; the
   * container field holds a ConstraintLayout found by id beneath this root.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ImageView cardPicture;

  @NonNull
  public final EditText comment;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Spinner etats;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility to the views it
   * references, all at once.
   */
  @NonNull
  public final Group helpGroup;

  @NonNull
  public final SwitchCompat gradeSwitch;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final Spinner langue;

  @NonNull
  public final TextView maxQuantity;

  /**
   * A ConstraintLayout Guideline is an invisible anchor for constraints, yet bind still requires
   * it to be present.
   */
  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final TextView nameCard;

  @NonNull
  public final Spinner notation;

  @NonNull
  public final TextView numberCard;

  @NonNull
  public final Spinner qualifier;

  @NonNull
  public final EditText quantity;

  @NonNull
  public final ImageView rarityCard;

  @NonNull
  public final SearchScanView searchScan;

  @NonNull
  public final Spinner societe;

  @NonNull
  public final View topClose;

  @NonNull
  public final MaterialButton validateButton;

  @NonNull
  public final Spinner version;

  /**
   * Stores the given views as they are, with no lookups or checks, so calling it directly bypasses
   * the missing-view check that bind performs.
   */
  public ModalBottomSheetAjoutCarteBinding(@NonNull View rootView,
      @NonNull MaterialButton cancelButton, @NonNull ImageView cardPicture,
      @NonNull EditText comment, @NonNull ConstraintLayout container, @NonNull Spinner etats,
      @NonNull Group helpGroup, @NonNull SwitchCompat gradeSwitch, @NonNull ImageView helpIcon,
      @NonNull TextView helpText, @NonNull Spinner langue, @NonNull TextView maxQuantity,
      @NonNull Guideline middleGuideline, @NonNull TextView nameCard, @NonNull Spinner notation,
      @NonNull TextView numberCard, @NonNull Spinner qualifier, @NonNull EditText quantity,
      @NonNull ImageView rarityCard, @NonNull SearchScanView searchScan, @NonNull Spinner societe,
      @NonNull View topClose, @NonNull MaterialButton validateButton, @NonNull Spinner version) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.cardPicture = cardPicture;
    this.comment = comment;
    this.container = container;
    this.etats = etats;
    this.helpGroup = helpGroup;
    this.gradeSwitch = gradeSwitch;
    this.helpIcon = helpIcon;
    this.helpText = helpText;
    this.langue = langue;
    this.maxQuantity = maxQuantity;
    this.middleGuideline = middleGuideline;
    this.nameCard = nameCard;
    this.notation = notation;
    this.numberCard = numberCard;
    this.qualifier = qualifier;
    this.quantity = quantity;
    this.rarityCard = rarityCard;
    this.searchScan = searchScan;
    this.societe = societe;
    this.topClose = topClose;
    this.validateButton = validateButton;
    this.version = version;
  }

  /**
   * Returns the root passed to the constructor, which is either the view inflate created or the
   * one given to bind.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is passed to the inflater only so the root gets layout parameters suited to it;
   * attaching is done separately below, so when attachToParent is true parent must be non-null.
   */
  @NonNull
  public static ModalBottomSheetAjoutCarteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the inflated root itself rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_ajout_carte, parent, false);
    // Appends the root to parent only after inflation and only when the caller asks for it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by id in the order of the lookups below and throws at
   * the first one absent, so a returned binding never has a null field.
   */
  @NonNull
  public static ModalBottomSheetAjoutCarteBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The lookup is typed by the local variable, so a view that has this id but another class
      // fails with a ClassCastException rather than with the missing-view error.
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

      // Example: if cancelButton and cardPicture resolve but nothing has
      // modal_bottom_sheet_comment, the break happens with id equal to
      // R.id.modal_bottom_sheet_comment and all later lookups are skipped.
      id = R.id.modal_bottom_sheet_comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_etats;
      Spinner etats = ViewBindings.findChildViewById(rootView, id);
      if (etats == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_group_help_holo;
      Group helpGroup = ViewBindings.findChildViewById(rootView, id);
      if (helpGroup == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_group_switch_gradee;
      SwitchCompat gradeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (gradeSwitch == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_help_icon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_help_text;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_langue;
      Spinner langue = ViewBindings.findChildViewById(rootView, id);
      if (langue == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_max_quantity;
      TextView maxQuantity = ViewBindings.findChildViewById(rootView, id);
      if (maxQuantity == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_middle_guideline;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_name_card;
      TextView nameCard = ViewBindings.findChildViewById(rootView, id);
      if (nameCard == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_notation;
      Spinner notation = ViewBindings.findChildViewById(rootView, id);
      if (notation == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_number_card;
      TextView numberCard = ViewBindings.findChildViewById(rootView, id);
      if (numberCard == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_qualifier;
      Spinner qualifier = ViewBindings.findChildViewById(rootView, id);
      if (qualifier == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_quantite;
      EditText quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_rarity_card;
      ImageView rarityCard = ViewBindings.findChildViewById(rootView, id);
      if (rarityCard == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_search_scan;
      SearchScanView searchScan = ViewBindings.findChildViewById(rootView, id);
      if (searchScan == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_societe;
      Spinner societe = ViewBindings.findChildViewById(rootView, id);
      if (societe == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_top_close;
      View topClose = ViewBindings.findChildViewById(rootView, id);
      if (topClose == null) {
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

      // Reached only when all 23 lookups succeeded. The arguments must follow the constructor's
      // parameter order field by field, since many share a type such as Spinner and a swap would
      // still compile.
      return new ModalBottomSheetAjoutCarteBinding(rootView, cancelButton, cardPicture, comment,
          container, etats, helpGroup, gradeSwitch, helpIcon, helpText, langue, maxQuantity,
          middleGuideline, nameCard, notation, numberCard, qualifier, quantity, rarityCard,
          searchScan, societe, topClose, validateButton, version);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries that resource name; for example, it ends in
    // id/modal_bottom_sheet_version when only the last lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
