/*
 * Wraps the activity_edit_image layout in a binding whose five public fields point at child views
 * found by id, all checked non-null. inflate builds the tree and optionally attaches it. It then
 * calls bind, which resolves each child in a fixed order and throws a NullPointerException naming
 * the first id not found. The root is cast to ConstraintLayout only when the result is built.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.crop_view.MSCropView;

public final class ActivityEditImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancelEdit;

  @NonNull
  public final Button buttonSaveEdit;

  /**
   * bind assigns the lookup result to the MSCropView type, so a view of another class under
   * crop_view fails with ClassCastException.
   */
  @NonNull
  public final MSCropView cropView;

  @NonNull
  public final LinearLayout linearLayoutButtongroupAddavatar;

  @NonNull
  public final MaterialTextView textVewTitle;

  /**
   * Performs no lookup or check of its own, which is why it is private and reached only through
   * bind.
   */
  private ActivityEditImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancelEdit, @NonNull Button buttonSaveEdit,
      @NonNull MSCropView cropView, @NonNull LinearLayout linearLayoutButtongroupAddavatar,
      @NonNull MaterialTextView textVewTitle) {
    this.rootView = rootView;
    this.buttonCancelEdit = buttonCancelEdit;
    this.buttonSaveEdit = buttonSaveEdit;
    this.cropView = cropView;
    this.linearLayoutButtongroupAddavatar = linearLayoutButtongroupAddavatar;
    this.textVewTitle = textVewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, no parent-derived layout params, nothing
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent, because attachToRoot is false; attachment, if asked
    // for, is done by the next step.
    View root = inflater.inflate(R.layout.activity_edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditImageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // A layout lacking both button_save_edit and text_vew_title is reported as missing
    // button_save_edit, the second lookup, since bind stops at the first failure.
    missingId: {
      id = R.id.button_cancel_edit;
      Button buttonCancelEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelEdit == null) {
        break missingId;
      }

      id = R.id.button_save_edit;
      Button buttonSaveEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveEdit == null) {
        break missingId;
      }

      id = R.id.crop_view;
      MSCropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.linearLayout_buttongroup_addavatar;
      LinearLayout linearLayoutButtongroupAddavatar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutButtongroupAddavatar == null) {
        break missingId;
      }

      id = R.id.text_vew_title;
      MaterialTextView textVewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textVewTitle == null) {
        break missingId;
      }

      return new ActivityEditImageBinding((ConstraintLayout) rootView, buttonCancelEdit,
          buttonSaveEdit, cropView, linearLayoutButtongroupAddavatar, textVewTitle);
    }
    // Resolves the int id back to its package:id/name form for the message, so it ends in
    // :id/crop_view when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
