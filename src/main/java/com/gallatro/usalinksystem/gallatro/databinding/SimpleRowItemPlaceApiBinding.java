/*
 * Binds the simple_row_item_place_api layout, a RelativeLayout row with an address checkbox, a
 * divider, a menu icon and label, a location container, an options icon and a stored-address text
 * view. bind checks seven child IDs in a fixed order and stops at the first one missing. The row
 * container itself is not looked up but taken from the root. Instances are made only by bind,
 * reached directly or through either inflate overload, and each view is exposed as a final field.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class SimpleRowItemPlaceApiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCheckBox chkUseAddress;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final LinearLayout llLocation;

  /**
   * Refers to the same RelativeLayout as the private root, since bind fills it from the root view
   * instead of from an ID lookup.
   */
  @NonNull
  public final RelativeLayout rowPlaceMain;

  @NonNull
  public final ImageView textViewOptions;

  @NonNull
  public final MaterialTextView txtMenu;

  @NonNull
  public final MaterialTextView txtStoredAddress;

  private SimpleRowItemPlaceApiBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCheckBox chkUseAddress, @NonNull View divider,
      @NonNull ImageView imgMenu, @NonNull LinearLayout llLocation,
      @NonNull RelativeLayout rowPlaceMain, @NonNull ImageView textViewOptions,
      @NonNull MaterialTextView txtMenu, @NonNull MaterialTextView txtStoredAddress) {
    this.rootView = rootView;
    this.chkUseAddress = chkUseAddress;
    this.divider = divider;
    this.imgMenu = imgMenu;
    this.llLocation = llLocation;
    this.rowPlaceMain = rowPlaceMain;
    this.textViewOptions = textViewOptions;
    this.txtMenu = txtMenu;
    this.txtStoredAddress = txtStoredAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleRowItemPlaceApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleRowItemPlaceApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives bind the row root itself; the optional attach below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.simple_row_item_place_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleRowItemPlaceApiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID before searching, so a break leaves id pointing at the view that
    // failed; for example, a layout that has the first three views but lacks ll_location ends with
    // id equal to R.id.ll_location.
    missingId: {
      id = R.id.chk_use_address;
      MaterialCheckBox chkUseAddress = ViewBindings.findChildViewById(rootView, id);
      if (chkUseAddress == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_menu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      // No ID is set or searched here, so this step cannot break out; a root that is not a
      // RelativeLayout throws ClassCastException at this cast instead.
      RelativeLayout rowPlaceMain = (RelativeLayout) rootView;

      id = R.id.textViewOptions;
      ImageView textViewOptions = ViewBindings.findChildViewById(rootView, id);
      if (textViewOptions == null) {
        break missingId;
      }

      id = R.id.txt_menu;
      MaterialTextView txtMenu = ViewBindings.findChildViewById(rootView, id);
      if (txtMenu == null) {
        break missingId;
      }

      id = R.id.txt_stored_address;
      MaterialTextView txtStoredAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtStoredAddress == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded, so every view passed here is non-null as
      // the annotations require.
      return new SimpleRowItemPlaceApiBinding((RelativeLayout) rootView, chkUseAddress, divider,
          imgMenu, llLocation, rowPlaceMain, textViewOptions, txtMenu, txtStoredAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
