/*
 * Binds the bottom sheet that shows a card. It holds an image view and an inner FrameLayout inside
 * a FrameLayout root. bind finds both by id and throws if either is missing, and inflate always
 * ends in bind.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * Both child fields are final and non-null after bind.
 */
public final class ModalBottomSheetShowCarteBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView cardImage;

  /**
   * A child container found by id, separate from rootView, even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Takes the views without checking them. bind is the checked path.
   */
  public ModalBottomSheetShowCarteBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cardImage, @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without parent layout params.
   */
  @NonNull
  public static ModalBottomSheetShowCarteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetShowCarteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_show_carte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetShowCarteBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id set to its id.
    missingId: {
      id = R.id.modal_bottom_sheet_picture;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.modal_bottom_sheet_container;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ModalBottomSheetShowCarteBinding((FrameLayout) rootView, cardImage, contentLayout);
    }
    // Resolves the failing id to its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
