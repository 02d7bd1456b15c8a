/*
 * Binds the discounts layout into typed fields. inflate builds the tree from
 * R.layout.view_group_discounts and passes the root to bind, which finds each required child by id
 * and wraps each included sub-layout in its own binding class. The root must be a
 * ConstraintLayout, and every id must be present, or bind throws before any object is built. Three
 * fields share ViewGroupDiscountItemBinding, so the item views are bound alike and differ only by
 * which field holds them.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewGroupDiscountsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewDl;

  @NonNull
  public final GenericProfileSectionTitleBinding discountsTitleInclude;

  /**
   * The three item fields share one binding type, and each wraps a different included view that
   * bind finds under its own id.
   */
  @NonNull
  public final ViewGroupDiscountItemBinding viewGroupGiftCards;

  @NonNull
  public final ViewGroupDiscountItemBinding viewGroupHappyCredit;

  @NonNull
  public final ViewGroupDiscountItemBinding viewGroupPromoCode;

  private ViewGroupDiscountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewDl,
      @NonNull GenericProfileSectionTitleBinding discountsTitleInclude,
      @NonNull ViewGroupDiscountItemBinding viewGroupGiftCards,
      @NonNull ViewGroupDiscountItemBinding viewGroupHappyCredit,
      @NonNull ViewGroupDiscountItemBinding viewGroupPromoCode) {
    this.rootView = rootView;
    this.cardViewDl = cardViewDl;
    this.discountsTitleInclude = discountsTitleInclude;
    this.viewGroupGiftCards = viewGroupGiftCards;
    this.viewGroupHappyCredit = viewGroupHappyCredit;
    this.viewGroupPromoCode = viewGroupPromoCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added by hand below, so a given parent only
    // supplies the root's layout params. When attachToParent is true, parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.view_group_discounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupDiscountsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id naming the missing
    // view. The block ends normally only by returning a complete binding.
    missingId: {
      id = R.id.card_view_dl;
      MaterialCardView cardViewDl = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDl == null) {
        break missingId;
      }

      id = R.id.discounts_title_include;
      View discountsTitleInclude = ViewBindings.findChildViewById(rootView, id);
      if (discountsTitleInclude == null) {
        break missingId;
      }
      // The title binding's own bind checks the included layout's children and may throw its own
      // missing-id error first.
      GenericProfileSectionTitleBinding binding_discountsTitleInclude = GenericProfileSectionTitleBinding.bind(discountsTitleInclude);

      id = R.id.view_group_gift_cards;
      View viewGroupGiftCards = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupGiftCards == null) {
        break missingId;
      }
      ViewGroupDiscountItemBinding binding_viewGroupGiftCards = ViewGroupDiscountItemBinding.bind(viewGroupGiftCards);

      id = R.id.view_group_happy_credit;
      View viewGroupHappyCredit = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupHappyCredit == null) {
        break missingId;
      }
      ViewGroupDiscountItemBinding binding_viewGroupHappyCredit = ViewGroupDiscountItemBinding.bind(viewGroupHappyCredit);

      id = R.id.view_group_promo_code;
      View viewGroupPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupPromoCode == null) {
        break missingId;
      }
      ViewGroupDiscountItemBinding binding_viewGroupPromoCode = ViewGroupDiscountItemBinding.bind(viewGroupPromoCode);

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ViewGroupDiscountsBinding((ConstraintLayout) rootView, cardViewDl,
          binding_discountsTitleInclude, binding_viewGroupGiftCards, binding_viewGroupHappyCredit,
          binding_viewGroupPromoCode);
    }
    // This is reached only through a break. getResourceName turns the last id tried into a name of
    // the form package:id/entry, for example ending in view_group_promo_code when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
