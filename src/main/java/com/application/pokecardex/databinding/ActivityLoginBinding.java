/*
 * Binds the activity_login layout's views to typed fields through the same inflate, bind and
 * constructor path as the other bindings. Four children are looked up without a check and may be
 * null: imageView2, middlePage, parentLayout and textView5. A missing view for any other field
 * stops bind with a NullPointerException naming that view's ID. The root must be a
 * ConstraintLayout.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginBinding implements ViewBinding {
  public final @NonNull Button connexion;

  /**
   * May be null, because bind stores the imageView2 lookup result without checking it.
   */
  public final @Nullable ImageView imageView2;

  public final @NonNull TextView inscription;

  public final @NonNull TextView loginIssues;

  public final @NonNull ImageView logo;

  /**
   * Nullable in this binding because bind does not require a middle_page view, whereas the
   * inscription binding does.
   */
  public final @Nullable Guideline middlePage;

  public final @NonNull FrameLayout overlayLayout;

  public final @NonNull EditText password;

  public final @NonNull EditText pseudo;

  public final @NonNull TextView signUpLater;

  public final @NonNull TextInputLayout textInputLayoutPassword;

  public final @NonNull TextInputLayout textInputLayoutPseudo;

  public final @Nullable TextView textView5;

  public final @NonNull ConstraintLayout rootLayout;

  /**
   * Null when the layout has no parent_layout view; binding still succeeds.
   */
  public final @Nullable ScrollView parentLayout;

  public ActivityLoginBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button connexion,
      @Nullable ImageView imageView2, @NonNull TextView inscription, @NonNull TextView loginIssues,
      @NonNull ImageView logo, @Nullable Guideline middlePage, @NonNull FrameLayout overlayLayout,
      @Nullable ScrollView parentLayout, @NonNull EditText password, @NonNull EditText pseudo,
      @NonNull TextView signUpLater, @NonNull TextInputLayout textInputLayoutPassword,
      @NonNull TextInputLayout textInputLayoutPseudo, @Nullable TextView textView5) {
    this.rootLayout = rootLayout;
    this.connexion = connexion;
    this.imageView2 = imageView2;
    this.inscription = inscription;
    this.loginIssues = loginIssues;
    this.logo = logo;
    this.middlePage = middlePage;
    this.overlayLayout = overlayLayout;
    this.parentLayout = parentLayout;
    this.password = password;
    this.pseudo = pseudo;
    this.signUpLater = signUpLater;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textInputLayoutPseudo = textInputLayoutPseudo;
    this.textView5 = textView5;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root is neither given parent layout params nor attached.
   */
  public static @NonNull ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done just below, so that
    // it happens before bind.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Required lookups run in field order and stop at the first null. With pseudo absent, for
   * example, the error names pseudo even if signUpLater is absent too, since its lookup is never
   * reached.
   */
  public static @NonNull ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.connexion;
      Button connexion = ViewBindings.findChildViewById(rootView, id);
      if (connexion == null) {
        break missingId;
      }

      // Looked up directly by its ID, so id keeps the previous required ID and no failure can be
      // raised here.
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.imageView2);

      id = R.id.inscription;
      TextView inscription = ViewBindings.findChildViewById(rootView, id);
      if (inscription == null) {
        break missingId;
      }

      id = R.id.login_issues;
      TextView loginIssues = ViewBindings.findChildViewById(rootView, id);
      if (loginIssues == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Unchecked like imageView2: a missing middle_page view leaves middlePage null instead of
      // aborting.
      Guideline middlePage = ViewBindings.findChildViewById(rootView, R.id.middle_page);

      id = R.id.overlay_layout;
      FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      ScrollView parentLayout = ViewBindings.findChildViewById(rootView, R.id.parent_layout);

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.pseudo;
      EditText pseudo = ViewBindings.findChildViewById(rootView, id);
      if (pseudo == null) {
        break missingId;
      }

      id = R.id.signUpLater;
      TextView signUpLater = ViewBindings.findChildViewById(rootView, id);
      if (signUpLater == null) {
        break missingId;
      }

      id = R.id.text_input_layout_password;
      TextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.text_input_layout_pseudo;
      TextInputLayout textInputLayoutPseudo = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPseudo == null) {
        break missingId;
      }

      TextView textView5 = ViewBindings.findChildViewById(rootView, R.id.textView5);

      // Reached only when all ten required lookups returned views; the cast then requires the root
      // to be a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, connexion, imageView2,
          inscription, loginIssues, logo, middlePage, overlayLayout, parentLayout, password, pseudo,
          signUpLater, textInputLayoutPassword, textInputLayoutPseudo, textView5);
    }
    // id still holds the ID of the first required view not found, and this turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
