/*
 * Holds the three navigation arguments of the reason selection screen (declined_by, newDate and
 * reasonType) in one untyped map keyed by the argument names, and converts them to and from a
 * Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle fill every key, storing null
 * for a missing declined_by and 0 for a missing newDate, but throw when reasonType is missing or
 * null. toBundle and toSavedStateHandle write the map back out under the same keys. The nested
 * Builder starts from a required ReasonType or an existing instance, lets values change, and
 * builds a new instance from a copy of its map. equals, hashCode and toString read values only
 * through the getters.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.ApptUserRole;
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.ReasonType;

import java.io.Serializable;
import java.util.HashMap;

public class ReasonSelectionFragmentArgs implements NavArgs {
  /**
   * Keys are the Bundle key names. The map is raw, so every read casts to the expected type, and a
   * value of the wrong type only shows up as a ClassCastException in the getter that reads it.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ReasonSelectionFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ReasonSelectionFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so later changes to the Builder that
    // produced it do not reach this object.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ReasonSelectionFragmentArgs fromBundle(Bundle bundle) {
    ReasonSelectionFragmentArgs __result = new ReasonSelectionFragmentArgs();
    // Setting the class loader lets Bundle.get rebuild the ApptUserRole and ReasonType objects
    // stored in the Bundle.
    bundle.setClassLoader(ReasonSelectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("declined_by")) {
      // Checks at runtime that ApptUserRole can live in a Bundle; if it is neither Parcelable nor
      // Serializable, reading the argument is refused with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ApptUserRole.class) || Serializable.class.isAssignableFrom(ApptUserRole.class)) {
        // declined_by is allowed to be null, so unlike reasonType no null check follows.
        ApptUserRole declinedBy = (ApptUserRole) bundle.get("declined_by");
        __result.arguments.put("declined_by", declinedBy);
      } else {
        throw new UnsupportedOperationException(ApptUserRole.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing declined_by is stored as an explicit null, so the key is present afterward and
      // equals treats it like a Bundle that held null.
      __result.arguments.put("declined_by", null);
    }
    if (bundle.containsKey("newDate")) {
      long newDate = bundle.getLong("newDate");
      __result.arguments.put("newDate", newDate);
    } else {
      // A Bundle holding only reasonType therefore yields getNewDate() == 0.
      __result.arguments.put("newDate", 0L);
    }
    if (bundle.containsKey("reasonType")) {
      if (Parcelable.class.isAssignableFrom(ReasonType.class) || Serializable.class.isAssignableFrom(ReasonType.class)) {
        ReasonType reasonType = (ReasonType) bundle.get("reasonType");
        if (reasonType == null) {
          throw new IllegalArgumentException("Argument \"reasonType\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("reasonType", reasonType);
      } else {
        throw new UnsupportedOperationException(ReasonType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // reasonType has no default, so a Bundle without it is rejected instead of producing an
      // instance whose non-null getter would return null.
      throw new IllegalArgumentException("Required argument \"reasonType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ReasonSelectionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ReasonSelectionFragmentArgs __result = new ReasonSelectionFragmentArgs();
    if (savedStateHandle.contains("declined_by")) {
      // The handle already holds objects, so there is no Parcelable or Serializable check here; a
      // value of another type fails with ClassCastException.
      ApptUserRole declinedBy = (ApptUserRole) savedStateHandle.get("declined_by");
      __result.arguments.put("declined_by", declinedBy);
    } else {
      __result.arguments.put("declined_by", null);
    }
    if (savedStateHandle.contains("newDate")) {
      // The cast unboxes the stored value, so the entry must hold a non-null Long.
      long newDate = (long) savedStateHandle.get("newDate");
      __result.arguments.put("newDate", newDate);
    } else {
      __result.arguments.put("newDate", 0L);
    }
    if (savedStateHandle.contains("reasonType")) {
      ReasonType reasonType = (ReasonType) savedStateHandle.get("reasonType");
      if (reasonType == null) {
        throw new IllegalArgumentException("Argument \"reasonType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("reasonType", reasonType);
    } else {
      throw new IllegalArgumentException("Required argument \"reasonType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public ApptUserRole getDeclinedBy() {
    return (ApptUserRole) arguments.get("declined_by");
  }

  @SuppressWarnings("unchecked")
  public long getNewDate() {
    // Returns 0 if "newDate" is absent, which happens with a Builder that never called setNewDate.
    Object newDate = arguments.get("newDate");
    return newDate != null ? (long) newDate : 0L;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ReasonType getReasonType() {
    // Every path that puts reasonType into a map (fromBundle, fromSavedStateHandle, both Builder
    // constructors and setReasonType) rejects null, which keeps this getter non-null.
    return (ReasonType) arguments.get("reasonType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("declined_by")) {
      ApptUserRole declinedBy = (ApptUserRole) arguments.get("declined_by");
      // A null declinedBy takes the Parcelable branch whatever its type, because Class.cast passes
      // null through; the Bundle then holds declined_by as null.
      if (Parcelable.class.isAssignableFrom(ApptUserRole.class) || declinedBy == null) {
        __result.putParcelable("declined_by", (Parcelable) Parcelable.class.cast(declinedBy));
      } else if (Serializable.class.isAssignableFrom(ApptUserRole.class)) {
        __result.putSerializable("declined_by", (Serializable) Serializable.class.cast(declinedBy));
      } else {
        throw new UnsupportedOperationException(ApptUserRole.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Writing null keeps declined_by present in every Bundle this method returns.
      __result.putSerializable("declined_by", null);
    }
    if (arguments.containsKey("newDate")) {
      long newDate = (long) arguments.get("newDate");
      __result.putLong("newDate", newDate);
    } else {
      __result.putLong("newDate", 0L);
    }
    // There is no else branch, so if reasonType were absent it would simply be left out, and
    // fromBundle would then throw when reading the Bundle back.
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
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("declined_by")) {
      ApptUserRole declinedBy = (ApptUserRole) arguments.get("declined_by");
      // Uses the same type dispatch as toBundle, so the handle holds the values and keys that
      // fromSavedStateHandle reads back.
      if (Parcelable.class.isAssignableFrom(ApptUserRole.class) || declinedBy == null) {
        __result.set("declined_by", (Parcelable) Parcelable.class.cast(declinedBy));
      } else if (Serializable.class.isAssignableFrom(ApptUserRole.class)) {
        __result.set("declined_by", (Serializable) Serializable.class.cast(declinedBy));
      } else {
        throw new UnsupportedOperationException(ApptUserRole.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("declined_by", null);
    }
    if (arguments.containsKey("newDate")) {
      long newDate = (long) arguments.get("newDate");
      // Stored boxed as a Long, which fromSavedStateHandle unboxes with a long cast.
      __result.set("newDate", newDate);
    } else {
      __result.set("newDate", 0L);
    }
    if (arguments.containsKey("reasonType")) {
      ReasonType reasonType = (ReasonType) arguments.get("reasonType");
      if (Parcelable.class.isAssignableFrom(ReasonType.class) || reasonType == null) {
        __result.set("reasonType", (Parcelable) Parcelable.class.cast(reasonType));
      } else if (Serializable.class.isAssignableFrom(ReasonType.class)) {
        __result.set("reasonType", (Serializable) Serializable.class.cast(reasonType));
      } else {
        throw new UnsupportedOperationException(ReasonType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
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
    ReasonSelectionFragmentArgs that = (ReasonSelectionFragmentArgs) object;
    // Key presence is compared as well as the value. An instance built without setDeclinedBy
    // differs from one built with setDeclinedBy(null), even though both getters return null.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getDeclinedBy() != null ? getDeclinedBy().hashCode() : 0);
    // Folds the 64-bit value into an int: for newDate = 2^32 + 5, the shift gives 1, the XOR gives
    // 2^32 + 4, and the int cast keeps 4.
    result = 31 * result + (int) (getNewDate() ^ (getNewDate() >>> 32));
    result = 31 * result + (getReasonType() != null ? getReasonType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReasonSelectionFragmentArgs{"
        + "declinedBy=" + getDeclinedBy()
        + ", newDate=" + getNewDate()
        + ", reasonType=" + getReasonType()
        + "}";
  }

  /**
   * Mutable counterpart used to make or change an instance; build copies the map, so one Builder
   * can keep producing independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ReasonSelectionFragmentArgs original) {
      // Copies the original's entries, so setters on this Builder never change the original
      // instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ReasonType reasonType) {
      if (reasonType == null) {
        throw new IllegalArgumentException("Argument \"reasonType\" is marked as non-null but was passed a null value.");
      }
      // Only reasonType is stored; declined_by and newDate stay absent until set, and their
      // getters then return null and 0.
      this.arguments.put("reasonType", reasonType);
    }

    @NonNull
    public ReasonSelectionFragmentArgs build() {
      ReasonSelectionFragmentArgs result = new ReasonSelectionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDeclinedBy(@Nullable ApptUserRole declinedBy) {
      this.arguments.put("declined_by", declinedBy);
      return this;
    }

    @NonNull
    public Builder setNewDate(long newDate) {
      // Stored boxed as a Long, which the getters and toBundle unbox.
      this.arguments.put("newDate", newDate);
      return this;
    }

    @NonNull
    public Builder setReasonType(@NonNull ReasonType reasonType) {
      if (reasonType == null) {
        throw new IllegalArgumentException("Argument \"reasonType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reasonType", reasonType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ApptUserRole getDeclinedBy() {
      return (ApptUserRole) arguments.get("declined_by");
    }

    @SuppressWarnings("unchecked")
    public long getNewDate() {
      // Returns 0 if setNewDate was never called on a builder made from a ReasonType.
      Object newDate = arguments.get("newDate");
      return newDate != null ? (long) newDate : 0L;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ReasonType getReasonType() {
      return (ReasonType) arguments.get("reasonType");
    }
  }
}
