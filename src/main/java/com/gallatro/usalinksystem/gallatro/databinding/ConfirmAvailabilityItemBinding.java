/*
 * Binds the confirm_availability_item layout: a LinearLayout root with status and times sections,
 * their text views, and an included layout wrapped in its own binding. bind searches the ids in a
 * fixed order and stops at the first one not found, throwing with that id's resource name.
 * Otherwise it assembles all seven children into the holder. inflate reaches the same bind after
 * creating the views, so an inflated item always passes through these checks.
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

public final class ConfirmAvailabilityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields this is not a View; the included layout is reached through this nested
   * binding object.
   */
  @NonNull
  public final ApointmentStatusLayoutBinding asapInclude;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final MaterialTextView textViewStatus;

  @NonNull
  public final LinearLayout timesLayout;

  @NonNull
  public final MaterialTextView txtDate;

  @NonNull
  public final MaterialTextView txtExpirationTime;

  @NonNull
  public final MaterialTextView txtTime;

  private ConfirmAvailabilityItemBinding(@NonNull LinearLayout rootView,
      @NonNull ApointmentStatusLayoutBinding asapInclude, @NonNull LinearLayout statusLayout,
      @NonNull MaterialTextView textViewStatus, @NonNull LinearLayout timesLayout,
      @NonNull MaterialTextView txtDate, @NonNull MaterialTextView txtExpirationTime,
      @NonNull MaterialTextView txtTime) {
    this.rootView = rootView;
    this.asapInclude = asapInclude;
    this.statusLayout = statusLayout;
    this.textViewStatus = textViewStatus;
    this.timesLayout = timesLayout;
    this.txtDate = txtDate;
    this.txtExpirationTime = txtExpirationTime;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmAvailabilityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmAvailabilityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that bind always receives the inflated item root itself.
    // When a parent is given, it only supplies layout parameters.
    View root = inflater.inflate(R.layout.confirm_availability_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmAvailabilityItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include's id is looked up on this root, and the view found is handed to
      // ApointmentStatusLayoutBinding.bind before the remaining lookups. Anything thrown by that
      // call leaves this method before status_layout is checked.
      id = R.id.asap_include;
      View asapInclude = ViewBindings.findChildViewById(rootView, id);
      if (asapInclude == null) {
        break missingId;
      }
      ApointmentStatusLayoutBinding binding_asapInclude = ApointmentStatusLayoutBinding.bind(asapInclude);

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.text_view_status;
      MaterialTextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.times_layout;
      LinearLayout timesLayout = ViewBindings.findChildViewById(rootView, id);
      if (timesLayout == null) {
        break missingId;
      }

      id = R.id.txt_date;
      MaterialTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_expiration_time;
      MaterialTextView txtExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (txtExpirationTime == null) {
        break missingId;
      }

      id = R.id.txt_time;
      MaterialTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The cast to LinearLayout matches getRoot's return type; another root type throws
      // ClassCastException.
      return new ConfirmAvailabilityItemBinding((LinearLayout) rootView, binding_asapInclude,
          statusLayout, textViewStatus, timesLayout, txtDate, txtExpirationTime, txtTime);
    }
    // Example: if asap_include, status_layout and text_view_status are found but times_layout is
    // not, the later ids are never searched and the message names times_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
