/*
 * Binds the receipt_fragment_layout layout, whose LinearLayout root has one required child, the
 * receipt title text view. inflate builds the tree, and bind looks the title up by id, returning
 * the binding or throwing a NullPointerException that names the id when the title is absent.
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

public final class ReceiptFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView receiptTitle;

  private ReceiptFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView receiptTitle) {
    this.rootView = rootView;
    this.receiptTitle = receiptTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent and no attachment, so the root carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.receipt_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptFragmentLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    // With a single lookup, id can only hold receipt_title when the break is taken.
    missingId: {
      id = R.id.receipt_title;
      MaterialTextView receiptTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiptTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is of
      // another type.
      return new ReceiptFragmentLayoutBinding((LinearLayout) rootView, receiptTitle);
    }
    // Reached only through the break; the resource name makes the message readable instead of
    // showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
