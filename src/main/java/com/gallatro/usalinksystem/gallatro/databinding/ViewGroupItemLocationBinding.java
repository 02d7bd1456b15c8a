/*
 * Holds typed references to the views of one location row: a card, an address-type icon, an end
 * container and three text lines. inflate creates the row's tree and passes it to bind. bind
 * checks the six required children in order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. ViewGroupLocationsBinding calls this bind for its
 * primary-address include, so this row also appears nested inside the locations section.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewGroupItemLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewDlLocation;

  @NonNull
  public final ImageView imgAddressType;

  @NonNull
  public final LinearLayout locationEndDrawable;

  @NonNull
  public final MaterialTextView txtSecondSubuserAddress;

  @NonNull
  public final MaterialTextView txtSubuserAddress;

  @NonNull
  public final MaterialTextView txtSubuserAddressTitle;

  private ViewGroupItemLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewDlLocation, @NonNull ImageView imgAddressType,
      @NonNull LinearLayout locationEndDrawable, @NonNull MaterialTextView txtSecondSubuserAddress,
      @NonNull MaterialTextView txtSubuserAddress,
      @NonNull MaterialTextView txtSubuserAddressTitle) {
    this.rootView = rootView;
    this.cardViewDlLocation = cardViewDlLocation;
    this.imgAddressType = imgAddressType;
    this.locationEndDrawable = locationEndDrawable;
    this.txtSecondSubuserAddress = txtSecondSubuserAddress;
    this.txtSubuserAddress = txtSubuserAddress;
    this.txtSubuserAddressTitle = txtSubuserAddressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind was given, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ViewGroupItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload; the row stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that bind receives the row's own root rather than the
    // parent; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.view_group_item_location, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupItemLocationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that the failure path after the block reports the exact
    // view that was missing.
    missingId: {
      id = R.id.card_view_dl_location;
      MaterialCardView cardViewDlLocation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDlLocation == null) {
        break missingId;
      }

      id = R.id.img_address_type;
      ImageView imgAddressType = ViewBindings.findChildViewById(rootView, id);
      if (imgAddressType == null) {
        break missingId;
      }

      id = R.id.location_end_drawable;
      // Typed as LinearLayout, so the view with this ID in the layout must be a LinearLayout for
      // the assignment to hold.
      LinearLayout locationEndDrawable = ViewBindings.findChildViewById(rootView, id);
      if (locationEndDrawable == null) {
        break missingId;
      }

      id = R.id.txt_second_subuser_address;
      MaterialTextView txtSecondSubuserAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondSubuserAddress == null) {
        break missingId;
      }

      id = R.id.txt_subuser_address;
      MaterialTextView txtSubuserAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtSubuserAddress == null) {
        break missingId;
      }

      id = R.id.txt_subuser_address_title;
      MaterialTextView txtSubuserAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubuserAddressTitle == null) {
        break missingId;
      }

      // Here the root is cast only after all six children are found, so a missing child is
      // reported before a wrong root type would be.
      return new ViewGroupItemLocationBinding((ConstraintLayout) rootView, cardViewDlLocation,
          imgAddressType, locationEndDrawable, txtSecondSubuserAddress, txtSubuserAddress,
          txtSubuserAddressTitle);
    }
    // Reached only through a break. id then holds the last ID tried, for example
    // txt_subuser_address when the first five lookups succeeded and that one failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
