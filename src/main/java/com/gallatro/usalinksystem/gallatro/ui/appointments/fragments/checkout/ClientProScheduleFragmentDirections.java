/*
 * Defines the one navigation action from the client schedule screen to the appointment-request
 * confirmation screen, created with a required selectedTime and an optional proId. The action
 * object keeps its arguments in a map and turns them into a Bundle in getArguments, using the keys
 * the confirmation screen reads: "selectedTime" as a long and "proId" as a string, which is null
 * when never set. The setters return the same object, so calls can be chained before the action is
 * passed to the navigator.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

import java.util.HashMap;

public class ClientProScheduleFragmentDirections {
  private ClientProScheduleFragmentDirections() {
  }

  @NonNull
  public static ActionClientProScheduleFragmentToAppointmentRequestConfirmFragment actionClientProScheduleFragmentToAppointmentRequestConfirmFragment(
      long selectedTime) {
    // Requiring selectedTime here means no action exists without it, which matches the receiving
    // side, where a missing selectedTime throws.
    return new ActionClientProScheduleFragmentToAppointmentRequestConfirmFragment(selectedTime);
  }

  public static class ActionClientProScheduleFragmentToAppointmentRequestConfirmFragment implements NavDirections {
    /**
     * Boxed argument values; proId is absent until setProId is called.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionClientProScheduleFragmentToAppointmentRequestConfirmFragment(long selectedTime) {
      this.arguments.put("selectedTime", selectedTime);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionClientProScheduleFragmentToAppointmentRequestConfirmFragment setSelectedTime(
        long selectedTime) {
      this.arguments.put("selectedTime", selectedTime);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionClientProScheduleFragmentToAppointmentRequestConfirmFragment setProId(
        @Nullable String proId) {
      this.arguments.put("proId", proId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("selectedTime")) {
        long selectedTime = (long) arguments.get("selectedTime");
        // Written as a long, which is the type the receiving side reads under this key.
        __result.putLong("selectedTime", selectedTime);
      }
      if (arguments.containsKey("proId")) {
        String proId = (String) arguments.get("proId");
        __result.putString("proId", proId);
      } else {
        // An unset proId is written as null, so the key is always present in the bundle.
        __result.putString("proId", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public long getSelectedTime() {
      return (long) arguments.get("selectedTime");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getProId() {
      return (String) arguments.get("proId");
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
      ActionClientProScheduleFragmentToAppointmentRequestConfirmFragment that = (ActionClientProScheduleFragmentToAppointmentRequestConfirmFragment) object;
      if (arguments.containsKey("selectedTime") != that.arguments.containsKey("selectedTime")) {
        return false;
      }
      if (getSelectedTime() != that.getSelectedTime()) {
        return false;
      }
      if (arguments.containsKey("proId") != that.arguments.containsKey("proId")) {
        return false;
      }
      if (getProId() != null ? !getProId().equals(that.getProId()) : that.getProId() != null) {
        return false;
      }
      // Both objects share this class's getActionId, so this check only repeats the class
      // comparison.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (int)(getSelectedTime() ^ (getSelectedTime() >>> 32));
      result = 31 * result + (getProId() != null ? getProId().hashCode() : 0);
      // Adds the action id last; for example, selectedTime 0 and proId null give 31 * (31 * (31 *
      // 1 + 0) + 0) + id = 29791 + id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionClientProScheduleFragmentToAppointmentRequestConfirmFragment(actionId=" + getActionId() + "){"
          + "selectedTime=" + getSelectedTime()
          + ", proId=" + getProId()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id from R that names this action in the navigation graph.
      return R.id.action_clientProScheduleFragment_to_appointmentRequestConfirmFragment;
    }
  }
}
