/*
 * Binds select_rarities_layout: a LinearLayout root holding fourteen RareteSelectionView rows and
 * a Toolbar. bind looks each row up by its own id and passes all of them, in declaration order, to
 * the constructor. A missing row or toolbar stops binding with an exception that names it. inflate
 * adds only the steps of creating the tree and optionally attaching it to a parent before bind.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;
import com.application.pokecardex.ui.views.RareteSelectionView;

public final class SelectRaritiesLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The rarete fields follow string order, not numeric order (rarete3 before rarete32, rarete4
   * after rarete39); the constructor and bind use the same order, so a new row has to go into the
   * same position in all three places.
   */
  @NonNull
  public final RareteSelectionView rarete1;

  @NonNull
  public final RareteSelectionView rarete2;

  @NonNull
  public final RareteSelectionView rarete3;

  @NonNull
  public final RareteSelectionView rarete32;

  @NonNull
  public final RareteSelectionView rarete33;

  @NonNull
  public final RareteSelectionView rarete34;

  @NonNull
  public final RareteSelectionView rarete35;

  @NonNull
  public final RareteSelectionView rarete36;

  @NonNull
  public final RareteSelectionView rarete38;

  @NonNull
  public final RareteSelectionView rarete39;

  @NonNull
  public final RareteSelectionView rarete4;

  @NonNull
  public final RareteSelectionView rarete40;

  @NonNull
  public final RareteSelectionView rarete5;

  @NonNull
  public final RareteSelectionView rarete6;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The arguments are positional and all of one type, so swapping two of them still compiles but
   * binds each field to the other row's view.
   */
  public SelectRaritiesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RareteSelectionView rarete1, @NonNull RareteSelectionView rarete2,
      @NonNull RareteSelectionView rarete3, @NonNull RareteSelectionView rarete32,
      @NonNull RareteSelectionView rarete33, @NonNull RareteSelectionView rarete34,
      @NonNull RareteSelectionView rarete35, @NonNull RareteSelectionView rarete36,
      @NonNull RareteSelectionView rarete38, @NonNull RareteSelectionView rarete39,
      @NonNull RareteSelectionView rarete4, @NonNull RareteSelectionView rarete40,
      @NonNull RareteSelectionView rarete5, @NonNull RareteSelectionView rarete6,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rarete1 = rarete1;
    this.rarete2 = rarete2;
    this.rarete3 = rarete3;
    this.rarete32 = rarete32;
    this.rarete33 = rarete33;
    this.rarete34 = rarete34;
    this.rarete35 = rarete35;
    this.rarete36 = rarete36;
    this.rarete38 = rarete38;
    this.rarete39 = rarete39;
    this.rarete4 = rarete4;
    this.rarete40 = rarete40;
    this.rarete5 = rarete5;
    this.rarete6 = rarete6;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectRaritiesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectRaritiesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.select_rarities_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectRaritiesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups run in a fixed order, each setting id first. The first one that returns null
    // breaks out, so later ids are never searched and the error always reports the earliest
    // missing view.
    missingId: {
      // Each field pairs with the id looked up just above it, for example rarete1 with
      // selection_commune and rarete40 with selection_ultra_gold; that pairing is set only here.
      id = R.id.selection_commune;
      RareteSelectionView rarete1 = ViewBindings.findChildViewById(rootView, id);
      if (rarete1 == null) {
        break missingId;
      }

      id = R.id.selection_unco;
      RareteSelectionView rarete2 = ViewBindings.findChildViewById(rootView, id);
      if (rarete2 == null) {
        break missingId;
      }

      id = R.id.selection_rare;
      RareteSelectionView rarete3 = ViewBindings.findChildViewById(rootView, id);
      if (rarete3 == null) {
        break missingId;
      }

      id = R.id.selection_chromatique_rare;
      RareteSelectionView rarete32 = ViewBindings.findChildViewById(rootView, id);
      if (rarete32 == null) {
        break missingId;
      }

      id = R.id.selection_chromatique_ultra_rare;
      RareteSelectionView rarete33 = ViewBindings.findChildViewById(rootView, id);
      if (rarete33 == null) {
        break missingId;
      }

      id = R.id.selection_double_rare;
      RareteSelectionView rarete34 = ViewBindings.findChildViewById(rootView, id);
      if (rarete34 == null) {
        break missingId;
      }

      id = R.id.selection_full_art;
      RareteSelectionView rarete35 = ViewBindings.findChildViewById(rootView, id);
      if (rarete35 == null) {
        break missingId;
      }

      id = R.id.selection_high_tech;
      RareteSelectionView rarete36 = ViewBindings.findChildViewById(rootView, id);
      if (rarete36 == null) {
        break missingId;
      }

      id = R.id.selection_ultra_fa_alt;
      RareteSelectionView rarete38 = ViewBindings.findChildViewById(rootView, id);
      if (rarete38 == null) {
        break missingId;
      }

      id = R.id.selection_ultra_full_art;
      RareteSelectionView rarete39 = ViewBindings.findChildViewById(rootView, id);
      if (rarete39 == null) {
        break missingId;
      }

      id = R.id.selection_holo;
      RareteSelectionView rarete4 = ViewBindings.findChildViewById(rootView, id);
      if (rarete4 == null) {
        break missingId;
      }

      id = R.id.selection_ultra_gold;
      RareteSelectionView rarete40 = ViewBindings.findChildViewById(rootView, id);
      if (rarete40 == null) {
        break missingId;
      }

      id = R.id.selection_ultra;
      RareteSelectionView rarete5 = ViewBindings.findChildViewById(rootView, id);
      if (rarete5 == null) {
        break missingId;
      }

      id = R.id.selection_secretes;
      RareteSelectionView rarete6 = ViewBindings.findChildViewById(rootView, id);
      if (rarete6 == null) {
        break missingId;
      }

      // The toolbar is searched last, after every row, and is required just as they are.
      id = R.id.selection_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen views exist; the cast of the root to LinearLayout is the
      // last check and throws ClassCastException for any other root type.
      return new SelectRaritiesLayoutBinding((LinearLayout) rootView, rarete1, rarete2, rarete3,
          rarete32, rarete33, rarete34, rarete35, rarete36, rarete38, rarete39, rarete4, rarete40,
          rarete5, rarete6, toolbar);
    }
    // Turns the numeric id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
