/*
 * Holds a single boolean navigation argument, isGR, for the front license scanner screen, and uses
 * true whenever the key is absent. fromBundle and fromSavedStateHandle read the value into a
 * private map, getIsGR reads it back, and toBundle and toSavedStateHandle write it out with the
 * same default, so a round trip keeps the value. The nested Builder starts either empty or from a
 * copy of an existing instance's map, and build hands that map to a new instance.
 */
package com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.license;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LicenseScannerFrontFragmentArgs implements NavArgs {
  /**
   * Keyed by the argument name "isGR". Instances from fromBundle or fromSavedStateHandle always
   * hold the key, while Builder-made ones hold it only after setIsGR has been called.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private LicenseScannerFrontFragmentArgs() {
  }

  private LicenseScannerFrontFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings({"unchecked", "deprecation"})
  public static LicenseScannerFrontFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LicenseScannerFrontFragmentArgs __result = new LicenseScannerFrontFragmentArgs();
    bundle.setClassLoader(LicenseScannerFrontFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isGR")) {
      boolean isGR;
      isGR = bundle.getBoolean("isGR");
      __result.arguments.put("isGR", isGR);
    } else {
      // A missing key becomes true, so an empty Bundle yields getIsGR() == true.
      __result.arguments.put("isGR", true);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LicenseScannerFrontFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LicenseScannerFrontFragmentArgs __result = new LicenseScannerFrontFragmentArgs();
    if (savedStateHandle.contains("isGR")) {
      boolean isGR;
      isGR = savedStateHandle.get("isGR");
      __result.arguments.put("isGR", isGR);
    } else {
      // Uses the same default of true as fromBundle, so both sources agree when the argument was
      // never supplied.
      __result.arguments.put("isGR", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsGR() {
    // Unboxes the stored value. The factory methods always store it, so their instances always
    // have a value to read.
    return (boolean) arguments.get("isGR");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isGR")) {
      boolean isGR = (boolean) arguments.get("isGR");
      __result.putBoolean("isGR", isGR);
    } else {
      // Writes the same true default that fromBundle reads back, so an instance without the key
      // still serializes as isGR=true.
      __result.putBoolean("isGR", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("isGR")) {
      boolean isGR = (boolean) arguments.get("isGR");
      __result.set("isGR", isGR);
    } else {
      __result.set("isGR", true);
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
    LicenseScannerFrontFragmentArgs that = (LicenseScannerFrontFragmentArgs) object;
    // Compares key presence before comparing values, so two instances only match when both hold
    // the key or neither does.
    if (arguments.containsKey("isGR") != that.arguments.containsKey("isGR")) {
      return false;
    }
    if (getIsGR() != that.getIsGR()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the usual 31-multiplier pattern: true gives 31*1+1 = 32 and false gives 31.
    result = 31 * result + (getIsGR() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LicenseScannerFrontFragmentArgs{"
        + "isGR=" + getIsGR()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(LicenseScannerFrontFragmentArgs original) {
      // Copies the original's entries, so later setIsGR calls on the builder leave the original
      // instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public LicenseScannerFrontFragmentArgs build() {
      // The private constructor copies the builder's map, so changing the builder after build does
      // not alter the returned instance.
      LicenseScannerFrontFragmentArgs result = new LicenseScannerFrontFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIsGR(boolean isGR) {
      this.arguments.put("isGR", isGR);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public boolean getIsGR() {
      return (boolean) arguments.get("isGR");
    }
  }
}
