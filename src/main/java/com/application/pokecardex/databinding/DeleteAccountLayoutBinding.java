/*
 * Binds layout delete_account_layout: a delete button, two check boxes, a toolbar, a password
 * field, a progress bar and a text view. inflate inflates the layout and hands it to bind, which
 * looks every view up by id in a fixed order and throws on the first one not found, so a binding
 * built by bind never holds a null view.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

public final class DeleteAccountLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button deleteAccountButton;

  @NonNull
  public final CheckBox deleteCollection;

  @NonNull
  public final Toolbar deleteToolbar;

  @NonNull
  public final CheckBox confirmDelete;

  @NonNull
  public final EditText password;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView wrongPassword;

  /**
   * bind calls this only after every lookup has succeeded; direct callers must pass non-null views
   * themselves.
   */
  public DeleteAccountLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button deleteAccountButton, @NonNull CheckBox deleteCollection,
      @NonNull Toolbar deleteToolbar, @NonNull CheckBox confirmDelete, @NonNull EditText password,
      @NonNull ProgressBar progressBar, @NonNull TextView wrongPassword) {
    this.rootView = rootView;
    this.deleteAccountButton = deleteAccountButton;
    this.deleteCollection = deleteCollection;
    this.deleteToolbar = deleteToolbar;
    this.confirmDelete = confirmDelete;
    this.password = password;
    this.progressBar = progressBar;
    this.wrongPassword = wrongPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params set on the XML root are ignored.
   */
  @NonNull
  public static DeleteAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends its layout params; addView below attaches
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.delete_account_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves this labeled block with id set to the view that was missing.
    missingId: {
      id = R.id.deleteAccountButton;
      Button deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.delete_collection;
      CheckBox deleteCollection = ViewBindings.findChildViewById(rootView, id);
      if (deleteCollection == null) {
        break missingId;
      }

      // The field deleteToolbar is bound to the shared id toolbar.
      id = R.id.toolbar;
      Toolbar deleteToolbar = ViewBindings.findChildViewById(rootView, id);
      if (deleteToolbar == null) {
        break missingId;
      }

      id = R.id.confirm_delete;
      CheckBox confirmDelete = ViewBindings.findChildViewById(rootView, id);
      if (confirmDelete == null) {
        break missingId;
      }

      // The field password is bound to id confirm_password.
      id = R.id.confirm_password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.wrongPassword;
      TextView wrongPassword = ViewBindings.findChildViewById(rootView, id);
      if (wrongPassword == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout.
      return new DeleteAccountLayoutBinding((LinearLayout) rootView, deleteAccountButton,
          deleteCollection, deleteToolbar, confirmDelete, password, progressBar, wrongPassword);
    }
    // Example: if confirm_delete is absent after deleteAccountButton, delete_collection and
    // toolbar were found, the message ends with the resource name of confirm_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
