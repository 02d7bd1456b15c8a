/*
 * Holds typed references to the views of the generic_period_earning_layout resource, a card whose
 * root is a MaterialCardView. inflate creates the tree and delegates to bind, which casts the
 * root, then looks up ten required descendants by ID. It either builds the holder or throws,
 * naming the first missing view. cardViewEarningsPreviousPeriod is the root itself, so that field
 * and getRoot return the same object. Every field is final and set once in the private
 * constructor.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class GenericPeriodEarningLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the root card, not to a child found by ID.
   */
  @NonNull
  public final MaterialCardView cardViewEarningsPreviousPeriod;

  @NonNull
  public final RecyclerView currentYearRecycler;

  @NonNull
  public final View fullWidthDivider;

  @NonNull
  public final LinearLayout previousPeriodLayout;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View serviceEarnedDivider;

  @NonNull
  public final MaterialTextView servicesEarnedTxt;

  @NonNull
  public final MaterialTextView tipsEarnedTxt;

  @NonNull
  public final LinearLayout totalEarnLayout;

  @NonNull
  public final MaterialTextView totalEarnTxt;

  @NonNull
  public final MaterialTextView txtHelper;

  private GenericPeriodEarningLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewEarningsPreviousPeriod,
      @NonNull RecyclerView currentYearRecycler, @NonNull View fullWidthDivider,
      @NonNull LinearLayout previousPeriodLayout, @NonNull LinearLayout rootLayout,
      @NonNull View serviceEarnedDivider, @NonNull MaterialTextView servicesEarnedTxt,
      @NonNull MaterialTextView tipsEarnedTxt, @NonNull LinearLayout totalEarnLayout,
      @NonNull MaterialTextView totalEarnTxt, @NonNull MaterialTextView txtHelper) {
    this.rootView = rootView;
    this.cardViewEarningsPreviousPeriod = cardViewEarningsPreviousPeriod;
    this.currentYearRecycler = currentYearRecycler;
    this.fullWidthDivider = fullWidthDivider;
    this.previousPeriodLayout = previousPeriodLayout;
    this.rootLayout = rootLayout;
    this.serviceEarnedDivider = serviceEarnedDivider;
    this.servicesEarnedTxt = servicesEarnedTxt;
    this.tipsEarnedTxt = tipsEarnedTxt;
    this.totalEarnLayout = totalEarnLayout;
    this.totalEarnTxt = totalEarnTxt;
    this.txtHelper = txtHelper;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericPeriodEarningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericPeriodEarningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated card; a given parent only
    // supplies layout params until addView attaches the card. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.generic_period_earning_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericPeriodEarningLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a break leaves this block id still holds the ID
    // that was not found. For example, if total_earn_layout is absent, the seven earlier lookups
    // have passed, total_earn_txt and txt_helper are never searched, and the message names
    // total_earn_layout.
    missingId: {
      // The cast comes first and has no null check: a root that is not a MaterialCardView throws
      // ClassCastException before any lookup runs.
      MaterialCardView cardViewEarningsPreviousPeriod = (MaterialCardView) rootView;

      id = R.id.current_year_recycler;
      RecyclerView currentYearRecycler = ViewBindings.findChildViewById(rootView, id);
      if (currentYearRecycler == null) {
        break missingId;
      }

      id = R.id.full_width_divider;
      View fullWidthDivider = ViewBindings.findChildViewById(rootView, id);
      if (fullWidthDivider == null) {
        break missingId;
      }

      id = R.id.previous_period_layout;
      LinearLayout previousPeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (previousPeriodLayout == null) {
        break missingId;
      }

      id = R.id.root_layout;
      // root_layout is searched for under the card like any other child; its name does not make it
      // the binding's root.
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.service_earned_divider;
      View serviceEarnedDivider = ViewBindings.findChildViewById(rootView, id);
      if (serviceEarnedDivider == null) {
        break missingId;
      }

      id = R.id.services_earned_txt;
      MaterialTextView servicesEarnedTxt = ViewBindings.findChildViewById(rootView, id);
      if (servicesEarnedTxt == null) {
        break missingId;
      }

      id = R.id.tips_earned_txt;
      MaterialTextView tipsEarnedTxt = ViewBindings.findChildViewById(rootView, id);
      if (tipsEarnedTxt == null) {
        break missingId;
      }

      id = R.id.total_earn_layout;
      LinearLayout totalEarnLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalEarnLayout == null) {
        break missingId;
      }

      id = R.id.total_earn_txt;
      MaterialTextView totalEarnTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalEarnTxt == null) {
        break missingId;
      }

      id = R.id.txt_helper;
      MaterialTextView txtHelper = ViewBindings.findChildViewById(rootView, id);
      if (txtHelper == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as
      // cardViewEarningsPreviousPeriod.
      return new GenericPeriodEarningLayoutBinding((MaterialCardView) rootView,
          cardViewEarningsPreviousPeriod, currentYearRecycler, fullWidthDivider,
          previousPeriodLayout, rootLayout, serviceEarnedDivider, servicesEarnedTxt, tipsEarnedTxt,
          totalEarnLayout, totalEarnTxt, txtHelper);
    }
    // Only reached after a failed lookup; getResourceName turns the stored numeric ID into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
