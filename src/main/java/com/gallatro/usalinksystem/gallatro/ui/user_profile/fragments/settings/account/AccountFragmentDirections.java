/*
 * Provides navigation actions from the account settings screen to the delete-account start screen.
 * The nested action class collects up to four optional arguments, a boolean end and three nullable
 * strings, in a private map through chainable setters. getArguments turns them into a Bundle and
 * fills any key never set with false or null, so the destination always finds all four keys.
 * equals, hashCode and toString read values through the getters and include the action ID, while
 * the second factory only forwards to ProfileSettingsDirections.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.settings.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.ProfileSettingsDirections;
import com.gallatro.usalinksystem.gallatro.R;

import java.util.HashMap;

public class AccountFragmentDirections {
  private AccountFragmentDirections() {
  }

  /**
   * Each call returns a fresh action with no arguments set; chain the setters on it before handing
   * it on.
   */
  @NonNull
  public static ActionFragmentAccountToStartDeleteAccountFragment actionFragmentAccountToStartDeleteAccountFragment(
      ) {
    return new ActionFragmentAccountToStartDeleteAccountFragment();
  }

  @NonNull
  public static ProfileSettingsDirections.ActionFragmentAccountToStartDeleteAccountFragment2 actionFragmentAccountToStartDeleteAccountFragment2(
      ) {
    return ProfileSettingsDirections.actionFragmentAccountToStartDeleteAccountFragment2();
  }

  public static class ActionFragmentAccountToStartDeleteAccountFragment implements NavDirections {
    /**
     * Holds only the arguments whose setters have run; a setter called with null still adds the
     * key, which equals treats differently from a key never set.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the outer factory method.
     */
    private ActionFragmentAccountToStartDeleteAccountFragment() {
    }

    @NonNull
    public ActionFragmentAccountToStartDeleteAccountFragment setEnd(boolean end) {
        // The boolean is stored boxed; getArguments and getEnd unbox it again.
        this.arguments.put("end", end);
      return this;
    }

    @NonNull
    public ActionFragmentAccountToStartDeleteAccountFragment setReason(
        @Nullable String reason) {
      this.arguments.put("reason", reason);
      return this;
    }

    @NonNull
    public ActionFragmentAccountToStartDeleteAccountFragment setFeedback(
        @Nullable String feedback) {
      this.arguments.put("feedback", feedback);
      return this;
    }

    @NonNull
    public ActionFragmentAccountToStartDeleteAccountFragment setReasonPro(
        @Nullable String reasonPro) {
      this.arguments.put("reasonPro", reasonPro);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call, so changes to it do not reach this action's map.
      // Example: after only setReason("x"), the Bundle holds end=false, reason="x", feedback=null,
      // reasonPro=null.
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
      ActionFragmentAccountToStartDeleteAccountFragment that = (ActionFragmentAccountToStartDeleteAccountFragment) object;
      // Presence is compared before value, so an action that never set end differs from one that
      // called setEnd(false), even though both yield end=false in the Bundle.
      if (arguments.containsKey("end") != that.arguments.containsKey("end")) {
        return false;
      }
      if (getEnd() != that.getEnd()) {
        return false;
      }
      if (arguments.containsKey("reason") != that.arguments.containsKey("reason")) {
        return false;
      }
      // Null-safe string comparison: both null counts as equal, otherwise String.equals decides.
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
      // Mixes the values with the usual 31 multiplier and ignores key presence, so the two unequal
      // cases above share a hash, which equals allows. With nothing set the steps are 1, 31, 961,
      // 29791, 923521, then 31 × 923521 + actionId = 28629151 + actionId, and sums past the int
      // range wrap around.
      int result = 1;
      result = 31 * result + (getEnd() ? 1 : 0);
      result = 31 * result + (getReason() != null ? getReason().hashCode() : 0);
      result = 31 * result + (getFeedback() != null ? getFeedback().hashCode() : 0);
      result = 31 * result + (getReasonPro() != null ? getReasonPro().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Uses the getters, so an unset end prints as false and unset strings as null.
      return "ActionFragmentAccountToStartDeleteAccountFragment(actionId=" + getActionId() + "){"
          + "end=" + getEnd()
          + ", reason=" + getReason()
          + ", feedback=" + getFeedback()
          + ", reasonPro=" + getReasonPro()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed resource ID that the navigation graph resolves to the destination; equals and
      // hashCode both include it.
      return R.id.action_fragment_account_to_startDeleteAccountFragment;
    }
  }
}
