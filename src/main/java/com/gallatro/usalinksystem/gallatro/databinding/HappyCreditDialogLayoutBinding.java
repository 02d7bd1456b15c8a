/*
 * Turns the happy_credit_dialog_layout resource into typed view references. inflate builds the
 * view tree and hands its root to bind. bind looks up each required view by ID, wraps the included
 * title view in its own ViewgroupRegistrationTitleBinding, and passes everything to the private
 * constructor. Callers then read the public final fields or getRoot. The references are final, so
 * they always point into the one tree passed to bind, and a newly inflated tree needs a new bind
 * call.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine;

/**
 * Holds one reference for each required view of a single inflated tree. Instances come only from
 * bind, because the constructor is private, so every field has already been checked for null.
 */
public final class HappyCreditDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout additionalBtnLayout;

  @NonNull
  public final MaterialTextView additionalBtnTitle;

  @NonNull
  public final MSDividerLine amountDivider;

  @NonNull
  public final LinearLayout amountsLayout;

  @NonNull
  public final ConstraintLayout discountContentLayout;

  @NonNull
  public final MaterialTextView discountTxt;

  @NonNull
  public final MaterialTextView discountTxtTitle;

  @NonNull
  public final ImageView dollarImg;

  @NonNull
  public final MaterialTextView emptyFooterTxt;

  @NonNull
  public final ConstraintLayout happyCreditEmptyLayout;

  @NonNull
  public final MaterialTextView happyCreditHelperTxt;

  /**
   * A nested binding rather than a view. bind locates the included view and then binds that view's
   * own children, so the title's widgets are reached through this object's fields.
   */
  @NonNull
  public final ViewgroupRegistrationTitleBinding includeTitleLayout;

  @NonNull
  public final NumberPicker pickerBalance;

  @NonNull
  public final MaterialTextView subtotalTxt;

  @NonNull
  public final MaterialTextView subtotalTxtTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView totalAmount;

  @NonNull
  public final MSDividerLine totalAmountDivider;

  /**
   * Only stores what bind found, with no lookups or checks of its own. It relies on bind having
   * rejected every missing view first.
   */
  private HappyCreditDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout additionalBtnLayout, @NonNull MaterialTextView additionalBtnTitle,
      @NonNull MSDividerLine amountDivider, @NonNull LinearLayout amountsLayout,
      @NonNull ConstraintLayout discountContentLayout, @NonNull MaterialTextView discountTxt,
      @NonNull MaterialTextView discountTxtTitle, @NonNull ImageView dollarImg,
      @NonNull MaterialTextView emptyFooterTxt, @NonNull ConstraintLayout happyCreditEmptyLayout,
      @NonNull MaterialTextView happyCreditHelperTxt,
      @NonNull ViewgroupRegistrationTitleBinding includeTitleLayout,
      @NonNull NumberPicker pickerBalance, @NonNull MaterialTextView subtotalTxt,
      @NonNull MaterialTextView subtotalTxtTitle, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView totalAmount, @NonNull MSDividerLine totalAmountDivider) {
    this.rootView = rootView;
    this.additionalBtnLayout = additionalBtnLayout;
    this.additionalBtnTitle = additionalBtnTitle;
    this.amountDivider = amountDivider;
    this.amountsLayout = amountsLayout;
    this.discountContentLayout = discountContentLayout;
    this.discountTxt = discountTxt;
    this.discountTxtTitle = discountTxtTitle;
    this.dollarImg = dollarImg;
    this.emptyFooterTxt = emptyFooterTxt;
    this.happyCreditEmptyLayout = happyCreditEmptyLayout;
    this.happyCreditHelperTxt = happyCreditHelperTxt;
    this.includeTitleLayout = includeTitleLayout;
    this.pickerBalance = pickerBalance;
    this.subtotalTxt = subtotalTxt;
    this.subtotalTxtTitle = subtotalTxtTitle;
    this.toolbar = toolbar;
    this.totalAmount = totalAmount;
    this.totalAmountDivider = totalAmountDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HappyCreditDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent. The root receives no layout params from a container and is attached
    // nowhere, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HappyCreditDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false still lets parent supply layout params, while the call returns
    // the layout's own root rather than the parent. This keeps bind working on the right view
    // whether or not attaching happens below.
    View root = inflater.inflate(R.layout.happy_credit_dialog_layout, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HappyCreditDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, and breaks out of this labeled block when
    // the result is null. Reaching the lines after the block therefore means the view whose ID is
    // in id is absent. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.additional_btn_layout;
      LinearLayout additionalBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalBtnLayout == null) {
        break missingId;
      }

      id = R.id.additional_btn_title;
      MaterialTextView additionalBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalBtnTitle == null) {
        break missingId;
      }

      id = R.id.amount_divider;
      MSDividerLine amountDivider = ViewBindings.findChildViewById(rootView, id);
      if (amountDivider == null) {
        break missingId;
      }

      id = R.id.amounts_layout;
      LinearLayout amountsLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountsLayout == null) {
        break missingId;
      }

      id = R.id.discount_content_layout;
      ConstraintLayout discountContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountContentLayout == null) {
        break missingId;
      }

      id = R.id.discount_txt;
      MaterialTextView discountTxt = ViewBindings.findChildViewById(rootView, id);
      if (discountTxt == null) {
        break missingId;
      }

      id = R.id.discount_txt_title;
      MaterialTextView discountTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTxtTitle == null) {
        break missingId;
      }

      id = R.id.dollar_img;
      ImageView dollarImg = ViewBindings.findChildViewById(rootView, id);
      if (dollarImg == null) {
        break missingId;
      }

      id = R.id.empty_footer_txt;
      MaterialTextView emptyFooterTxt = ViewBindings.findChildViewById(rootView, id);
      if (emptyFooterTxt == null) {
        break missingId;
      }

      id = R.id.happy_credit_empty_layout;
      ConstraintLayout happyCreditEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (happyCreditEmptyLayout == null) {
        break missingId;
      }

      id = R.id.happy_credit_helper_txt;
      MaterialTextView happyCreditHelperTxt = ViewBindings.findChildViewById(rootView, id);
      if (happyCreditHelperTxt == null) {
        break missingId;
      }

      id = R.id.include_title_layout;
      // Found as a plain View because only its children are typed. The nested bind call below can
      // throw its own exception for a view that is missing inside the included layout.
      View includeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleLayout == null) {
        break missingId;
      }
      ViewgroupRegistrationTitleBinding binding_includeTitleLayout = ViewgroupRegistrationTitleBinding.bind(includeTitleLayout);

      id = R.id.picker_balance;
      NumberPicker pickerBalance = ViewBindings.findChildViewById(rootView, id);
      if (pickerBalance == null) {
        break missingId;
      }

      id = R.id.subtotal_txt;
      MaterialTextView subtotalTxt = ViewBindings.findChildViewById(rootView, id);
      if (subtotalTxt == null) {
        break missingId;
      }

      id = R.id.subtotal_txt_title;
      MaterialTextView subtotalTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (subtotalTxtTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_amount;
      MaterialTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_amount_divider;
      MSDividerLine totalAmountDivider = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountDivider == null) {
        break missingId;
      }

      // Reached only after every lookup above returned a non-null view.
      return new HappyCreditDialogLayoutBinding((ConstraintLayout) rootView, additionalBtnLayout,
          additionalBtnTitle, amountDivider, amountsLayout, discountContentLayout, discountTxt,
          discountTxtTitle, dollarImg, emptyFooterTxt, happyCreditEmptyLayout, happyCreditHelperTxt,
          binding_includeTitleLayout, pickerBalance, subtotalTxt, subtotalTxtTitle, toolbar,
          totalAmount, totalAmountDivider);
    }
    // For example, if dollar_img is absent, id still holds R.id.dollar_img. getResourceName turns
    // that into a package:id/dollar_img style name, and the exception message is Missing required
    // view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
