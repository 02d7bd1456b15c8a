/*
 * Builds the navigation actions that leave the order details screen: one to the location details
 * screen carrying an optional bookingId and an isNewOrder flag, and one to the finish-booking
 * success destination with no arguments. The location action starts with nothing set. Its
 * getArguments fills each missing value with a default, null for bookingId and false for
 * isNewOrder, so the destination always receives both keys.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

import java.util.HashMap;

public class OrderDetailsFragmentDirections {
  private OrderDetailsFragmentDirections() {
  }

  @NonNull
  public static ActionOrderDetailsFragmentToLocationDetailsFragment actionOrderDetailsFragmentToLocationDetailsFragment(
      ) {
    return new ActionOrderDetailsFragmentToLocationDetailsFragment();
  }

  @NonNull
  public static NavDirections actionOrderDetailsFragmentToFinishBookingFullSuccess(
      ) {
    return new ActionOnlyNavDirections(R.id.action_orderDetailsFragment_to_finishBookingFullSuccess);
  }

  public static class ActionOrderDetailsFragmentToLocationDetailsFragment implements NavDirections {
    /**
     * Starts empty and holds only what the setters put, as boxed values.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionOrderDetailsFragmentToLocationDetailsFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderDetailsFragmentToLocationDetailsFragment setBookingId(
        @Nullable String bookingId) {
      this.arguments.put("bookingId", bookingId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOrderDetailsFragmentToLocationDetailsFragment setIsNewOrder(boolean isNewOrder) {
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
        // bookingId is always written, as null when unset, so the key is present for the
        // destination.
        __result.putString("bookingId", null);
      }
      if (arguments.containsKey("isNewOrder")) {
        boolean isNewOrder = (boolean) arguments.get("isNewOrder");
        __result.putBoolean("isNewOrder", isNewOrder);
      } else {
        // false is the default sent when setIsNewOrder was never called.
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
      // Reads only what setIsNewOrder stored; the false default exists only in getArguments, so
      // call the setter before this getter.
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
      ActionOrderDetailsFragmentToLocationDetailsFragment that = (ActionOrderDetailsFragmentToLocationDetailsFragment) object;
      if (arguments.containsKey("bookingId") != that.arguments.containsKey("bookingId")) {
        return false;
      }
      if (getBookingId() != null ? !getBookingId().equals(that.getBookingId()) : that.getBookingId() != null) {
        return false;
      }
      // Presence is compared before the value, so an action with isNewOrder explicitly set to
      // false is unequal to one where it was never set.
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
      // The flag adds 1 or 0 before the action id is folded in.
      result = 31 * result + (getIsNewOrder() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOrderDetailsFragmentToLocationDetailsFragment(actionId=" + getActionId() + "){"
          + "bookingId=" + getBookingId()
          + ", isNewOrder=" + getIsNewOrder()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id from R that names this action in the navigation graph.
      return R.id.action_orderDetailsFragment_to_locationDetailsFragment;
    }
  }
}
