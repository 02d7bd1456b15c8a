/*
 * Lets the pro portfolio list open either the upload portfolio detail screen or the edit image
 * screen. Each method returns a new argument-free ActionOnlyNavDirections. The edit image screen
 * can also be reached from the upload detail screen through that screen's own action.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.portfolio;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class ProPortfolioListFragmentDirections {
  private ProPortfolioListFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionProPortfolioListFragmentToUploadPortfolioDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_proPortfolioListFragment_to_uploadPortfolioDetailFragment);
  }

  @NonNull
  public static NavDirections actionProPortfolioListFragmentToEditImageFragment() {
    return new ActionOnlyNavDirections(R.id.action_proPortfolioListFragment_to_editImageFragment);
  }
}
