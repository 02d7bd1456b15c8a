/*
 * Gives typed access to the views of the period_secondary_adapter_layout layout, whose root is a
 * LinearLayout. inflate builds the layout, optionally adds it to a parent and passes the root to
 * bind; bind looks up eleven required children in a fixed order, stops at the first absent one and
 * reports its resource name, and otherwise hands all of them to the private constructor. An
 * instance therefore exists only when every field holds a non-null view of the declared class.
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

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class PeriodSecondaryAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView amountFromServices;

  @NonNull
  public final MaterialTextView msFee;

  @NonNull
  public final ImageView payoutItemChevron;

  @NonNull
  public final MaterialTextView promoCodePrice;

  /**
   * Typed as plain View, so the lookup for this id accepts a view of any class.
   */
  @NonNull
  public final View secondaryAdapterDivider;

  @NonNull
  public final MaterialTextView statusTxt;

  @NonNull
  public final MaterialTextView subtotalBooking;

  @NonNull
  public final MaterialTextView timeTxt;

  @NonNull
  public final MaterialTextView tipsPriceTxt;

  /**
   * A LinearLayout found below the root, so it is a nested view and never the root object returned
   * by getRoot().
   */
  @NonNull
  public final LinearLayout totalSubPeriodPayoutLayout;

  @NonNull
  public final MaterialTextView totalSum;

  private PeriodSecondaryAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView amountFromServices, @NonNull MaterialTextView msFee,
      @NonNull ImageView payoutItemChevron, @NonNull MaterialTextView promoCodePrice,
      @NonNull View secondaryAdapterDivider, @NonNull MaterialTextView statusTxt,
      @NonNull MaterialTextView subtotalBooking, @NonNull MaterialTextView timeTxt,
      @NonNull MaterialTextView tipsPriceTxt, @NonNull LinearLayout totalSubPeriodPayoutLayout,
      @NonNull MaterialTextView totalSum) {
    this.rootView = rootView;
    this.amountFromServices = amountFromServices;
    this.msFee = msFee;
    this.payoutItemChevron = payoutItemChevron;
    this.promoCodePrice = promoCodePrice;
    this.secondaryAdapterDivider = secondaryAdapterDivider;
    this.statusTxt = statusTxt;
    this.subtotalBooking = subtotalBooking;
    this.timeTxt = timeTxt;
    this.tipsPriceTxt = tipsPriceTxt;
    this.totalSubPeriodPayoutLayout = totalSubPeriodPayoutLayout;
    this.totalSum = totalSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodSecondaryAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have nothing to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeriodSecondaryAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent; the parent,
    // if given, still supplies layout params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.period_secondary_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeriodSecondaryAdapterLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // id is declared before the labeled block so it survives each break and names the lookup that
    // failed; the lookup order is also the order in which missing views are reported.
    missingId: {
      id = R.id.amount_from_services;
      // findChildViewById searches the root's children and their descendants, returning the first
      // match in child order when ids repeat; the cast to MaterialTextView happens here, so a
      // wrong class throws ClassCastException.
      MaterialTextView amountFromServices = ViewBindings.findChildViewById(rootView, id);
      if (amountFromServices == null) {
        break missingId;
      }

      id = R.id.ms_fee;
      MaterialTextView msFee = ViewBindings.findChildViewById(rootView, id);
      if (msFee == null) {
        break missingId;
      }

      id = R.id.payout_item_chevron;
      ImageView payoutItemChevron = ViewBindings.findChildViewById(rootView, id);
      if (payoutItemChevron == null) {
        break missingId;
      }

      id = R.id.promo_code_price;
      MaterialTextView promoCodePrice = ViewBindings.findChildViewById(rootView, id);
      if (promoCodePrice == null) {
        break missingId;
      }

      id = R.id.secondary_adapter_divider;
      // Unlike the other lookups, the View type here means no ClassCastException can arise at this
      // assignment, only a null check.
      View secondaryAdapterDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondaryAdapterDivider == null) {
        break missingId;
      }

      id = R.id.status_txt;
      MaterialTextView statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
        break missingId;
      }

      id = R.id.subtotal_booking;
      MaterialTextView subtotalBooking = ViewBindings.findChildViewById(rootView, id);
      if (subtotalBooking == null) {
        break missingId;
      }

      id = R.id.time_txt;
      MaterialTextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.tips_price_txt;
      MaterialTextView tipsPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (tipsPriceTxt == null) {
        break missingId;
      }

      id = R.id.total_sub_period_payout_layout;
      // This lookup excludes the root, so even a root sharing this id would not satisfy it.
      LinearLayout totalSubPeriodPayoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalSubPeriodPayoutLayout == null) {
        break missingId;
      }

      id = R.id.total_sum;
      MaterialTextView totalSum = ViewBindings.findChildViewById(rootView, id);
      if (totalSum == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new PeriodSecondaryAdapterLayoutBinding((LinearLayout) rootView, amountFromServices,
          msFee, payoutItemChevron, promoCodePrice, secondaryAdapterDivider, statusTxt,
          subtotalBooking, timeTxt, tipsPriceTxt, totalSubPeriodPayoutLayout, totalSum);
    }
    // Example: if tips_price_txt is absent, the eight lookups before it succeed, id holds
    // R.id.tips_price_txt at the break, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
