/*
 * Binds the service_total_amount_layout layout: a ConstraintLayout root, a title text view and a
 * total text view. bind casts the root once and exposes it twice, as the private root returned by
 * getRoot and as the public parentView. It then looks up total_title and txt_total before
 * constructing the object.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ServiceTotalAmountLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, because bind assigns the cast root view here rather than searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final MaterialTextView totalTitle;

  @NonNull
  public final MaterialTextView txtTotal;

  private ServiceTotalAmountLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentView, @NonNull MaterialTextView totalTitle,
      @NonNull MaterialTextView txtTotal) {
    this.rootView = rootView;
    this.parentView = parentView;
    this.totalTitle = totalTitle;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceTotalAmountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceTotalAmountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root, not parent; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.service_total_amount_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceTotalAmountLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast comes first and no null check guards it, so a root of another type throws
      // ClassCastException before any ID is checked.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.total_title;
      MaterialTextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = R.id.txt_total;
      MaterialTextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      return new ServiceTotalAmountLayoutBinding((ConstraintLayout) rootView, parentView,
          totalTitle, txtTotal);
    }
    // If total_title is missing, txt_total is never searched and the message names total_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
