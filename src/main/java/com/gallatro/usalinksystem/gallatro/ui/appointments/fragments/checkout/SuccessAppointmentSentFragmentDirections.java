/*
 * Builds the navigation actions that leave the appointment-sent success screen: one to location
 * details carrying an optional bookingId and an isNewOrder flag, and one to order details with no
 * arguments. The location action collects values through chained setters into a map. getArguments
 * then writes both keys on every call, using null and false for values that were never set. equals
 * and hashCode include the action id, so actions to different destinations do not compare equal.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

import java.util.HashMap;

public class SuccessAppointmentSentFragmentDirections {
  private SuccessAppointmentSentFragmentDirections() {
  }

  @NonNull
  public static ActionSuccessAppointmentSentFragmentToLocationDetailsFragment actionSuccessAppointmentSentFragmentToLocationDetailsFragment(
      ) {
    // Returns a fresh action with no arguments set; unset values are filled in only when
    // getArguments is called.
    return new ActionSuccessAppointmentSentFragmentToLocationDetailsFragment();
  }

  @NonNull
  public static NavDirections actionSuccessAppointmentSentFragmentToOrderDetailsFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_successAppointmentSentFragment_to_orderDetailsFragment);
  }

  public static class ActionSuccessAppointmentSentFragmentToLocationDetailsFragment implements NavDirections {
    /**
     * Starts empty; a key appears only after its setter runs, and that presence matters in equals.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSuccessAppointmentSentFragmentToLocationDetailsFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSuccessAppointmentSentFragmentToLocationDetailsFragment setBookingId(
        @Nullable String bookingId) {
      this.arguments.put("bookingId", bookingId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionSuccessAppointmentSentFragmentToLocationDetailsFragment setIsNewOrder(
        boolean isNewOrder) {
      // Stored as a boxed Boolean, which getIsNewOrder unboxes.
      this.arguments.put("isNewOrder", isNewOrder);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("bookingId")) {
        String bookingId = (String) arguments.get("bookingId");
        __result.putString("bookingId", bookingId);
      } else {
        // An unset bookingId is sent as null, so the destination always finds the key.
        __result.putString("bookingId", null);
      }
      if (arguments.containsKey("isNewOrder")) {
        boolean isNewOrder = (boolean) arguments.get("isNewOrder");
        __result.putBoolean("isNewOrder", isNewOrder);
      } else {
        // The default sent when the flag was never set is false.
        __result.putBoolean("isNewOrder", false);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getBookingId() {
      return (String) arguments.get("bookingId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsNewOrder() {
      // This getter has no default; it reads only the value stored by setIsNewOrder, so the setter
      // must run before it.
      return (boolean) arguments.get("isNewOrder");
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
      ActionSuccessAppointmentSentFragmentToLocationDetailsFragment that = (ActionSuccessAppointmentSentFragmentToLocationDetailsFragment) object;
      if (arguments.containsKey("bookingId") != that.arguments.containsKey("bookingId")) {
        return false;
      }
      if (getBookingId() != null ? !getBookingId().equals(that.getBookingId()) : that.getBookingId() != null) {
        return false;
      }
      // Checks presence before the value, so an unset flag and an explicit false make two actions
      // unequal, even though both send false.
      if (arguments.containsKey("isNewOrder") != that.arguments.containsKey("isNewOrder")) {
        return false;
      }
      if (getIsNewOrder() != that.getIsNewOrder()) {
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
      result = 31 * result + (getBookingId() != null ? getBookingId().hashCode() : 0);
      // true adds 1 and false adds 0; for example, bookingId null and true give 31 * (31 * 1 + 0)
      // + 1 = 962 before the action id is combined.
      result = 31 * result + (getIsNewOrder() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSuccessAppointmentSentFragmentToLocationDetailsFragment(actionId=" + getActionId() + "){"
          + "bookingId=" + getBookingId()
          + ", isNewOrder=" + getIsNewOrder()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id from R that names this action in the navigation graph.
      return R.id.action_successAppointmentSentFragment_to_locationDetailsFragment;
    }
  }
}
