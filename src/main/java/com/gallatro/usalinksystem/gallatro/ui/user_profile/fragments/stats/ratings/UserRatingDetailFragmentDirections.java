/*
 * Builds navigation actions from the rating detail screen. The local action to the all-ratings
 * screen is a NavDirections with an optional destId, held in a map and written into the argument
 * bundle when the navigator asks for it. The shared ratings and service actions are forwarded to
 * ProfileStatsDirections.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.ratings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.ProfileStatsDirections;
import com.gallatro.usalinksystem.gallatro.R;

import java.util.HashMap;

public class UserRatingDetailFragmentDirections {
  private UserRatingDetailFragmentDirections() {
  }

  public static ActionUserRatingDetailFragmentToRatingsAllFragment actionUserRatingDetailFragmentToRatingsAllFragment(
      ) {
    // Starts with an empty map; callers chain setDestId to fill it before passing the object to
    // the navigator.
    return new ActionUserRatingDetailFragmentToRatingsAllFragment();
  }

  public static ProfileStatsDirections.ActionGlobalRatingsAllFragment actionGlobalRatingsAllFragment() {
    return ProfileStatsDirections.actionGlobalRatingsAllFragment();
  }

  public static NavDirections actionToService() {
    return ProfileStatsDirections.actionToService();
  }

  public static class ActionUserRatingDetailFragmentToRatingsAllFragment implements NavDirections {
    /**
     * destId is stored boxed and only turned into a Bundle inside getArguments.
     */
    private final HashMap arguments = new HashMap();

    private ActionUserRatingDetailFragmentToRatingsAllFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionUserRatingDetailFragmentToRatingsAllFragment setDestId(int destId) {
      // Returns this, so the action can be built and configured in one expression.
      this.arguments.put("destId", destId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("destId")) {
        int destId = (int) arguments.get("destId");
        __result.putInt("destId", destId);
      } else {
        // Without setDestId, the bundle still carries destId as 0, matching the default used by
        // RatingsAllFragmentArgs.
        __result.putInt("destId", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_userRatingDetailFragment_to_ratingsAllFragment;
    }

    @SuppressWarnings("unchecked")
    public int getDestId() {
      // Unboxes the stored value, so it needs setDestId to have been called first, unlike
      // getArguments, which substitutes 0.
      return (int) arguments.get("destId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionUserRatingDetailFragmentToRatingsAllFragment that = (ActionUserRatingDetailFragmentToRatingsAllFragment) object;
      // Key presence is compared first, so an unset action never equals one set explicitly to 0.
      if (arguments.containsKey("destId") != that.arguments.containsKey("destId")) {
        return false;
      }
      if (getDestId() != that.getDestId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getDestId();
      // Combines destId and the action id: for destId 2 the result is (31 + 2) * 31 + actionId,
      // which is 1023 plus the id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id so that log output tells apart actions with the same destId.
      return "ActionUserRatingDetailFragmentToRatingsAllFragment(actionId=" + getActionId() + "){"
          + "destId=" + getDestId()
          + "}";
    }
  }
}
