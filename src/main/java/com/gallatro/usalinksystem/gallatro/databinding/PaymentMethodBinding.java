/*
 * Gives typed access to the views of the payment_method layout, whose root is a ConstraintLayout.
 * inflate builds the layout, optionally adds it to a parent and passes the root to bind; bind
 * looks up eight required children in a fixed order, stops at the first absent one and reports its
 * resource name, and otherwise passes them all to the private constructor. Because of those
 * checks, every public field is non-null once an instance exists, and instances can be made no
 * other way.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class PaymentMethodBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(); its type matches the cast bind applies to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonEditPm;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final MaterialTextView textView5;

  @NonNull
  public final MaterialTextView textViewCardBrand;

  @NonNull
  public final MaterialTextView textViewCardExpiration;

  @NonNull
  public final MaterialTextView textViewCardNumber;

  @NonNull
  public final MaterialCardView viewNoPm;

  private PaymentMethodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonEditPm,
      @NonNull ConstraintLayout layout1, @NonNull LinearLayout layoutCard,
      @NonNull MaterialTextView textView5, @NonNull MaterialTextView textViewCardBrand,
      @NonNull MaterialTextView textViewCardExpiration, @NonNull MaterialTextView textViewCardNumber,
      @NonNull MaterialCardView viewNoPm) {
    this.rootView = rootView;
    this.buttonEditPm = buttonEditPm;
    this.layout1 = layout1;
    this.layoutCard = layoutCard;
    this.textView5 = textView5;
    this.textViewCardBrand = textViewCardBrand;
    this.textViewCardExpiration = textViewCardExpiration;
    this.textViewCardNumber = textViewCardNumber;
    this.viewNoPm = viewNoPm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to resolve against, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; attaching is done
    // by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // The order of these lookups decides which id is reported when several views are absent: only
    // the first in this order ever reaches the message.
    missingId: {
      id = R.id.button_edit_pm;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and the generic result is cast to ImageView at this assignment, so a view of another class
      // with this id throws ClassCastException.
      ImageView buttonEditPm = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditPm == null) {
        break missingId;
      }

      id = R.id.layout1;
      // Because the root itself is not searched, layout1 is always a ConstraintLayout nested below
      // the root, never the root.
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_card;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.text_view5;
      MaterialTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.text_view_card_brand;
      MaterialTextView textViewCardBrand = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardBrand == null) {
        break missingId;
      }

      id = R.id.text_view_card_expiration;
      MaterialTextView textViewCardExpiration = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardExpiration == null) {
        break missingId;
      }

      id = R.id.text_view_card_number;
      MaterialTextView textViewCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardNumber == null) {
        break missingId;
      }

      id = R.id.view_no_pm;
      // Checked last, so when only this view is absent all seven earlier lookups have already
      // succeeded and the message names view_no_pm.
      MaterialCardView viewNoPm = ViewBindings.findChildViewById(rootView, id);
      if (viewNoPm == null) {
        break missingId;
      }

      // The root cast runs only after every child lookup succeeds; a root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new PaymentMethodBinding((ConstraintLayout) rootView, buttonEditPm, layout1, layoutCard,
          textView5, textViewCardBrand, textViewCardExpiration, textViewCardNumber, viewNoPm);
    }
    // getResourceName returns the package:type/entry form of the id, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
