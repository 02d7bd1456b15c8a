/*
 * Builds navigation requests that leave the appointment item screen for nine destinations, each
 * pairing a fixed R.id action id with an argument Bundle. Destinations without arguments get a
 * plain ActionOnlyNavDirections; the other six get a nested NavDirections class that keeps values
 * in a private HashMap keyed by Bundle key strings, filled by the factory call and then by chained
 * setters. getArguments turns that map into a new Bundle, writing a default (0, false or null) for
 * each optional key never set, and choosing putParcelable or putSerializable for object values.
 * Required arguments (reasonType, pool_index) are passed to the factory, so they are in the map
 * before getArguments can run.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.domain.models.Booking;
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout.ScheduleInfo;
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.ApptUserRole;
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.ReasonType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factory methods; the private constructor below keeps it from being
 * instantiated.
 */
public class AppointmentItemFragmentDirections {
  private AppointmentItemFragmentDirections() {
  }

  /**
   * reasonType is required, and the constructor throws IllegalArgumentException for null. The
   * optional declined_by and newDate are added afterwards through the returned object's setters,
   * e.g. actionAppointmentItemFragmentToReasonSelectionFragment(type).setNewDate(t).
   */
  @NonNull
  public static ActionAppointmentItemFragmentToReasonSelectionFragment actionAppointmentItemFragmentToReasonSelectionFragment(
      @NonNull final ReasonType reasonType) {
    return new ActionAppointmentItemFragmentToReasonSelectionFragment(reasonType);
  }

  /**
   * No arguments travel to this destination, so ActionOnlyNavDirections carries just the action
   * id, and its getArguments yields an empty Bundle.
   */
  @NonNull
  public static NavDirections actionAppointmentItemFragmentToPromoCodeFragment() {
    return new ActionOnlyNavDirections(R.id.action_AppointmentItemFragment_to_PromoCodeFragment);
  }

  @NonNull
  public static NavDirections actionAppointmentItemFragmentToEditServicesFragment() {
    return new ActionOnlyNavDirections(R.id.action_AppointmentItemFragment_to_editServicesFragment);
  }

  /**
   * Takes no parameters because balance is optional; callers set it with setBalance, otherwise the
   * Bundle gets 0.0f.
   */
  @NonNull
  public static ActionAppointmentItemFragmentToHappyCreditDialog actionAppointmentItemFragmentToHappyCreditDialog(
      ) {
    return new ActionAppointmentItemFragmentToHappyCreditDialog();
  }

  /**
   * Same pattern as the happy credit dialog, but balance here is an int, stored and written with
   * putInt.
   */
  @NonNull
  public static ActionAppointmentItemFragmentToGiftCardDialog actionAppointmentItemFragmentToGiftCardDialog(
      ) {
    return new ActionAppointmentItemFragmentToGiftCardDialog();
  }

  /**
   * All five arguments are optional and set by chained setters; unset object and string arguments
   * go into the Bundle as null and reschedule as false.
   */
  @NonNull
  public static ActionAppointmentItemFragmentToClientProScheduleFragment actionAppointmentItemFragmentToClientProScheduleFragment(
      ) {
    return new ActionAppointmentItemFragmentToClientProScheduleFragment();
  }

  @NonNull
  public static NavDirections actionAppointmentItemFragmentToStartFeedbackFragment() {
    return new ActionOnlyNavDirections(R.id.action_AppointmentItemFragment_to_StartFeedbackFragment);
  }

  /**
   * pool_index has no default in getArguments, so it must be given here and is stored at once; it
   * is the only argument of this destination.
   */
  @NonNull
  public static ActionAppointmentItemFragmentToSelectProFragment actionAppointmentItemFragmentToSelectProFragment(
      int poolIndex) {
    return new ActionAppointmentItemFragmentToSelectProFragment(poolIndex);
  }

  /**
   * Like the reason selection factory, but the resulting directions can also carry selectedReason;
   * a null reasonType throws IllegalArgumentException.
   */
  @NonNull
  public static ActionAppointmentItemFragmentToReasonInputFragment actionAppointmentItemFragmentToReasonInputFragment(
      @NonNull final ReasonType reasonType) {
    return new ActionAppointmentItemFragmentToReasonInputFragment(reasonType);
  }

