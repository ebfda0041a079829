/*
 * Binds the bottom sheet for creating a wishlist. It has a name field, a title, a preview icon, a
 * list of icons to choose from, and validate and cancel buttons. inflate hands the new tree to
 * bind, which finds each widget by id and throws if any is missing. The result exposes the widgets
 * as final fields and the ConstraintLayout root through getRoot.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.google.android.material.button.MaterialButton;

/**
 * Fields are final, and bind sets them to non-null values.
 */
public final class ModalBottomSheetCreateWishlistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView iconsList;

  /**
   * An EditText, so the text the user types is read from this field.
   */
  @NonNull
  public final EditText name;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton validateButton;

  /**
   * Accepts the views without checking them. Only bind makes sure they were found in the layout.
   */
  public ModalBottomSheetCreateWishlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton,
      @NonNull ImageView icon,
      @NonNull RecyclerView iconsList,
      @NonNull EditText name,
      @NonNull TextView title,
      @NonNull MaterialButton validateButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.icon = icon;
    this.iconsList = iconsList;
    this.name = name;
    this.title = title;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate with a null parent and attachToParent false.
   */
  @NonNull
  public static ModalBottomSheetCreateWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetCreateWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to the parent happens below, not inside inflate. A true attachToParent with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_create_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetCreateWishlistBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out. id holds the id of the view that was not found.
    missingId: {
      id = R.id.modal_bottom_sheet_cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // icon, name and title come from ids that carry a wishlist or create suffix, so the field
      // names do not match the ids.
      id = R.id.modal_bottom_sheet_icon_wishlist;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_icons_list;
      RecyclerView iconsList = ViewBindings.findChildViewById(rootView, id);
      if (iconsList == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_name_wishlist;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_create_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_validate_button;
      MaterialButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ModalBottomSheetCreateWishlistBinding((ConstraintLayout) rootView, cancelButton, icon, iconsList, name, title, validateButton);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
