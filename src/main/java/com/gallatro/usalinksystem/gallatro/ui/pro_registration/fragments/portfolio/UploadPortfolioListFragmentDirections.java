/*
 * Supplies the two navigation actions that leave the portfolio list screen. Each factory returns a
 * new ActionOnlyNavDirections built from one resource action id and carrying no arguments.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.portfolio;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class UploadPortfolioListFragmentDirections {
  private UploadPortfolioListFragmentDirections() {
  }

  public static NavDirections actionUploadPortfolioListFragmentToUploadPortfolioDetailFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_uploadPortfolioListFragment_to_uploadPortfolioDetailFragment);
  }

  public static NavDirections actionUploadPortfolioListFragmentToEditImageFragment() {
    return new ActionOnlyNavDirections(R.id.action_uploadPortfolioListFragment_to_editImageFragment);
  }
}
