/*
 * Binds the carte_pager layout to typed fields. The inflate overloads build the view tree and pass
 * its root to bind, which looks up each child by ID and builds the holder. The ad container, ad
 * view and ViewPager2 are required, so bind throws when any of them is absent. The guideline is
 * optional and may be null.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.application.pokecardex.R;
import com.google.android.gms.ads.AdView;

public final class CartePagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ViewPager2 detailsPager;

  /**
   * This view is looked up without a null check, so it is null whenever the inflated layout has no
   * view with the middle_guideline ID. Callers must test it before use.
   */
  @Nullable
  public final Guideline middleGuideline;

  public CartePagerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull AdView adView, @NonNull ViewPager2 detailsPager,
      @Nullable Guideline middleGuideline) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adView = adView;
    this.detailsPager = detailsPager;
    this.middleGuideline = middleGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching keeps inflate returning the layout's own root rather than
    // the parent. The parent is still used to derive the root's layout params, and attaching
    // happens on the next lines instead.
    View root = inflater.inflate(R.layout.carte_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartePagerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adview_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.carte_details_ad_view;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.cartes_details_pager;
      ViewPager2 detailsPager = ViewBindings.findChildViewById(rootView, id);
      if (detailsPager == null) {
        break missingId;
      }

      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, R.id.middle_guideline);

      return new CartePagerBinding((ConstraintLayout) rootView, adContainer, adView, detailsPager,
          middleGuideline);
    }
    // Reached only through a break, so id holds the first absent required ID in check order. For
    // example, if both the container and the pager are missing, the message names
    // adview_container, because the pager is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
