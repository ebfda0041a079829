/*
 * Binds the tab_series layout, exposing a TabLayout and a ViewPager2 under a ConstraintLayout root
 * so callers can reach both directly. bind requires both children and throws naming the first
 * missing one, and inflate builds the tree and delegates to bind.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.application.pokecardex.R;
import com.google.android.material.tabs.TabLayout;

public final class TabSeriesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final ViewPager2 viewpager;

  public TabSeriesBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout slidingTabs,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.slidingTabs = slidingTabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned root is the layout itself; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.tab_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabSeriesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // sliding_tabs is checked first, so if both children were absent the message would name it
      // rather than viewpager.
      id = R.id.sliding_tabs;
      TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so another root type throws ClassCastException.
      return new TabSeriesBinding((ConstraintLayout) rootView, slidingTabs, viewpager);
    }
    // The message carries the entry name; for example, it ends in id/viewpager when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
