/*
 * Binds the generic earning layout, whose root is a LinearLayout, to two MaterialTextView fields,
 * txtCountBookings and txtTotalEarn. inflate builds the tree from
 * R.layout.view_group_generic_earning and forwards the root to bind. bind requires both children
 * and throws a NullPointerException naming the first id it cannot find.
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

public final class ViewGroupGenericEarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView txtCountBookings;

  @NonNull
  public final MaterialTextView txtTotalEarn;

  private ViewGroupGenericEarningBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView txtCountBookings, @NonNull MaterialTextView txtTotalEarn) {
    this.rootView = rootView;
    this.txtCountBookings = txtCountBookings;
    this.txtTotalEarn = txtTotalEarn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupGenericEarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupGenericEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only when attachToParent is true, which then needs a
    // non-null parent. Otherwise the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.view_group_generic_earning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupGenericEarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so if txt_count_bookings is missing the break reports that
      // id and txt_total_earn is never looked up.
      id = R.id.txt_count_bookings;
      MaterialTextView txtCountBookings = ViewBindings.findChildViewById(rootView, id);
      if (txtCountBookings == null) {
        break missingId;
      }

      id = R.id.txt_total_earn;
      MaterialTextView txtTotalEarn = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalEarn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewGroupGenericEarningBinding((LinearLayout) rootView, txtCountBookings,
          txtTotalEarn);
    }
    // getResourceName gives a name of the form package:id/txt_total_earn, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