  /**
   * Arguments for the reason selection destination: reasonType (required), declined_by and newDate
   * (optional).
   */
  public static class ActionAppointmentItemFragmentToReasonSelectionFragment implements NavDirections {
    /**
     * Maps Bundle key to boxed value; whether a key is present records whether the argument was
     * set, which getArguments and equals both rely on. Keys must match what the destination reads,
     * e.g. "declined_by" with an underscore although the setter is setDeclinedBy.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the outer factory method; this check makes "reasonType"
     * present and non-null in the map from construction on.
     */
    private ActionAppointmentItemFragmentToReasonSelectionFragment(
        @NonNull final ReasonType reasonType) {
      if (reasonType == null) {
        throw new IllegalArgumentException("Argument \"reasonType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reasonType", reasonType);
    }

    @NonNull
    public ActionAppointmentItemFragmentToReasonSelectionFragment setDeclinedBy(
        @NonNull final ApptUserRole declinedBy) {
      // Stores the role with no null check, unlike setReasonType; a stored null passes the null
      // short-circuit in getArguments and is written with putParcelable.
      this.arguments.put("declined_by", declinedBy);
      return this;
    }

    @NonNull
    public ActionAppointmentItemFragmentToReasonSelectionFragment setNewDate(final long newDate) {
      // The long is autoboxed to Long; getArguments and getNewDate unbox it again with a (long)
      // cast.
      this.arguments.put("newDate", newDate);
      return this;
    }

    @NonNull
    public ActionAppointmentItemFragmentToReasonSelectionFragment setReasonType(
        @NonNull final ReasonType reasonType) {
      // Keeps the rule set up by the constructor that the map never holds a null reasonType; a
      // null throws before the old value is replaced.
      if (reasonType == null) {
        throw new IllegalArgumentException("Argument \"reasonType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reasonType", reasonType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so later setter calls show up in the next call but
      // not in Bundles already returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey("declined_by")) {
        ApptUserRole declined_by = (ApptUserRole) arguments.get("declined_by");
        // The class test picks the Bundle method: a Parcelable type, or a null value of any type,
        // goes through putParcelable, since casting null always succeeds; otherwise a Serializable
        // type, which includes every Java enum, uses putSerializable, and any other type throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(ApptUserRole.class) || declined_by == null) {
          __result.putParcelable("declined_by", Parcelable.class.cast(declined_by));
        } else if (Serializable.class.isAssignableFrom(ApptUserRole.class)) {
          __result.putSerializable("declined_by", Serializable.class.cast(declined_by));
        } else {
          throw new UnsupportedOperationException(ApptUserRole.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // With no role set, the key is still written with a null value, so the destination finds
        // the key present.
        __result.putSerializable("declined_by", null);
      }
      if (arguments.containsKey("newDate")) {
        long newDate = (long) arguments.get("newDate");
        __result.putLong("newDate", newDate);
      } else {
        // A missing newDate becomes 0L, the same default getNewDate returns.
        __result.putLong("newDate", (long) 0L);
      }
      // No else branch is needed: the constructor and setReasonType both put this key, so it is
      // always present here.
      if (arguments.containsKey("reasonType")) {
        ReasonType reasonType = (ReasonType) arguments.get("reasonType");
        if (Parcelable.class.isAssignableFrom(ReasonType.class) || reasonType == null) {
          __result.putParcelable("reasonType", Parcelable.class.cast(reasonType));
        } else if (Serializable.class.isAssignableFrom(ReasonType.class)) {
          __result.putSerializable("reasonType", Serializable.class.cast(reasonType));
        } else {
          throw new UnsupportedOperationException(ReasonType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @NonNull
    public ApptUserRole getDeclinedBy() {
      // Returns whatever the map holds; HashMap.get gives null for a key never set, which equals
      // and hashCode handle with their null checks.
      return (ApptUserRole) arguments.get("declined_by");
    }

    /**
     * Unboxes the stored Long. If setNewDate was never called, it returns 0, the default that
     * getArguments uses; equals, hashCode and toString call this method.
     */
    @SuppressWarnings("unchecked")
    public long getNewDate() {
      if (!arguments.containsKey("newDate")) {
        return 0L;
      }
      return (long) arguments.get("newDate");
    }

    @NonNull
    public ReasonType getReasonType() {
      // The constructor stores this key and setReasonType rejects null, so a value is always
      // present here.
      return (ReasonType) arguments.get("reasonType");
    }

    @Override
    public boolean equals(Object object) {
      // Two directions are equal only if each key is set in both or in neither and the values
      // match. For example, one built with setNewDate(0) and one without setNewDate differ here,
      // although both produce newDate = 0 in getArguments.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAppointmentItemFragmentToReasonSelectionFragment that = (ActionAppointmentItemFragmentToReasonSelectionFragment) object;
      // Comparing presence first makes a declined_by set to null differ from one never set, even
      // though both getters return null.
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
      // Mixes each value in with the usual 31-multiplier scheme, in the same field order as
      // equals; presence is not mixed in, so directions that differ only in an explicit newDate of
      // 0 share a hash code, which the hashCode contract allows.
      int result = 1;
      result = 31 * result + (getDeclinedBy() != null ? getDeclinedBy().hashCode() : 0);
      // Folds the 64-bit date into 32 bits by XORing its high half onto its low half; e.g.
      // 0x100000005L XOR 0x1L is 0x100000004L, and the int cast keeps 4.
      result = 31 * result + (int) (getNewDate() ^ (getNewDate() >>> 32));
      result = 31 * result + (getReasonType() != null ? getReasonType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints through the getters rather than the raw map, so an unset newDate prints as 0 and an
      // unset declinedBy as null.
      return "ActionAppointmentItemFragmentToReasonSelectionFragment(actionId=" + getActionId() + "){"
          + "declinedBy=" + getDeclinedBy()
          + ", newDate=" + getNewDate()
          + ", reasonType=" + getReasonType()
          + "}";
    }

    @Override
    public int getActionId() {
      // Constant for this class; NavController uses this id to pick the action to run, with
      // getArguments supplying its Bundle.
      return R.id.action_AppointmentItemFragment_to_ReasonSelectionFragment;
    }
  }

  /**
   * Arguments for the happy credit dialog: a single optional float balance.
   */
  public static class ActionAppointmentItemFragmentToHappyCreditDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionAppointmentItemFragmentToHappyCreditDialog() {
    }

    @NonNull
    public ActionAppointmentItemFragmentToHappyCreditDialog setBalance(final float balance) {
      this.arguments.put("balance", balance);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("balance")) {
        // Casting the stored Object to float unboxes the Float that setBalance autoboxed.
        float balance = (float) arguments.get("balance");
        __result.putFloat("balance", balance);
      } else {
        // Without setBalance the dialog receives 0.0f.
        __result.putFloat("balance", (float) 0.0f);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public float getBalance() {
      return (float) arguments.get("balance");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAppointmentItemFragmentToHappyCreditDialog that = (ActionAppointmentItemFragmentToHappyCreditDialog) object;
      if (arguments.containsKey("balance") != that.arguments.containsKey("balance")) {
        return false;
      }
      // Float.compare is used instead of != so that NaN equals NaN and 0.0f differs from -0.0f,
      // the same equality that Float.floatToIntBits gives in hashCode.
      if (Float.compare(that.getBalance(), getBalance()) != 0) {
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
      // floatToIntBits yields identical bits for values Float.compare treats as equal, so equal
      // directions hash alike.
      result = 31 * result + Float.floatToIntBits(getBalance());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAppointmentItemFragmentToHappyCreditDialog(actionId=" + getActionId() + "){"
          + "balance=" + getBalance()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_AppointmentItemFragment_to_happyCreditDialog;
    }
  }

  /**
   * Arguments for the gift card dialog: one optional int balance, written with putInt and
   * defaulting to 0.
   */
  public static class ActionAppointmentItemFragmentToGiftCardDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionAppointmentItemFragmentToGiftCardDialog() {
    }

    @NonNull
    public ActionAppointmentItemFragmentToGiftCardDialog setBalance(final int balance) {
      this.arguments.put("balance", balance);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("balance")) {
        // The (int) cast on the Object unboxes the Integer that setBalance stored.
        int balance = (int) arguments.get("balance");
        __result.putInt("balance", balance);
      } else {
        __result.putInt("balance", (int) 0);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getBalance() {
      return (int) arguments.get("balance");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAppointmentItemFragmentToGiftCardDialog that = (ActionAppointmentItemFragmentToGiftCardDialog) object;
      if (arguments.containsKey("balance") != that.arguments.containsKey("balance")) {
        return false;
      }
      if (getBalance() != that.getBalance()) {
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
      // The int balance is added directly; e.g. balance 25 with result 1 gives 31 + 25 = 56 before
      // the action id is mixed in.
      result = 31 * result + getBalance();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAppointmentItemFragmentToGiftCardDialog(actionId=" + getActionId() + "){"
          + "balance=" + getBalance()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_AppointmentItemFragment_to_giftCardDialog;
    }
  }

  /**
   * Arguments for the client/pro schedule destination; every one of its five arguments is
   * optional.
   */
  public static class ActionAppointmentItemFragmentToClientProScheduleFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionAppointmentItemFragmentToClientProScheduleFragment() {
    }

    @NonNull
    public ActionAppointmentItemFragmentToClientProScheduleFragment setScheduleInfo(
        @Nullable final ScheduleInfo scheduleInfo) {
      // A null here is stored as a present key; the Bundle then holds null just as if the setter
      // were never called, but equals treats the two cases as different.
      this.arguments.put("scheduleInfo", scheduleInfo);
      return this;
    }

    @NonNull
    public ActionAppointmentItemFragmentToClientProScheduleFragment setReschedule(
        final boolean reschedule) {
      // Autoboxed to Boolean; getArguments unboxes it with a (boolean) cast.
      this.arguments.put("reschedule", reschedule);
      return this;
    }

    @NonNull
    public ActionAppointmentItemFragmentToClientProScheduleFragment setBooking(
        @Nullable final Booking booking) {
      this.arguments.put("booking", booking);
      return this;
    }

    @NonNull
    public ActionAppointmentItemFragmentToClientProScheduleFragment setTitle(
        @Nullable final String title) {
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public ActionAppointmentItemFragmentToClientProScheduleFragment setSubtitle(
        @Nullable final String subtitle) {
      this.arguments.put("subtitle", subtitle);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each of the five keys follows one pattern: use the stored value if the key is present,
      // otherwise write a default (null for objects and strings, false for reschedule), so the
      // Bundle always holds all five keys.
      if (arguments.containsKey("scheduleInfo")) {
        ScheduleInfo scheduleInfo = (ScheduleInfo) arguments.get("scheduleInfo");
        if (Parcelable.class.isAssignableFrom(ScheduleInfo.class) || scheduleInfo == null) {
          __result.putParcelable("scheduleInfo", Parcelable.class.cast(scheduleInfo));
        } else if (Serializable.class.isAssignableFrom(ScheduleInfo.class)) {
          __result.putSerializable("scheduleInfo", Serializable.class.cast(scheduleInfo));
        } else {
          throw new UnsupportedOperationException(ScheduleInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An absent scheduleInfo goes in through putSerializable(null); the destination reads a
        // null value under the key either way.
        __result.putSerializable("scheduleInfo", null);
      }
      if (arguments.containsKey("reschedule")) {
        boolean reschedule = (boolean) arguments.get("reschedule");
        __result.putBoolean("reschedule", reschedule);
      } else {
        __result.putBoolean("reschedule", (boolean) false);
      }
      if (arguments.containsKey("booking")) {
        Booking booking = (Booking) arguments.get("booking");
        if (Parcelable.class.isAssignableFrom(Booking.class) || booking == null) {
          __result.putParcelable("booking", Parcelable.class.cast(booking));
        } else if (Serializable.class.isAssignableFrom(Booking.class)) {
          __result.putSerializable("booking", Serializable.class.cast(booking));
        } else {
          throw new UnsupportedOperationException(Booking.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("booking", null);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        // Strings go straight into putString; no Parcelable or Serializable choice is needed.
        __result.putString("title", title);
      } else {
        __result.putString("title", null);
      }
      if (arguments.containsKey("subtitle")) {
        String subtitle = (String) arguments.get("subtitle");
        __result.putString("subtitle", subtitle);
      } else {
        __result.putString("subtitle", null);
      }
      return __result;
    }

    @Nullable
    public ScheduleInfo getScheduleInfo() {
      return (ScheduleInfo) arguments.get("scheduleInfo");
    }

    @SuppressWarnings("unchecked")
    public boolean getReschedule() {
      return (boolean) arguments.get("reschedule");
    }

    @Nullable
    public Booking getBooking() {
      return (Booking) arguments.get("booking");
    }

    @Nullable
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @Nullable
    public String getSubtitle() {
      return (String) arguments.get("subtitle");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAppointmentItemFragmentToClientProScheduleFragment that = (ActionAppointmentItemFragmentToClientProScheduleFragment) object;
      if (arguments.containsKey("scheduleInfo") != that.arguments.containsKey("scheduleInfo")) {
        return false;
      }
      // Null-aware comparison: two nulls are equal, otherwise the value's own equals decides; e.g.
      // a title of "A" against a null title is unequal.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getScheduleInfo() != null ? getScheduleInfo().hashCode() : 0);
      // The boolean contributes 1 for true and 0 for false.
      result = 31 * result + (getReschedule() ? 1 : 0);
      result = 31 * result + (getBooking() != null ? getBooking().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAppointmentItemFragmentToClientProScheduleFragment(actionId=" + getActionId() + "){"
          + "scheduleInfo=" + getScheduleInfo()
          + ", reschedule=" + getReschedule()
          + ", booking=" + getBooking()
          + ", title=" + getTitle()
          + ", subtitle=" + getSubtitle()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_AppointmentItemFragment_to_clientProScheduleFragment;
    }
  }

  /**
   * Arguments for the pro selection destination: one required int under the key "pool_index".
   */
  public static class ActionAppointmentItemFragmentToSelectProFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionAppointmentItemFragmentToSelectProFragment(int poolIndex) {
      // Stored at construction, so "pool_index" is present in every instance; getArguments
      // therefore needs no default, and getPoolIndex always has a value to unbox.
      this.arguments.put("pool_index", poolIndex);
    }

    @NonNull
    public ActionAppointmentItemFragmentToSelectProFragment setPoolIndex(int poolIndex) {
      this.arguments.put("pool_index", poolIndex);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true because of the constructor; setPoolIndex only replaces the value and nothing
      // removes the key.
      if (arguments.containsKey("pool_index")) {
        int poolIndex = (int) arguments.get("pool_index");
        __result.putInt("pool_index", poolIndex);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getPoolIndex() {
      return (int) arguments.get("pool_index");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAppointmentItemFragmentToSelectProFragment that = (ActionAppointmentItemFragmentToSelectProFragment) object;
      if (arguments.containsKey("pool_index") != that.arguments.containsKey("pool_index")) {
        return false;
      }
      if (getPoolIndex() != that.getPoolIndex()) {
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
      // E.g. pool index 2 gives 31 * 1 + 2 = 33 before the action id is mixed in.
      result = 31 * result + getPoolIndex();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAppointmentItemFragmentToSelectProFragment(actionId=" + getActionId() + "){"
          + "poolIndex=" + getPoolIndex()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_AppointmentItemFragment_to_SelectProFragment;
    }
  }

  /**
   * Arguments for the reason input destination: required reasonType plus optional selectedReason,
   * newDate and declined_by; it uses the same keys and defaults as the reason selection directions
   * and adds selectedReason.
   */
  public static class ActionAppointmentItemFragmentToReasonInputFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionAppointmentItemFragmentToReasonInputFragment(
        @NonNull final ReasonType reasonType) {
      if (reasonType == null) {
        throw new IllegalArgumentException("Argument \"reasonType\" is marked as non-null but was passed a null value.");
      }
      // From here on "reasonType" is in the map, which is why getArguments writes it without a
      // default branch.
      this.arguments.put("reasonType", reasonType);
    }

    @NonNull
    public ActionAppointmentItemFragmentToReasonInputFragment setSelectedReason(
        @Nullable final String selectedReason) {
      // A null string is stored as a present key; getArguments writes null either way, but equals
      // treats a set null and an unset key as different.
      this.arguments.put("selectedReason", selectedReason);
      return this;
    }

    @NonNull
    public ActionAppointmentItemFragmentToReasonInputFragment setNewDate(final long newDate) {
      this.arguments.put("newDate", newDate);
      return this;
    }

    @NonNull
    public ActionAppointmentItemFragmentToReasonInputFragment setDeclinedBy(
        @NonNull final ApptUserRole declinedBy) {
      // No null check runs here, unlike setReasonType; a stored null is later written through
      // putParcelable.
      this.arguments.put("declined_by", declinedBy);
      return this;
    }

    @NonNull
    public ActionAppointmentItemFragmentToReasonInputFragment setReasonType(
        @NonNull final ReasonType reasonType) {
      if (reasonType == null) {
        throw new IllegalArgumentException("Argument \"reasonType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reasonType", reasonType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset selectedReason is still written as a null string, so the key exists in the
      // Bundle.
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
        __result.putLong("newDate", (long) 0L);
      }
      if (arguments.containsKey("declined_by")) {
        ApptUserRole declined_by = (ApptUserRole) arguments.get("declined_by");
        if (Parcelable.class.isAssignableFrom(ApptUserRole.class) || declined_by == null) {
          __result.putParcelable("declined_by", Parcelable.class.cast(declined_by));
        } else if (Serializable.class.isAssignableFrom(ApptUserRole.class)) {
          __result.putSerializable("declined_by", Serializable.class.cast(declined_by));
        } else {
          throw new UnsupportedOperationException(ApptUserRole.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("declined_by", null);
      }
      // No else branch: the constructor guarantees the key, and setReasonType only replaces it
      // with a non-null value.
      if (arguments.containsKey("reasonType")) {
        ReasonType reasonType = (ReasonType) arguments.get("reasonType");
        if (Parcelable.class.isAssignableFrom(ReasonType.class) || reasonType == null) {
          __result.putParcelable("reasonType", Parcelable.class.cast(reasonType));
        } else if (Serializable.class.isAssignableFrom(ReasonType.class)) {
          __result.putSerializable("reasonType", Serializable.class.cast(reasonType));
        } else {
          throw new UnsupportedOperationException(ReasonType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Nullable
    public String getSelectedReason() {
      return (String) arguments.get("selectedReason");
    }

    /**
     * Returns 0 if setNewDate was never called, the default that getArguments uses; equals,
     * hashCode and toString call this method.
     */
    @SuppressWarnings("unchecked")
    public long getNewDate() {
      if (!arguments.containsKey("newDate")) {
        return 0L;
      }
      return (long) arguments.get("newDate");
    }

    @NonNull
    public ApptUserRole getDeclinedBy() {
      return (ApptUserRole) arguments.get("declined_by");
    }

    @NonNull
    public ReasonType getReasonType() {
      return (ReasonType) arguments.get("reasonType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAppointmentItemFragmentToReasonInputFragment that = (ActionAppointmentItemFragmentToReasonInputFragment) object;
      // Same scheme as the other classes: for each key, presence first, then value, and the action
      // id last.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSelectedReason() != null ? getSelectedReason().hashCode() : 0);
      // Same fold as in the reason selection hash: the high 32 bits are XORed onto the low 32 and
      // the int cast keeps the low half.
      result = 31 * result + (int) (getNewDate() ^ (getNewDate() >>> 32));
      result = 31 * result + (getDeclinedBy() != null ? getDeclinedBy().hashCode() : 0);
      result = 31 * result + (getReasonType() != null ? getReasonType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset values print as the getters return them: selectedReason and declinedBy as null,
      // newDate as 0.
      return "ActionAppointmentItemFragmentToReasonInputFragment(actionId=" + getActionId() + "){"
          + "selectedReason=" + getSelectedReason()
          + ", newDate=" + getNewDate()
          + ", declinedBy=" + getDeclinedBy()
          + ", reasonType=" + getReasonType()
          + "}";
    }

    @Override
    public int getActionId() {
      // Constant for this class, so two instances compared in equals always share it.
      return R.id.action_AppointmentItemFragment_to_ReasonInputFragment;
    }
  }
}
