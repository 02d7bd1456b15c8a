/*
 * Carries one int "balance" argument for a gift-card screen between a navigation Bundle, a
 * SavedStateHandle and a typed object. fromBundle and fromSavedStateHandle read the key into the
 * private map and store 0 when it is missing. toBundle and toSavedStateHandle write it back the
 * same way, so a round trip keeps the value. Builder fills or copies the same kind of map, and
 * build() hands it to the private constructor.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GiftCardFragmentArgs implements NavArgs {
  /**
   * Holds "balance" boxed as an Integer; every getter unboxes it with an int cast.
   */
  private final HashMap arguments = new HashMap();

  private GiftCardFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private GiftCardFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the Builder's map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static GiftCardFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GiftCardFragmentArgs __result = new GiftCardFragmentArgs();
    // Points the Bundle at the app class loader before any value is read from it.
    bundle.setClassLoader(GiftCardFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("balance")) {
      int balance;
      balance = bundle.getInt("balance");
      __result.arguments.put("balance", balance);
    } else {
      // A missing key becomes 0, so a screen opened without the argument sees a zero balance
      // rather than no value.
      __result.arguments.put("balance", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static GiftCardFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    GiftCardFragmentArgs __result = new GiftCardFragmentArgs();
    if (savedStateHandle.contains("balance")) {
      int balance;
      balance = savedStateHandle.get("balance");
      __result.arguments.put("balance", balance);
    } else {
      __result.arguments.put("balance", 0);
    }
    return __result;
  }

  public int getBalance() {
    return (int) arguments.get("balance");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("balance")) {
      int balance = (int) arguments.get("balance");
      __result.putInt("balance", balance);
    } else {
      __result.putInt("balance", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("balance")) {
      int balance = (int) arguments.get("balance");
      __result.set("balance", balance);
    } else {
      __result.set("balance", 0);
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
    GiftCardFragmentArgs that = (GiftCardFragmentArgs) object;
    // Compares key presence first, then the unboxed value; two instances read through fromBundle
    // both hold the key.
    if (arguments.containsKey("balance") != that.arguments.containsKey("balance")) {
      return false;
    }
    if (getBalance() != that.getBalance()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a balance of 5 gives 31 * 1 + 5 = 36, so equal balances give equal hashes, matching
    // equals.
    result = 31 * result + getBalance();
    return result;
  }

  @Override
  public String toString() {
    return "GiftCardFragmentArgs{"
        + "balance=" + getBalance()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(GiftCardFragmentArgs original) {
      // Starts from a copy of the original's entries, so setBalance changes only the new instance.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public GiftCardFragmentArgs build() {
      GiftCardFragmentArgs result = new GiftCardFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setBalance(int balance) {
      this.arguments.put("balance", balance);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getBalance() {
      return (int) arguments.get("balance");
    }
  }
}
