/*
 * Gives typed, final access to the views of the fragment_strike_info layout: a toolbar, title,
 * date, reason and state text views, a divider, a footer with a button, and a nested binding for
 * an included payment history item. inflate creates the view tree and calls bind. bind looks up
 * each id in a fixed order, builds the nested binding as soon as its view is found, and throws
 * naming the first id that is absent. Instances come only from bind through the private
 * constructor.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentStrikeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSeeBooking;

  /**
   * A nested binding over the included layout; its inner views are accessed through it rather than
   * through this class.
   */
  @NonNull
  public final IncludePmHistoryItemBinding paymentHistoryInclude;

  @NonNull
  public final MaterialTextView strikeInfoDate;

  @NonNull
  public final LinearLayout strikeInfoFooter;

  @NonNull
  public final MaterialTextView strikeInfoReason;

  @NonNull
  public final MaterialTextView strikeInfoTitle;

  @NonNull
  public final MaterialToolbar strikeInfoToolbar;

  @NonNull
  public final MaterialTextView txtStrikeState;

  /**
   * Kept as a plain View because only its presence and position are needed, not any subclass
   * behavior.
   */
  @NonNull
  public final View violationDivider;

  private FragmentStrikeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSeeBooking,
      @NonNull IncludePmHistoryItemBinding paymentHistoryInclude,
      @NonNull MaterialTextView strikeInfoDate, @NonNull LinearLayout strikeInfoFooter,
      @NonNull MaterialTextView strikeInfoReason, @NonNull MaterialTextView strikeInfoTitle,
      @NonNull MaterialToolbar strikeInfoToolbar, @NonNull MaterialTextView txtStrikeState,
      @NonNull View violationDivider) {
    this.rootView = rootView;
    this.btnSeeBooking = btnSeeBooking;
    this.paymentHistoryInclude = paymentHistoryInclude;
    this.strikeInfoDate = strikeInfoDate;
    this.strikeInfoFooter = strikeInfoFooter;
    this.strikeInfoReason = strikeInfoReason;
    this.strikeInfoTitle = strikeInfoTitle;
    this.strikeInfoToolbar = strikeInfoToolbar;
    this.txtStrikeState = txtStrikeState;
    this.violationDivider = violationDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrikeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params, and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrikeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_strike_info, parent, false);
    // With attachToParent true the parent must be non-null, because the view is added here rather
    // than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrikeInfoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the code after this block can name whichever required
    // view was missing.
    missingId: {
      id = R.id.btn_see_booking;
      MaterialButton btnSeeBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeBooking == null) {
        break missingId;
      }

      id = R.id.payment_history_include;
      View paymentHistoryInclude = ViewBindings.findChildViewById(rootView, id);
      if (paymentHistoryInclude == null) {
        break missingId;
      }
      // The include's view is bound immediately, so this nested binding exists before the
      // remaining ids are checked.
      IncludePmHistoryItemBinding binding_paymentHistoryInclude = IncludePmHistoryItemBinding.bind(paymentHistoryInclude);

      id = R.id.strike_info_date;
      MaterialTextView strikeInfoDate = ViewBindings.findChildViewById(rootView, id);
      if (strikeInfoDate == null) {
        break missingId;
      }

      id = R.id.strike_info_footer;
      LinearLayout strikeInfoFooter = ViewBindings.findChildViewById(rootView, id);
      if (strikeInfoFooter == null) {
        break missingId;
      }

      id = R.id.strike_info_reason;
      MaterialTextView strikeInfoReason = ViewBindings.findChildViewById(rootView, id);
      if (strikeInfoReason == null) {
        break missingId;
      }

      id = R.id.strike_info_title;
      MaterialTextView strikeInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (strikeInfoTitle == null) {
        break missingId;
      }

      id = R.id.strike_info_toolbar;
      MaterialToolbar strikeInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (strikeInfoToolbar == null) {
        break missingId;
      }

      id = R.id.txt_strike_state;
      MaterialTextView txtStrikeState = ViewBindings.findChildViewById(rootView, id);
      if (txtStrikeState == null) {
        break missingId;
      }

      id = R.id.violation_divider;
      View violationDivider = ViewBindings.findChildViewById(rootView, id);
      if (violationDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException after
      // all children were found.
      return new FragmentStrikeInfoBinding((ConstraintLayout) rootView, btnSeeBooking,
          binding_paymentHistoryInclude, strikeInfoDate, strikeInfoFooter, strikeInfoReason,
          strikeInfoTitle, strikeInfoToolbar, txtStrikeState, violationDivider);
    }
    // Only the first missing id in lookup order is named; e.g. if btn_see_booking is absent, none
    // of the later ids are checked at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
