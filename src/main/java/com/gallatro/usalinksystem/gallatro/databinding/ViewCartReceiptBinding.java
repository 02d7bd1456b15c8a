/*
 * Holds typed references to the eleven named descendants of one inflated receipt view tree, so
 * callers read them as fields instead of repeating lookups. Either inflate method builds the tree
 * and passes its root to bind. bind resolves every child by id in a fixed order. It then returns a
 * fully populated instance, or throws naming the first id it could not find. The constructor is
 * private, so instances come only from these static factories, and every reference is final.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewCartReceiptBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the passed root to that type; callers reach it
   * through getRoot rather than as a field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor from a lookup that bind has already checked
   * for null, so no field is null on a returned instance.
   */
  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final ConstraintLayout layoutAsapFee;

  @NonNull
  public final LinearLayout layoutServices;

  @NonNull
  public final ConstraintLayout layoutSubtotal;

  @NonNull
  public final MaterialTextView textView0;

  @NonNull
  public final MaterialTextView textView1;

  @NonNull
  public final MaterialTextView textView2;

  @NonNull
  public final MaterialTextView textViewAsapFee;

  @NonNull
  public final MaterialTextView textViewSubtotal;

  @NonNull
  public final MaterialTextView textViewTotal;

  /**
   * Private so that every instance passes through bind, which confirms each argument was found
   * before calling here.
   */
  private ViewCartReceiptBinding(@NonNull LinearLayout rootView, @NonNull View divider0,
      @NonNull View divider1, @NonNull ConstraintLayout layoutAsapFee,
      @NonNull LinearLayout layoutServices, @NonNull ConstraintLayout layoutSubtotal,
      @NonNull MaterialTextView textView0, @NonNull MaterialTextView textView1,
      @NonNull MaterialTextView textView2, @NonNull MaterialTextView textViewAsapFee,
      @NonNull MaterialTextView textViewSubtotal, @NonNull MaterialTextView textViewTotal) {
    this.rootView = rootView;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.layoutAsapFee = layoutAsapFee;
    this.layoutServices = layoutServices;
    this.layoutSubtotal = layoutSubtotal;
    this.textView0 = textView0;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textViewAsapFee = textViewAsapFee;
    this.textViewSubtotal = textViewSubtotal;
    this.textViewTotal = textViewTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree that is not attached and has no parent to take layout parameters from; the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCartReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it returns the parent
    // rather than the new root, and bind needs the new root; a non-null parent still supplies the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.view_cart_receipt, parent, false);
    if (attachToParent) {
      // Attaching is done here instead, so a non-null parent is required whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCartReceiptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, skipping the
    // constructor; the block itself can only end in the return.
    missingId: {
      id = R.id.divider0;
      // A null result means the inflated tree holds no view with this id, and the break sends
      // control to the error path.
      View divider0 = ViewBindings.findChildViewById(rootView, id);
      if (divider0 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.layout_asap_fee;
      ConstraintLayout layoutAsapFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutAsapFee == null) {
        break missingId;
      }

      id = R.id.layout_services;
      LinearLayout layoutServices = ViewBindings.findChildViewById(rootView, id);
      if (layoutServices == null) {
        break missingId;
      }

      id = R.id.layout_subtotal;
      ConstraintLayout layoutSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubtotal == null) {
        break missingId;
      }

      id = R.id.text_view0;
      MaterialTextView textView0 = ViewBindings.findChildViewById(rootView, id);
      if (textView0 == null) {
        break missingId;
      }

      id = R.id.text_view1;
      MaterialTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view2;
      MaterialTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view_asap_fee;
      MaterialTextView textViewAsapFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewAsapFee == null) {
        break missingId;
      }

      id = R.id.text_view_subtotal;
      MaterialTextView textViewSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtotal == null) {
        break missingId;
      }

      id = R.id.text_view_total;
      MaterialTextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ViewCartReceiptBinding((LinearLayout) rootView, divider0, divider1, layoutAsapFee,
          layoutServices, layoutSubtotal, textView0, textView1, textView2, textViewAsapFee,
          textViewSubtotal, textViewTotal);
    }
    // id still holds the last id tried, which is the missing one; for example, if text_view0 and
    // text_view1 are found but text_view2 is not, id equals R.id.text_view2, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets an exception rather than a partial binding with some views null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
