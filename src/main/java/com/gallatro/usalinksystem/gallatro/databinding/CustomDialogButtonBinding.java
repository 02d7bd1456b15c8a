/*
 * Binds the custom_dialog_button layout: a LinearLayout row holding a leading icon and a text
 * label. bind looks up the label and then the icon, returning the holder when both exist.
 * Otherwise it throws a NullPointerException with the missing id's resource name. inflate builds
 * the views first and then runs the same bind.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class CustomDialogButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view is found under the id btn_only_for_this_booking and typed as MaterialTextView, so
   * the view with that id must be of that class for bind to succeed.
   */
  @NonNull
  public final MaterialTextView btnOnlyForThisBooking;

  @NonNull
  public final ImageView leadingIcon;

  private CustomDialogButtonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView btnOnlyForThisBooking, @NonNull ImageView leadingIcon) {
    this.rootView = rootView;
    this.btnOnlyForThisBooking = btnOnlyForThisBooking;
    this.leadingIcon = leadingIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_only_for_this_booking;
      MaterialTextView btnOnlyForThisBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnOnlyForThisBooking == null) {
        break missingId;
      }

      id = R.id.leading_icon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      return new CustomDialogButtonBinding((LinearLayout) rootView, btnOnlyForThisBooking,
          leadingIcon);
    }
    // Example: if the label is found but leading_icon is missing, id still holds R.id.leading_icon
    // from the last assignment, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
