/*
 * Offers one static factory for the argument-free navigation action from the questions review
 * screen to the review done screen, keyed by its resource action id.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.feedback;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class QuestionsReviewFragmentDirections {
  private QuestionsReviewFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionQuestionsReviewFragmentToReviewDoneFragment() {
    return new ActionOnlyNavDirections(R.id.action_QuestionsReviewFragment_to_ReviewDoneFragment);
  }
}
