/*
 * Supplies the two navigation actions that leave the portfolio detail screen. Each static factory
 * wraps one resource action id in an ActionOnlyNavDirections, which carries no arguments and is
 * ready for a NavController navigate call.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.portfolio;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class UploadPortfolioDetailFragmentDirections {
  /**
   * Not instantiable; only the static factories are used.
   */
  private UploadPortfolioDetailFragmentDirections() {
  }

  public static NavDirections actionUploadPortfolioDetailFragmentToUploadPortfolioListFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_uploadPortfolioDetailFragment_to_uploadPortfolioListFragment);
  }

  public static NavDirections actionUploadPortfolioDetailFragmentToEditImageFragment() {
    return new ActionOnlyNavDirections(R.id.action_uploadPortfolioDetailFragment_to_editImageFragment);
  }
}
