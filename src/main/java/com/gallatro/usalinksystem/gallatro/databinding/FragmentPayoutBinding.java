/*
 * Gives typed references to the views of fragment_payout, whose root is a LinearLayout. inflate
 * builds the layout and hands the root to bind. bind finds the dot card, the chevron and three
 * text views by id and uses the root itself for linearLayoutPayout. It throws naming the first
 * missing id, so a binding that is returned has no null fields.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentPayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialCardView; if the view under imageview_dot is another type, bind fails with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final MaterialCardView imageviewDot;

  /**
   * The same object as rootView and getRoot(): bind assigns the root itself here instead of
   * looking it up by id.
   */
  @NonNull
  public final LinearLayout linearLayoutPayout;

  @NonNull
  public final ImageView payoutChevron;

  @NonNull
  public final MaterialTextView textviewPayoutPrice;

  @NonNull
  public final MaterialTextView textviewPayoutStatus;

  @NonNull
  public final MaterialTextView textviewPayoutTitle;

  private FragmentPayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView imageviewDot, @NonNull LinearLayout linearLayoutPayout,
      @NonNull ImageView payoutChevron, @NonNull MaterialTextView textviewPayoutPrice,
      @NonNull MaterialTextView textviewPayoutStatus,
      @NonNull MaterialTextView textviewPayoutTitle) {
    this.rootView = rootView;
    this.imageviewDot = imageviewDot;
    this.linearLayoutPayout = linearLayoutPayout;
    this.payoutChevron = payoutChevron;
    this.textviewPayoutPrice = textviewPayoutPrice;
    this.textviewPayoutStatus = textviewPayoutStatus;
    this.textviewPayoutTitle = textviewPayoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, as parent.addView is called without a
   * check.
   */
  @NonNull
  public static FragmentPayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageview_dot;
      MaterialCardView imageviewDot = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDot == null) {
        break missingId;
      }

      // No id lookup is needed because this is the root itself. The cast runs before the later
      // lookups, so a root that is not a LinearLayout throws ClassCastException even when a later
      // id is also missing.
      LinearLayout linearLayoutPayout = (LinearLayout) rootView;

      id = R.id.payout_chevron;
      ImageView payoutChevron = ViewBindings.findChildViewById(rootView, id);
      if (payoutChevron == null) {
        break missingId;
      }

      id = R.id.textview_payout_price;
      MaterialTextView textviewPayoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (textviewPayoutPrice == null) {
        break missingId;
      }

      id = R.id.textview_payout_status;
      MaterialTextView textviewPayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (textviewPayoutStatus == null) {
        break missingId;
      }

      id = R.id.textview_payout_title;
      MaterialTextView textviewPayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewPayoutTitle == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as linearLayoutPayout, so both fields refer to the
      // same view.
      return new FragmentPayoutBinding((LinearLayout) rootView, imageviewDot, linearLayoutPayout,
          payoutChevron, textviewPayoutPrice, textviewPayoutStatus, textviewPayoutTitle);
    }
    // Names the first id that failed; for example, if imageview_dot is found but payout_chevron is
    // absent, the message names payout_chevron and the three text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
