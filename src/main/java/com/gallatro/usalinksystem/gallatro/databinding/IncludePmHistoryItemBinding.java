/*
 * Gives callers typed access to the views of an item layout that shows a card brand, number and
 * expiry, a date, a total, a state image and a divider. Either inflate overload creates the layout
 * and passes the new root to bind. bind then finds each required child by id and hands them to the
 * private constructor. Every field is final and points into the same view tree that getRoot()
 * returns. If any required child is missing, bind fails with a NullPointerException that names its
 * id.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine;

public final class IncludePmHistoryItemBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, reached through getRoot(). bind casts the view it receives to
   * ConstraintLayout, so binding a tree whose top view has another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MSDividerLine divider;

  @NonNull
  public final ImageView imgTransactionState;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final MaterialTextView txtCardBrand;

  @NonNull
  public final MaterialTextView txtCardExp;

  @NonNull
  public final MaterialTextView txtCardNumber;

  @NonNull
  public final MaterialTextView txtDatePaymentTransaction;

  @NonNull
  public final MaterialTextView txtTotal;

  private IncludePmHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MSDividerLine divider, @NonNull ImageView imgTransactionState,
      @NonNull LinearLayout llItem, @NonNull MaterialTextView txtCardBrand,
      @NonNull MaterialTextView txtCardExp, @NonNull MaterialTextView txtCardNumber,
      @NonNull MaterialTextView txtDatePaymentTransaction, @NonNull MaterialTextView txtTotal) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgTransactionState = imgTransactionState;
    this.llItem = llItem;
    this.txtCardBrand = txtCardBrand;
    this.txtCardExp = txtCardExp;
    this.txtCardNumber = txtCardNumber;
    this.txtDatePaymentTransaction = txtDatePaymentTransaction;
    this.txtTotal = txtTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root is not attached to anything and gets no layout params from a
   * parent. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static IncludePmHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePmHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and addView follows separately. LayoutInflater returns the
    // parent instead of the layout's own top view when it attaches, and bind needs that top view.
    View root = inflater.inflate(R.layout.include_pm_history_item, parent, false);
    // If attachToParent is true, parent must be non-null; with a null parent this addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is looked up with ViewBindings.findChildViewById, which searches below rootView and
   * never matches rootView itself. The id variable is set before each lookup, so a null result
   * breaks out with id still naming that view. Example: if divider is found but
   * img_transaction_state is not, the thrown message names img_transaction_state, and the later
   * lookups never run.
   */
  @NonNull
  public static IncludePmHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      MSDividerLine divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_transaction_state;
      ImageView imgTransactionState = ViewBindings.findChildViewById(rootView, id);
      if (imgTransactionState == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.txt_card_brand;
      MaterialTextView txtCardBrand = ViewBindings.findChildViewById(rootView, id);
      if (txtCardBrand == null) {
        break missingId;
      }

      id = R.id.txt_card_exp;
      MaterialTextView txtCardExp = ViewBindings.findChildViewById(rootView, id);
      if (txtCardExp == null) {
        break missingId;
      }

      id = R.id.txt_card_number;
      MaterialTextView txtCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtCardNumber == null) {
        break missingId;
      }

      id = R.id.txt_date_payment_transaction;
      MaterialTextView txtDatePaymentTransaction = ViewBindings.findChildViewById(rootView, id);
      if (txtDatePaymentTransaction == null) {
        break missingId;
      }

      id = R.id.txt_total;
      MaterialTextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups returned views. The return skips the
      // error path after the block.
      return new IncludePmHistoryItemBinding((ConstraintLayout) rootView, divider,
          imgTransactionState, llItem, txtCardBrand, txtCardExp, txtCardNumber,
          txtDatePaymentTransaction, txtTotal);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
