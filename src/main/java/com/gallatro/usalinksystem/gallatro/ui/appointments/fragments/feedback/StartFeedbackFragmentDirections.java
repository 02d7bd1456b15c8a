/*
 * Offers one static factory for the argument-free navigation action from the start feedback screen
 * to the questions review screen, keyed by its resource action id.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.feedback;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class StartFeedbackFragmentDirections {
  private StartFeedbackFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionStartFeedbackFragmentToQuestionsReviewFragment() {
    return new ActionOnlyNavDirections(R.id.action_StartFeedbackFragment_to_QuestionsReviewFragment);
  }
}
