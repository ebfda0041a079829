/*
 * Binds the scans_series layout: a LinearLayout root with a bloc name, a RecyclerView and two
 * buttons. The buttons are stored as textSizeHd and textSizeSd but looked up under the
 * telechargerHD and telechargerSD ids, so callers use the field names and never the ids. inflate
 * creates the tree and passes it to bind, which returns a binding only when all four children
 * exist.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.pokecardex.R;

public final class ScansSeriesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView blocName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button textSizeHd;

  @NonNull
  public final Button textSizeSd;

  public ScansSeriesBinding(@NonNull LinearLayout rootView, @NonNull TextView blocName,
      @NonNull RecyclerView recyclerView, @NonNull Button textSizeHd, @NonNull Button textSizeSd) {
    this.rootView = rootView;
    this.blocName = blocName;
    this.recyclerView = recyclerView;
    this.textSizeHd = textSizeHd;
    this.textSizeSd = textSizeSd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScansSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScansSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout parameters only; when attachToParent is true the
    // parent must be non-null because the view is added to it explicitly.
    View root = inflater.inflate(R.layout.scans_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScansSeriesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order nom_bloc, liste_series, telechargerHD, telechargerSD. The first
    // null breaks out with id still set to that view's id, and the later views are not searched.
    missingId: {
      id = R.id.nom_bloc;
      TextView blocName = ViewBindings.findChildViewById(rootView, id);
      if (blocName == null) {
        break missingId;
      }

      id = R.id.liste_series;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.telechargerHD;
      Button textSizeHd = ViewBindings.findChildViewById(rootView, id);
      if (textSizeHd == null) {
        break missingId;
      }

      id = R.id.telechargerSD;
      Button textSizeSd = ViewBindings.findChildViewById(rootView, id);
      if (textSizeSd == null) {
        break missingId;
      }

      return new ScansSeriesBinding((LinearLayout) rootView, blocName, recyclerView, textSizeHd,
          textSizeSd);
    }
    // Reached only through a break; the resource name of the missing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
