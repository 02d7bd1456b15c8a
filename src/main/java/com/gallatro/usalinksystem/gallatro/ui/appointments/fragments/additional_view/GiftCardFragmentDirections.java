/*
 * Exposes one navigation action, with no arguments, from the gift-card dialog to the add-gift-card
 * screen by wrapping its resource id in an ActionOnlyNavDirections.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class GiftCardFragmentDirections {
  private GiftCardFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGiftCardDialogToAddGiftCardFragment() {
    return new ActionOnlyNavDirections(R.id.action_giftCardDialog_to_addGiftCardFragment);
  }
}
