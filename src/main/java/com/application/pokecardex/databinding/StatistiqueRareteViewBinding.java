/*
 * Binds the statistique_rarete_view layout, a ConstraintLayout root with two required TextViews,
 * statistique_collection and statistique_total. Callers can inflate with or without a parent;
 * either way, bind resolves both children and throws naming the first one absent.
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

public final class StatistiqueRareteViewBinding implements ViewBinding {
  public ConstraintLayout rootView;

  public TextView statistiqueCollection;

  public TextView statistiqueTotal;

  public StatistiqueRareteViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView statistiqueCollection, @NonNull TextView statistiqueTotal) {
    this.rootView = rootView;
    this.statistiqueCollection = statistiqueCollection;
    this.statistiqueTotal = statistiqueTotal;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatistiqueRareteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatistiqueRareteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.statistique_rarete_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatistiqueRareteViewBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so when the labeled block is left by break it still names
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.statistique_collection;
      TextView statistiqueCollection = ViewBindings.findChildViewById(rootView, id);
      if (statistiqueCollection == null) {
        break missingId;
      }

      // Example: if statistique_collection exists but statistique_total does not, id holds
      // R.id.statistique_total at the break and the message names it.
      id = R.id.statistique_total;
      TextView statistiqueTotal = ViewBindings.findChildViewById(rootView, id);
      if (statistiqueTotal == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException.
      return new StatistiqueRareteViewBinding((ConstraintLayout) rootView, statistiqueCollection,
          statistiqueTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
