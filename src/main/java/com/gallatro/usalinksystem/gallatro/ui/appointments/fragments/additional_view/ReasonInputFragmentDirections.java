/*
 * Builds the navigation action from the reason-input screen to an appointment item screen,
 * carrying a required String appointment id under "appt_id". The static factory and setApptId both
 * reject null. getArguments copies the id into the Bundle handed to the destination, and
 * getActionId supplies the action's resource id. equals and hashCode both cover the id and the
 * action id.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

import java.util.HashMap;

public class ReasonInputFragmentDirections {
  private ReasonInputFragmentDirections() {
  }

  @NonNull
  public static ActionReasonInputFragmentToAppointmentItemFragment actionReasonInputFragmentToAppointmentItemFragment(
      @NonNull String apptId) {
    return new ActionReasonInputFragmentToAppointmentItemFragment(apptId);
  }

  public static class ActionReasonInputFragmentToAppointmentItemFragment implements NavDirections {
    /**
     * Holds the "appt_id" value; the constructor always puts it, so the key is present in every
     * instance.
     */
    private final HashMap arguments = new HashMap();

    private ActionReasonInputFragmentToAppointmentItemFragment(@NonNull String apptId) {
      if (apptId == null) {
        throw new IllegalArgumentException("Argument \"appt_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("appt_id", apptId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionReasonInputFragmentToAppointmentItemFragment setApptId(@NonNull String apptId) {
      // Keeps the constructor's guarantee after creation: the id can be replaced but never set to
      // null.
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
      // The id is written only when its key exists, which the constructor makes true for every
      // instance.
      if (arguments.containsKey("appt_id")) {
        String apptId = (String) arguments.get("appt_id");
        __result.putString("appt_id", apptId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_ReasonInputFragment_to_AppointmentItemFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getApptId() {
      return (String) arguments.get("appt_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionReasonInputFragmentToAppointmentItemFragment that = (ActionReasonInputFragmentToAppointmentItemFragment) object;
      if (arguments.containsKey("appt_id") != that.arguments.containsKey("appt_id")) {
        return false;
      }
      if (getApptId() != null ? !getApptId().equals(that.getApptId()) : that.getApptId() != null) {
        return false;
      }
      // Both actions are of the same class here, so they match when their ids are equal and their
      // action ids agree.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getApptId() != null ? getApptId().hashCode() : 0);
      // Example: an id whose hash is h gives 31 * (31 * 1 + h) + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionReasonInputFragmentToAppointmentItemFragment(actionId=" + getActionId() + "){"
          + "apptId=" + getApptId()
          + "}";
    }
  }
}
