/*
 * Supplies the navigation steps out of the trending screen, toward comments or the look book. Each
 * static method wraps one action id in a new ActionOnlyNavDirections that carries an empty
 * argument bundle.
 */
package com.gallatro.usalinksystem.gallatro.ui.trending.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class TrendingFragmentDirections {
  /**
   * Private, so the class is used only through its static methods and never instantiated.
   */
  private TrendingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDirectionTrendingToCommentsFragment() {
    return new ActionOnlyNavDirections(R.id.action_direction_trending_to_commentsFragment);
  }

  @NonNull
  public static NavDirections actionDirectionTrendingToLookBookFragment() {
    return new ActionOnlyNavDirections(R.id.action_direction_trending_to_lookBookFragment);
  }
}
