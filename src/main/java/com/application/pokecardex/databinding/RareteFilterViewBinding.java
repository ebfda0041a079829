/*
 * Holds the root FrameLayout of the rarete_filter_view layout. Both inflate overloads build that
 * layout and pass it to bind, which looks up no child ids and only casts the root. Any FrameLayout
 * root therefore succeeds, and any other root type fails with a ClassCastException.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.pokecardex.R;

public final class RareteFilterViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public RareteFilterViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RareteFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RareteFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here and attaching is done by hand below, so
    // attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.rarete_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RareteFilterViewBinding bind(@NonNull View rootView) {
    return new RareteFilterViewBinding((FrameLayout) rootView);
  }
}
