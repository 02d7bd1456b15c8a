/*
 * Creates the navigation action from the upload ID screen to the front license scanner screen,
 * carrying an optional isGR flag. The factory returns a fresh action, and setIsGR stores the flag
 * in a private map and returns the same object so calls can be chained. getArguments turns the map
 * into a Bundle and writes true when the flag was never set. Equality and hashing cover both the
 * flag and the fixed action id.
 */
package com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.license;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

import java.util.HashMap;

public class UploadIdFragmentDirections {
  private UploadIdFragmentDirections() {
  }

  @NonNull
  public static ActionUploadIdFragmentToLicenseScannerFrontFragment actionUploadIdFragmentToLicenseScannerFrontFragment(
      ) {
    // Each call returns a new action with no arguments set.
    return new ActionUploadIdFragmentToLicenseScannerFrontFragment();
  }

  public static class ActionUploadIdFragmentToLicenseScannerFrontFragment implements NavDirections {
    /**
     * Holds "isGR" only after setIsGR has been called. Otherwise getArguments and getIsGR fall
     * back to true.
     */
    private final HashMap arguments = new HashMap();

    private ActionUploadIdFragmentToLicenseScannerFrontFragment() {
    }

    @NonNull
    public ActionUploadIdFragmentToLicenseScannerFrontFragment setIsGR(boolean isGR) {
      this.arguments.put("isGR", isGR);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isGR")) {
        boolean isGR = (boolean) arguments.get("isGR");
        __result.putBoolean("isGR", isGR);
      } else {
        // Matches the true default in LicenseScannerFrontFragmentArgs, so the receiving screen
        // sees the same value whether or not the key was written.
        __result.putBoolean("isGR", true);
      }
      return __result;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public boolean getIsGR() {
      // Falls back to true if isGR was never set, as getArguments does.
      return !arguments.containsKey("isGR")
          || (boolean) arguments.get("isGR");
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
      ActionUploadIdFragmentToLicenseScannerFrontFragment that = (ActionUploadIdFragmentToLicenseScannerFrontFragment) object;
      // Key presence is checked before the values, so an action after setIsGR(true) does not equal
      // a fresh action, even though both report getIsGR() as true.
      if (arguments.containsKey("isGR") != that.arguments.containsKey("isGR")) {
        return false;
      }
      if (getIsGR() != that.getIsGR()) {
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
      // With isGR true, result becomes 32 here, and the next step gives 31*32 plus the action id.
      result = 31 * result + (getIsGR() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionUploadIdFragmentToLicenseScannerFrontFragment(actionId=" + getActionId() + "){"
          + "isGR=" + getIsGR()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_uploadIdFragment_to_licenseScannerFrontFragment;
    }
  }
}
