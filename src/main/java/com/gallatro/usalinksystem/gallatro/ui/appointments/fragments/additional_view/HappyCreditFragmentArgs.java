/*
 * Carries one float "balance" argument for a credit screen between a navigation Bundle, a
 * SavedStateHandle and a typed object. Both readers store 0.0F when the key is absent, and both
 * writers emit the stored value or 0.0F. As a result, a missing balance and a zero balance look
 * the same to the screen. Builder fills or copies the private map that build() passes on.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class HappyCreditFragmentArgs implements NavArgs {
  /**
   * Holds "balance" boxed as a Float; getBalance unboxes it with a float cast.
   */
  private final HashMap arguments = new HashMap();

  private HappyCreditFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private HappyCreditFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static HappyCreditFragmentArgs fromBundle(@NonNull Bundle bundle) {
    HappyCreditFragmentArgs __result = new HappyCreditFragmentArgs();
    // Sets the app class loader on the Bundle before reading from it.
    bundle.setClassLoader(HappyCreditFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("balance")) {
      float balance;
      balance = bundle.getFloat("balance");
      __result.arguments.put("balance", balance);
    } else {
      // The literal 0.0F keeps the stored box a Float, which the float casts in the getters need;
      // a plain 0 would box as an Integer and fail those casts.
      __result.arguments.put("balance", 0.0F);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static HappyCreditFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    HappyCreditFragmentArgs __result = new HappyCreditFragmentArgs();
    if (savedStateHandle.contains("balance")) {
      float balance;
      balance = savedStateHandle.get("balance");
      __result.arguments.put("balance", balance);
    } else {
      __result.arguments.put("balance", 0.0F);
    }
    return __result;
  }

  public float getBalance() {
    return (float) arguments.get("balance");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("balance")) {
      float balance = (float) arguments.get("balance");
      __result.putFloat("balance", balance);
    } else {
      __result.putFloat("balance", 0.0F);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("balance")) {
      float balance = (float) arguments.get("balance");
      __result.set("balance", balance);
    } else {
      __result.set("balance", 0.0F);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    HappyCreditFragmentArgs that = (HappyCreditFragmentArgs) object;
    if (arguments.containsKey("balance") != that.arguments.containsKey("balance")) {
      return false;
    }
    // Float.compare treats NaN as equal to NaN and 0.0F as different from -0.0F, unlike ==, which
    // keeps equals consistent with the bit-based hash below.
    if (Float.compare(that.getBalance(), getBalance()) != 0) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // floatToIntBits hashes the float by its bit pattern; for 0.0F the bits are 0, giving 31 * 1 +
    // 0 = 31.
    result = 31 * result + (Float.floatToIntBits(getBalance()));
    return result;
  }

  @Override
  public String toString() {
    return "HappyCreditFragmentArgs{"
        + "balance=" + getBalance()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(HappyCreditFragmentArgs original) {
      // Copies the original's entries, so edits through setBalance leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public HappyCreditFragmentArgs build() {
      HappyCreditFragmentArgs result = new HappyCreditFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setBalance(float balance) {
      this.arguments.put("balance", balance);
      return this;
    }

    @SuppressWarnings("unchecked")
    public float getBalance() {
      return (float) arguments.get("balance");
    }
  }
}
