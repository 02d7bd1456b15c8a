/*
 * Binds the fragment_appt_subtotal layout, a ConstraintLayout root holding a title text and a
 * value text. inflate creates the tree and bind resolves both texts by id, then builds the
 * binding. A missing text raises a NullPointerException naming it, so both public fields are
 * always set.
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

public final class FragmentApptSubtotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView txtSubtotalTitle;

  @NonNull
  public final MaterialTextView txtSubtotalValue;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after both texts
   * are found.
   */
  private FragmentApptSubtotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView txtSubtotalTitle, @NonNull MaterialTextView txtSubtotalValue) {
    this.rootView = rootView;
    this.txtSubtotalTitle = txtSubtotalTitle;
    this.txtSubtotalValue = txtSubtotalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApptSubtotalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApptSubtotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. attachToParent set to true triggers the manual addView
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_appt_subtotal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApptSubtotalBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The title is looked up before the value. If both are absent, the failure names
    // txt_subtotal_title.
    missingId: {
      id = R.id.txt_subtotal_title;
      MaterialTextView txtSubtotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtotalTitle == null) {
        break missingId;
      }

      id = R.id.txt_subtotal_value;
      MaterialTextView txtSubtotalValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtotalValue == null) {
        break missingId;
      }

      return new FragmentApptSubtotalBinding((ConstraintLayout) rootView, txtSubtotalTitle,
          txtSubtotalValue);
    }
    // id still holds the failed lookup's resource id, which getResourceName expands to a full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
