/*
 * Gives typed access to the views of the activity_inscription layout. inflate builds the view tree
 * from that layout and hands its root to bind. bind finds each child by ID and passes the views to
 * the constructor, whose final fields then expose them, with getRoot returning the root. A missing
 * required child stops binding with a NullPointerException that names its ID. parentLayout and
 * textView5 are looked up without that check, so they may be null. The root of the tree must
 * itself be a ConstraintLayout, because bind casts it.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.application.pokecardex.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityInscriptionBinding implements ViewBinding {
  public final @NonNull LottieAnimationView animationView;

  public final @NonNull Button backHome;

  public final @NonNull CheckBox cguCheckBox;

  public final @NonNull TextView cguLink;

  public final @NonNull TextView createdTitle;

  public final @NonNull EditText email;

  public final @NonNull TextView emailValidated;

  public final @NonNull ImageView icEmail;

  public final @NonNull ImageView icPseudo;

  public final @NonNull Button inscriptionButton;

  public final @NonNull ConstraintLayout inscriptionCheckView;

  public final @NonNull LinearLayout inscriptionForm;

  public final @NonNull EditText inscriptionPseudo;

  public final @NonNull ImageView logo;

  public final @NonNull Guideline middlePage;

  public final @NonNull FrameLayout overlayLayout;

  public final @NonNull EditText password;

  public final @NonNull EditText passwordRepeat;

  public final @NonNull TextView pseudo;

  public final @NonNull TextInputLayout textInputEmail;

  public final @NonNull TextInputLayout textInputPassword;

  public final @NonNull TextInputLayout textInputPasswordRepeat;

  public final @NonNull TextInputLayout textInputPseudo;

  /**
   * Null whenever bind finds no view with ID textView5; callers must check it before use.
   */
  public final @Nullable TextView textView5;

  /**
   * The view handed to bind, cast to ConstraintLayout; it is the top of the inflated tree and is
   * what getRoot returns.
   */
  public final @NonNull ConstraintLayout rootLayout;

  /**
   * Null when no parent_layout view exists under the root; unlike most fields, its absence does
   * not stop binding.
   */
  public final @Nullable ScrollView parentLayout;

  /**
   * Only stores the views it receives and performs no lookups or null checks, so bind is the path
   * that enforces the required views.
   */
  public ActivityInscriptionBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LottieAnimationView animationView, @NonNull Button backHome,
      @NonNull CheckBox cguCheckBox, @NonNull TextView cguLink, @NonNull TextView createdTitle,
      @NonNull EditText email, @NonNull TextView emailValidated, @NonNull ImageView icEmail,
      @NonNull ImageView icPseudo, @NonNull Button inscriptionButton,
      @NonNull ConstraintLayout inscriptionCheckView, @NonNull LinearLayout inscriptionForm,
      @NonNull EditText inscriptionPseudo, @NonNull ImageView logo, @NonNull Guideline middlePage,
      @NonNull FrameLayout overlayLayout, @Nullable ScrollView parentLayout,
      @NonNull EditText password, @NonNull EditText passwordRepeat, @NonNull TextView pseudo,
      @NonNull TextInputLayout textInputEmail, @NonNull TextInputLayout textInputPassword,
      @NonNull TextInputLayout textInputPasswordRepeat, @NonNull TextInputLayout textInputPseudo,
      @Nullable TextView textView5) {
    this.rootLayout = rootLayout;
    this.animationView = animationView;
    this.backHome = backHome;
    this.cguCheckBox = cguCheckBox;
    this.cguLink = cguLink;
    this.createdTitle = createdTitle;
    this.email = email;
    this.emailValidated = emailValidated;
    this.icEmail = icEmail;
    this.icPseudo = icPseudo;
    this.inscriptionButton = inscriptionButton;
    this.inscriptionCheckView = inscriptionCheckView;
    this.inscriptionForm = inscriptionForm;
    this.inscriptionPseudo = inscriptionPseudo;
    this.logo = logo;
    this.middlePage = middlePage;
    this.overlayLayout = overlayLayout;
    this.parentLayout = parentLayout;
    this.password = password;
    this.passwordRepeat = passwordRepeat;
    this.pseudo = pseudo;
    this.textInputEmail = textInputEmail;
    this.textInputPassword = textInputPassword;
    this.textInputPasswordRepeat = textInputPasswordRepeat;
    this.textInputPseudo = textInputPseudo;
    this.textView5 = textView5;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Convenience form with no parent, so the inflated root gets no layout params from a parent and
   * is not attached anywhere.
   */
  public static @NonNull ActivityInscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ActivityInscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, while attaching
    // is left to the step below.
    View root = inflater.inflate(R.layout.activity_inscription, parent, false);
    // Attaching happens before bind, so when attachToParent is true the returned binding's root is
    // already a child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Required lookups run in a fixed order and the first one returning null ends the search. For
   * example, if both email and password were absent, only email is reported, because the password
   * lookup is never reached.
   */
  public static @NonNull ActivityInscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block that serves as the single exit for every failed required lookup; the code
    // after it runs only through a break.
    missingId: {
      // Each required step writes id before looking up the view, so after a break id still holds
      // the ID that was not found.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.backHome;
      Button backHome = ViewBindings.findChildViewById(rootView, id);
      if (backHome == null) {
        break missingId;
      }

      id = R.id.cguCheckBox;
      CheckBox cguCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cguCheckBox == null) {
        break missingId;
      }

      id = R.id.cguLink;
      TextView cguLink = ViewBindings.findChildViewById(rootView, id);
      if (cguLink == null) {
        break missingId;
      }

      id = R.id.created_title;
      TextView createdTitle = ViewBindings.findChildViewById(rootView, id);
      if (createdTitle == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailValidated;
      TextView emailValidated = ViewBindings.findChildViewById(rootView, id);
      if (emailValidated == null) {
        break missingId;
      }

      id = R.id.ic_email;
      ImageView icEmail = ViewBindings.findChildViewById(rootView, id);
      if (icEmail == null) {
        break missingId;
      }

      id = R.id.ic_pseudo;
      ImageView icPseudo = ViewBindings.findChildViewById(rootView, id);
      if (icPseudo == null) {
        break missingId;
      }

      id = R.id.inscriptionButton;
      Button inscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (inscriptionButton == null) {
        break missingId;
      }

      id = R.id.inscriptionCheckView;
      ConstraintLayout inscriptionCheckView = ViewBindings.findChildViewById(rootView, id);
      if (inscriptionCheckView == null) {
        break missingId;
      }

      id = R.id.inscriptionForm;
      LinearLayout inscriptionForm = ViewBindings.findChildViewById(rootView, id);
      if (inscriptionForm == null) {
        break missingId;
      }

      id = R.id.inscription_pseudo;
      EditText inscriptionPseudo = ViewBindings.findChildViewById(rootView, id);
      if (inscriptionPseudo == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.middle_page;
      Guideline middlePage = ViewBindings.findChildViewById(rootView, id);
      if (middlePage == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      // Optional lookup: it neither updates id nor breaks, so a missing parent_layout yields null
      // instead of an exception.
      ScrollView parentLayout = ViewBindings.findChildViewById(rootView, R.id.parent_layout);

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_repeat;
      EditText passwordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (passwordRepeat == null) {
        break missingId;
      }

      id = R.id.pseudo;
      TextView pseudo = ViewBindings.findChildViewById(rootView, id);
      if (pseudo == null) {
        break missingId;
      }

      id = R.id.text_input_email;
      TextInputLayout textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.text_input_password;
      TextInputLayout textInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.text_input_password_repeat;
      TextInputLayout textInputPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (textInputPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.text_input_pseudo;
      TextInputLayout textInputPseudo = ViewBindings.findChildViewById(rootView, id);
      if (textInputPseudo == null) {
        break missingId;
      }

      // Same unchecked pattern as parentLayout; whatever the lookup returns, including null, goes
      // straight into the field.
      TextView textView5 = ViewBindings.findChildViewById(rootView, R.id.textView5);

      // The cast requires the bound root itself to be a ConstraintLayout; any other root type
      // throws ClassCastException here, even after every lookup has succeeded.
      return new ActivityInscriptionBinding((ConstraintLayout) rootView, animationView, backHome,
          cguCheckBox, cguLink, createdTitle, email, emailValidated, icEmail, icPseudo,
          inscriptionButton, inscriptionCheckView, inscriptionForm, inscriptionPseudo, logo,
          middlePage, overlayLayout, parentLayout, password, passwordRepeat, pseudo,
          textInputEmail, textInputPassword, textInputPasswordRepeat, textInputPseudo, textView5);
    }
    // getResourceName turns the numeric ID into its full name of the form package:type/entry. A
    // missing email view, for example, gives a message ending in id/email.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller either gets every required view or no
    // binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
