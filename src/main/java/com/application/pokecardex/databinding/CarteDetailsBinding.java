/*
 * Gives typed access to the views of the carte_details layout. inflate builds the tree and hands
 * its root to bind. bind looks up each child by ID and passes the views to the constructor, whose
 * final fields expose them, with the ConstraintLayout root returned by getRoot. cardView,
 * carteDetailsCard, guideline and reeditions are looked up without a check and may be null. A
 * missing view for any other field aborts binding with a NullPointerException naming its ID. Each
 * lookup result is cast to its field's type, so a view of the wrong class under a known ID throws
 * ClassCastException instead.
 */
package com.application.pokecardex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.application.pokecardex.R;
import com.application.pokecardex.ui.views.SearchScanView;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;

public final class CarteDetailsBinding implements ViewBinding {
  /**
   * Null when no cardView view is found; bind accepts its absence.
   */
  public final @Nullable CardView cardView;

  public final @NonNull Button carteDetailsAdd;

  public final @NonNull TextView carteDetailsBack;

  /**
   * Optional like cardView; it is null when the carte_details_card view is absent.
   */
  public final @Nullable CardView carteDetailsCard;

  public final @NonNull ConstraintLayout carteDetailsHeader;

  public final @NonNull ImageView carteDetailsIcBrush;

  public final @NonNull TextView carteDetailsIllustrateur;

  public final @NonNull ImageView carteDetailsLogoSerie;

  public final @NonNull TextView carteDetailsNomCarte;

  public final @NonNull TextView carteDetailsNomSerie;

  public final @NonNull TextView carteDetailsNumeroCarte;

  public final @NonNull ImageView carteDetailsPicture;

  public final @NonNull CardView carteDetailsPictureCardView;

  public final @NonNull ImageView carteDetailsRareteCarte;

  /**
   * View class from the app's ui.views package. bind requires the carte_details_search_scan view
   * to exist and be of this class.
   */
  public final @NonNull SearchScanView carteDetailsSearchScan;

  public final @NonNull ImageView carteDetailsTypeCarte;

  /**
   * Typed as plain View, so a view of any class carrying the divider ID satisfies bind.
   */
  public final @NonNull View divider;

  /**
   * Optional; null when the layout has no guideline view.
   */
  public final @Nullable Guideline guideline;

  /**
   * Optional Chip; null when no reeditions view is found, so callers must check it before use.
   */
  public final @Nullable Chip reeditions;

  public final @NonNull TabLayout slidingTabs;

  public final @NonNull ViewPager2 viewpager;

  public final @NonNull ConstraintLayout rootLayout;

