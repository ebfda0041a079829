/*
 * Binds a small bottom sheet that has a title, a spinner of etats and a validate button. bind
 * looks up the three views in order and fails on the first one missing, and inflate always runs
 * through bind. getRoot returns the LinearLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.google.android.material.button.MaterialButton;

/**
 * Fields are final and non-null after a successful bind.
 */
public final class ModalBottomSheetSelectEtatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner etatSpinner;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton validateButton;

  /**
   * Stores the views with no checks. bind is where missing views are caught.
   */
  public ModalBottomSheetSelectEtatBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner etatSpinner, @NonNull TextView title,
      @NonNull MaterialButton validateButton) {
    this.rootView = rootView;
    this.etatSpinner = etatSpinner;
    this.title = title;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate with a null parent and no attach.
   */
  @NonNull
  public static ModalBottomSheetSelectEtatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetSelectEtatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_select_etat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetSelectEtatBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here, and id tells which one failed.
    missingId: {
      // This uses the same etats id as the global-add sheet, where the spinner field is named
      // modalBottomSheetEtats.
      id = R.id.modal_bottom_sheet_etats;
      Spinner etatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (etatSpinner == null) {
        break missingId;
      }

      // Uses the plain title id, not one with the bottom sheet prefix.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_validate_button;
      MaterialButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ModalBottomSheetSelectEtatBinding((LinearLayout) rootView, etatSpinner, title,
          validateButton);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
