/*
 * Gives typed access to the gift_card_item_layout views: a LinearLayout root and three
 * MaterialTextViews for giftTotal, logoFirst and logoSecond. The inflate overloads inflate the
 * resource and call bind, and bind can also wrap a tree that is already inflated. It fails with a
 * NullPointerException naming the first absent ID.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class GiftCardItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView giftTotal;

  @NonNull
  public final MaterialTextView logoFirst;

  @NonNull
  public final MaterialTextView logoSecond;

  private GiftCardItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView giftTotal, @NonNull MaterialTextView logoFirst,
      @NonNull MaterialTextView logoSecond) {
    this.rootView = rootView;
    this.giftTotal = giftTotal;
    this.logoFirst = logoFirst;
    this.logoSecond = logoSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params; attaching is left to the explicit
    // addView below so the returned view is the item root.
    View root = inflater.inflate(R.layout.gift_card_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in the order gift_total, logo_first, logo_second, each recording its
    // ID in id first, so the error names the earliest missing view even when several are missing.
    missingId: {
      id = R.id.gift_total;
      MaterialTextView giftTotal = ViewBindings.findChildViewById(rootView, id);
      if (giftTotal == null) {
        break missingId;
      }

      id = R.id.logo_first;
      MaterialTextView logoFirst = ViewBindings.findChildViewById(rootView, id);
      if (logoFirst == null) {
        break missingId;
      }

      id = R.id.logo_second;
      MaterialTextView logoSecond = ViewBindings.findChildViewById(rootView, id);
      if (logoSecond == null) {
        break missingId;
      }

      return new GiftCardItemLayoutBinding((LinearLayout) rootView, giftTotal, logoFirst,
          logoSecond);
    }
    // getResourceName converts the recorded ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
