/*
 * Supplies the single argument-free action that moves from adding a promo code to that code's
 * detail screen.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.promo_code;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class AddPromoCodeFragmentDirections {
  private AddPromoCodeFragmentDirections() {
  }

  public static NavDirections actionAddPromoCodeFragmentToPromoCodeDetailFragment() {
    // No arguments are passed, so the detail screen gets an empty bundle.
    return new ActionOnlyNavDirections(R.id.action_addPromoCodeFragment_to_promoCodeDetailFragment);
  }
}
