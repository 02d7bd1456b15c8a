/*
 * Binds the work_home_location layout, a RelativeLayout row with a use-address checkbox, a menu
 * image and text, a stored-address text, a location LinearLayout and a divider. bind looks up six
 * children by id in a fixed order. The root row is exposed twice, through getRoot and as
 * rowPlaceMain. Both inflate overloads create the tree and pass it to bind, which throws a
 * NullPointerException naming the first missing id.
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

public final class WorkHomeLocationBinding implements ViewBinding {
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
   * The root view itself, not a child: bind takes it from a cast of rootView instead of a lookup,
   * so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rowPlaceMain;

  @NonNull
  public final MaterialTextView txtMenu;

  @NonNull
  public final MaterialTextView txtStoredAddress;

  private WorkHomeLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCheckBox chkUseAddress, @NonNull View divider, @NonNull ImageView imgMenu,
      @NonNull LinearLayout llLocation, @NonNull RelativeLayout rowPlaceMain,
      @NonNull MaterialTextView txtMenu, @NonNull MaterialTextView txtStoredAddress) {
    this.rootView = rootView;
    this.chkUseAddress = chkUseAddress;
    this.divider = divider;
    this.imgMenu = imgMenu;
    this.llLocation = llLocation;
    this.rowPlaceMain = rowPlaceMain;
    this.txtMenu = txtMenu;
    this.txtStoredAddress = txtStoredAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkHomeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds the row to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkHomeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the row is attached below only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.work_home_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkHomeLocationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // Lookups run in the fixed order chk_use_address, divider, img_menu, ll_location, txt_menu,
    // txt_stored_address. id is set before each one, so the break reports the first view that is
    // absent.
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

      // Needs no lookup or null check because the root is already in hand. If the root is not a
      // RelativeLayout, this cast throws ClassCastException before txt_menu is looked up.
      RelativeLayout rowPlaceMain = (RelativeLayout) rootView;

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

      // rootView is cast again for the root field, so getRoot() and rowPlaceMain return the same
      // RelativeLayout.
      return new WorkHomeLocationBinding((RelativeLayout) rootView, chkUseAddress, divider, imgMenu,
          llLocation, rowPlaceMain, txtMenu, txtStoredAddress);
    }
    // Reached only for the six looked-up ids, since rowPlaceMain cannot be missing; the id is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
