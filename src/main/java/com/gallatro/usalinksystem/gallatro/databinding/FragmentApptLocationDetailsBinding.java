/*
 * Binds the fragment_appt_location_details layout. There are three direct views: an add-details
 * text, its container and an empty-state text. There are also six included field rows, each
 * wrapped in its own ViewgroupLocationDetailFieldBinding. bind resolves everything in declaration
 * order, nesting a binding for each included row as soon as that row is found, and builds the
 * object only after all nine lookups succeed. The first absent view aborts with a
 * NullPointerException naming it, so a returned binding holds no nulls.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentApptLocationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView addLocationDetailsBtn;

  @NonNull
  public final LinearLayout addLocationDetailsLayout;

  @NonNull
  public final MaterialTextView txtEmptyLocationDetails;

  /**
   * All six rows share the ViewgroupLocationDetailFieldBinding type. Their child views are reached
   * through these nested bindings, and each row is distinguished only by the id it was found
   * under.
   */
  @NonNull
  public final ViewgroupLocationDetailFieldBinding viewAccesibility;

  @NonNull
  public final ViewgroupLocationDetailFieldBinding viewGatedAccess;

  @NonNull
  public final ViewgroupLocationDetailFieldBinding viewLocationType;

  @NonNull
  public final ViewgroupLocationDetailFieldBinding viewParkingDetails;

  @NonNull
  public final ViewgroupLocationDetailFieldBinding viewPetsOnSite;

  @NonNull
  public final ViewgroupLocationDetailFieldBinding viewSpecialEvent;

  private FragmentApptLocationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView addLocationDetailsBtn,
      @NonNull LinearLayout addLocationDetailsLayout,
      @NonNull MaterialTextView txtEmptyLocationDetails,
      @NonNull ViewgroupLocationDetailFieldBinding viewAccesibility,
      @NonNull ViewgroupLocationDetailFieldBinding viewGatedAccess,
      @NonNull ViewgroupLocationDetailFieldBinding viewLocationType,
      @NonNull ViewgroupLocationDetailFieldBinding viewParkingDetails,
      @NonNull ViewgroupLocationDetailFieldBinding viewPetsOnSite,
      @NonNull ViewgroupLocationDetailFieldBinding viewSpecialEvent) {
    this.rootView = rootView;
    this.addLocationDetailsBtn = addLocationDetailsBtn;
    this.addLocationDetailsLayout = addLocationDetailsLayout;
    this.txtEmptyLocationDetails = txtEmptyLocationDetails;
    this.viewAccesibility = viewAccesibility;
    this.viewGatedAccess = viewGatedAccess;
    this.viewLocationType = viewLocationType;
    this.viewParkingDetails = viewParkingDetails;
    this.viewPetsOnSite = viewPetsOnSite;
    this.viewSpecialEvent = viewSpecialEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApptLocationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApptLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached. When attachToParent is true, the explicit addView below
    // attaches the root and needs the parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_appt_location_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApptLocationDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // id carries the last attempted resource id out of the labeled block. That is how the error
    // path below knows which lookup failed.
    missingId: {
      id = R.id.add_location_details_btn;
      MaterialTextView addLocationDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (addLocationDetailsBtn == null) {
        break missingId;
      }

      id = R.id.add_location_details_layout;
      LinearLayout addLocationDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLocationDetailsLayout == null) {
        break missingId;
      }

      id = R.id.txt_empty_location_details;
      MaterialTextView txtEmptyLocationDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyLocationDetails == null) {
        break missingId;
      }

      id = R.id.view_accesibility;
      // Kept as a plain View because it is used only as input to the nested bind. The six row
      // lookups match except for their ids.
      View viewAccesibility = ViewBindings.findChildViewById(rootView, id);
      if (viewAccesibility == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. An exception from it stops this bind at once,
      // before later rows are checked.
      ViewgroupLocationDetailFieldBinding binding_viewAccesibility = ViewgroupLocationDetailFieldBinding.bind(viewAccesibility);

      id = R.id.view_gated_access;
      View viewGatedAccess = ViewBindings.findChildViewById(rootView, id);
      if (viewGatedAccess == null) {
        break missingId;
      }
      ViewgroupLocationDetailFieldBinding binding_viewGatedAccess = ViewgroupLocationDetailFieldBinding.bind(viewGatedAccess);

      id = R.id.view_location_type;
      View viewLocationType = ViewBindings.findChildViewById(rootView, id);
      if (viewLocationType == null) {
        break missingId;
      }
      ViewgroupLocationDetailFieldBinding binding_viewLocationType = ViewgroupLocationDetailFieldBinding.bind(viewLocationType);

      id = R.id.view_parking_details;
      View viewParkingDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewParkingDetails == null) {
        break missingId;
      }
      ViewgroupLocationDetailFieldBinding binding_viewParkingDetails = ViewgroupLocationDetailFieldBinding.bind(viewParkingDetails);

      id = R.id.view_pets_on_site;
      View viewPetsOnSite = ViewBindings.findChildViewById(rootView, id);
      if (viewPetsOnSite == null) {
        break missingId;
      }
      ViewgroupLocationDetailFieldBinding binding_viewPetsOnSite = ViewgroupLocationDetailFieldBinding.bind(viewPetsOnSite);

      id = R.id.view_special_event;
      View viewSpecialEvent = ViewBindings.findChildViewById(rootView, id);
      if (viewSpecialEvent == null) {
        break missingId;
      }
      // This is the last row. Reaching it means all eight earlier lookups and five earlier nested
      // binds have succeeded.
      ViewgroupLocationDetailFieldBinding binding_viewSpecialEvent = ViewgroupLocationDetailFieldBinding.bind(viewSpecialEvent);

      // The root is cast to LinearLayout, the type getRoot returns. Each row is stored as its
      // nested binding, not as its raw View.
      return new FragmentApptLocationDetailsBinding((LinearLayout) rootView, addLocationDetailsBtn,
          addLocationDetailsLayout, txtEmptyLocationDetails, binding_viewAccesibility,
          binding_viewGatedAccess, binding_viewLocationType, binding_viewParkingDetails,
          binding_viewPetsOnSite, binding_viewSpecialEvent);
    }
    // Only the first absent view is named. If view_gated_access and view_pets_on_site were both
    // absent, the message reports view_gated_access, because the break happens there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
