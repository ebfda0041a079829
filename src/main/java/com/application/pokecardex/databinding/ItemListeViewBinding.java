/*
 * Exposes the item_liste_view header parts as typed fields. inflate builds the tree and passes the
 * root to bind. bind requires four views, checked in order: the arrow, the favorite icon, the
 * header block and the title. A failure reports the first one found absent.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

public final class ItemListeViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowBloc;

  @NonNull
  public final ImageView favoriteListe;

  /**
   * A nested ConstraintLayout inside the root, distinct from rootView; both are the same type but
   * are separate views.
   */
  @NonNull
  public final ConstraintLayout headerBloc;

  @NonNull
  public final TextView titleListe;

  public ItemListeViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowBloc,
      @NonNull ImageView favoriteListe, @NonNull ConstraintLayout headerBloc,
      @NonNull TextView titleListe) {
    this.rootView = rootView;
    this.arrowBloc = arrowBloc;
    this.favoriteListe = favoriteListe;
    this.headerBloc = headerBloc;
    this.titleListe = titleListe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root for bind. The parent is only used for
    // layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_liste_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListeViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrow_bloc;
      ImageView arrowBloc = ViewBindings.findChildViewById(rootView, id);
      if (arrowBloc == null) {
        break missingId;
      }

      id = R.id.favorite_liste;
      ImageView favoriteListe = ViewBindings.findChildViewById(rootView, id);
      if (favoriteListe == null) {
        break missingId;
      }

      // Reached only after both images were found. For example, if header_bloc and title_liste are
      // both missing, the break here reports header_bloc.
      id = R.id.header_bloc;
      ConstraintLayout headerBloc = ViewBindings.findChildViewById(rootView, id);
      if (headerBloc == null) {
        break missingId;
      }

      id = R.id.title_liste;
      TextView titleListe = ViewBindings.findChildViewById(rootView, id);
      if (titleListe == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemListeViewBinding((ConstraintLayout) rootView, arrowBloc, favoriteListe,
          headerBloc, titleListe);
    }
    // The int ID is converted to its resource name so the message identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
