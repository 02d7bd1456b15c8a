/*
 * Binds one inflated service row of a receipt. inflate builds the tree and passes its root to
 * bind, which looks up a divider and three text views by id and returns an immutable holder of
 * them. A missing view ends bind with an exception naming its id, so a returned binding always has
 * all four references set.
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

public final class ViewCartReceiptServiceItemBinding implements ViewBinding {
  /**
   * bind casts the bound root to ConstraintLayout, so the inflated tree's root must have that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final MaterialTextView textViewAmount;

  @NonNull
  public final MaterialTextView textViewPrice;

  @NonNull
  public final MaterialTextView textViewService;

  /**
   * Private; called only from bind after all four views were found non-null.
   */
  private ViewCartReceiptServiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull MaterialTextView textViewAmount,
      @NonNull MaterialTextView textViewPrice, @NonNull MaterialTextView textViewService) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.textViewAmount = textViewAmount;
    this.textViewPrice = textViewPrice;
    this.textViewService = textViewService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartReceiptServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a row that is not attached to any parent and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCartReceiptServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflater returns the row root, not the parent; passing parent
    // still gives the root layout parameters suited to that parent.
    View root = inflater.inflate(R.layout.view_cart_receipt_service_item, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCartReceiptServiceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in declaration order and stop at the first failure, so only one missing id
    // is reported even if several are absent.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.text_view_amount;
      MaterialTextView textViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmount == null) {
        break missingId;
      }

      id = R.id.text_view_price;
      MaterialTextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.text_view_service;
      MaterialTextView textViewService = ViewBindings.findChildViewById(rootView, id);
      if (textViewService == null) {
        break missingId;
      }

      // All four lookups succeeded here; the root cast throws ClassCastException if the layout's
      // root is another type.
      return new ViewCartReceiptServiceItemBinding((ConstraintLayout) rootView, divider1,
          textViewAmount, textViewPrice, textViewService);
    }
    // Turns the failing id into its resource name for the message; for example, text_view_price is
    // named when divider1 and text_view_amount were found but that view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
