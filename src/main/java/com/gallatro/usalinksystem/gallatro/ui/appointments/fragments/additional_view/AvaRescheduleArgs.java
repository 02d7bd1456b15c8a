/*
 * Carries the five arguments of the reschedule screen in one untyped map: a schedule info, a
 * reschedule flag, a booking, a title and a subtitle. Instances come from the Builder or from
 * fromBundle or fromSavedStateHandle, which read the incoming arguments and fill every absent key
 * with its default (null, or false for the flag). Typed getters read the map back, and toBundle
 * and toSavedStateHandle write it out again under the same keys. Equality, hashing and toString
 * all compare or print the five getter values.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.gallatro.usalinksystem.gallatro.domain.models.Booking;
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.ScheduleInfo;

import java.io.Serializable;
import java.util.HashMap;

public class AvaRescheduleArgs implements NavArgs {
  /**
   * Maps each argument name to its value; after fromBundle or fromSavedStateHandle all five keys
   * are present, with null standing for an absent object argument.
   */
  private final HashMap arguments = new HashMap();

  private AvaRescheduleArgs() {
  }

  /**
   * Used by the Builder; putAll copies the entries into this instance's own map, so later builder
   * changes do not reach an already built instance, though the argument objects themselves are
   * shared.
   */
  private AvaRescheduleArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads each key from the bundle if present and otherwise stores the default, so the result
   * holds all five keys. For the two object arguments it first checks at runtime that the type is
   * Parcelable or Serializable and throws UnsupportedOperationException if neither holds, since a
   * bundle carries only such values. Example: a bundle holding just reschedule=true yields
   * reschedule true and null for the other four.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static AvaRescheduleArgs fromBundle(@NonNull Bundle bundle) {
    AvaRescheduleArgs __result = new AvaRescheduleArgs();
    // Sets the bundle's class loader to the app's own so that Parcelable or Serializable values of
    // app classes such as ScheduleInfo and Booking can be unmarshalled when read.
    bundle.setClassLoader(AvaRescheduleArgs.class.getClassLoader());
    if (bundle.containsKey("scheduleInfo")) {
      if (Parcelable.class.isAssignableFrom(ScheduleInfo.class)
          || Serializable.class.isAssignableFrom(ScheduleInfo.class)) {
        ScheduleInfo scheduleInfo = (ScheduleInfo) bundle.get("scheduleInfo");
        __result.arguments.put("scheduleInfo", scheduleInfo);
      } else {
        throw new UnsupportedOperationException(ScheduleInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing scheduleInfo is stored as null rather than left out, so the containsKey checks
      // in toBundle and equals see the same key set for every parsed instance.
      __result.arguments.put("scheduleInfo", null);
    }
    if (bundle.containsKey("reschedule")) {
      boolean reschedule;
      reschedule = bundle.getBoolean("reschedule");
      __result.arguments.put("reschedule", reschedule);
    } else {
      // The flag defaults to false when the bundle lacks it.
      __result.arguments.put("reschedule", false);
    }
    if (bundle.containsKey("booking")) {
      if (Parcelable.class.isAssignableFrom(Booking.class)
          || Serializable.class.isAssignableFrom(Booking.class)) {
        Booking booking = (Booking) bundle.get("booking");
        __result.arguments.put("booking", booking);
      } else {
        throw new UnsupportedOperationException(Booking.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("booking", null);
    }
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      __result.arguments.put("title", title);
    } else {
      __result.arguments.put("title", null);
    }
    if (bundle.containsKey("subtitle")) {
      String subtitle;
      subtitle = bundle.getString("subtitle");
      __result.arguments.put("subtitle", subtitle);
    } else {
      __result.arguments.put("subtitle", null);
    }
    return __result;
  }

  /**
   * Mirrors fromBundle but reads from a SavedStateHandle, where values are already objects, so
   * each is just cast to its type; absent keys get the same defaults, null or false.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static AvaRescheduleArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AvaRescheduleArgs __result = new AvaRescheduleArgs();
    if (savedStateHandle.contains("scheduleInfo")) {
      ScheduleInfo scheduleInfo;
      scheduleInfo = (ScheduleInfo) savedStateHandle.get("scheduleInfo");
      __result.arguments.put("scheduleInfo", scheduleInfo);
    } else {
      __result.arguments.put("scheduleInfo", null);
    }
    if (savedStateHandle.contains("reschedule")) {
      boolean reschedule;
      reschedule = (Boolean) savedStateHandle.get("reschedule");
      __result.arguments.put("reschedule", reschedule);
    } else {
      __result.arguments.put("reschedule", false);
    }
    if (savedStateHandle.contains("booking")) {
      Booking booking;
      booking = (Booking) savedStateHandle.get("booking");
      __result.arguments.put("booking", booking);
    } else {
      __result.arguments.put("booking", null);
    }
    if (savedStateHandle.contains("title")) {
      String title;
      title = (String) savedStateHandle.get("title");
      __result.arguments.put("title", title);
    } else {
      __result.arguments.put("title", null);
    }
    if (savedStateHandle.contains("subtitle")) {
      String subtitle;
      subtitle = (String) savedStateHandle.get("subtitle");
      __result.arguments.put("subtitle", subtitle);
    } else {
      __result.arguments.put("subtitle", null);
    }
    return __result;
  }

  /**
   * Returns null both when the argument was absent from the source and when it was explicitly
   * null, since both cases are stored as null.
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public ScheduleInfo getScheduleInfo() {
    return (ScheduleInfo) arguments.get("scheduleInfo");
  }

  /**
   * Unboxes the stored Boolean; instances from fromBundle or fromSavedStateHandle always hold one,
   * false by default.
   */
  @SuppressWarnings("unchecked")
  public boolean getReschedule() {
    return (boolean) arguments.get("reschedule");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Booking getBooking() {
    return (Booking) arguments.get("booking");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getSubtitle() {
    return (String) arguments.get("subtitle");
  }

  /**
   * Writes every argument back under the key it was read from, so fromBundle(toBundle())
   * reproduces the same values. Object arguments go in as Parcelable when their class is
   * Parcelable and otherwise as Serializable, and an unsupported class throws
   * UnsupportedOperationException; keys missing from the map are still written, as null or false.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("scheduleInfo")) {
      ScheduleInfo scheduleInfo = (ScheduleInfo) arguments.get("scheduleInfo");
      // A null value takes the Parcelable branch whatever the class, because Parcelable.class.cast
      // accepts null and putParcelable then stores a null entry.
      if (Parcelable.class.isAssignableFrom(ScheduleInfo.class) || scheduleInfo == null) {
        __outBundle.putParcelable("scheduleInfo", (Parcelable) Parcelable.class.cast(scheduleInfo));
      } else if (Serializable.class.isAssignableFrom(ScheduleInfo.class)) {
        __outBundle.putSerializable("scheduleInfo", (Serializable) Serializable.class.cast(scheduleInfo));
      } else {
        throw new UnsupportedOperationException(ScheduleInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __outBundle.putSerializable("scheduleInfo", null);
    }
    if (arguments.containsKey("reschedule")) {
      boolean reschedule = (boolean) arguments.get("reschedule");
      __outBundle.putBoolean("reschedule", reschedule);
    } else {
      __outBundle.putBoolean("reschedule", false);
    }
    if (arguments.containsKey("booking")) {
      Booking booking = (Booking) arguments.get("booking");
      if (Parcelable.class.isAssignableFrom(Booking.class) || booking == null) {
        __outBundle.putParcelable("booking", (Parcelable) Parcelable.class.cast(booking));
      } else if (Serializable.class.isAssignableFrom(Booking.class)) {
        __outBundle.putSerializable("booking", (Serializable) Serializable.class.cast(booking));
      } else {
        throw new UnsupportedOperationException(Booking.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __outBundle.putSerializable("booking", null);
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __outBundle.putString("title", title);
    } else {
      __outBundle.putString("title", null);
    }
    if (arguments.containsKey("subtitle")) {
      String subtitle = (String) arguments.get("subtitle");
      __outBundle.putString("subtitle", subtitle);
    } else {
      __outBundle.putString("subtitle", null);
    }
    return __outBundle;
  }

  /**
   * Makes the same type choice as toBundle, but sets each value on a fresh SavedStateHandle
   * instead of a bundle.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("scheduleInfo")) {
      ScheduleInfo scheduleInfo = (ScheduleInfo) arguments.get("scheduleInfo");
      if (Parcelable.class.isAssignableFrom(ScheduleInfo.class) || scheduleInfo == null) {
        __outSavedStateHandle.set("scheduleInfo", (Parcelable) Parcelable.class.cast(scheduleInfo));
      } else if (Serializable.class.isAssignableFrom(ScheduleInfo.class)) {
        __outSavedStateHandle.set("scheduleInfo", (Serializable) Serializable.class.cast(scheduleInfo));
      } else {
        throw new UnsupportedOperationException(ScheduleInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __outSavedStateHandle.set("scheduleInfo", null);
    }
    if (arguments.containsKey("reschedule")) {
      boolean reschedule = (boolean) arguments.get("reschedule");
      __outSavedStateHandle.set("reschedule", reschedule);
    } else {
      __outSavedStateHandle.set("reschedule", false);
    }
    if (arguments.containsKey("booking")) {
      Booking booking = (Booking) arguments.get("booking");
      if (Parcelable.class.isAssignableFrom(Booking.class) || booking == null) {
        __outSavedStateHandle.set("booking", (Parcelable) Parcelable.class.cast(booking));
      } else if (Serializable.class.isAssignableFrom(Booking.class)) {
        __outSavedStateHandle.set("booking", (Serializable) Serializable.class.cast(booking));
      } else {
        throw new UnsupportedOperationException(Booking.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __outSavedStateHandle.set("booking", null);
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __outSavedStateHandle.set("title", title);
    } else {
      __outSavedStateHandle.set("title", null);
    }
    if (arguments.containsKey("subtitle")) {
      String subtitle = (String) arguments.get("subtitle");
      __outSavedStateHandle.set("subtitle", subtitle);
    } else {
      __outSavedStateHandle.set("subtitle", null);
    }
    return __outSavedStateHandle;
  }

  /**
   * Two instances are equal when they have the same class and, for each of the five arguments,
   * both have or both lack the key and the values match, with null equal only to null.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AvaRescheduleArgs that = (AvaRescheduleArgs) object;
    if (arguments.containsKey("scheduleInfo") != that.arguments.containsKey("scheduleInfo")) {
      return false;
    }
    if (getScheduleInfo() != null ? !getScheduleInfo().equals(that.getScheduleInfo()) : that.getScheduleInfo() != null) {
      return false;
    }
    if (arguments.containsKey("reschedule") != that.arguments.containsKey("reschedule")) {
      return false;
    }
    if (getReschedule() != that.getReschedule()) {
      return false;
    }
    if (arguments.containsKey("booking") != that.arguments.containsKey("booking")) {
      return false;
    }
    if (getBooking() != null ? !getBooking().equals(that.getBooking()) : that.getBooking() != null) {
      return false;
    }
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("subtitle") != that.arguments.containsKey("subtitle")) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds the five values in order with the 31 multiplier, null and false counting as 0 and true
   * as 1. Example: all objects null and reschedule true gives 1, 31, 962, 29822, 924482, then
   * 28658942.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getScheduleInfo() != null ? getScheduleInfo().hashCode() : 0);
    result = 31 * result + (getReschedule() ? 1 : 0);
    result = 31 * result + (getBooking() != null ? getBooking().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    return result;
  }

  /**
   * Prints the five values through the getters, so a null argument shows as the text null.
   */
  @Override
  public String toString() {
    return "AvaRescheduleArgs{"
        + "scheduleInfo=" + getScheduleInfo()
        + ", reschedule=" + getReschedule()
        + ", booking=" + getBooking()
        + ", title=" + getTitle()
        + ", subtitle=" + getSubtitle()
        + "}";
  }

  /**
   * Assembles an instance argument by argument; unlike fromBundle it fills in no defaults, so
   * build() yields a map with only the keys that were set.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    /**
     * Starts from a copy of an existing instance's map, so setters change only the copy and the
     * original stays as it was.
     */
    public Builder(@NonNull AvaRescheduleArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public AvaRescheduleArgs build() {
      AvaRescheduleArgs result = new AvaRescheduleArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setScheduleInfo(@Nullable ScheduleInfo scheduleInfo) {
      this.arguments.put("scheduleInfo", scheduleInfo);
      return this;
    }

    @NonNull
    public Builder setReschedule(boolean reschedule) {
      this.arguments.put("reschedule", reschedule);
      return this;
    }

    @NonNull
    public Builder setBooking(@Nullable Booking booking) {
      this.arguments.put("booking", booking);
      return this;
    }

    @NonNull
    public Builder setTitle(@Nullable String title) {
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public Builder setSubtitle(@Nullable String subtitle) {
      this.arguments.put("subtitle", subtitle);
      return this;
    }

    /**
     * The Builder getters read the same keys as the outer class and return null for an object
     * argument that was never set.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public ScheduleInfo getScheduleInfo() {
      return (ScheduleInfo) arguments.get("scheduleInfo");
    }

    @SuppressWarnings("unchecked")
    public boolean getReschedule() {
      return (boolean) arguments.get("reschedule");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Booking getBooking() {
      return (Booking) arguments.get("booking");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSubtitle() {
      return (String) arguments.get("subtitle");
    }
  }
}
