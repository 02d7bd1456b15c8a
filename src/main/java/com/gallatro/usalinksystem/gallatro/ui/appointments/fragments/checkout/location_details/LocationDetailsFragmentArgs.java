/*
 * Carries the two navigation arguments of the location details screen in a private map keyed by
 * argument name: a booking id string and an is-new-order flag. Instances are read from a Bundle or
 * a SavedStateHandle, or put together through the nested Builder, and can be written back to
 * either container. Both arguments are optional: when a key is absent on read, the booking id
 * becomes null and the flag false, so every instance returned by fromBundle or
 * fromSavedStateHandle holds both keys. Equality and hashing compare the two values.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.location_details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LocationDetailsFragmentArgs implements NavArgs {
  /**
   * Keys are "bookingId" and "isNewOrder", with values a String that may be null and a boxed
   * Boolean; the map is raw, so every getter casts.
   */
  private final HashMap arguments = new HashMap();

  private LocationDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LocationDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LocationDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LocationDetailsFragmentArgs __result = new LocationDetailsFragmentArgs();
    // Lets the bundle resolve stored classes with this app's class loader before any value is
    // read.
    bundle.setClassLoader(LocationDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("bookingId")) {
      String bookingId;
      bookingId = bundle.getString("bookingId");
      __result.arguments.put("bookingId", bookingId);
    } else {
      // A missing key is stored as an explicit null rather than left absent, so getBookingId
      // returns null and toBundle writes null back.
      __result.arguments.put("bookingId", null);
    }
    if (bundle.containsKey("isNewOrder")) {
      boolean isNewOrder;
      isNewOrder = bundle.getBoolean("isNewOrder");
      __result.arguments.put("isNewOrder", isNewOrder);
    } else {
      __result.arguments.put("isNewOrder", false);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LocationDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LocationDetailsFragmentArgs __result = new LocationDetailsFragmentArgs();
    if (savedStateHandle.contains("bookingId")) {
      String bookingId;
      bookingId = savedStateHandle.get("bookingId");
      __result.arguments.put("bookingId", bookingId);
    } else {
      __result.arguments.put("bookingId", null);
    }
    if (savedStateHandle.contains("isNewOrder")) {
      boolean isNewOrder;
      isNewOrder = savedStateHandle.get("isNewOrder");
      __result.arguments.put("isNewOrder", isNewOrder);
    } else {
      __result.arguments.put("isNewOrder", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getBookingId() {
    return (String) arguments.get("bookingId");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsNewOrder() {
    // Unboxes the stored Boolean; instances from fromBundle or fromSavedStateHandle always hold
    // this key, defaulting to false.
    return (boolean) arguments.get("isNewOrder");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branches write the same defaults the readers use, so a round trip through toBundle
    // and fromBundle yields an equal instance, including a null booking id.
    if (arguments.containsKey("bookingId")) {
      String bookingId = (String) arguments.get("bookingId");
      __result.putString("bookingId", bookingId);
    } else {
      __result.putString("bookingId", null);
    }
    if (arguments.containsKey("isNewOrder")) {
      boolean isNewOrder = (boolean) arguments.get("isNewOrder");
      __result.putBoolean("isNewOrder", isNewOrder);
    } else {
      __result.putBoolean("isNewOrder", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("bookingId")) {
      String bookingId = (String) arguments.get("bookingId");
      __result.set("bookingId", bookingId);
    } else {
      __result.set("bookingId", null);
    }
    if (arguments.containsKey("isNewOrder")) {
      boolean isNewOrder = (boolean) arguments.get("isNewOrder");
      __result.set("isNewOrder", isNewOrder);
    } else {
      __result.set("isNewOrder", false);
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
    LocationDetailsFragmentArgs that = (LocationDetailsFragmentArgs) object;
    // Key presence is compared before values, so a Builder-made instance that never set the
    // booking id is not equal to one holding a null booking id.
    if (arguments.containsKey("bookingId") != that.arguments.containsKey("bookingId")) {
      return false;
    }
    if (getBookingId() != null ? !getBookingId().equals(that.getBookingId()) : that.getBookingId() != null) {
      return false;
    }
    if (arguments.containsKey("isNewOrder") != that.arguments.containsKey("isNewOrder")) {
      return false;
    }
    if (getIsNewOrder() != that.getIsNewOrder()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: bookingId null and isNewOrder true give 31 * (31 * 1 + 0) + 1 = 962.
    result = 31 * result + (getBookingId() != null ? getBookingId().hashCode() : 0);
    result = 31 * result + (getIsNewOrder() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LocationDetailsFragmentArgs{"
        + "bookingId=" + getBookingId()
        + ", isNewOrder=" + getIsNewOrder()
        + "}";
  }

  /**
   * Starts empty or from a copy of an existing instance's map; setters chain, and build hands the
   * map to a new instance that copies it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(LocationDetailsFragmentArgs original) {
      // Copies the entries, so edits through this builder leave original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public LocationDetailsFragmentArgs build() {
      LocationDetailsFragmentArgs result = new LocationDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setBookingId(String bookingId) {
      this.arguments.put("bookingId", bookingId);
      return this;
    }

    @NonNull
    public Builder setIsNewOrder(boolean isNewOrder) {
      this.arguments.put("isNewOrder", isNewOrder);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getBookingId() {
      return (String) arguments.get("bookingId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsNewOrder() {
      return (boolean) arguments.get("isNewOrder");
    }
  }
}
