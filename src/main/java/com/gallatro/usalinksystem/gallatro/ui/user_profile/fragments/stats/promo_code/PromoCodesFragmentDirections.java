/*
 * Static factories for the two argument-free actions that lead from the promo code list to a
 * code's detail screen or to the add-code screen.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.promo_code;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class PromoCodesFragmentDirections {
  private PromoCodesFragmentDirections() {
  }

  public static NavDirections actionPromoCodesFragmentToPromoCodeDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_promoCodesFragment_to_promoCodeDetailFragment);
  }

  public static NavDirections actionPromoCodesFragmentToAddPromoCodeFragment() {
    // Wraps only the action id; any data the add screen needs must travel by another route.
    return new ActionOnlyNavDirections(R.id.action_promoCodesFragment_to_addPromoCodeFragment);
  }
}
