/*
 * Binds the login help bottom sheet, which shows three text views in a LinearLayout. bind finds
 * them by id and throws if one is missing, and inflate always ends in bind.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

/**
 * The three text fields are final and non-null once bind returns.
 */
public final class ModalBottomSheetLoginIssuesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final TextView forgotUsername;

  @NonNull
  public final TextView legal;

  /**
   * Takes the views as given. Only bind checks that they exist.
   */
  public ModalBottomSheetLoginIssuesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView forgotPassword, @NonNull TextView forgotUsername, @NonNull TextView legal) {
    this.rootView = rootView;
    this.forgotPassword = forgotPassword;
    this.forgotUsername = forgotUsername;
    this.legal = legal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the view detached.
   */
  @NonNull
  public static ModalBottomSheetLoginIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBottomSheetLoginIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to the parent is done by hand below, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.modal_bottom_sheet_login_issues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBottomSheetLoginIssuesBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id holding the id that was not found.
    missingId: {
      // These ids use camelCase, unlike the other sheets, and differ from the field names:
      // forgotPassword comes from resendPassword, forgotUsername from usernameLost and legal from
      // privacy.
      id = R.id.resendPassword;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.usernameLost;
      TextView forgotUsername = ViewBindings.findChildViewById(rootView, id);
      if (forgotUsername == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView legal = ViewBindings.findChildViewById(rootView, id);
      if (legal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ModalBottomSheetLoginIssuesBinding((LinearLayout) rootView, forgotPassword,
          forgotUsername, legal);
    }
    // Resolves the failing id to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
