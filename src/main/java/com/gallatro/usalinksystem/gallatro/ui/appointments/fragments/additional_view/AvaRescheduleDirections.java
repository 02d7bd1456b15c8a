/*
 * Defines the navigation action from clientProScheduleFragment to the reason selection screen,
 * carrying a required reason type and two optional arguments, declinedBy and newDate. The static
 * factory takes the reason type, setters may add the optional ones, and a NavController reads
 * getActionId and getArguments. Equality, hashing and toString are computed from the same argument
 * map.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.ApptUserRole;
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.ReasonType;

import java.io.Serializable;
import java.util.HashMap;

public class AvaRescheduleDirections {
  private AvaRescheduleDirections() {
  }

  @NonNull
  public static ActionClientProScheduleFragmentToReasonSelectionFragment actionClientProScheduleFragmentToReasonSelectionFragment(
      @NonNull ReasonType reasonType) {
    return new ActionClientProScheduleFragmentToReasonSelectionFragment(reasonType);
  }

  public static class ActionClientProScheduleFragmentToReasonSelectionFragment implements NavDirections {
    /**
     * Holds the arguments keyed by their navigation names; reasonType is always present because
     * both the constructor and its setter reject null, while declined_by and newDate appear only
     * after their setters are called.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Checks for null at runtime as well, because the NonNull annotation alone does not stop a
     * caller from passing null.
     */
    private ActionClientProScheduleFragmentToReasonSelectionFragment(
        @NonNull ReasonType reasonType) {
      if (reasonType == null) {
        throw new IllegalArgumentException("Argument \"reasonType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reasonType", reasonType);
    }

    @NonNull
    public ActionClientProScheduleFragmentToReasonSelectionFragment setDeclinedBy(
        @Nullable ApptUserRole declinedBy) {
      // Stored under the key declined_by, not declinedBy, and that is the name the destination has
      // to read.
      this.arguments.put("declined_by", declinedBy);
      return this;
    }

    @NonNull
    public ActionClientProScheduleFragmentToReasonSelectionFragment setNewDate(long newDate) {
      this.arguments.put("newDate", newDate);
      return this;
    }

    @NonNull
    public ActionClientProScheduleFragmentToReasonSelectionFragment setReasonType(
        @NonNull ReasonType reasonType) {
      if (reasonType == null) {
        throw new IllegalArgumentException("Argument \"reasonType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reasonType", reasonType);
      return this;
    }

    /**
     * Builds the bundle the destination receives. An unset declined_by is written as null and an
     * unset newDate as 0, so those keys are always present; object arguments go in as Parcelable
     * when their class is Parcelable and otherwise as Serializable, and an unsupported class
     * throws UnsupportedOperationException.
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("declined_by")) {
        ApptUserRole declinedBy = (ApptUserRole) arguments.get("declined_by");
        if (Parcelable.class.isAssignableFrom(ApptUserRole.class) || declinedBy == null) {
          __outArguments.putParcelable("declined_by", (Parcelable) Parcelable.class.cast(declinedBy));
        } else if (Serializable.class.isAssignableFrom(ApptUserRole.class)) {
          __outArguments.putSerializable("declined_by", (Serializable) Serializable.class.cast(declinedBy));
        } else {
          throw new UnsupportedOperationException(ApptUserRole.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __outArguments.putSerializable("declined_by", null);
      }
      if (arguments.containsKey("newDate")) {
        long newDate = (long) arguments.get("newDate");
        __outArguments.putLong("newDate", newDate);
      } else {
        __outArguments.putLong("newDate", 0L);
      }
      // No else branch is needed here, since every instance already holds a non-null reasonType.
      if (arguments.containsKey("reasonType")) {
        ReasonType reasonType = (ReasonType) arguments.get("reasonType");
        if (Parcelable.class.isAssignableFrom(ReasonType.class) || reasonType == null) {
          __outArguments.putParcelable("reasonType", (Parcelable) Parcelable.class.cast(reasonType));
        } else if (Serializable.class.isAssignableFrom(ReasonType.class)) {
          __outArguments.putSerializable("reasonType", (Serializable) Serializable.class.cast(reasonType));
        } else {
          throw new UnsupportedOperationException(ReasonType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    /**
     * Returns null both when setDeclinedBy was never called and when it was called with null.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public ApptUserRole getDeclinedBy() {
      return (ApptUserRole) arguments.get("declined_by");
    }

    /**
     * Without setNewDate this returns 0.
     */
    @SuppressWarnings("unchecked")
    public long getNewDate() {
      if (!arguments.containsKey("newDate")) {
        return 0L;
      }
      return (long) arguments.get("newDate");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ReasonType getReasonType() {
      return (ReasonType) arguments.get("reasonType");
    }

    /**
     * Compares class, then the presence and value of each argument, then the action id. Null
     * declinedBy values are equal only to each other. An unset newDate matches a newDate
     * explicitly set to 0 in value, but the presence check still tells them apart.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionClientProScheduleFragmentToReasonSelectionFragment that = (ActionClientProScheduleFragmentToReasonSelectionFragment) object;
      if (arguments.containsKey("declined_by") != that.arguments.containsKey("declined_by")) {
        return false;
      }
      if (getDeclinedBy() != null ? !getDeclinedBy().equals(that.getDeclinedBy()) : that.getDeclinedBy() != null) {
        return false;
      }
      if (arguments.containsKey("newDate") != that.arguments.containsKey("newDate")) {
        return false;
      }
      if (getNewDate() != that.getNewDate()) {
        return false;
      }
      if (arguments.containsKey("reasonType") != that.arguments.containsKey("reasonType")) {
        return false;
      }
      if (getReasonType() != null ? !getReasonType().equals(that.getReasonType()) : that.getReasonType() != null) {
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
      result = 31 * result + (getDeclinedBy() != null ? getDeclinedBy().hashCode() : 0);
      // Folds the 64-bit date into 32 bits by XORing its high half into its low half; for newDate
      // 4294967301 (high half 1, low half 5) the term is 5 ^ 1 = 4.
      result = 31 * result + (int)(getNewDate() ^ (getNewDate() >>> 32));
      result = 31 * result + (getReasonType() != null ? getReasonType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionClientProScheduleFragmentToReasonSelectionFragment(actionId=" + getActionId() + "){"
          + "declinedBy=" + getDeclinedBy()
          + ", newDate=" + getNewDate()
          + ", reasonType=" + getReasonType()
          + "}";
    }

    /**
     * Returns a fixed id, the same for every instance of this class, naming the navigation graph
     * action that the NavController follows.
     */
    @Override
    public int getActionId() {
      return R.id.action_clientProScheduleFragment_to_ReasonSelectionFragment;
    }
  }
}
