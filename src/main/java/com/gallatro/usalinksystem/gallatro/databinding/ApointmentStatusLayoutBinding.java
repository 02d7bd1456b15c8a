/*
 * Gives typed access to the views of the apointment_status_layout layout: its MaterialCardView
 * root and the status_txt text view inside it. Both inflate overloads end in bind, which can also
 * be called directly on a view inflated elsewhere, as AppointmentV2ItemBinding does for its
 * asap_include view.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ApointmentStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView statusTxt;

  private ApointmentStatusLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView statusTxt) {
    this.rootView = rootView;
    this.statusTxt = statusTxt;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ApointmentStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApointmentStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root matching layout params, while attaching
    // is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.apointment_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApointmentStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so a break leaves it naming the missing view; if rootView is not
    // a MaterialCardView, the cast below throws ClassCastException instead.
    missingId: {
      id = R.id.status_txt;
      MaterialTextView statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
        break missingId;
      }

      return new ApointmentStatusLayoutBinding((MaterialCardView) rootView, statusTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
