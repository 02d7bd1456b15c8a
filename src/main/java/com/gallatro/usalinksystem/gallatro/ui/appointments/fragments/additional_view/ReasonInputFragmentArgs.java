/*
 * Carries the arguments of a reason-entry screen: an optional String selectedReason, a long
 * newDate, an optional ApptUserRole stored under "declined_by" and a required ReasonType.
 * fromBundle and fromSavedStateHandle fill absent optional keys with null or 0. They throw
 * IllegalArgumentException when reasonType is missing or null. toBundle and toSavedStateHandle
 * write the map back under the same string keys. A Builder can only be started from a ReasonType
 * or from an existing instance, so every built object holds a reason type.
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

public class ReasonInputFragmentArgs implements NavArgs {
  /**
   * Maps each argument key to its boxed value; newDate is kept as a Long, which the long casts in
   * the getters rely on.
   */
  private final HashMap arguments = new HashMap();

  private ReasonInputFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ReasonInputFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ReasonInputFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReasonInputFragmentArgs __result = new ReasonInputFragmentArgs();
    // Sets the app class loader so Parcelable or Serializable values such as the role and the
    // reason type can be unmarshalled.
    bundle.setClassLoader(ReasonInputFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("selectedReason")) {
      String selectedReason;
      selectedReason = bundle.getString("selectedReason");
      __result.arguments.put("selectedReason", selectedReason);
    } else {
      // Stores an explicit null so the key is present; equals checks key presence as well as
      // value.
      __result.arguments.put("selectedReason", null);
    }
    if (bundle.containsKey("newDate")) {
      long newDate;
      newDate = bundle.getLong("newDate");
      __result.arguments.put("newDate", newDate);
    } else {
      // 0L rather than 0, so the stored box is a Long that the long cast in getNewDate accepts.
      __result.arguments.put("newDate", 0L);
    }
    if (bundle.containsKey("declined_by")) {
      ApptUserRole declinedBy;
      // The raw value is cast only when ApptUserRole implements Parcelable or Serializable;
      // otherwise the method throws UnsupportedOperationException before reading anything.
      if (Parcelable.class.isAssignableFrom(ApptUserRole.class) || Serializable.class.isAssignableFrom(ApptUserRole.class)) {
        declinedBy = (ApptUserRole) bundle.get("declined_by");
      } else {
        throw new UnsupportedOperationException(ApptUserRole.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("declined_by", declinedBy);
    } else {
      __result.arguments.put("declined_by", null);
    }
    if (bundle.containsKey("reasonType")) {
      ReasonType reasonType;
      if (Parcelable.class.isAssignableFrom(ReasonType.class) || Serializable.class.isAssignableFrom(ReasonType.class)) {
        reasonType = (ReasonType) bundle.get("reasonType");
      } else {
        throw new UnsupportedOperationException(ReasonType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected just like a missing key, since
      // getReasonType is marked as never returning null.
      if (reasonType == null) {
        throw new IllegalArgumentException("Argument \"reasonType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("reasonType", reasonType);
    } else {
      // reasonType has no default, so every Bundle passed here must carry it or reading fails.
      throw new IllegalArgumentException("Required argument \"reasonType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ReasonInputFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ReasonInputFragmentArgs __result = new ReasonInputFragmentArgs();
    if (savedStateHandle.contains("selectedReason")) {
      String selectedReason;
      // SavedStateHandle returns plain objects that are cast directly, so no class loader or
      // Parcelable check is done on this path.
      selectedReason = (String) savedStateHandle.get("selectedReason");
      __result.arguments.put("selectedReason", selectedReason);
    } else {
      __result.arguments.put("selectedReason", null);
    }
    if (savedStateHandle.contains("newDate")) {
      long newDate;
      // The long cast unboxes a Long; a value stored under another boxed type would throw
      // ClassCastException here.
      newDate = (long) savedStateHandle.get("newDate");
      __result.arguments.put("newDate", newDate);
    } else {
      __result.arguments.put("newDate", 0L);
    }
    if (savedStateHandle.contains("declined_by")) {
      ApptUserRole declinedBy;
      declinedBy = (ApptUserRole) savedStateHandle.get("declined_by");
      __result.arguments.put("declined_by", declinedBy);
    } else {
      __result.arguments.put("declined_by", null);
    }
    if (savedStateHandle.contains("reasonType")) {
      ReasonType reasonType;
      reasonType = (ReasonType) savedStateHandle.get("reasonType");
      // Applies the same non-null rule as fromBundle, so a stored null reasonType throws.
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
  public String getSelectedReason() {
    return (String) arguments.get("selectedReason");
  }

  @SuppressWarnings("unchecked")
  public long getNewDate() {
    // Returns 0 if "newDate" is absent, which happens with a Builder that never
    // called setNewDate.
    Object newDate = arguments.get("newDate");
    return newDate != null ? (long) newDate : 0L;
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
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("selectedReason")) {
      String selectedReason = (String) arguments.get("selectedReason");
      __result.putString("selectedReason", selectedReason);
    } else {
      __result.putString("selectedReason", null);
    }
    if (arguments.containsKey("newDate")) {
      long newDate = (long) arguments.get("newDate");
      __result.putLong("newDate", newDate);
    } else {
      __result.putLong("newDate", 0L);
    }
    if (arguments.containsKey("declined_by")) {
      ApptUserRole declinedBy = (ApptUserRole) arguments.get("declined_by");
      // The null test sends a null role through putParcelable, because casting null succeeds for
      // any type; either way the key ends up holding null.
      if (Parcelable.class.isAssignableFrom(ApptUserRole.class) || declinedBy == null) {
        __result.putParcelable("declined_by", (Parcelable) Parcelable.class.cast(declinedBy));
      } else if (Serializable.class.isAssignableFrom(ApptUserRole.class)) {
        __result.putSerializable("declined_by", (Serializable) Serializable.class.cast(declinedBy));
      } else {
        throw new UnsupportedOperationException(ApptUserRole.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent role is written as a null entry, so readers find the key and return null.
      __result.putSerializable("declined_by", null);
    }
    // The readers and both Builder constructors always put reasonType, so the key is written for
    // instances made through them; no default exists to write otherwise.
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
    if (arguments.containsKey("selectedReason")) {
      String selectedReason = (String) arguments.get("selectedReason");
      __result.set("selectedReason", selectedReason);
    } else {
      __result.set("selectedReason", null);
    }
    if (arguments.containsKey("newDate")) {
      long newDate = (long) arguments.get("newDate");
      __result.set("newDate", newDate);
    } else {
      __result.set("newDate", 0L);
    }
    if (arguments.containsKey("declined_by")) {
      ApptUserRole declinedBy = (ApptUserRole) arguments.get("declined_by");
      // Makes the same choice as toBundle: a null or Parcelable role is set as Parcelable,
      // otherwise as Serializable, under the same key.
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ReasonInputFragmentArgs that = (ReasonInputFragmentArgs) object;
    // Each argument is compared in two steps, key presence and then value, using null-safe equals
    // for the object arguments.
    if (arguments.containsKey("selectedReason") != that.arguments.containsKey("selectedReason")) {
      return false;
    }
    if (getSelectedReason() != null ? !getSelectedReason().equals(that.getSelectedReason()) : that.getSelectedReason() != null) {
      return false;
    }
    if (arguments.containsKey("newDate") != that.arguments.containsKey("newDate")) {
      return false;
    }
    // newDate is compared as a primitive long, so a missing entry reads as 0 through getNewDate.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getSelectedReason() != null ? getSelectedReason().hashCode() : 0);
    // Folds the 64-bit date into an int by XOR of its high and low halves; a date of 0 adds 0 to
    // the hash.
    result = 31 * result + (int) (getNewDate() ^ (getNewDate() >>> 32));
    result = 31 * result + (getDeclinedBy() != null ? getDeclinedBy().hashCode() : 0);
    result = 31 * result + (getReasonType() != null ? getReasonType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReasonInputFragmentArgs{"
        + "selectedReason=" + getSelectedReason()
        + ", newDate=" + getNewDate()
        + ", declinedBy=" + getDeclinedBy()
        + ", reasonType=" + getReasonType()
        + "}";
  }

  public static final class Builder {
    /**
     * Starts with only what the chosen constructor puts; build() copies this map into the new args
     * object.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ReasonInputFragmentArgs original) {
      // Copies every entry of the original, including reasonType, so the copy meets the non-null
      // rule without calling setReasonType.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ReasonType reasonType) {
      // Checks at run time what @NonNull only declares, so a Builder never exists without a reason
      // type.
      if (reasonType == null) {
        throw new IllegalArgumentException("Argument \"reasonType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reasonType", reasonType);
    }

    @NonNull
    public ReasonInputFragmentArgs build() {
      ReasonInputFragmentArgs result = new ReasonInputFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSelectedReason(@Nullable String selectedReason) {
      // Stores the key even for null, so equals then sees selectedReason as present.
      this.arguments.put("selectedReason", selectedReason);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setNewDate(long newDate) {
      this.arguments.put("newDate", newDate);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setDeclinedBy(@Nullable ApptUserRole declinedBy) {
      // Writes under "declined_by", the key that the readers and writers use, not the Java
      // property name.
      this.arguments.put("declined_by", declinedBy);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setReasonType(@NonNull ReasonType reasonType) {
      // Same check as the constructor, so replacing the reason type can never clear it.
      if (reasonType == null) {
        throw new IllegalArgumentException("Argument \"reasonType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reasonType", reasonType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSelectedReason() {
      return (String) arguments.get("selectedReason");
    }

    @SuppressWarnings("unchecked")
    public long getNewDate() {
      // The other optional keys are left unset until their setters run. Here that gives the
      // default 0; the String and ApptUserRole getters return null instead.
      Object newDate = arguments.get("newDate");
      return newDate != null ? (long) newDate : 0L;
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
  }
}
