/*
 * Binds layout viewgroup_block_generic_permission_dialog, a ConstraintLayout root with four
 * required children. Both inflate overloads build the layout and pass its root to bind, which
 * finds each child by id and stores it with the root. A missing child stops bind with a
 * NullPointerException that names the first absent id.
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

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewgroupBlockGenericPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fabPicture;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final MaterialTextView txtPermissionSubTitle;

  @NonNull
  public final MaterialTextView txtPermissionTitle;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private ViewgroupBlockGenericPermissionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fabPicture, @NonNull LinearLayout llButton,
      @NonNull MaterialTextView txtPermissionSubTitle,
      @NonNull MaterialTextView txtPermissionTitle) {
    this.rootView = rootView;
    this.fabPicture = fabPicture;
    this.llButton = llButton;
    this.txtPermissionSubTitle = txtPermissionSubTitle;
    this.txtPermissionTitle = txtPermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupBlockGenericPermissionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupBlockGenericPermissionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout params and told not to attach; any attaching is
    // done by addView below.
    View root = inflater.inflate(R.layout.viewgroup_block_generic_permission_dialog, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupBlockGenericPermissionDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception below can name it.
    int id;
    // Lookups run in a fixed order, with id set first, so only the first gap is reported; for
    // example, if fab_picture and ll_button are both missing, the message names fab_picture.
    missingId: {
      id = R.id.fab_picture;
      ImageView fabPicture = ViewBindings.findChildViewById(rootView, id);
      if (fabPicture == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.txt_permission_sub_title;
      MaterialTextView txtPermissionSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_permission_title;
      MaterialTextView txtPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new ViewgroupBlockGenericPermissionDialogBinding((ConstraintLayout) rootView,
          fabPicture, llButton, txtPermissionSubTitle, txtPermissionTitle);
    }
    // Reached only after a break; getResourceName turns the id into its readable resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
