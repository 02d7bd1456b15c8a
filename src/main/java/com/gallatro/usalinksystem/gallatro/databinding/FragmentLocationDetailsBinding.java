/*
 * Gives the location-details screen typed fields for its buttons, divider, toolbar, scroll area,
 * bottom bar and seven included sections, so callers do not have to look up ids again and again.
 * Both inflate overloads build R.layout.fragment_location_details and pass its root to bind. bind
 * finds each required child by id and wraps every included section in its own nested binding. It
 * then returns a fully filled instance or throws, naming the first id it could not find. The
 * instance never changes once built, and getRoot returns the top ConstraintLayout for a fragment
 * to use as its content view.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSMaterialButton;

/**
 * Every field is final and set once by the private constructor, so instances come only from bind
 * or inflate, and those always supply non-null values.
 */
public final class FragmentLocationDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is the
   * same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MSMaterialButton btnContactUs;

  @NonNull
  public final MSMaterialButton btnSubmit;

  @NonNull
  public final View divider;

  /**
   * Included sections are stored as bindings, not bare views, so their inner children are reached
   * through these fields. Six fields share the ViewLocationDetailSelectBinding type, and each is
   * bound to a different included view found by its own include id.
   */
  @NonNull
  public final ViewLocationDetailSelectBinding includeAccessibility;

  @NonNull
  public final ViewLocationDetailSelectBinding includeGatedAccess;

  @NonNull
  public final ViewLocationDetailSelectBinding includeLocationType;

  @NonNull
  public final ViewLocationDetailSelectBinding includeParkingDetails;

  @NonNull
  public final ViewLocationDetailSelectBinding includePetsOnSite;

  /**
   * This is the only include here that uses ViewgroupRegistrationTitleBinding; the other six all
   * use the location-detail select binding.
   */
  @NonNull
  public final ViewgroupRegistrationTitleBinding includeRegistrationTitle;

  @NonNull
  public final ViewLocationDetailSelectBinding includeSpecialEvent;

  @NonNull
  public final ConstraintLayout layoutBottomBar;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so the only caller is bind, which has already checked every view it passes for null.
   */
  private FragmentLocationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MSMaterialButton btnContactUs, @NonNull MSMaterialButton btnSubmit,
      @NonNull View divider, @NonNull ViewLocationDetailSelectBinding includeAccessibility,
      @NonNull ViewLocationDetailSelectBinding includeGatedAccess,
      @NonNull ViewLocationDetailSelectBinding includeLocationType,
      @NonNull ViewLocationDetailSelectBinding includeParkingDetails,
      @NonNull ViewLocationDetailSelectBinding includePetsOnSite,
      @NonNull ViewgroupRegistrationTitleBinding includeRegistrationTitle,
      @NonNull ViewLocationDetailSelectBinding includeSpecialEvent,
      @NonNull ConstraintLayout layoutBottomBar, @NonNull ScrollView scroll,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnContactUs = btnContactUs;
    this.btnSubmit = btnSubmit;
    this.divider = divider;
    this.includeAccessibility = includeAccessibility;
    this.includeGatedAccess = includeGatedAccess;
    this.includeLocationType = includeLocationType;
    this.includeParkingDetails = includeParkingDetails;
    this.includePetsOnSite = includePetsOnSite;
    this.includeRegistrationTitle = includeRegistrationTitle;
    this.includeSpecialEvent = includeSpecialEvent;
    this.layoutBottomBar = layoutBottomBar;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's own layout_* attributes on the root get no container to
   * resolve against, and the root is left detached.
   */
  @NonNull
  public static FragmentLocationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding for the new root whether or not it was attached. When attachToParent is
   * true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. If it were true,
    // inflate would return parent rather than the layout's own root, and bind would search the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_location_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is declared before the labelled block so that after any break it still holds the id that
    // failed. Lookups run in field order: if both divider and toolbar were missing, only divider
    // would be reported.
    missingId: {
      id = R.id.btn_contact_us;
      // findChildViewById searches only the root's descendants and returns null on no match. If
      // rootView is not a ViewGroup at all, this first lookup already fails and reports
      // btn_contact_us.
      MSMaterialButton btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MSMaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.include_accessibility;
      // An include is found as a plain View by its include id. The next line hands it to the
      // nested binding's bind, which resolves the section's inner children.
      View includeAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (includeAccessibility == null) {
        break missingId;
      }
      ViewLocationDetailSelectBinding binding_includeAccessibility = ViewLocationDetailSelectBinding.bind(includeAccessibility);

      id = R.id.include_gated_access;
      View includeGatedAccess = ViewBindings.findChildViewById(rootView, id);
      if (includeGatedAccess == null) {
        break missingId;
      }
      ViewLocationDetailSelectBinding binding_includeGatedAccess = ViewLocationDetailSelectBinding.bind(includeGatedAccess);

      id = R.id.include_location_type;
      View includeLocationType = ViewBindings.findChildViewById(rootView, id);
      if (includeLocationType == null) {
        break missingId;
      }
      ViewLocationDetailSelectBinding binding_includeLocationType = ViewLocationDetailSelectBinding.bind(includeLocationType);

      id = R.id.include_parking_details;
      View includeParkingDetails = ViewBindings.findChildViewById(rootView, id);
      if (includeParkingDetails == null) {
        break missingId;
      }
      ViewLocationDetailSelectBinding binding_includeParkingDetails = ViewLocationDetailSelectBinding.bind(includeParkingDetails);

      id = R.id.include_pets_on_site;
      View includePetsOnSite = ViewBindings.findChildViewById(rootView, id);
      if (includePetsOnSite == null) {
        break missingId;
      }
      ViewLocationDetailSelectBinding binding_includePetsOnSite = ViewLocationDetailSelectBinding.bind(includePetsOnSite);

      id = R.id.include_registration_title;
      View includeRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeRegistrationTitle == null) {
        break missingId;
      }
      ViewgroupRegistrationTitleBinding binding_includeRegistrationTitle = ViewgroupRegistrationTitleBinding.bind(includeRegistrationTitle);

      id = R.id.include_special_event;
      View includeSpecialEvent = ViewBindings.findChildViewById(rootView, id);
      if (includeSpecialEvent == null) {
        break missingId;
      }
      ViewLocationDetailSelectBinding binding_includeSpecialEvent = ViewLocationDetailSelectBinding.bind(includeSpecialEvent);

      id = R.id.layout_bottom_bar;
      ConstraintLayout layoutBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every lookup succeeded. A root of
      // any other type fails at this point with ClassCastException instead of the missing-view
      // error.
      return new FragmentLocationDetailsBinding((ConstraintLayout) rootView, btnContactUs,
          btnSubmit, divider, binding_includeAccessibility, binding_includeGatedAccess,
          binding_includeLocationType, binding_includeParkingDetails, binding_includePetsOnSite,
          binding_includeRegistrationTitle, binding_includeSpecialEvent, layoutBottomBar, scroll,
          toolbar);
    }
    // Worked case: if btn_submit is absent, the break leaves id equal to R.id.btn_submit.
    // getResourceName then returns the full name ending in ":id/btn_submit", which becomes the end
    // of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return contract; the method never returns a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
