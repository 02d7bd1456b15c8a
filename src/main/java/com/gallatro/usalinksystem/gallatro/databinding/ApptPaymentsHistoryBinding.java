/*
 * Binds the payments-history layout to typed references for its four required children: an
 * ImageView, a MaterialTextView and two LinearLayouts. inflate creates the tree and delegates to
 * bind, and bind checks the children in a fixed order, throwing on the first one absent, so every
 * field of a returned binding is non-null.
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

@SuppressWarnings({"all", "deprecation"})
public final class ApptPaymentsHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final LinearLayout listPmHistory;

  @NonNull
  public final LinearLayout paymentHistoryTitleLayout;

  @NonNull
  public final MaterialTextView txtPmHistory;

  private ApptPaymentsHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgExpand, @NonNull LinearLayout listPmHistory,
      @NonNull LinearLayout paymentHistoryTitleLayout, @NonNull MaterialTextView txtPmHistory) {
    this.rootView = rootView;
    this.imgExpand = imgExpand;
    this.listPmHistory = listPmHistory;
    this.paymentHistoryTitleLayout = paymentHistoryTitleLayout;
    this.txtPmHistory = txtPmHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApptPaymentsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApptPaymentsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching happens in the addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.appt_payments_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApptPaymentsHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when img_expand exists but list_pm_history does not,
    // the break leaves id at list_pm_history and the message names it.
    missingId: {
      id = R.id.img_expand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.list_pm_history;
      LinearLayout listPmHistory = ViewBindings.findChildViewById(rootView, id);
      if (listPmHistory == null) {
        break missingId;
      }

      id = R.id.payment_history_title_layout;
      LinearLayout paymentHistoryTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentHistoryTitleLayout == null) {
        break missingId;
      }

      id = R.id.txt_pm_history;
      MaterialTextView txtPmHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtPmHistory == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout whose root is another type fails here
      // rather than in the constructor.
      return new ApptPaymentsHistoryBinding((ConstraintLayout) rootView, imgExpand, listPmHistory,
          paymentHistoryTitleLayout, txtPmHistory);
    }
    // Converts the numeric ID to its resource name so the exception identifies the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
