/*
 * Holds the two optional arguments of the client schedule screen, a ScheduleInfo object and a
 * bookingId string, in an untyped map. Reading from a Bundle or SavedStateHandle stores null for
 * any absent key, so every instance read that way has both keys, while Builder leaves unset keys
 * absent. When written back, ScheduleInfo goes in as a Parcelable if its class implements
 * Parcelable or the value is null, and as a Serializable otherwise. Equality checks key presence
 * and then value for each argument.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ClientProScheduleFragmentArgs implements NavArgs {
  /**
   * Boxed values under "scheduleInfo" and "bookingId"; the getters cast out of this map, so the
   * stored types must match them.
   */
  private final HashMap arguments = new HashMap();

  private ClientProScheduleFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ClientProScheduleFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so later builder changes do not affect this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ClientProScheduleFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ClientProScheduleFragmentArgs __result = new ClientProScheduleFragmentArgs();
    // ScheduleInfo is an app class, so the bundle needs this loader to recreate a parcelled or
    // serialized value.
    bundle.setClassLoader(ClientProScheduleFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("scheduleInfo")) {
      ScheduleInfo scheduleInfo;
      // The test is on the class, not the value, so it gives the same answer on every call; a type
      // implementing neither interface throws whenever the key is present, even when the stored
      // value is null.
      if (Parcelable.class.isAssignableFrom(ScheduleInfo.class) || Serializable.class.isAssignableFrom(ScheduleInfo.class)) {
        // bundle.get returns the object however it was stored, whether Parcelable or Serializable,
        // and the cast checks it is a ScheduleInfo.
        scheduleInfo = (ScheduleInfo) bundle.get("scheduleInfo");
      } else {
        throw new UnsupportedOperationException(ScheduleInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("scheduleInfo", scheduleInfo);
    } else {
      // An absent key becomes an explicit null, so later presence checks and toBundle treat it as
      // set.
      __result.arguments.put("scheduleInfo", null);
    }
    if (bundle.containsKey("bookingId")) {
      String bookingId;
      bookingId = bundle.getString("bookingId");
      __result.arguments.put("bookingId", bookingId);
    } else {
      __result.arguments.put("bookingId", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ClientProScheduleFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ClientProScheduleFragmentArgs __result = new ClientProScheduleFragmentArgs();
    if (savedStateHandle.contains("scheduleInfo")) {
      ScheduleInfo scheduleInfo;
      // Unlike fromBundle there is no interface test; the handle returns the stored object and the
      // assignment casts it.
      scheduleInfo = savedStateHandle.get("scheduleInfo");
      __result.arguments.put("scheduleInfo", scheduleInfo);
    } else {
      __result.arguments.put("scheduleInfo", null);
    }
    if (savedStateHandle.contains("bookingId")) {
      String bookingId;
      bookingId = savedStateHandle.get("bookingId");
      __result.arguments.put("bookingId", bookingId);
    } else {
      __result.arguments.put("bookingId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public ScheduleInfo getScheduleInfo() {
    return (ScheduleInfo) arguments.get("scheduleInfo");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getBookingId() {
    return (String) arguments.get("bookingId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("scheduleInfo")) {
      ScheduleInfo scheduleInfo = (ScheduleInfo) arguments.get("scheduleInfo");
      // A null value takes this branch whatever the class implements, because
      // Parcelable.class.cast(null) returns null without a type check.
      if (Parcelable.class.isAssignableFrom(ScheduleInfo.class) || scheduleInfo == null) {
        __result.putParcelable("scheduleInfo", Parcelable.class.cast(scheduleInfo));
      } else if (Serializable.class.isAssignableFrom(ScheduleInfo.class)) {
        __result.putSerializable("scheduleInfo", Serializable.class.cast(scheduleInfo));
      } else {
        throw new UnsupportedOperationException(ScheduleInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key is still written, as a null Serializable, so the receiver finds the key.
      __result.putSerializable("scheduleInfo", null);
    }
    if (arguments.containsKey("bookingId")) {
      String bookingId = (String) arguments.get("bookingId");
      __result.putString("bookingId", bookingId);
    } else {
      __result.putString("bookingId", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("scheduleInfo")) {
      ScheduleInfo scheduleInfo = (ScheduleInfo) arguments.get("scheduleInfo");
      // Same type choice as toBundle, so both containers hold scheduleInfo in the same form.
      if (Parcelable.class.isAssignableFrom(ScheduleInfo.class) || scheduleInfo == null) {
        __result.set("scheduleInfo", Parcelable.class.cast(scheduleInfo));
      } else if (Serializable.class.isAssignableFrom(ScheduleInfo.class)) {
        __result.set("scheduleInfo", Serializable.class.cast(scheduleInfo));
      } else {
        throw new UnsupportedOperationException(ScheduleInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("scheduleInfo", null);
    }
    if (arguments.containsKey("bookingId")) {
      String bookingId = (String) arguments.get("bookingId");
      __result.set("bookingId", bookingId);
    } else {
      __result.set("bookingId", null);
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
    ClientProScheduleFragmentArgs that = (ClientProScheduleFragmentArgs) object;
    if (arguments.containsKey("scheduleInfo") != that.arguments.containsKey("scheduleInfo")) {
      return false;
    }
    // ScheduleInfo is compared with its own equals, so this result depends on how that class
    // defines equality.
    if (getScheduleInfo() != null ? !getScheduleInfo().equals(that.getScheduleInfo()) : that.getScheduleInfo() != null) {
      return false;
    }
    if (arguments.containsKey("bookingId") != that.arguments.containsKey("bookingId")) {
      return false;
    }
    if (getBookingId() != null ? !getBookingId().equals(that.getBookingId()) : that.getBookingId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the two hashes with multiplier 31; with both values null the result is 31 * (31 * 1
    // + 0) + 0 = 961.
    result = 31 * result + (getScheduleInfo() != null ? getScheduleInfo().hashCode() : 0);
    result = 31 * result + (getBookingId() != null ? getBookingId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ClientProScheduleFragmentArgs{"
        + "scheduleInfo=" + getScheduleInfo()
        + ", bookingId=" + getBookingId()
        + "}";
  }

  /**
   * Starts empty; unset arguments stay absent from the map and their getters return null.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ClientProScheduleFragmentArgs original) {
      // Copies the original's entries, so edits here leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ClientProScheduleFragmentArgs build() {
      ClientProScheduleFragmentArgs result = new ClientProScheduleFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setScheduleInfo(@Nullable ScheduleInfo scheduleInfo) {
      this.arguments.put("scheduleInfo", scheduleInfo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setBookingId(@Nullable String bookingId) {
      this.arguments.put("bookingId", bookingId);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public ScheduleInfo getScheduleInfo() {
      return (ScheduleInfo) arguments.get("scheduleInfo");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getBookingId() {
      return (String) arguments.get("bookingId");
    }
  }
}
