/*
 * Holds typed references to a root ConstraintLayout and three child views (a TextView, a
 * RecyclerView and an ExtendedFloatingActionButton), so callers read fields instead of searching
 * the tree. inflate builds the view tree and passes it to bind. bind looks up each required child
 * by id and constructs the object only when every lookup succeeds; otherwise it throws, naming the
 * first id not found. The fields are final and set once in the constructor, so a binding always
 * refers to the one tree it was bound to.
 */
package com.application.pokecardex.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class WishlistDetailsLayoutBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView emptyList;

  @NonNull public final RecyclerView wishlistCartes;

  @NonNull public final ExtendedFloatingActionButton wishlistCartesActionSelection;

  public WishlistDetailsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyList, @NonNull RecyclerView wishlistCartes,
      @NonNull ExtendedFloatingActionButton wishlistCartesActionSelection) {
    this.rootView = rootView;
    this.emptyList = emptyList;
    this.wishlistCartes = wishlistCartes;
    this.wishlistCartesActionSelection = wishlistCartesActionSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static WishlistDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and attached by hand below, so root is the layout's own top
    // view rather than the parent; if attachToParent is true, parent must be non-null even though
    // it is marked Nullable, because addView is called on it.
    @SuppressLint("ResourceType") View root = inflater.inflate(R.layout.wishlist_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishlistDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's id, so
    // the code after the block reports exactly which view is absent; lookups run in order and stop
    // at the first miss.
    missingId: {
      id = R.id.empty_list;
      TextView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.wishlist_cartes;
      RecyclerView wishlistCartes = ViewBindings.findChildViewById(rootView, id);
      if (wishlistCartes == null) {
        break missingId;
      }

      id = R.id.wishlist_cartes_action_selection;
      ExtendedFloatingActionButton wishlistCartesActionSelection = ViewBindings.findChildViewById(rootView, id);
      if (wishlistCartesActionSelection == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new WishlistDetailsLayoutBinding((ConstraintLayout) rootView, emptyList, wishlistCartes,
          wishlistCartesActionSelection);
    }
    // Turns the numeric id into its resource name, such as
    // com.application.pokecardex:id/empty_list, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
