/*
 * Takes the upload portfolio detail screen to the edit image screen with its own action id,
 * separate from the list screen's action to the same destination. No arguments are carried.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.portfolio;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class UploadPortfolioDetailFragmentDirections {
  private UploadPortfolioDetailFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionUploadPortfolioDetailFragmentToEditImageFragment() {
    return new ActionOnlyNavDirections(R.id.action_uploadPortfolioDetailFragment_to_editImageFragment);
  }
}
