/*
 * Maps the fragment_gift_cards layout to typed, non-null references, so callers reach its toolbar,
 * buttons, texts, divider and embedded gift card item without doing their own lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind fetches every required child in
 * a fixed order and either returns a finished holder or throws, naming the first view it could not
 * find. The nested gift card item is wrapped in its own binding, so its children are reached
 * through giftCardItem.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine;

public final class FragmentGiftCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout addGiftCardBtn;

  @NonNull
  public final MaterialButton btnStartBooking;

  @NonNull
  public final MaterialTextView buyGiftCardBtn;

  @NonNull
  public final MSDividerLine footerDivider;

  /**
   * Holds a binding over the included item rather than a raw view; bind builds it from the view
   * found under gift_card_item.
   */
  @NonNull
  public final GiftCardItemLayoutBinding giftCardItem;

  @NonNull
  public final MaterialTextView giftTime;

  @NonNull
  public final MaterialTextView proGiftCardPlusTxt;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentGiftCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout addGiftCardBtn, @NonNull MaterialButton btnStartBooking,
      @NonNull MaterialTextView buyGiftCardBtn, @NonNull MSDividerLine footerDivider,
      @NonNull GiftCardItemLayoutBinding giftCardItem, @NonNull MaterialTextView giftTime,
      @NonNull MaterialTextView proGiftCardPlusTxt, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addGiftCardBtn = addGiftCardBtn;
    this.btnStartBooking = btnStartBooking;
    this.buyGiftCardBtn = buyGiftCardBtn;
    this.footerDivider = footerDivider;
    this.giftCardItem = giftCardItem;
    this.giftTime = giftTime;
    this.proGiftCardPlusTxt = proGiftCardPlusTxt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree: with no parent, the inflater has no layout params to apply and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater uses parent only to derive layout params; addView below does
    // the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gift_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftCardsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails it still holds the id of the missing
    // view for the message after the block.
    int id;
    missingId: {
      id = R.id.add_gift_card_btn;
      RelativeLayout addGiftCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (addGiftCardBtn == null) {
        // Leaving the labeled block skips the remaining lookups and the constructor and goes
        // straight to the error path.
        break missingId;
      }

      id = R.id.btn_start_booking;
      MaterialButton btnStartBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnStartBooking == null) {
        break missingId;
      }

      id = R.id.buy_gift_card_btn;
      MaterialTextView buyGiftCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyGiftCardBtn == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      MSDividerLine footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.gift_card_item;
      View giftCardItem = ViewBindings.findChildViewById(rootView, id);
      if (giftCardItem == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children, and it can throw for them
      // before gift_time is ever looked up.
      GiftCardItemLayoutBinding binding_giftCardItem = GiftCardItemLayoutBinding.bind(giftCardItem);

      id = R.id.gift_time;
      MaterialTextView giftTime = ViewBindings.findChildViewById(rootView, id);
      if (giftTime == null) {
        break missingId;
      }

      id = R.id.pro_gift_card_plus_txt;
      MaterialTextView proGiftCardPlusTxt = ViewBindings.findChildViewById(rootView, id);
      if (proGiftCardPlusTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentGiftCardsBinding((ConstraintLayout) rootView, addGiftCardBtn,
          btnStartBooking, buyGiftCardBtn, footerDivider, binding_giftCardItem, giftTime,
          proGiftCardPlusTxt, toolbar);
    }
    // For example, if footer_divider is absent, id holds R.id.footer_divider and getResourceName
    // returns its package:id/footer_divider form, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
