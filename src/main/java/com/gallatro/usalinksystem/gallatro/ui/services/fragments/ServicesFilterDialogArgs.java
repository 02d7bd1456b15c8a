/*
 * Carries the one boolean argument isPoolRequestView of the services filter dialog between a
 * Bundle or SavedStateHandle and typed code, keeping it in a raw HashMap under its string key.
 * fromBundle and fromSavedStateHandle always store the key, defaulting to false. An instance made
 * by the Builder holds the key only after setIsPoolRequestView is called. toBundle and
 * toSavedStateHandle write the value back, again defaulting to false.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ServicesFilterDialogArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ServicesFilterDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  private ServicesFilterDialogArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ServicesFilterDialogArgs fromBundle(Bundle bundle) {
    ServicesFilterDialogArgs __result = new ServicesFilterDialogArgs();
    // Sets the loader the bundle uses to resolve classes when it unpacks its values.
    bundle.setClassLoader(ServicesFilterDialogArgs.class.getClassLoader());
    if (bundle.containsKey("isPoolRequestView")) {
      boolean isPoolRequestView;
      isPoolRequestView = bundle.getBoolean("isPoolRequestView");
      __result.arguments.put("isPoolRequestView", isPoolRequestView);
    } else {
      // An absent key becomes an explicit false, so the returned args always contain the key.
      __result.arguments.put("isPoolRequestView", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static ServicesFilterDialogArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    ServicesFilterDialogArgs __result = new ServicesFilterDialogArgs();
    if (savedStateHandle.contains("isPoolRequestView")) {
      boolean isPoolRequestView;
      // The stored object is unboxed into a primitive boolean.
      isPoolRequestView = savedStateHandle.get("isPoolRequestView");
      __result.arguments.put("isPoolRequestView", isPoolRequestView);
    } else {
      __result.arguments.put("isPoolRequestView", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsPoolRequestView() {
    // Falls back to false if isPoolRequestView was never set, as toBundle does.
    return arguments.containsKey("isPoolRequestView")
        && (boolean) arguments.get("isPoolRequestView");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The output always gets the key, holding either the stored value or false, so fromBundle on
    // it returns an equal instance whenever this one holds the key.
    if (arguments.containsKey("isPoolRequestView")) {
      boolean isPoolRequestView = (boolean) arguments.get("isPoolRequestView");
      __result.putBoolean("isPoolRequestView", isPoolRequestView);
    } else {
      __result.putBoolean("isPoolRequestView", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Same rule as toBundle: the handle always receives a value for the key.
    if (arguments.containsKey("isPoolRequestView")) {
      boolean isPoolRequestView = (boolean) arguments.get("isPoolRequestView");
      __result.set("isPoolRequestView", isPoolRequestView);
    } else {
      __result.set("isPoolRequestView", false);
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
    ServicesFilterDialogArgs that = (ServicesFilterDialogArgs) object;
    // Presence is compared before value. new Builder().build() and fromBundle(new Bundle()) both
    // read false, yet the first lacks the key and the second holds it, so they are not equal.
    if (arguments.containsKey("isPoolRequestView") != that.arguments.containsKey("isPoolRequestView")) {
      return false;
    }
    if (getIsPoolRequestView() != that.getIsPoolRequestView()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Starting from 1, this gives 32 for true and 31 for false; whether the key is present does
    // not enter the hash.
    result = 31 * result + (getIsPoolRequestView() ? 1 : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "ServicesFilterDialogArgs{"
        + "isPoolRequestView=" + getIsPoolRequestView()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    /**
     * A separate map, so changes made through the Builder never reach the instance it was copied
     * from.
     */
    private final HashMap arguments = new HashMap();

    public Builder(ServicesFilterDialogArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public ServicesFilterDialogArgs build() {
      // The constructor copies this map with putAll, so later setter calls on the Builder do not
      // change instances already built.
      ServicesFilterDialogArgs result = new ServicesFilterDialogArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public com.gallatro.usalinksystem.gallatro.ui.services.fragments.ServicesFilterDialogArgs.Builder setIsPoolRequestView(boolean isPoolRequestView) {
      this.arguments.put("isPoolRequestView", isPoolRequestView);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPoolRequestView() {
      // Falls back to false if isPoolRequestView was never set, as toBundle does.
      return arguments.containsKey("isPoolRequestView")
          && (boolean) arguments.get("isPoolRequestView");
    }
  }
}
