/*
 * Provides navigation actions from the first delete-account question screen to the delete-account
 * start screen. The nested action class gathers an optional end flag and optional reason, feedback
 * and reasonPro strings in a private map via chainable setters. getArguments writes all four into
 * a Bundle, substituting false or null for any that were never set. Equality, hashing and toString
 * go through the getters and take the action ID into account, and the remaining factory simply
 * returns what ProfileSettingsDirections gives it.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.ProfileSettingsDirections;
import com.gallatro.usalinksystem.gallatro.R;

import java.util.HashMap;

public class DeleteAccountQuestionFirstDirections {
  private DeleteAccountQuestionFirstDirections() {
  }

  @NonNull
  public static ActionDeleteAccountQuestionFirstToStartDeleteAccountFragment actionDeleteAccountQuestionFirstToStartDeleteAccountFragment(
      ) {
    // Returns a new action on every call, with no arguments set yet.
    return new ActionDeleteAccountQuestionFirstToStartDeleteAccountFragment();
  }

  @NonNull
  public static ProfileSettingsDirections.ActionFragmentAccountToStartDeleteAccountFragment2 actionFragmentAccountToStartDeleteAccountFragment2(
      ) {
    return ProfileSettingsDirections.actionFragmentAccountToStartDeleteAccountFragment2();
  }

  public static class ActionDeleteAccountQuestionFirstToStartDeleteAccountFragment implements NavDirections {
    /**
     * Keys enter this map only through the setters; storing a null string still creates the key,
     * and equals compares that presence as well as the value.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Only the outer factory can create instances.
     */
    private ActionDeleteAccountQuestionFirstToStartDeleteAccountFragment() {
    }

    @NonNull
    public ActionDeleteAccountQuestionFirstToStartDeleteAccountFragment setEnd(boolean end) {
        // Autoboxed to Boolean for the map and read back with an unboxing cast.
        this.arguments.put("end", end);
      return this;
    }

    @NonNull
    public ActionDeleteAccountQuestionFirstToStartDeleteAccountFragment setReason(
        @Nullable String reason) {
      // Null is allowed and is passed through to the Bundle as a null string.
      this.arguments.put("reason", reason);
      return this;
    }

    @NonNull
    public ActionDeleteAccountQuestionFirstToStartDeleteAccountFragment setFeedback(
        @Nullable String feedback) {
      this.arguments.put("feedback", feedback);
      return this;
    }

    @NonNull
    public ActionDeleteAccountQuestionFirstToStartDeleteAccountFragment setReasonPro(
        @Nullable String reasonPro) {
      this.arguments.put("reasonPro", reasonPro);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle each call. Example: with only setEnd(true) and setFeedback("f"), it holds
      // end=true, reason=null, feedback="f", reasonPro=null, so the receiver can read every key
      // unconditionally.
      Bundle __result = new Bundle();
      if (arguments.containsKey("end")) {
        boolean end = (boolean) arguments.get("end");
        __result.putBoolean("end", end);
      } else {
        __result.putBoolean("end", false);
      }
      if (arguments.containsKey("reason")) {
        String reason = (String) arguments.get("reason");
        __result.putString("reason", reason);
      } else {
        __result.putString("reason", null);
      }
      if (arguments.containsKey("feedback")) {
        String feedback = (String) arguments.get("feedback");
        __result.putString("feedback", feedback);
      } else {
        __result.putString("feedback", null);
      }
      if (arguments.containsKey("reasonPro")) {
        String reasonPro = (String) arguments.get("reasonPro");
        __result.putString("reasonPro", reasonPro);
      } else {
        __result.putString("reasonPro", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getEnd() {
      // Falls back to false if end was never set, as getArguments does.
      return arguments.containsKey("end")
          && (boolean) arguments.get("end");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getReason() {
      return (String) arguments.get("reason");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getFeedback() {
      return (String) arguments.get("feedback");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getReasonPro() {
      return (String) arguments.get("reasonPro");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDeleteAccountQuestionFirstToStartDeleteAccountFragment that = (ActionDeleteAccountQuestionFirstToStartDeleteAccountFragment) object;
      // A key set on one side but not the other makes the actions unequal, so setEnd(false) and
      // leaving end unset compare as different although their Bundles match.
      if (arguments.containsKey("end") != that.arguments.containsKey("end")) {
        return false;
      }
      if (getEnd() != that.getEnd()) {
        return false;
      }
      if (arguments.containsKey("reason") != that.arguments.containsKey("reason")) {
        return false;
      }
      // Equal when both are null or when String.equals holds.
      if (getReason() != null ? !getReason().equals(that.getReason()) : that.getReason() != null) {
        return false;
      }
      if (arguments.containsKey("feedback") != that.arguments.containsKey("feedback")) {
        return false;
      }
      if (getFeedback() != null ? !getFeedback().equals(that.getFeedback()) : that.getFeedback() != null) {
        return false;
      }
      if (arguments.containsKey("reasonPro") != that.arguments.containsKey("reasonPro")) {
        return false;
      }
      if (getReasonPro() != null ? !getReasonPro().equals(that.getReasonPro()) : that.getReasonPro() != null) {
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
      // Unlike equals, only values enter the hash, so actions differing only in which keys were
      // set hash alike. Example with end=true and nothing else: 32, 992, 30752, 953312, then 31 ×
      // 953312 + actionId = 29552672 + actionId, wrapping on int overflow.
      result = 31 * result + (getEnd() ? 1 : 0);
      result = 31 * result + (getReason() != null ? getReason().hashCode() : 0);
      result = 31 * result + (getFeedback() != null ? getFeedback().hashCode() : 0);
      result = 31 * result + (getReasonPro() != null ? getReasonPro().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints through the getters, so unset values show as false or null, the same as in the
      // Bundle.
      return "ActionDeleteAccountQuestionFirstToStartDeleteAccountFragment(actionId=" + getActionId() + "){"
          + "end=" + getEnd()
          + ", reason=" + getReason()
          + ", feedback=" + getFeedback()
          + ", reasonPro=" + getReasonPro()
          + "}";
    }

    @Override
    public int getActionId() {
      // Constant action resource ID handed to navigation; it is also part of equality and the
      // hash.
      return R.id.action_deleteAccountQuestionFirst_to_startDeleteAccountFragment;
    }
  }
}
