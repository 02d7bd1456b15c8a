/*
 * Binds the referral item layout through two inflate overloads and bind, all ending in bind, which
 * locates each required child and builds the immutable binding. Besides the child views, it
 * exposes the root itself a second time as referalMainLayout. The copy and share icons, the code,
 * name and rate text views, and two LinearLayout containers are the lookups that can fail. The
 * first missing one aborts binding with an exception naming its id.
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

public final class ViewGroupReferralItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final ImageView ivewReferralCopy;

  @NonNull
  public final ImageView iviewReferralShare;

  /**
   * Same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout referalMainLayout;

  @NonNull
  public final LinearLayout referralLayout;

  @NonNull
  public final MaterialTextView referralRateTxt;

  @NonNull
  public final MaterialTextView txtReferralCode;

  @NonNull
  public final MaterialTextView txtReferralName;

  private ViewGroupReferralItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout endLayout, @NonNull ImageView ivewReferralCopy,
      @NonNull ImageView iviewReferralShare, @NonNull ConstraintLayout referalMainLayout,
      @NonNull LinearLayout referralLayout, @NonNull MaterialTextView referralRateTxt,
      @NonNull MaterialTextView txtReferralCode, @NonNull MaterialTextView txtReferralName) {
    this.rootView = rootView;
    this.endLayout = endLayout;
    this.ivewReferralCopy = ivewReferralCopy;
    this.iviewReferralShare = iviewReferralShare;
    this.referalMainLayout = referalMainLayout;
    this.referralLayout = referralLayout;
    this.referralRateTxt = referralRateTxt;
    this.txtReferralCode = txtReferralCode;
    this.txtReferralName = txtReferralName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupReferralItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent only for layout params, then attaches with addView when
   * attachToParent is true.
   */
  @NonNull
  public static ViewGroupReferralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_group_referral_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupReferralItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error path can report which id was missing.
    int id;
    missingId: {
      id = R.id.end_layout;
      LinearLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.ivew_referral_copy;
      ImageView ivewReferralCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivewReferralCopy == null) {
        break missingId;
      }

      id = R.id.iview_referral_share;
      ImageView iviewReferralShare = ViewBindings.findChildViewById(rootView, id);
      if (iviewReferralShare == null) {
        break missingId;
      }

      // No lookup is done because the root is reused, so this step cannot fail and does not change
      // id; the cast throws ClassCastException if the root is a different view type.
      ConstraintLayout referalMainLayout = (ConstraintLayout) rootView;

      id = R.id.referral_layout;
      LinearLayout referralLayout = ViewBindings.findChildViewById(rootView, id);
      if (referralLayout == null) {
        break missingId;
      }

      id = R.id.referral_rate_txt;
      MaterialTextView referralRateTxt = ViewBindings.findChildViewById(rootView, id);
      if (referralRateTxt == null) {
        break missingId;
      }

      id = R.id.txt_referral_code;
      MaterialTextView txtReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (txtReferralCode == null) {
        break missingId;
      }

      id = R.id.txt_referral_name;
      MaterialTextView txtReferralName = ViewBindings.findChildViewById(rootView, id);
      if (txtReferralName == null) {
        break missingId;
      }

      return new ViewGroupReferralItemBinding((ConstraintLayout) rootView, endLayout,
          ivewReferralCopy, iviewReferralShare, referalMainLayout, referralLayout, referralRateTxt,
          txtReferralCode, txtReferralName);
    }
    // For example, if txt_referral_code is absent, the earlier lookups succeed, id is left at
    // R.id.txt_referral_code, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
