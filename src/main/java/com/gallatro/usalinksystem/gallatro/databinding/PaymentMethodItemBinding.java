/*
 * Gives typed access to the views of the payment_method_item layout, whose root is a
 * ConstraintLayout. inflate builds the layout, optionally adds it to a parent and passes the root
 * to bind; bind requires four children, reports the first absent one by resource name, and
 * otherwise builds the instance through the private constructor.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class PaymentMethodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView cardTitle;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final ImageView imgItemDefault;

  @NonNull
  public final MaterialTextView textViewCardExpiration;

  private PaymentMethodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView cardTitle, @NonNull ImageView imgItem,
      @NonNull ImageView imgItemDefault, @NonNull MaterialTextView textViewCardExpiration) {
    this.rootView = rootView;
    this.cardTitle = cardTitle;
    this.imgItem = imgItem;
    this.imgItemDefault = imgItemDefault;
    this.textViewCardExpiration = textViewCardExpiration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.payment_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order; with several views absent, only the first one in this order is
    // reported.
    missingId: {
      id = R.id.card_title;
      // The generic lookup result is cast at this assignment, so a view with this id but another
      // class throws ClassCastException instead of counting as missing.
      MaterialTextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.img_item;
      // imgItem and imgItemDefault use separate ids and both are required, so a layout with only
      // one of them fails at bind.
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.img_item_default;
      ImageView imgItemDefault = ViewBindings.findChildViewById(rootView, id);
      if (imgItemDefault == null) {
        break missingId;
      }

      id = R.id.text_view_card_expiration;
      MaterialTextView textViewCardExpiration = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardExpiration == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new PaymentMethodItemBinding((ConstraintLayout) rootView, cardTitle, imgItem,
          imgItemDefault, textViewCardExpiration);
    }
    // Example: with img_item_default absent, card_title and img_item are found, id holds
    // R.id.img_item_default at the break, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
