/*
 * Binds the locations section: a title include, a card holding the primary-address row, a
 * RecyclerView for further locations, a past-locations button with a count, an add-location row
 * and separators. inflate creates the tree and passes it to bind. bind looks up fourteen children
 * in a fixed order and wraps the two includes in their own bindings. The primary-address include
 * is bound through ViewGroupItemLocationBinding.bind, so its six row views are reachable through
 * primaryAddressInclude, and a gap there fails inside that nested call.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewGroupLocationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only the generic View API is available on this divider.
   */
  @NonNull
  public final View favoriteLocationsDivider;

  @NonNull
  public final MaterialTextView firstTitleLocations;

  @NonNull
  public final LinearLayout layoutPrimaryAddress;

  @NonNull
  public final MaterialCardView locationsCardView;

  @NonNull
  public final View locationsFirstSeparator;

  @NonNull
  public final MaterialTextView locationsHelpText;

  /**
   * A nested binding, not a view; the section title's own views are reached through it.
   */
  @NonNull
  public final GenericProfileSectionTitleBinding locationsTitleInclude;

  @NonNull
  public final LinearLayout pastLocationsBtn;

  @NonNull
  public final View pastLocationsBtnDivider;

  @NonNull
  public final MaterialTextView pastLocationsCount;

  /**
   * A nested binding, not a view; use primaryAddressInclude.getRoot() to reach the included row's
   * root view.
   */
  @NonNull
  public final ViewGroupItemLocationBinding primaryAddressInclude;

  /**
   * Only the RecyclerView itself is exposed here; nothing in this binding sets its adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView recyclerViewLocations;

  /**
   * Despite the txt prefix, this is a RelativeLayout container, so it has no text API of its own.
   */
  @NonNull
  public final RelativeLayout txtAddLocation;

  @NonNull
  public final MaterialTextView txtPlusSign;

  private ViewGroupLocationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View favoriteLocationsDivider, @NonNull MaterialTextView firstTitleLocations,
      @NonNull LinearLayout layoutPrimaryAddress, @NonNull MaterialCardView locationsCardView,
      @NonNull View locationsFirstSeparator, @NonNull MaterialTextView locationsHelpText,
      @NonNull GenericProfileSectionTitleBinding locationsTitleInclude,
      @NonNull LinearLayout pastLocationsBtn, @NonNull View pastLocationsBtnDivider,
      @NonNull MaterialTextView pastLocationsCount,
      @NonNull ViewGroupItemLocationBinding primaryAddressInclude,
      @NonNull RecyclerView recyclerViewLocations, @NonNull RelativeLayout txtAddLocation,
      @NonNull MaterialTextView txtPlusSign) {
    this.rootView = rootView;
    this.favoriteLocationsDivider = favoriteLocationsDivider;
    this.firstTitleLocations = firstTitleLocations;
    this.layoutPrimaryAddress = layoutPrimaryAddress;
    this.locationsCardView = locationsCardView;
    this.locationsFirstSeparator = locationsFirstSeparator;
    this.locationsHelpText = locationsHelpText;
    this.locationsTitleInclude = locationsTitleInclude;
    this.pastLocationsBtn = pastLocationsBtn;
    this.pastLocationsBtnDivider = pastLocationsBtnDivider;
    this.pastLocationsCount = pastLocationsCount;
    this.primaryAddressInclude = primaryAddressInclude;
    this.recyclerViewLocations = recyclerViewLocations;
    this.txtAddLocation = txtAddLocation;
    this.txtPlusSign = txtPlusSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the section root; attaching, if requested, is done by
    // hand below.
    View root = inflater.inflate(R.layout.view_group_locations, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupLocationsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so the failure path after the block reports the first
    // child that was missing.
    missingId: {
      id = R.id.favorite_locations_divider;
      View favoriteLocationsDivider = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLocationsDivider == null) {
        break missingId;
      }

      id = R.id.first_title_locations;
      MaterialTextView firstTitleLocations = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleLocations == null) {
        break missingId;
      }

      id = R.id.layout_primary_address;
      LinearLayout layoutPrimaryAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrimaryAddress == null) {
        break missingId;
      }

      id = R.id.locations_card_view;
      MaterialCardView locationsCardView = ViewBindings.findChildViewById(rootView, id);
      if (locationsCardView == null) {
        break missingId;
      }

      id = R.id.locations_first_separator;
      View locationsFirstSeparator = ViewBindings.findChildViewById(rootView, id);
      if (locationsFirstSeparator == null) {
        break missingId;
      }

      id = R.id.locations_help_text;
      MaterialTextView locationsHelpText = ViewBindings.findChildViewById(rootView, id);
      if (locationsHelpText == null) {
        break missingId;
      }

      id = R.id.locations_title_include;
      // The include is first found as a plain View, and only then wrapped, because the binding
      // class expects the included layout's root.
      View locationsTitleInclude = ViewBindings.findChildViewById(rootView, id);
      if (locationsTitleInclude == null) {
        break missingId;
      }
      // Title children are resolved inside GenericProfileSectionTitleBinding, not by this method.
      GenericProfileSectionTitleBinding binding_locationsTitleInclude = GenericProfileSectionTitleBinding.bind(locationsTitleInclude);

      id = R.id.past_locations_btn;
      LinearLayout pastLocationsBtn = ViewBindings.findChildViewById(rootView, id);
      if (pastLocationsBtn == null) {
        break missingId;
      }

      id = R.id.past_locations_btn_divider;
      View pastLocationsBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (pastLocationsBtnDivider == null) {
        break missingId;
      }

      id = R.id.past_locations_count;
      MaterialTextView pastLocationsCount = ViewBindings.findChildViewById(rootView, id);
      if (pastLocationsCount == null) {
        break missingId;
      }

      id = R.id.primary_address_include;
      View primaryAddressInclude = ViewBindings.findChildViewById(rootView, id);
      if (primaryAddressInclude == null) {
        break missingId;
      }
      // If the row lacks any of its six views, ViewGroupItemLocationBinding.bind throws its own
      // NullPointerException naming that inner ID. That exception propagates out of here, and this
      // method's own missing-ID message is never built.
      ViewGroupItemLocationBinding binding_primaryAddressInclude = ViewGroupItemLocationBinding.bind(primaryAddressInclude);

      id = R.id.recycler_view_locations;
      RecyclerView recyclerViewLocations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLocations == null) {
        break missingId;
      }

      id = R.id.txt_add_location;
      RelativeLayout txtAddLocation = ViewBindings.findChildViewById(rootView, id);
      if (txtAddLocation == null) {
        break missingId;
      }

      id = R.id.txt_plus_sign;
      MaterialTextView txtPlusSign = ViewBindings.findChildViewById(rootView, id);
      if (txtPlusSign == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all fourteen lookups and both nested
      // binds have succeeded.
      return new ViewGroupLocationsBinding((ConstraintLayout) rootView, favoriteLocationsDivider,
          firstTitleLocations, layoutPrimaryAddress, locationsCardView, locationsFirstSeparator,
          locationsHelpText, binding_locationsTitleInclude, pastLocationsBtn, pastLocationsBtnDivider,
          pastLocationsCount, binding_primaryAddressInclude, recyclerViewLocations, txtAddLocation,
          txtPlusSign);
    }
    // For example, if only txt_plus_sign is absent, id still holds that ID from the last lookup
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
