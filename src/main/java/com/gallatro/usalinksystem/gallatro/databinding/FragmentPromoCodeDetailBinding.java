/*
 * Exposes the promo-code detail layout's views as typed final fields: a toolbar, title, date,
 * terms and restrictions texts, two buttons, and a footer and share area made of LinearLayouts.
 * Instances come from bind, called directly on an existing root or through the inflate overloads,
 * which inflate the layout and then call bind. bind resolves ten required views one at a time. It
 * throws a NullPointerException naming the first missing id, so no partially filled binding is
 * ever returned.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentPromoCodeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDeletePromoCode;

  @NonNull
  public final MaterialButton btnGoToBooking;

  @NonNull
  public final LinearLayout promoCodeDetailFooter;

  @NonNull
  public final LinearLayout promoShareBtn;

  @NonNull
  public final LinearLayout promoShareLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView txtPromoDate;

  @NonNull
  public final MaterialTextView txtPromoRestrictions;

  @NonNull
  public final MaterialTextView txtPromoTerms;

  @NonNull
  public final MaterialTextView txtPromoTitle;

  /**
   * Private, so bind is the only way to build an instance. Each argument has already passed its
   * null check there.
   */
  private FragmentPromoCodeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDeletePromoCode, @NonNull MaterialButton btnGoToBooking,
      @NonNull LinearLayout promoCodeDetailFooter, @NonNull LinearLayout promoShareBtn,
      @NonNull LinearLayout promoShareLayout, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView txtPromoDate, @NonNull MaterialTextView txtPromoRestrictions,
      @NonNull MaterialTextView txtPromoTerms, @NonNull MaterialTextView txtPromoTitle) {
    this.rootView = rootView;
    this.btnDeletePromoCode = btnDeletePromoCode;
    this.btnGoToBooking = btnGoToBooking;
    this.promoCodeDetailFooter = promoCodeDetailFooter;
    this.promoShareBtn = promoShareBtn;
    this.promoShareLayout = promoShareLayout;
    this.toolbar = toolbar;
    this.txtPromoDate = txtPromoDate;
    this.txtPromoRestrictions = txtPromoRestrictions;
    this.txtPromoTerms = txtPromoTerms;
    this.txtPromoTitle = txtPromoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, narrowed to ConstraintLayout by the cast in bind.
    return rootView;
  }

  @NonNull
  public static FragmentPromoCodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoCodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate itself. The root is added by hand below only when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_promo_code_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoCodeDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order the fields are declared, and id is overwritten before each one. A
    // break therefore always leaves id equal to the view that was not found. For example, with
    // both buttons present and promo_code_detail_footer absent, the thrown message names
    // promo_code_detail_footer.
    missingId: {
      id = R.id.btn_delete_promo_code;
      MaterialButton btnDeletePromoCode = ViewBindings.findChildViewById(rootView, id);
      if (btnDeletePromoCode == null) {
        break missingId;
      }

      id = R.id.btn_go_to_booking;
      MaterialButton btnGoToBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToBooking == null) {
        break missingId;
      }

      id = R.id.promo_code_detail_footer;
      LinearLayout promoCodeDetailFooter = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeDetailFooter == null) {
        break missingId;
      }

      id = R.id.promo_share_btn;
      LinearLayout promoShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (promoShareBtn == null) {
        break missingId;
      }

      id = R.id.promo_share_layout;
      LinearLayout promoShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoShareLayout == null) {
        break missingId;
      }

      // R.id.toolbar is shared with other layouts in this package. Only views under this rootView
      // are searched, so the match is this layout's toolbar.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_promo_date;
      MaterialTextView txtPromoDate = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoDate == null) {
        break missingId;
      }

      id = R.id.txt_promo_restrictions;
      MaterialTextView txtPromoRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoRestrictions == null) {
        break missingId;
      }

      id = R.id.txt_promo_terms;
      MaterialTextView txtPromoTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoTerms == null) {
        break missingId;
      }

      id = R.id.txt_promo_title;
      MaterialTextView txtPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoTitle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root passed to bind is not a
      // ConstraintLayout, even though all ten children were found.
      return new FragmentPromoCodeDetailBinding((ConstraintLayout) rootView, btnDeletePromoCode,
          btnGoToBooking, promoCodeDetailFooter, promoShareBtn, promoShareLayout, toolbar,
          txtPromoDate, txtPromoRestrictions, txtPromoTerms, txtPromoTitle);
    }
    // Reached only after a break, never after the return above. getResourceName converts the
    // stored id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
