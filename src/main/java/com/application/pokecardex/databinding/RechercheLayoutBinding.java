/*
 * Binds the recherche_layout view tree, exposing an AutoCompleteTextView with its clear button, a
 * RecyclerView with an empty-state text and a ProgressBar, two cards, two linear layouts and an
 * extended floating action button. inflate creates the tree and delegates to bind, which resolves
 * the required views in order and throws on the first absent one. Two indicator views are
 * optional: bind accepts their absence and leaves those fields null, so callers must null-check
 * them, while every other field of a returned binding is non-null.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class RechercheLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton clearText;

  /**
   * May be null, because bind does not treat a missing indicator_search as an error, so any use
   * needs a null check.
   */
  @Nullable
  public final TextView indicatorSearch;

  /**
   * Optional in the same way as indicatorSearch; bind leaves it null when indicator_tap is absent.
   */
  @Nullable
  public final ImageView indicatorTap;

  @NonNull
  public final ExtendedFloatingActionButton listeCartesActionSelection;

  @NonNull
  public final RecyclerView listeCartesRecherches;

  @NonNull
  public final TextView listeCartesRechercheEmpty;

  @NonNull
  public final ProgressBar listeCartesRechercheLoader;

  @NonNull
  public final CardView recherche;

  @NonNull
  public final AutoCompleteTextView rechercheEdittext;

  @NonNull
  public final LinearLayout selectionIllustrateur;

  @NonNull
  public final LinearLayout selectionName;

  @NonNull
  public final CardView selectionRecherche;

  @NonNull
  public final ImageView selectionRechercheButton;

  /**
   * Accepts null only for the two indicator parameters; the rest are expected to be the non-null
   * views bind found.
   */
  public RechercheLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton clearText, @Nullable TextView indicatorSearch,
      @Nullable ImageView indicatorTap,
      @NonNull ExtendedFloatingActionButton listeCartesActionSelection,
      @NonNull RecyclerView listeCartesRecherches, @NonNull TextView listeCartesRechercheEmpty,
      @NonNull ProgressBar listeCartesRechercheLoader, @NonNull CardView recherche,
      @NonNull AutoCompleteTextView rechercheEdittext,
      @NonNull LinearLayout selectionIllustrateur, @NonNull LinearLayout selectionName,
      @NonNull CardView selectionRecherche, @NonNull ImageView selectionRechercheButton) {
    this.rootView = rootView;
    this.clearText = clearText;
    this.indicatorSearch = indicatorSearch;
    this.indicatorTap = indicatorTap;
    this.listeCartesActionSelection = listeCartesActionSelection;
    this.listeCartesRecherches = listeCartesRecherches;
    this.listeCartesRechercheEmpty = listeCartesRechercheEmpty;
    this.listeCartesRechercheLoader = listeCartesRechercheLoader;
    this.recherche = recherche;
    this.rechercheEdittext = rechercheEdittext;
    this.selectionIllustrateur = selectionIllustrateur;
    this.selectionName = selectionName;
    this.selectionRecherche = selectionRecherche;
    this.selectionRechercheButton = selectionRechercheButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechercheLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the root itself for bind; parent only
    // provides layout parameters.
    View root = inflater.inflate(R.layout.recherche_layout, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechercheLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clearText;
      ImageButton clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      // No id assignment and no break here. id still holds clearText's id afterwards, which does
      // no harm because the next required lookup reassigns it before any break can happen.
      TextView indicatorSearch = ViewBindings.findChildViewById(rootView, R.id.indicator_search);

      // Same optional pattern: a layout without indicator_tap still binds, with this field null.
      ImageView indicatorTap = ViewBindings.findChildViewById(rootView, R.id.indicator_tap);

      id = R.id.liste_cartes_action_selection;
      ExtendedFloatingActionButton listeCartesActionSelection = ViewBindings.findChildViewById(rootView, id);
      if (listeCartesActionSelection == null) {
        break missingId;
      }

      // The field is listeCartesRecherches, while the empty and loader fields below use a singular
      // Recherche in their names but a plural recherches in their ids; the id, not the field name,
      // decides the lookup.
      id = R.id.liste_cartes_recherches;
      RecyclerView listeCartesRecherches = ViewBindings.findChildViewById(rootView, id);
      if (listeCartesRecherches == null) {
        break missingId;
      }

      id = R.id.liste_cartes_recherches_empty;
      TextView listeCartesRechercheEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listeCartesRechercheEmpty == null) {
        break missingId;
      }

      id = R.id.liste_cartes_recherches_loader;
      ProgressBar listeCartesRechercheLoader = ViewBindings.findChildViewById(rootView, id);
      if (listeCartesRechercheLoader == null) {
        break missingId;
      }

      id = R.id.recherche;
      CardView recherche = ViewBindings.findChildViewById(rootView, id);
      if (recherche == null) {
        break missingId;
      }

      id = R.id.recherche_edittext;
      AutoCompleteTextView rechercheEdittext = ViewBindings.findChildViewById(rootView, id);
      if (rechercheEdittext == null) {
        break missingId;
      }

      id = R.id.selection_illustrateur;
      LinearLayout selectionIllustrateur = ViewBindings.findChildViewById(rootView, id);
      if (selectionIllustrateur == null) {
        break missingId;
      }

      id = R.id.selection_name;
      LinearLayout selectionName = ViewBindings.findChildViewById(rootView, id);
      if (selectionName == null) {
        break missingId;
      }

      id = R.id.selection_recherche;
      CardView selectionRecherche = ViewBindings.findChildViewById(rootView, id);
      if (selectionRecherche == null) {
        break missingId;
      }

      id = R.id.selection_recherche_button;
      ImageView selectionRechercheButton = ViewBindings.findChildViewById(rootView, id);
      if (selectionRechercheButton == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; the two optional views are passed through as found,
      // possibly null.
      return new RechercheLayoutBinding((ConstraintLayout) rootView, clearText, indicatorSearch,
          indicatorTap, listeCartesActionSelection, listeCartesRecherches, listeCartesRechercheEmpty,
          listeCartesRechercheLoader, recherche, rechercheEdittext, selectionIllustrateur,
          selectionName, selectionRecherche, selectionRechercheButton);
    }
    // Example: if only selection_recherche_button is absent, all earlier lookups succeed, id is
    // that button's id, and the message ends with id/selection_recherche_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
