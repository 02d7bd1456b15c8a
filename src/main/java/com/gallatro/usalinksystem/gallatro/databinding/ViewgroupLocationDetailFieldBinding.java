/*
 * Binds a row of two text views and a divider view under a LinearLayout root. Instances come only
 * from bind, which both inflate overloads call after creating the tree, so each field refers to a
 * child found under that root.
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

public final class ViewgroupLocationDetailFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so whatever view class sits under tv_divider is accepted without a
   * narrower cast.
   */
  @NonNull
  public final View tvDivider;

  @NonNull
  public final MaterialTextView tvField;

  @NonNull
  public final MaterialTextView tvValue;

  private ViewgroupLocationDetailFieldBinding(@NonNull LinearLayout rootView,
      @NonNull View tvDivider, @NonNull MaterialTextView tvField, @NonNull MaterialTextView tvValue) {
    this.rootView = rootView;
    this.tvDivider = tvDivider;
    this.tvField = tvField;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupLocationDetailFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupLocationDetailFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the inflater never attaches the root; only the explicit
    // addView below does.
    View root = inflater.inflate(R.layout.viewgroup_location_detail_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupLocationDetailFieldBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run tv_divider, tv_field, tv_value; the first one that returns null ends the
      // block.
      id = R.id.tv_divider;
      View tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tv_field;
      MaterialTextView tvField = ViewBindings.findChildViewById(rootView, id);
      if (tvField == null) {
        break missingId;
      }

      id = R.id.tv_value;
      MaterialTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast happens only after all three children were found, so a non-LinearLayout root with
      // every child present still throws ClassCastException here.
      return new ViewgroupLocationDetailFieldBinding((LinearLayout) rootView, tvDivider, tvField,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
