/*
 * Inflates or wraps the layout of the global-add bottom sheet and finds its two buttons, three
 * spinners, instruction text and rarities list. Callers use inflate, or bind on a view they
 * already have, and then reach the widgets through the final fields. getRoot gives back the
 * LinearLayout to put into the sheet. bind is the only path that checks that every widget exists.
 * A layout without one of these views fails at once with an exception, not later when a field is
 * first used.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.google.android.material.button.MaterialButton;

/**
 * Every field is final and set once by the constructor, so a binding always points at the same
 * view objects for its whole life.
 */
public final class ModalBottomSheetAddGlobalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton addGlobalButton;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final Spinner modalBottomSheetEtats;

  @NonNull
  public final TextView instructionsTextView;

  @NonNull
  public final Spinner langueSpinner;

  @NonNull
  public final RecyclerView raritiesRecyclerView;

  @NonNull
  public final Spinner versionSpinner;

  /**
   * Stores the views exactly as given and checks nothing. Only bind makes sure that each one was
   * found under rootView.
   */
  public ModalBottomSheetAddGlobalBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addGlobalButton, @NonNull MaterialButton closeButton,
      @NonNull Spinner modalBottomSheetEtats, @NonNull TextView instructionsTextView,
      @NonNull Spinner langueSpinner, @NonNull RecyclerView raritiesRecyclerView,
      @NonNull Spinner versionSpinner) {
    this.rootView = rootView;
    this.addGlobalButton = addGlobalButton;
    this.closeButton = closeButton;
    this.modalBottomSheetEtats = modalBottomSheetEtats;
    this.instructionsTextView = instructionsTextView;
    this.langueSpinner = langueSpinner;
    this.raritiesRecyclerView = raritiesRecyclerView;
    this.versionSpinner = versionSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ModalBottomSheetAddGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetAddGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to inflate only so it can supply layout params, and the add is done by hand
    // just below. If attachToParent is true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_add_global, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetAddGlobalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. Because id
    // always holds the last id tried, the message names the first view that was missing.
    missingId: {
      // Field names differ from layout ids here: addGlobalButton comes from the validate button
      // id, closeButton from the cancel id, instructionsTextView from the add-text id and
      // raritiesRecyclerView from the rarity list id.
      id = R.id.modal_bottom_sheet_validate_button;
      MaterialButton addGlobalButton = ViewBindings.findChildViewById(rootView, id);
      if (addGlobalButton == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_cancel_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_etats;
      Spinner modalBottomSheetEtats = ViewBindings.findChildViewById(rootView, id);
      if (modalBottomSheetEtats == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_add_text;
      TextView instructionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionsTextView == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_langue;
      Spinner langueSpinner = ViewBindings.findChildViewById(rootView, id);
      if (langueSpinner == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_rarity_list;
      RecyclerView raritiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (raritiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_version;
      Spinner versionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (versionSpinner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ModalBottomSheetAddGlobalBinding((LinearLayout) rootView, addGlobalButton,
          closeButton, modalBottomSheetEtats, instructionsTextView, langueSpinner, raritiesRecyclerView,
          versionSpinner);
    }
    // getResourceName turns the numeric id into its resource name, so the exception reports which
    // view is missing, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
