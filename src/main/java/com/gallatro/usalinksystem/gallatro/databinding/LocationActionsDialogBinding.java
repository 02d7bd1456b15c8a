/*
 * Binds location_actions_dialog, a ConstraintLayout with seven MaterialButtons, a LinearLayout, a
 * divider View and a title MaterialTextView. inflate creates the tree and passes its root to bind.
 * bind looks up all ten ids one after another and builds the binding only after each lookup
 * succeeds. The first id that does not resolve ends the chain and is named in a thrown
 * NullPointerException; the ids after it are never checked.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class LocationActionsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancelLocation;

  @NonNull
  public final MaterialButton btnEditAddress;

  @NonNull
  public final MaterialButton btnMakePrimary;

  @NonNull
  public final MaterialButton btnRemoveLocation;

  @NonNull
  public final MaterialButton btnRenameLocation;

  @NonNull
  public final MaterialButton btnSetAsHome;

  @NonNull
  public final MaterialButton btnSetAsWork;

  @NonNull
  public final LinearLayout dialogLayout;

  /**
   * Declared as plain View, so a view of any class under single_location_address_divider satisfies
   * the lookup.
   */
  @NonNull
  public final View singleLocationAddressDivider;

  @NonNull
  public final MaterialTextView singleLocationTitle;

  /**
   * Arguments are positional and the first seven after the root are all MaterialButton, so
   * swapping two of them still compiles but puts the wrong button in a field.
   */
  private LocationActionsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancelLocation, @NonNull MaterialButton btnEditAddress,
      @NonNull MaterialButton btnMakePrimary, @NonNull MaterialButton btnRemoveLocation,
      @NonNull MaterialButton btnRenameLocation, @NonNull MaterialButton btnSetAsHome,
      @NonNull MaterialButton btnSetAsWork, @NonNull LinearLayout dialogLayout,
      @NonNull View singleLocationAddressDivider, @NonNull MaterialTextView singleLocationTitle) {
    this.rootView = rootView;
    this.btnCancelLocation = btnCancelLocation;
    this.btnEditAddress = btnEditAddress;
    this.btnMakePrimary = btnMakePrimary;
    this.btnRemoveLocation = btnRemoveLocation;
    this.btnRenameLocation = btnRenameLocation;
    this.btnSetAsHome = btnSetAsHome;
    this.btnSetAsWork = btnSetAsWork;
    this.dialogLayout = dialogLayout;
    this.singleLocationAddressDivider = singleLocationAddressDivider;
    this.singleLocationTitle = singleLocationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationActionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationActionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the dialog's own root rather than parent, as bind needs;
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.location_actions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationActionsDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.btn_cancel_location;
      // Each button lookup is cast to MaterialButton on assignment; a view of another class under
      // the same id throws ClassCastException rather than reaching the missing-id error.
      MaterialButton btnCancelLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelLocation == null) {
        break missingId;
      }

      id = R.id.btn_edit_address;
      MaterialButton btnEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnEditAddress == null) {
        break missingId;
      }

      id = R.id.btn_make_primary;
      MaterialButton btnMakePrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnMakePrimary == null) {
        break missingId;
      }

      id = R.id.btn_remove_location;
      MaterialButton btnRemoveLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveLocation == null) {
        break missingId;
      }

      id = R.id.btn_rename_location;
      MaterialButton btnRenameLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnRenameLocation == null) {
        break missingId;
      }

      id = R.id.btn_set_as_home;
      MaterialButton btnSetAsHome = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAsHome == null) {
        break missingId;
      }

      id = R.id.btn_set_as_work;
      MaterialButton btnSetAsWork = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAsWork == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      LinearLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.single_location_address_divider;
      // Looked up as a plain View, so no cast can fail for this id; only its absence breaks out.
      View singleLocationAddressDivider = ViewBindings.findChildViewById(rootView, id);
      if (singleLocationAddressDivider == null) {
        break missingId;
      }

      id = R.id.single_location_title;
      MaterialTextView singleLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (singleLocationTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, and the root cast assumes
      // a ConstraintLayout.
      return new LocationActionsDialogBinding((ConstraintLayout) rootView, btnCancelLocation,
          btnEditAddress, btnMakePrimary, btnRemoveLocation, btnRenameLocation, btnSetAsHome,
          btnSetAsWork, dialogLayout, singleLocationAddressDivider, singleLocationTitle);
    }
    // Example: if the first six buttons resolve but btn_set_as_work does not, id holds
    // R.id.btn_set_as_work, and dialog_layout, the divider and the title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
