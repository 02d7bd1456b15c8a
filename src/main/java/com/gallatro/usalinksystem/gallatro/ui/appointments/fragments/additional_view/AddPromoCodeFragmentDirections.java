/*
 * Supplies the navigation action, with no arguments, from the promo code entry screen to the promo
 * code screen, identified only by its action id.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class AddPromoCodeFragmentDirections {
  private AddPromoCodeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAddPromoCodeFragmentToPromoCodeFragment() {
    return new ActionOnlyNavDirections(R.id.action_AddPromoCodeFragment_to_PromoCodeFragment);
  }
}
