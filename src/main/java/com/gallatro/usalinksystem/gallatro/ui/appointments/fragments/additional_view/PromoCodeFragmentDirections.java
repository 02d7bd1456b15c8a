/*
 * Exposes one navigation action, with no arguments, from the promo code screen to the
 * add-promo-code screen by wrapping its resource id in an ActionOnlyNavDirections.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class PromoCodeFragmentDirections {
  private PromoCodeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPromoCodeFragmentToAddPromoCodeFragment() {
    return new ActionOnlyNavDirections(R.id.action_PromoCodeFragment_to_AddPromoCodeFragment);
  }
}
