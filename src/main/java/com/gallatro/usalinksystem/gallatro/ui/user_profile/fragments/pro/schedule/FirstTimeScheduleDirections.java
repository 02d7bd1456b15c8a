/*
 * Sends the first time schedule screen on to the edit master screen, using one argument-free
 * ActionOnlyNavDirections built fresh on each call.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.schedule;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class FirstTimeScheduleDirections {
  private FirstTimeScheduleDirections() {
  }

  @NonNull
  public static NavDirections actionFirstTimeScheduleToEditMasterFragment() {
    return new ActionOnlyNavDirections(R.id.action_FirstTimeSchedule_to_EditMasterFragment);
  }
}
