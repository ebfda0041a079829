/*
 * Binds the liste_cartes_gradees_layout tree, whose root is a RelativeLayout, to a RecyclerView
 * field and a loading ProgressBar field. inflate creates the tree and passes its root to bind.
 * bind requires both views and throws a NullPointerException naming the first one absent.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

public final class ListeCartesGradeesLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listeCartesGradees;

  @NonNull
  public final ProgressBar listeCartesGradeesLoader;

  public ListeCartesGradeesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listeCartesGradees,
      @NonNull ProgressBar listeCartesGradeesLoader) {
    this.rootView = rootView;
    this.listeCartesGradees = listeCartesGradees;
    this.listeCartesGradeesLoader = listeCartesGradeesLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListeCartesGradeesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the RelativeLayout root rather than the parent.
    // When attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.liste_cartes_gradees_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListeCartesGradeesLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.liste_cartes_gradees;
      RecyclerView listeCartesGradees = ViewBindings.findChildViewById(rootView, id);
      if (listeCartesGradees == null) {
        break missingId;
      }

      // Checked only after the list is found. If both views are missing, the exception names
      // liste_cartes_gradees, not the loader.
      id = R.id.liste_cartes_gradees_loader;
      ProgressBar listeCartesGradeesLoader = ViewBindings.findChildViewById(rootView, id);
      if (listeCartesGradeesLoader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws a
      // ClassCastException.
      return new ListeCartesGradeesLayoutBinding((RelativeLayout) rootView, listeCartesGradees,
          listeCartesGradeesLoader);
    }
    // The int ID is turned into its full resource name so the thrown message identifies the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
