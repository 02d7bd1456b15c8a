/*
 * Holds the arguments for the appointment-request confirmation screen: a required long
 * selectedTime and an optional proId string, kept in one untyped map keyed by argument name.
 * Instances come from a Bundle or SavedStateHandle, where a missing selectedTime throws and a
 * missing proId is stored as null, or from Builder. toBundle and toSavedStateHandle write the
 * values back under the same keys. equals checks both key presence and value for each argument,
 * while hashCode uses only the values.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AppointmentRequestConfirmFragmentArgs implements NavArgs {
  /**
   * Boxed values under the keys "selectedTime" and "proId"; the getters cast straight out of this
   * map, so each key must keep the value type written here.
   */
  private final HashMap arguments = new HashMap();

  private AppointmentRequestConfirmFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AppointmentRequestConfirmFragmentArgs(HashMap argumentsMap) {
    // Copies the entries instead of keeping the builder's map, so later builder calls do not
    // change an instance that is already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AppointmentRequestConfirmFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AppointmentRequestConfirmFragmentArgs __result = new AppointmentRequestConfirmFragmentArgs();
    // Set before any read, so values of app classes stored in the bundle can be instantiated with
    // this class's loader.
    bundle.setClassLoader(AppointmentRequestConfirmFragmentArgs.class.getClassLoader());
    // selectedTime has no default, so its absence is an error rather than a fallback value.
    if (bundle.containsKey("selectedTime")) {
      long selectedTime;
      selectedTime = bundle.getLong("selectedTime");
      __result.arguments.put("selectedTime", selectedTime);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedTime\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("proId")) {
      String proId;
      proId = bundle.getString("proId");
      __result.arguments.put("proId", proId);
    } else {
      // A missing proId is stored as an explicit null, so containsKey is true afterwards and
      // toBundle writes the key back.
      __result.arguments.put("proId", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AppointmentRequestConfirmFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AppointmentRequestConfirmFragmentArgs __result = new AppointmentRequestConfirmFragmentArgs();
    if (savedStateHandle.contains("selectedTime")) {
      long selectedTime;
      // The stored value is unboxed into a long here, so the handle must hold a Long under this
      // key.
      selectedTime = savedStateHandle.get("selectedTime");
      __result.arguments.put("selectedTime", selectedTime);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedTime\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("proId")) {
      String proId;
      proId = savedStateHandle.get("proId");
      __result.arguments.put("proId", proId);
    } else {
      __result.arguments.put("proId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getSelectedTime() {
    // Unboxes the stored Long; every construction path puts this key, either from a required
    // source value or from a Builder constructor.
    return (long) arguments.get("selectedTime");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getProId() {
    return (String) arguments.get("proId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // selectedTime is present on every instance, so this branch runs on every call; the check only
    // matches the shape of the optional keys.
    if (arguments.containsKey("selectedTime")) {
      long selectedTime = (long) arguments.get("selectedTime");
      __result.putLong("selectedTime", selectedTime);
    }
    if (arguments.containsKey("proId")) {
      String proId = (String) arguments.get("proId");
      __result.putString("proId", proId);
    } else {
      // proId is written even when absent, so the reader finds the key with a null value.
      __result.putString("proId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("selectedTime")) {
      long selectedTime = (long) arguments.get("selectedTime");
      __result.set("selectedTime", selectedTime);
    }
    if (arguments.containsKey("proId")) {
      String proId = (String) arguments.get("proId");
      __result.set("proId", proId);
    } else {
      __result.set("proId", null);
    }
    return __result;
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
    AppointmentRequestConfirmFragmentArgs that = (AppointmentRequestConfirmFragmentArgs) object;
    // Presence is compared before the value, so a Builder result that never had setProId called is
    // unequal to one read from a Bundle without proId, which stores an explicit null, even though
    // both getters return null.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit time into 32 bits by XOR of its high and low halves; for example,
    // 0x0000000100000002 gives 1 ^ 2 = 3 before it is added to 31 * 1.
    result = 31 * result + (int)(getSelectedTime() ^ (getSelectedTime() >>> 32));
    result = 31 * result + (getProId() != null ? getProId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AppointmentRequestConfirmFragmentArgs{"
        + "selectedTime=" + getSelectedTime()
        + ", proId=" + getProId()
        + "}";
  }

  /**
   * Collects arguments before build; selectedTime is required at construction, so every built
   * instance has it, while proId stays absent, not null, unless setProId is called.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(long selectedTime) {
      this.arguments.put("selectedTime", selectedTime);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull AppointmentRequestConfirmFragmentArgs original) {
      // Copies the original's entries, so edits made through this builder leave the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public AppointmentRequestConfirmFragmentArgs build() {
      AppointmentRequestConfirmFragmentArgs result = new AppointmentRequestConfirmFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSelectedTime(long selectedTime) {
      this.arguments.put("selectedTime", selectedTime);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setProId(@Nullable String proId) {
      this.arguments.put("proId", proId);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public long getSelectedTime() {
      return (long) arguments.get("selectedTime");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getProId() {
      return (String) arguments.get("proId");
    }
  }
}
