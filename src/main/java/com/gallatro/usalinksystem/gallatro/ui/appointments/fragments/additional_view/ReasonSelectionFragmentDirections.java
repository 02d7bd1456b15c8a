/*
 * Describes one navigation action, from the reason selection screen to the reason input screen,
 * together with the arguments it carries. The static factory requires a non-null ReasonType. The
 * returned action object then collects the optional selectedReason, newDate and declined_by
 * through chained setters, which must be called before the navigation component reads getArguments
 * and getActionId. getArguments turns the untyped map into a Bundle, writing null or 0 for any
 * optional value that was never set. equals and hashCode take in the action id along with every
 * argument.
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

public class ReasonSelectionFragmentDirections {
  /**
   * The class is never instantiated; it only offers the static factory.
   */
  private ReasonSelectionFragmentDirections() {
  }

  @NonNull
  public static ActionReasonSelectionFragmentToReasonInputFragment actionReasonSelectionFragmentToReasonInputFragment(
      @NonNull ReasonType reasonType) {
    // Each call returns a new mutable action, so setters on one action never affect another.
    return new ActionReasonSelectionFragmentToReasonInputFragment(reasonType);
  }

  public static class ActionReasonSelectionFragmentToReasonInputFragment implements NavDirections {
    /**
     * Keys match the Bundle keys, and an absent key means the matching setter was never called.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionReasonSelectionFragmentToReasonInputFragment(@NonNull ReasonType reasonType) {
      if (reasonType == null) {
        throw new IllegalArgumentException("Argument \"reasonType\" is marked as non-null but was passed a null value.");
      }
      // Only reasonType is stored here; the optional keys stay absent until their setters run.
      this.arguments.put("reasonType", reasonType);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionReasonSelectionFragmentToReasonInputFragment setSelectedReason(
        @Nullable String selectedReason) {
      // A null value is stored as well, which makes the key present even though the value is null.
      this.arguments.put("selectedReason", selectedReason);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionReasonSelectionFragmentToReasonInputFragment setNewDate(long newDate) {
      this.arguments.put("newDate", newDate);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionReasonSelectionFragmentToReasonInputFragment setDeclinedBy(
        @Nullable ApptUserRole declinedBy) {
      this.arguments.put("declined_by", declinedBy);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionReasonSelectionFragmentToReasonInputFragment setReasonType(
        @NonNull ReasonType reasonType) {
      if (reasonType == null) {
        throw new IllegalArgumentException("Argument \"reasonType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reasonType", reasonType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("selectedReason")) {
        String selectedReason = (String) arguments.get("selectedReason");
        __result.putString("selectedReason", selectedReason);
      } else {
        // Writing null keeps selectedReason present in every Bundle this method returns.
        __result.putString("selectedReason", null);
      }
      if (arguments.containsKey("newDate")) {
        long newDate = (long) arguments.get("newDate");
        __result.putLong("newDate", newDate);
      } else {
        // Unset newDate goes into the Bundle as 0, e.g. an action made with only a ReasonType
        // carries newDate 0.
        __result.putLong("newDate", 0L);
      }
      if (arguments.containsKey("declined_by")) {
        ApptUserRole declinedBy = (ApptUserRole) arguments.get("declined_by");
        // A null declinedBy takes the Parcelable branch whatever ApptUserRole's type, because
        // Class.cast passes null through.
        if (Parcelable.class.isAssignableFrom(ApptUserRole.class) || declinedBy == null) {
          __result.putParcelable("declined_by", (Parcelable) Parcelable.class.cast(declinedBy));
        } else if (Serializable.class.isAssignableFrom(ApptUserRole.class)) {
          __result.putSerializable("declined_by", (Serializable) Serializable.class.cast(declinedBy));
        } else {
          throw new UnsupportedOperationException(ApptUserRole.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("declined_by", null);
      }
      // The constructor always stores reasonType and nothing removes it, so this branch is always
      // taken.
      if (arguments.containsKey("reasonType")) {
        ReasonType reasonType = (ReasonType) arguments.get("reasonType");
        if (Parcelable.class.isAssignableFrom(ReasonType.class) || reasonType == null) {
          __result.putParcelable("reasonType", (Parcelable) Parcelable.class.cast(reasonType));
        } else if (Serializable.class.isAssignableFrom(ReasonType.class)) {
          __result.putSerializable("reasonType", (Serializable) Serializable.class.cast(reasonType));
        } else {
          throw new UnsupportedOperationException(ReasonType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSelectedReason() {
      return (String) arguments.get("selectedReason");
    }

    @SuppressWarnings("unchecked")
    public long getNewDate() {
      // Returns 0 if setNewDate was never called, matching the default that getArguments uses.
      if (!arguments.containsKey("newDate")) {
        return 0L;
      }
      return (long) arguments.get("newDate");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ApptUserRole getDeclinedBy() {
      return (ApptUserRole) arguments.get("declined_by");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ReasonType getReasonType() {
      return (ReasonType) arguments.get("reasonType");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionReasonSelectionFragmentToReasonInputFragment that = (ActionReasonSelectionFragmentToReasonInputFragment) object;
      // Key presence is compared as well as the value, so calling setSelectedReason(null) makes an
      // action unequal to one where the setter was never called, though both getters return null.
      if (arguments.containsKey("selectedReason") != that.arguments.containsKey("selectedReason")) {
        return false;
      }
      if (getSelectedReason() != null ? !getSelectedReason().equals(that.getSelectedReason()) : that.getSelectedReason() != null) {
        return false;
      }
      if (arguments.containsKey("newDate") != that.arguments.containsKey("newDate")) {
        return false;
      }
      if (getNewDate() != that.getNewDate()) {
        return false;
      }
      if (arguments.containsKey("declined_by") != that.arguments.containsKey("declined_by")) {
        return false;
      }
      if (getDeclinedBy() != null ? !getDeclinedBy().equals(that.getDeclinedBy()) : that.getDeclinedBy() != null) {
        return false;
      }
      if (arguments.containsKey("reasonType") != that.arguments.containsKey("reasonType")) {
        return false;
      }
      if (getReasonType() != null ? !getReasonType().equals(that.getReasonType()) : that.getReasonType() != null) {
        return false;
      }
      // getActionId returns a constant, so this check passes for any two instances of this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSelectedReason() != null ? getSelectedReason().hashCode() : 0);
      result = 31 * result + (int) (getNewDate() ^ (getNewDate() >>> 32));
      result = 31 * result + (getDeclinedBy() != null ? getDeclinedBy().hashCode() : 0);
      result = 31 * result + (getReasonType() != null ? getReasonType().hashCode() : 0);
      // Mixes in the constant action id, giving the same contribution for every instance.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionReasonSelectionFragmentToReasonInputFragment(actionId=" + getActionId() + "){"
          + "selectedReason=" + getSelectedReason()
          + ", newDate=" + getNewDate()
          + ", declinedBy=" + getDeclinedBy()
          + ", reasonType=" + getReasonType()
          + "}";
    }

    @Override
    public int getActionId() {
      // The navigation component looks up this resource id in the navigation graph to find the
      // destination of the action.
      return R.id.action_ReasonSelectionFragment_to_ReasonInputFragment;
    }
  }
}
