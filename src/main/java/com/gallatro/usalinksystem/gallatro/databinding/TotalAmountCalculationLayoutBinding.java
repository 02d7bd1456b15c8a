/*
 * Binds the tip calculation screen, a ConstraintLayout holding a toolbar, a subtitle, a total
 * text, a prefix text, a custom-tip row with image and input, and four included tip items. inflate
 * builds the tree and calls bind, which resolves eleven children in a fixed order. The four
 * includes share the same item layout, and each becomes its own TipItemLayoutBinding bound from
 * that include's root. A binding is returned only when all eleven children and every nested item
 * resolve, so callers reach the inner views through the nested bindings without null checks.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class TotalAmountCalculationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView customTipImage;

  @NonNull
  public final LinearLayout customTipLayout;

  /**
   * Each of the four include fields wraps a separate copy of the tip item layout; the tipLayout of
   * each nested binding is the view found by the include ID.
   */
  @NonNull
  public final TipItemLayoutBinding nonTipInclude;

  @NonNull
  public final TipItemLayoutBinding tip15Include;

  @NonNull
  public final TipItemLayoutBinding tip20Include;

  @NonNull
  public final TipItemLayoutBinding tip25Include;

  @NonNull
  public final EditText tipCustomInput;

  @NonNull
  public final MaterialTextView tipDialogSubtitle;

  @NonNull
  public final MaterialToolbar toolbarTipDialog;

  @NonNull
  public final MaterialTextView totalEarnTxt;

  @NonNull
  public final MaterialTextView txtPrefix;

  private TotalAmountCalculationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView customTipImage, @NonNull LinearLayout customTipLayout,
      @NonNull TipItemLayoutBinding nonTipInclude, @NonNull TipItemLayoutBinding tip15Include,
      @NonNull TipItemLayoutBinding tip20Include, @NonNull TipItemLayoutBinding tip25Include,
      @NonNull EditText tipCustomInput, @NonNull MaterialTextView tipDialogSubtitle,
      @NonNull MaterialToolbar toolbarTipDialog, @NonNull MaterialTextView totalEarnTxt,
      @NonNull MaterialTextView txtPrefix) {
    this.rootView = rootView;
    this.customTipImage = customTipImage;
    this.customTipLayout = customTipLayout;
    this.nonTipInclude = nonTipInclude;
    this.tip15Include = tip15Include;
    this.tip20Include = tip20Include;
    this.tip25Include = tip25Include;
    this.tipCustomInput = tipCustomInput;
    this.tipDialogSubtitle = tipDialogSubtitle;
    this.toolbarTipDialog = toolbarTipDialog;
    this.totalEarnTxt = totalEarnTxt;
    this.txtPrefix = txtPrefix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalAmountCalculationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalAmountCalculationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching, then added by addView only on
    // request, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.total_amount_calculation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalAmountCalculationLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    // Lookups run in the order below and stop at the first null; if both custom_tip_image and
    // txt_prefix are missing, only custom_tip_image is named.
    missingId: {
      id = R.id.custom_tip_image;
      ImageView customTipImage = ViewBindings.findChildViewById(rootView, id);
      if (customTipImage == null) {
        break missingId;
      }

      id = R.id.custom_tip_layout;
      LinearLayout customTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (customTipLayout == null) {
        break missingId;
      }

      id = R.id.non_tip_include;
      View nonTipInclude = ViewBindings.findChildViewById(rootView, id);
      if (nonTipInclude == null) {
        break missingId;
      }
      // Binding from the include's root scopes the search to that subtree, so the same tip_title
      // ID resolves to a different view in each of the four includes.
      TipItemLayoutBinding binding_nonTipInclude = TipItemLayoutBinding.bind(nonTipInclude);

      // If this include is present but lacks, for example, tip_amount, TipItemLayoutBinding.bind
      // throws its own exception naming tip_amount, not tip_15_include.
      id = R.id.tip_15_include;
      View tip15Include = ViewBindings.findChildViewById(rootView, id);
      if (tip15Include == null) {
        break missingId;
      }
      TipItemLayoutBinding binding_tip15Include = TipItemLayoutBinding.bind(tip15Include);

      id = R.id.tip_20_include;
      View tip20Include = ViewBindings.findChildViewById(rootView, id);
      if (tip20Include == null) {
        break missingId;
      }
      TipItemLayoutBinding binding_tip20Include = TipItemLayoutBinding.bind(tip20Include);

      id = R.id.tip_25_include;
      View tip25Include = ViewBindings.findChildViewById(rootView, id);
      if (tip25Include == null) {
        break missingId;
      }
      TipItemLayoutBinding binding_tip25Include = TipItemLayoutBinding.bind(tip25Include);

      id = R.id.tip_custom_input;
      EditText tipCustomInput = ViewBindings.findChildViewById(rootView, id);
      if (tipCustomInput == null) {
        break missingId;
      }

      id = R.id.tip_dialog_subtitle;
      MaterialTextView tipDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tipDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_tip_dialog;
      MaterialToolbar toolbarTipDialog = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTipDialog == null) {
        break missingId;
      }

      id = R.id.total_earn_txt;
      MaterialTextView totalEarnTxt = ViewBindings.findChildViewById(rootView, id);
      if (totalEarnTxt == null) {
        break missingId;
      }

      id = R.id.txt_prefix;
      MaterialTextView txtPrefix = ViewBindings.findChildViewById(rootView, id);
      if (txtPrefix == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; any other type throws ClassCastException before
      // the binding is built.
      return new TotalAmountCalculationLayoutBinding((ConstraintLayout) rootView, customTipImage,
          customTipLayout, binding_nonTipInclude, binding_tip15Include, binding_tip20Include,
          binding_tip25Include, tipCustomInput, tipDialogSubtitle, toolbarTipDialog, totalEarnTxt,
          txtPrefix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
