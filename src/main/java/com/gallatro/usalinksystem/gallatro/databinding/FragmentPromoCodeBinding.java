/*
 * Gives typed access to the promo-code screen's views: a toolbar, a LinearLayout row for adding a
 * code, a RadioGroup and a LinearLayout for the codes, a nested ConstraintLayout with subtotal,
 * discount and total texts, three divider views and four further text views. Both inflate
 * overloads funnel into bind, which can also be called on an already inflated root. bind looks up
 * fifteen child views in a fixed order. On the first absent view it throws a NullPointerException
 * carrying that view's resource name. Because the constructor is reachable only after all lookups
 * succeed, every field of a returned instance is non-null.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentPromoCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAddNewPromoCode;

  @NonNull
  public final ConstraintLayout clTotals;

  /**
   * Typed as a plain View, so the layout may use any view class for this divider and the lookup
   * still succeeds; the same holds for divider2 and divider3.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final RadioGroup groupPromoCodes;

  @NonNull
  public final LinearLayout llPromoCodes;

  @NonNull
  public final MaterialTextView textDiscount;

  @NonNull
  public final MaterialTextView textSubtotal;

  @NonNull
  public final MaterialTextView textTotal;

  @NonNull
  public final MaterialTextView textView1;

  @NonNull
  public final MaterialTextView textView2;

  @NonNull
  public final MaterialTextView textView3;

  @NonNull
  public final MaterialTextView textView4;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Arguments are
   * stored as given, in the same order as the lookups.
   */
  private FragmentPromoCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAddNewPromoCode, @NonNull ConstraintLayout clTotals,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull RadioGroup groupPromoCodes, @NonNull LinearLayout llPromoCodes,
      @NonNull MaterialTextView textDiscount, @NonNull MaterialTextView textSubtotal,
      @NonNull MaterialTextView textTotal, @NonNull MaterialTextView textView1,
      @NonNull MaterialTextView textView2, @NonNull MaterialTextView textView3,
      @NonNull MaterialTextView textView4, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnAddNewPromoCode = btnAddNewPromoCode;
    this.clTotals = clTotals;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.groupPromoCodes = groupPromoCodes;
    this.llPromoCodes = llPromoCodes;
    this.textDiscount = textDiscount;
    this.textSubtotal = textSubtotal;
    this.textTotal = textTotal;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches afterwards with addView. A null parent combined with
    // attachToParent true therefore throws at addView.
    View root = inflater.inflate(R.layout.fragment_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code below while id
    // still holds the failing id. For example, if textView2 is missing, the jump happens with id
    // set to R.id.text_view2, and textView3, textView4 and toolbar are never looked up.
    missingId: {
      id = R.id.btn_add_new_promo_code;
      LinearLayout btnAddNewPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewPromoCode == null) {
        break missingId;
      }

      id = R.id.cl_totals;
      // A view found under this id that is not a ConstraintLayout fails with a ClassCastException
      // at this assignment. In that case the null check below is never reached.
      ConstraintLayout clTotals = ViewBindings.findChildViewById(rootView, id);
      if (clTotals == null) {
        break missingId;
      }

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

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.group_promo_codes;
      RadioGroup groupPromoCodes = ViewBindings.findChildViewById(rootView, id);
      if (groupPromoCodes == null) {
        break missingId;
      }

      id = R.id.ll_promo_codes;
      LinearLayout llPromoCodes = ViewBindings.findChildViewById(rootView, id);
      if (llPromoCodes == null) {
        break missingId;
      }

      id = R.id.text_discount;
      MaterialTextView textDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textDiscount == null) {
        break missingId;
      }

      id = R.id.text_subtotal;
      MaterialTextView textSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (textSubtotal == null) {
        break missingId;
      }

      id = R.id.text_total;
      MaterialTextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      id = R.id.text_view1;
      MaterialTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view2;
      MaterialTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view3;
      MaterialTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_view4;
      MaterialTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Other bindings in this package also look up R.id.toolbar. Each lookup is confined to the
      // root passed in, so the shared name causes no clash between layouts.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Otherwise this cast throws a
      // ClassCastException after all fifteen lookups have succeeded.
      return new FragmentPromoCodeBinding((ConstraintLayout) rootView, btnAddNewPromoCode, clTotals,
          divider1, divider2, divider3, groupPromoCodes, llPromoCodes, textDiscount, textSubtotal,
          textTotal, textView1, textView2, textView3, textView4, toolbar);
    }
    // The message uses the resource name rather than the raw integer, so a missing text_view4
    // reports its package:id/text_view4 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
