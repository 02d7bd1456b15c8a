/*
 * Binds a payment section under a ConstraintLayout root: an agreement checkbox with its texts and
 * enclosing layout, an MSPrivacyAndTermsView, an included title with its own binding, card text
 * views and two dividers. inflate builds the tree, and bind resolves the thirteen ids in a fixed
 * order, stopping at the first one absent. The fields are public final and set only by the private
 * constructor, so a returned binding never changes which views it refers to.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSPrivacyAndTermsView;

public final class ViewgroupPoolRequestOrderPaymentMethodBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to that class after every lookup succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkboxAgreePayment;

  /**
   * A nested binding built by ViewgroupPoolrequestTitleButtonBinding.bind from the view under
   * include_poolreg_title.
   */
  @NonNull
  public final ViewgroupPoolrequestTitleButtonBinding includePoolregTitle;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Typed as MSPrivacyAndTermsView, so a different view class under layout_agreement fails with
   * ClassCastException at the lookup's assignment in bind.
   */
  @NonNull
  public final MSPrivacyAndTermsView layoutAgreement;

  @NonNull
  public final LinearLayout linearLayoutAgreePayment;

  @NonNull
  public final MaterialTextView tvAgreeToServicePayment;

  @NonNull
  public final MaterialTextView tvCardBrand;

  @NonNull
  public final MaterialTextView tvCardExpire;

  @NonNull
  public final MaterialTextView tvCardInfo;

  @NonNull
  public final MaterialTextView tvCardLast4;

  @NonNull
  public final MaterialTextView txtAgreePayment;

  /**
   * viewDivider0 and viewDivider1 come from distinct ids and are separate views.
   */
  @NonNull
  public final View viewDivider0;

  @NonNull
  public final View viewDivider1;

  /**
   * Parameter order mirrors the lookup order in bind; since many are MaterialTextView, swapping
   * two arguments would still compile but mix up the fields.
   */
  private ViewgroupPoolRequestOrderPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkboxAgreePayment,
      @NonNull ViewgroupPoolrequestTitleButtonBinding includePoolregTitle,
      @NonNull LinearLayout infoLayout, @NonNull MSPrivacyAndTermsView layoutAgreement,
      @NonNull LinearLayout linearLayoutAgreePayment,
      @NonNull MaterialTextView tvAgreeToServicePayment, @NonNull MaterialTextView tvCardBrand,
      @NonNull MaterialTextView tvCardExpire, @NonNull MaterialTextView tvCardInfo,
      @NonNull MaterialTextView tvCardLast4, @NonNull MaterialTextView txtAgreePayment,
      @NonNull View viewDivider0, @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.checkboxAgreePayment = checkboxAgreePayment;
    this.includePoolregTitle = includePoolregTitle;
    this.infoLayout = infoLayout;
    this.layoutAgreement = layoutAgreement;
    this.linearLayoutAgreePayment = linearLayoutAgreePayment;
    this.tvAgreeToServicePayment = tvAgreeToServicePayment;
    this.tvCardBrand = tvCardBrand;
    this.tvCardExpire = tvCardExpire;
    this.tvCardInfo = tvCardInfo;
    this.tvCardLast4 = tvCardLast4;
    this.txtAgreePayment = txtAgreePayment;
    this.viewDivider0 = viewDivider0;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupPoolRequestOrderPaymentMethodBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupPoolRequestOrderPaymentMethodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment is left to addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.viewgroup_pool_request_order_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupPoolRequestOrderPaymentMethodBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Thirteen lookups follow, checkbox_agree_payment first and view_divider1 last; the first
      // one returning null ends the block.
      id = R.id.checkbox_agree_payment;
      MaterialCheckBox checkboxAgreePayment = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreePayment == null) {
        break missingId;
      }

      id = R.id.include_poolreg_title;
      // The include's root is taken as plain View; its class is checked by the nested bind.
      View includePoolregTitle = ViewBindings.findChildViewById(rootView, id);
      if (includePoolregTitle == null) {
        break missingId;
      }
      // Runs before info_layout and later ids are checked, so an exception from the title layout
      // wins over an absent id further down.
      ViewgroupPoolrequestTitleButtonBinding binding_includePoolregTitle = ViewgroupPoolrequestTitleButtonBinding.bind(includePoolregTitle);

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.layout_agreement;
      MSPrivacyAndTermsView layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = R.id.linear_layout_agree_payment;
      LinearLayout linearLayoutAgreePayment = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAgreePayment == null) {
        break missingId;
      }

      id = R.id.tv_agree_to_service_payment;
      MaterialTextView tvAgreeToServicePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeToServicePayment == null) {
        break missingId;
      }

      id = R.id.tv_card_brand;
      MaterialTextView tvCardBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvCardBrand == null) {
        break missingId;
      }

      id = R.id.tv_card_expire;
      MaterialTextView tvCardExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpire == null) {
        break missingId;
      }

      id = R.id.tv_card_info;
      MaterialTextView tvCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardInfo == null) {
        break missingId;
      }

      id = R.id.tv_card_last4;
      MaterialTextView tvCardLast4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCardLast4 == null) {
        break missingId;
      }

      id = R.id.txt_agree_payment;
      MaterialTextView txtAgreePayment = ViewBindings.findChildViewById(rootView, id);
      if (txtAgreePayment == null) {
        break missingId;
      }

      id = R.id.view_divider0;
      View viewDivider0 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider0 == null) {
        break missingId;
      }

      id = R.id.view_divider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded and the nested bind returned.
      return new ViewgroupPoolRequestOrderPaymentMethodBinding((ConstraintLayout) rootView,
          checkboxAgreePayment, binding_includePoolregTitle, infoLayout, layoutAgreement,
          linearLayoutAgreePayment, tvAgreeToServicePayment, tvCardBrand, tvCardExpire, tvCardInfo,
          tvCardLast4, txtAgreePayment, viewDivider0, viewDivider1);
    }
    // If tv_card_brand and tv_card_last4 are both absent, id holds tv_card_brand, the earlier
    // lookup, and the message ends in id/tv_card_brand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
