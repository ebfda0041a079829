/*
 * Holds the views of layout about_fragment: inflate builds the layout and calls bind, which finds
 * the two links, the toolbar and the version text by id and fails on the first one not found.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

public final class AboutFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView facebookLink;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView twitterLink;

  @NonNull
  public final TextView version;

  /**
   * Only stores the views; bind checks that none is null before calling it.
   */
  public AboutFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView facebookLink,
      @NonNull Toolbar toolbar, @NonNull TextView twitterLink, @NonNull TextView version) {
    this.rootView = rootView;
    this.facebookLink = facebookLink;
    this.toolbar = toolbar;
    this.twitterLink = twitterLink;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root gets no layout params from one and stays unattached.
   */
  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; attaching is done below only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.about_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is set before its lookup, so a break leaves id naming the first view not found.
   */
  @NonNull
  public static AboutFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.facebook_link;
      TextView facebookLink = ViewBindings.findChildViewById(rootView, id);
      if (facebookLink == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.twitter_link;
      TextView twitterLink = ViewBindings.findChildViewById(rootView, id);
      if (twitterLink == null) {
        break missingId;
      }

      // The field version is bound to id version_number.
      id = R.id.version_number;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here, or the cast throws ClassCastException.
      return new AboutFragmentBinding((LinearLayout) rootView, facebookLink, toolbar, twitterLink,
          version);
    }
    // Reached only by a break; getResourceName gives the full name in the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
