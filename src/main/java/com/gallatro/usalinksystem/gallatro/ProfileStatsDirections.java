package com.gallatro.usalinksystem.gallatro;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Global actions of the profile_stats graph, shared by every stats screen (their Directions
 * classes delegate here).
 */
public class ProfileStatsDirections {
  private ProfileStatsDirections() {
  }

  @NonNull
  public static ActionGlobalRatingsAllFragment actionGlobalRatingsAllFragment() {
    return new ActionGlobalRatingsAllFragment();
  }

  @NonNull
  public static NavDirections actionToService() {
    return new ActionOnlyNavDirections(R.id.action_to_service);
  }

  /**
   * Opens the ratings list; its one argument "destId" is sent as 0.
   */
  public static class ActionGlobalRatingsAllFragment implements NavDirections {
    private ActionGlobalRatingsAllFragment() {
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      __result.putInt("destId", 0);
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_ratingsAllFragment;
    }
  }
}
