/*
 * Builds the navigation action from the review done screen to the appointment item screen, which
 * must carry a non-null appointment id under the argument key "appt_id". The static factory hands
 * the id to the action's private constructor, and setApptId can replace it later. Both reject null
 * with IllegalArgumentException because the NonNull annotation is not checked at runtime.
 * Navigation reads the action id and the Bundle from getArguments to reach the destination.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.feedback;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

import java.util.HashMap;

public class ReviewDoneFragmentDirections {
  private ReviewDoneFragmentDirections() {
  }

  @NonNull
  public static ActionReviewDoneFragmentToAppointmentItemFragment actionReviewDoneFragmentToAppointmentItemFragment(
      @NonNull String apptId) {
    return new ActionReviewDoneFragmentToAppointmentItemFragment(apptId);
  }

  public static class ActionReviewDoneFragmentToAppointmentItemFragment implements NavDirections {
    /**
     * Holds only "appt_id", which the constructor always sets, so getApptId never meets a missing
     * key.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionReviewDoneFragmentToAppointmentItemFragment(@NonNull String apptId) {
      if (apptId == null) {
        throw new IllegalArgumentException("Argument \"appt_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("appt_id", apptId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionReviewDoneFragmentToAppointmentItemFragment setApptId(@NonNull String apptId) {
      if (apptId == null) {
        throw new IllegalArgumentException("Argument \"appt_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("appt_id", apptId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true, since construction stores the id; it is written as a String under the same
      // key the destination reads.
      if (arguments.containsKey("appt_id")) {
        String apptId = (String) arguments.get("appt_id");
        __result.putString("appt_id", apptId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_ReviewDoneFragment_to_AppointmentItemFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getApptId() {
      return (String) arguments.get("appt_id");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionReviewDoneFragmentToAppointmentItemFragment that = (ActionReviewDoneFragmentToAppointmentItemFragment) object;
      if (arguments.containsKey("appt_id") != that.arguments.containsKey("appt_id")) {
        return false;
      }
      if (getApptId() != null ? !getApptId().equals(that.getApptId()) : that.getApptId() != null) {
        return false;
      }
      // Two actions are equal only when both the appointment id and the action resource id match.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getApptId() != null ? getApptId().hashCode() : 0);
      // The action id is mixed into the hash, matching its part in equals; for an id with hash h
      // the result is 31 * (31 + h) + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionReviewDoneFragmentToAppointmentItemFragment(actionId=" + getActionId() + "){"
          + "apptId=" + getApptId()
          + "}";
    }
  }
}
