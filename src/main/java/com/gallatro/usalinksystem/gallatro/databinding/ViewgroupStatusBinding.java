/*
 * Holds typed references to the views of the viewgroup_status layout: a LinearLayout root with a
 * checkbox, a checked-state image, name and description text views and a divider. Callers either
 * inflate the layout through one of the two inflate overloads or wrap an existing view with bind.
 * Both paths end in bind, which finds each child by id and passes them all to the private
 * constructor. The fields are final, so a binding stays tied to the single view tree it was built
 * from.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewgroupStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxStatus;

  @NonNull
  public final ImageView imageChecked;

  @NonNull
  public final MaterialTextView statusDescription;

  @NonNull
  public final View statusDivider;

  @NonNull
  public final MaterialTextView statusName;

  private ViewgroupStatusBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkboxStatus,
      @NonNull ImageView imageChecked, @NonNull MaterialTextView statusDescription,
      @NonNull View statusDivider, @NonNull MaterialTextView statusName) {
    this.rootView = rootView;
    this.checkboxStatus = checkboxStatus;
    this.imageChecked = imageChecked;
    this.statusDescription = statusDescription;
    this.statusDivider = statusDivider;
    this.statusName = statusName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params, while attaching
    // is always false here; the addView below is then the only place the root can be added to the
    // parent.
    View root = inflater.inflate(R.layout.viewgroup_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // id is assigned before every lookup, which lets the code after the block name the absent
    // view. Lookups run in a fixed order, so if two ids are missing only the first,
    // checkbox_status before image_checked and so on, is reported.
    missingId: {
      id = R.id.checkbox_status;
      CheckBox checkboxStatus = ViewBindings.findChildViewById(rootView, id);
      if (checkboxStatus == null) {
        break missingId;
      }

      id = R.id.image_checked;
      ImageView imageChecked = ViewBindings.findChildViewById(rootView, id);
      if (imageChecked == null) {
        break missingId;
      }

      id = R.id.status_description;
      MaterialTextView statusDescription = ViewBindings.findChildViewById(rootView, id);
      if (statusDescription == null) {
        break missingId;
      }

      id = R.id.status_divider;
      View statusDivider = ViewBindings.findChildViewById(rootView, id);
      if (statusDivider == null) {
        break missingId;
      }

      id = R.id.status_name;
      MaterialTextView statusName = ViewBindings.findChildViewById(rootView, id);
      if (statusName == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException even after
      // every child was found.
      return new ViewgroupStatusBinding((LinearLayout) rootView, checkboxStatus, imageChecked,
          statusDescription, statusDivider, statusName);
    }
    // getResourceName turns the int id into its full "package:type/entry" name, such as
    // com.gallatro.usalinksystem.gallatro:id/status_name, so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
