/*
 * Carries the one required string argument, "appt_id", for the appointment item screen, kept in a
 * private map keyed by the argument name. Instances are read from a Bundle or SavedStateHandle, or
 * made through the nested Builder, and are written back out by toBundle and toSavedStateHandle.
 * Every path that stores the id first rejects a missing or null value with
 * IllegalArgumentException, so every instance holds a non-null id.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AppointmentItemFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; getters, the writers, equals and hashCode all read the id from here.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private AppointmentItemFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AppointmentItemFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static AppointmentItemFragmentArgs fromBundle(Bundle bundle) {
    AppointmentItemFragmentArgs __result = new AppointmentItemFragmentArgs();
    // The class loader is set before any key is read, so parcelled values in the bundle can be
    // rebuilt with this app's classes.
    bundle.setClassLoader(AppointmentItemFragmentArgs.class.getClassLoader());
    // An absent key and a key holding null fail with different messages: an empty bundle reports
    // the argument as missing, while {"appt_id": null} reports a null value.
    if (bundle.containsKey("appt_id")) {
      String apptId;
      apptId = bundle.getString("appt_id");
      if (apptId == null) {
        throw new IllegalArgumentException("Argument \"appt_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("appt_id", apptId);
    } else {
      throw new IllegalArgumentException("Required argument \"appt_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
  public static AppointmentItemFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    AppointmentItemFragmentArgs __result = new AppointmentItemFragmentArgs();
    if (savedStateHandle.contains("appt_id")) {
      String apptId;
      // The untyped get result is cast to String by this assignment, so a stored value of another
      // type fails here with ClassCastException.
      apptId = savedStateHandle.get("appt_id");
      if (apptId == null) {
        throw new IllegalArgumentException("Argument \"appt_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("appt_id", apptId);
    } else {
      throw new IllegalArgumentException("Required argument \"appt_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getApptId() {
    return (String) arguments.get("appt_id");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The guard never skips in practice, since each instance holds the id; the output bundle
    // therefore always carries "appt_id".
    if (arguments.containsKey("appt_id")) {
      String apptId = (String) arguments.get("appt_id");
      __result.putString("appt_id", apptId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("appt_id")) {
      String apptId = (String) arguments.get("appt_id");
      __result.set("appt_id", apptId);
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
    AppointmentItemFragmentArgs that = (AppointmentItemFragmentArgs) object;
    // Key presence is compared first, then the ids with null-aware equality.
    if (arguments.containsKey("appt_id") != that.arguments.containsKey("appt_id")) {
      return false;
    }
    if (getApptId() != null ? !getApptId().equals(that.getApptId()) : that.getApptId() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // With id "A7", the result is 31 * 1 + "A7".hashCode(), so args with equal ids hash alike,
    // matching equals.
    result = 31 * result + (getApptId() != null ? getApptId().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "AppointmentItemFragmentArgs{"
        + "apptId=" + getApptId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(AppointmentItemFragmentArgs original) {
      // The original's map is copied, so setApptId on this builder leaves the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(String apptId) {
      if (apptId == null) {
        throw new IllegalArgumentException("Argument \"appt_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("appt_id", apptId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public AppointmentItemFragmentArgs build() {
      // The private constructor copies the map, so setting a new id on the builder after build
      // does not change instances already built.
      AppointmentItemFragmentArgs result = new AppointmentItemFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setApptId(@NonNull String apptId) {
      if (apptId == null) {
        throw new IllegalArgumentException("Argument \"appt_id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("appt_id", apptId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getApptId() {
      return (String) arguments.get("appt_id");
    }
  }
}
