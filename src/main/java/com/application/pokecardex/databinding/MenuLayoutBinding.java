/*
 * Gives typed access to the menu_layout view tree: a DrawerLayout root plus the toolbar, drawer
 * slider, content frame, ad container and Compose host inside it. inflate creates the tree and
 * passes its root to bind. bind looks up each child in a fixed order and either returns the holder
 * or throws, naming the first id it could not find. The drawer layout is not searched for, because
 * it is the root itself.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;

public final class MenuLayoutBinding implements ViewBinding {
  /**
   * Holds the same object as drawerLayout, since bind reuses the root for both fields.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final FrameLayout adviewContainer;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * bind only finds this AdView and does not load or configure it.
   */
  @NonNull
  public final AdView mainActivityAdview;

  @NonNull
  public final MaterialToolbar mainActivityToolbar;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final MaterialDrawerSliderView slider;

  @NonNull
  public final FrameLayout tabcontent;

  public MenuLayoutBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout adviewContainer, @NonNull ComposeView composeView,
      @NonNull DrawerLayout drawerLayout, @NonNull AdView mainActivityAdview,
      @NonNull MaterialToolbar mainActivityToolbar, @NonNull ConstraintLayout parentLayout,
      @NonNull MaterialDrawerSliderView slider, @NonNull FrameLayout tabcontent) {
    this.rootView = rootView;
    this.adviewContainer = adviewContainer;
    this.composeView = composeView;
    this.drawerLayout = drawerLayout;
    this.mainActivityAdview = mainActivityAdview;
    this.mainActivityToolbar = mainActivityToolbar;
    this.parentLayout = parentLayout;
    this.slider = slider;
    this.tabcontent = tabcontent;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * A shortcut with no parent and no attaching, so no parent is available to supply layout
   * parameters for the root.
   */
  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, which addView is called on below.
    View root = inflater.inflate(R.layout.menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id naming the lookup
    // that failed.
    missingId: {
      id = R.id.adview_container;
      FrameLayout adviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adviewContainer == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Taken by cast rather than found by lookup, so id keeps the compose_view value; a root that
      // is not a DrawerLayout throws ClassCastException here, before the later lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Lookups continue in a fixed order; if both main_activity_adview and slider are absent, the
      // message names only main_activity_adview.
      id = R.id.main_activity_adview;
      AdView mainActivityAdview = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityAdview == null) {
        break missingId;
      }

      id = R.id.main_activity_toolbar;
      MaterialToolbar mainActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityToolbar == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.slider;
      MaterialDrawerSliderView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      // rootView is cast a second time here, and the same object is passed as both rootView and
      // drawerLayout.
      return new MenuLayoutBinding((DrawerLayout) rootView, adviewContainer, composeView,
          drawerLayout, mainActivityAdview, mainActivityToolbar, parentLayout, slider, tabcontent);
    }
    // getResourceName turns the int into a package:type/entry string, such as one ending in
    // id/tabcontent when tabcontent is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
