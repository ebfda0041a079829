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

  public TextView rarityLabel;

  public TextView rarityValue;

  public StatistiqueRareteViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rarityLabel, @NonNull TextView rarityValue) {
    this.rootView = rootView;
    this.rarityLabel = rarityLabel;
    this.rarityValue = rarityValue;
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
    int id;
    missingId: {
      id = R.id.statistique_collection;
      TextView rarityLabel = ViewBindings.findChildViewById(rootView, id);
      if (rarityLabel == null) {
        break missingId;
      }

      id = R.id.statistique_total;
      TextView rarityValue = ViewBindings.findChildViewById(rootView, id);
      if (rarityValue == null) {
        break missingId;
      }

      return new StatistiqueRareteViewBinding((ConstraintLayout) rootView, rarityLabel,
          rarityValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