  /**
   * Stores each view as given. The nullable parameters are the four that bind looks up without a
   * check, and the constructor adds no checks of its own.
   */
  public CarteDetailsBinding(@NonNull ConstraintLayout rootLayout, @Nullable CardView cardView,
      @NonNull Button carteDetailsAdd, @NonNull TextView carteDetailsBack,
      @Nullable CardView carteDetailsCard, @NonNull ConstraintLayout carteDetailsHeader,
      @NonNull ImageView carteDetailsIcBrush, @NonNull TextView carteDetailsIllustrateur,
      @NonNull ImageView carteDetailsLogoSerie, @NonNull TextView carteDetailsNomCarte,
      @NonNull TextView carteDetailsNomSerie, @NonNull TextView carteDetailsNumeroCarte,
      @NonNull ImageView carteDetailsPicture, @NonNull CardView carteDetailsPictureCardView,
      @NonNull ImageView carteDetailsRareteCarte, @NonNull SearchScanView carteDetailsSearchScan,
      @NonNull ImageView carteDetailsTypeCarte, @NonNull View divider,
      @Nullable Guideline guideline, @Nullable Chip reeditions, @NonNull TabLayout slidingTabs,
      @NonNull ViewPager2 viewpager) {
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.carteDetailsAdd = carteDetailsAdd;
    this.carteDetailsBack = carteDetailsBack;
    this.carteDetailsCard = carteDetailsCard;
    this.carteDetailsHeader = carteDetailsHeader;
    this.carteDetailsIcBrush = carteDetailsIcBrush;
    this.carteDetailsIllustrateur = carteDetailsIllustrateur;
    this.carteDetailsLogoSerie = carteDetailsLogoSerie;
    this.carteDetailsNomCarte = carteDetailsNomCarte;
    this.carteDetailsNomSerie = carteDetailsNomSerie;
    this.carteDetailsNumeroCarte = carteDetailsNumeroCarte;
    this.carteDetailsPicture = carteDetailsPicture;
    this.carteDetailsPictureCardView = carteDetailsPictureCardView;
    this.carteDetailsRareteCarte = carteDetailsRareteCarte;
    this.carteDetailsSearchScan = carteDetailsSearchScan;
    this.carteDetailsTypeCarte = carteDetailsTypeCarte;
    this.divider = divider;
    this.guideline = guideline;
    this.reeditions = reeditions;
    this.slidingTabs = slidingTabs;
    this.viewpager = viewpager;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * No one-argument inflate is offered, so callers always pass a parent argument and an attach
   * flag.
   */
  public static @NonNull CarteDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; attaching is left to the next step so it
    // precedes bind.
    View root = inflater.inflate(R.layout.carte_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Required lookups run in declaration order and the first null ends the search. If
   * carte_details_add and viewpager were both missing, only carte_details_add would be reported.
   */
  public static @NonNull CarteDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Optional lookups never break out of the block, so they need not set id, which is assigned
      // before every lookup that can fail.
      CardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);

      id = R.id.carte_details_add;
      Button carteDetailsAdd = ViewBindings.findChildViewById(rootView, id);
      if (carteDetailsAdd == null) {
        break missingId;
      }

      id = R.id.carte_details_back;
      TextView carteDetailsBack = ViewBindings.findChildViewById(rootView, id);
      if (carteDetailsBack == null) {
        break missingId;
      }

      // Same unchecked pattern as cardView; a null result is simply stored.
      CardView carteDetailsCard = ViewBindings.findChildViewById(rootView, R.id.carte_details_card);

      id = R.id.carte_details_header;
      ConstraintLayout carteDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (carteDetailsHeader == null) {
        break missingId;
      }

      id = R.id.carte_details_ic_brush;
      ImageView carteDetailsIcBrush = ViewBindings.findChildViewById(rootView, id);
      if (carteDetailsIcBrush == null) {
        break missingId;
      }

      id = R.id.carte_details_illustrateur;
      TextView carteDetailsIllustrateur = ViewBindings.findChildViewById(rootView, id);
      if (carteDetailsIllustrateur == null) {
        break missingId;
      }

      id = R.id.carte_details_logo_serie;
      ImageView carteDetailsLogoSerie = ViewBindings.findChildViewById(rootView, id);
      if (carteDetailsLogoSerie == null) {
        break missingId;
      }

      id = R.id.carte_details_nom_carte;
      TextView carteDetailsNomCarte = ViewBindings.findChildViewById(rootView, id);
      if (carteDetailsNomCarte == null) {
        break missingId;
      }

      id = R.id.carte_details_nom_serie;
      TextView carteDetailsNomSerie = ViewBindings.findChildViewById(rootView, id);
      if (carteDetailsNomSerie == null) {
        break missingId;
      }

      id = R.id.carte_details_numero_carte;
      TextView carteDetailsNumeroCarte = ViewBindings.findChildViewById(rootView, id);
      if (carteDetailsNumeroCarte == null) {
        break missingId;
      }

      id = R.id.carte_details_picture;
      ImageView carteDetailsPicture = ViewBindings.findChildViewById(rootView, id);
      if (carteDetailsPicture == null) {
        break missingId;
      }

      id = R.id.carte_details_picture_card_view;
      CardView carteDetailsPictureCardView = ViewBindings.findChildViewById(rootView, id);
      if (carteDetailsPictureCardView == null) {
        break missingId;
      }

      id = R.id.carte_details_rarete_carte;
      ImageView carteDetailsRareteCarte = ViewBindings.findChildViewById(rootView, id);
      if (carteDetailsRareteCarte == null) {
        break missingId;
      }

      id = R.id.carte_details_search_scan;
      // The lookup result is cast to SearchScanView when assigned, so a different view class under
      // this ID throws ClassCastException here.
      SearchScanView carteDetailsSearchScan = ViewBindings.findChildViewById(rootView, id);
      if (carteDetailsSearchScan == null) {
        break missingId;
      }

      id = R.id.carte_details_type_carte;
      ImageView carteDetailsTypeCarte = ViewBindings.findChildViewById(rootView, id);
      if (carteDetailsTypeCarte == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Unchecked lookup: guideline and reeditions may both be null without affecting the lookups
      // that follow.
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      Chip reeditions = ViewBindings.findChildViewById(rootView, R.id.reeditions);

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

      // Reached only after every required view was found; the root must be a ConstraintLayout for
      // this cast to succeed.
      return new CarteDetailsBinding((ConstraintLayout) rootView, cardView, carteDetailsAdd,
          carteDetailsBack, carteDetailsCard, carteDetailsHeader, carteDetailsIcBrush,
          carteDetailsIllustrateur, carteDetailsLogoSerie, carteDetailsNomCarte,
          carteDetailsNomSerie, carteDetailsNumeroCarte, carteDetailsPicture,
          carteDetailsPictureCardView, carteDetailsRareteCarte, carteDetailsSearchScan,
          carteDetailsTypeCarte, divider, guideline, reeditions, slidingTabs, viewpager);
    }
    // id holds the first missing required ID, and getResourceName renders it as package:type/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
