/*
 * Binds the financial tools layout to typed fields. The three included tool views,
 * bankAccountInclude, creditCardInclude and w9Include, are wrapped in
 * GenericFinancialToolLayoutBinding, and the title is wrapped in
 * GenericProfileSectionTitleBinding. inflate builds the tree from
 * R.layout.view_group_financial_tools and always hands the root to bind. bind looks up every
 * required id in a fixed order and throws a NullPointerException naming the first one it cannot
 * find. The root must be a ConstraintLayout and is exposed twice, through getRoot() and as
 * mainContainer.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewGroupFinancialToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One binding type serves all three included tool views, so code that works on one tool row can
   * treat bankAccountInclude, creditCardInclude and w9Include alike.
   */
  @NonNull
  public final GenericFinancialToolLayoutBinding bankAccountInclude;

  @NonNull
  public final MaterialCardView cardViewDl;

  @NonNull
  public final GenericFinancialToolLayoutBinding creditCardInclude;

  /**
   * The dividers are only checked for presence and are exposed as plain View, with no narrower
   * type.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final GenericProfileSectionTitleBinding financialToolsTitleInclude;

  @NonNull
  public final LinearLayout llProFinancial;

  /**
   * This is not a separate child: bind fills it with the root itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final MaterialTextView txtFtInfo;

  @NonNull
  public final GenericFinancialToolLayoutBinding w9Include;

  private ViewGroupFinancialToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull GenericFinancialToolLayoutBinding bankAccountInclude,
      @NonNull MaterialCardView cardViewDl,
      @NonNull GenericFinancialToolLayoutBinding creditCardInclude, @NonNull View divider1,
      @NonNull View divider2,
      @NonNull GenericProfileSectionTitleBinding financialToolsTitleInclude,
      @NonNull LinearLayout llProFinancial, @NonNull ConstraintLayout mainContainer,
      @NonNull MaterialTextView txtFtInfo,
      @NonNull GenericFinancialToolLayoutBinding w9Include) {
    this.rootView = rootView;
    this.bankAccountInclude = bankAccountInclude;
    this.cardViewDl = cardViewDl;
    this.creditCardInclude = creditCardInclude;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.financialToolsTitleInclude = financialToolsTitleInclude;
    this.llProFinancial = llProFinancial;
    this.mainContainer = mainContainer;
    this.txtFtInfo = txtFtInfo;
    this.w9Include = w9Include;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupFinancialToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupFinancialToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params, and attachment happens afterwards through
    // addView. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_group_financial_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupFinancialToolsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order of the fields, and id is updated before each one, so a break leaves
    // the id of the first absent view for the error below.
    missingId: {
      id = R.id.bank_account_include;
      View bankAccountInclude = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountInclude == null) {
        break missingId;
      }
      // Each nested bind runs as soon as its include is found. So a missing child inside the bank
      // account include throws from GenericFinancialToolLayoutBinding before card_view_dl is even
      // checked.
      GenericFinancialToolLayoutBinding binding_bankAccountInclude = GenericFinancialToolLayoutBinding.bind(bankAccountInclude);

      id = R.id.card_view_dl;
      MaterialCardView cardViewDl = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDl == null) {
        break missingId;
      }

      id = R.id.credit_card_include;
      View creditCardInclude = ViewBindings.findChildViewById(rootView, id);
      if (creditCardInclude == null) {
        break missingId;
      }
      GenericFinancialToolLayoutBinding binding_creditCardInclude = GenericFinancialToolLayoutBinding.bind(creditCardInclude);

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.financial_tools_title_include;
      View financialToolsTitleInclude = ViewBindings.findChildViewById(rootView, id);
      if (financialToolsTitleInclude == null) {
        break missingId;
      }
      GenericProfileSectionTitleBinding binding_financialToolsTitleInclude = GenericProfileSectionTitleBinding.bind(financialToolsTitleInclude);

      id = R.id.ll_pro_financial;
      LinearLayout llProFinancial = ViewBindings.findChildViewById(rootView, id);
      if (llProFinancial == null) {
        break missingId;
      }

      // The root is taken by cast instead of searching its children, so no missing-id check
      // applies. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.txt_ft_info;
      MaterialTextView txtFtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtFtInfo == null) {
        break missingId;
      }

      id = R.id.w_9_include;
      View w9Include = ViewBindings.findChildViewById(rootView, id);
      if (w9Include == null) {
        break missingId;
      }
      GenericFinancialToolLayoutBinding binding_w9Include = GenericFinancialToolLayoutBinding.bind(w9Include);

      // rootView and mainContainer both receive the same ConstraintLayout.
      return new ViewGroupFinancialToolsBinding((ConstraintLayout) rootView, binding_bankAccountInclude,
          cardViewDl, binding_creditCardInclude, divider1, divider2, binding_financialToolsTitleInclude,
          llProFinancial, mainContainer, txtFtInfo, binding_w9Include);
    }
    // For example, if txt_ft_info is missing, every earlier lookup has succeeded and id still
    // holds R.id.txt_ft_info. The message then ends with its resource name, of the form
    // package:id/txt_ft_info, and w_9_include is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
