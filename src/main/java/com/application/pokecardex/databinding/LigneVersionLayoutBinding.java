/*
 * Binds the ligne_version_layout row, with three TextViews and a CircularProgressBar, to typed
 * fields. inflate builds the tree under an optional parent and hands the root to bind. bind
 * requires all four views and throws a NullPointerException naming the first missing one. No
 * parent-less inflate overload exists here.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class LigneVersionLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView pourcentage;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final TextView totalStats;

  @NonNull
  public final TextView versionName;

  public LigneVersionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pourcentage, @NonNull CircularProgressBar progressBar,
      @NonNull TextView totalStats, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.pourcentage = pourcentage;
    this.progressBar = progressBar;
    this.totalStats = totalStats;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LigneVersionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the row's own root. The parent only shapes its
    // layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.ligne_version_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LigneVersionLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.pourcentage;
      TextView pourcentage = ViewBindings.findChildViewById(rootView, id);
      if (pourcentage == null) {
        break missingId;
      }

      // Reached only when pourcentage was found. For example, with both progressBar and
      // versionName absent, the break here reports progressBar and the later IDs are never
      // checked.
      id = R.id.progressBar;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.totalStats;
      TextView totalStats = ViewBindings.findChildViewById(rootView, id);
      if (totalStats == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws a ClassCastException for any other root
      // type.
      return new LigneVersionLayoutBinding((ConstraintLayout) rootView, pourcentage, progressBar,
          totalStats, versionName);
    }
    // getResourceName converts the stored int ID into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
