/*
 * Binds a screen made of a root ConstraintLayout and nine child views: a FloatingActionButton, a
 * Button, two CardViews, a TextView, a ProgressBar, an ImageView, a nested ConstraintLayout and a
 * RecyclerView. inflate builds the tree detached, attaches it by hand when asked, and passes it to
 * bind. bind resolves every child by id in a fixed order. The object is constructed only when all
 * nine are found, so callers can use every field without null checks; a missing view aborts with
 * an exception that names it.
 */
package com.application.pokecardex.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class WishlistListLayoutBinding implements ViewBinding {
  /**
   * The root of the inflated tree; getRoot returns this same instance.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final FloatingActionButton addWishlist;

  @NonNull public final Button buttonBuy;

  @NonNull public final CardView contentPremium;

  @NonNull public final TextView discover;

  @NonNull public final ProgressBar loadingWishlists;

  @NonNull public final ImageView logo;

  /**
   * This ConstraintLayout is nested inside the root and is distinct from rootView; both must be
   * present for bind to succeed.
   */
  @NonNull public final ConstraintLayout noPremiumLayout;

  @NonNull public final RecyclerView wishlistList;

  @NonNull public final CardView wishlistNotSaved;

  public WishlistListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addWishlist, @NonNull Button buttonBuy,
      @NonNull CardView contentPremium, @NonNull TextView discover,
      @NonNull ProgressBar loadingWishlists, @NonNull ImageView logo,
      @NonNull ConstraintLayout noPremiumLayout, @NonNull RecyclerView wishlistList,
      @NonNull CardView wishlistNotSaved) {
    this.rootView = rootView;
    this.addWishlist = addWishlist;
    this.buttonBuy = buttonBuy;
    this.contentPremium = contentPremium;
    this.discover = discover;
    this.loadingWishlists = loadingWishlists;
    this.logo = logo;
    this.noPremiumLayout = noPremiumLayout;
    this.wishlistList = wishlistList;
    this.wishlistNotSaved = wishlistNotSaved;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static WishlistListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach false, so the returned view is the layout root;
    // attaching through the inflater would return the parent, and bind would then search the
    // parent and cast it as the root.
    @SuppressLint("ResourceType") View root = inflater.inflate(R.layout.wishlist_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishlistListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so when a check breaks out of the block, id names the
    // view that was not found. For example, if button_buy were absent, add_wishlist is found, the
    // second check breaks, and the message names button_buy.
    missingId: {
      id = R.id.add_wishlist;
      FloatingActionButton addWishlist = ViewBindings.findChildViewById(rootView, id);
      if (addWishlist == null) {
        break missingId;
      }

      id = R.id.button_buy;
      Button buttonBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.content_premium;
      CardView contentPremium = ViewBindings.findChildViewById(rootView, id);
      if (contentPremium == null) {
        break missingId;
      }

      id = R.id.discover;
      TextView discover = ViewBindings.findChildViewById(rootView, id);
      if (discover == null) {
        break missingId;
      }

      id = R.id.loading_wishlists;
      ProgressBar loadingWishlists = ViewBindings.findChildViewById(rootView, id);
      if (loadingWishlists == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.no_premium_layout;
      ConstraintLayout noPremiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPremiumLayout == null) {
        break missingId;
      }

      id = R.id.wishlist_list;
      RecyclerView wishlistList = ViewBindings.findChildViewById(rootView, id);
      if (wishlistList == null) {
        break missingId;
      }

      id = R.id.wishlist_not_saved;
      CardView wishlistNotSaved = ViewBindings.findChildViewById(rootView, id);
      if (wishlistNotSaved == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast requires the layout's top
      // element to be a ConstraintLayout.
      return new WishlistListLayoutBinding((ConstraintLayout) rootView, addWishlist, buttonBuy,
          contentPremium, discover, loadingWishlists, logo, noPremiumLayout, wishlistList,
          wishlistNotSaved);
    }
    // Reached only through a break, so id holds the missing view's id, which is converted to its
    // resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
