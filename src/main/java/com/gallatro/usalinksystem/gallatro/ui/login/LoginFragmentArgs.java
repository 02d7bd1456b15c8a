/*
 * Holds the showToolbar navigation argument for the login screen and uses true when the key is
 * missing. fromBundle and fromSavedStateHandle fill a private map, getShowToolbar reads it, and
 * toBundle and toSavedStateHandle write it back with the same default, so the value survives a
 * round trip. The nested Builder either starts empty or copies an existing instance's map, and
 * build passes a copy of it to a new instance.
 */
package com.gallatro.usalinksystem.gallatro.ui.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LoginFragmentArgs implements NavArgs {
  /**
   * Keyed by "showToolbar". Instances from the two factory methods always hold the key, while
   * Builder-made ones hold it only after setShowToolbar has been called.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private LoginFragmentArgs() {
  }

  private LoginFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings({"unchecked", "deprecation"})
  public static LoginFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LoginFragmentArgs __result = new LoginFragmentArgs();
    bundle.setClassLoader(LoginFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("showToolbar")) {
      boolean showToolbar;
      showToolbar = bundle.getBoolean("showToolbar");
      __result.arguments.put("showToolbar", showToolbar);
    } else {
      // A missing key becomes true, so opening login with an empty Bundle gives getShowToolbar()
      // == true.
      __result.arguments.put("showToolbar", true);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LoginFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    LoginFragmentArgs __result = new LoginFragmentArgs();
    if (savedStateHandle.contains("showToolbar")) {
      boolean showToolbar;
      showToolbar = savedStateHandle.get("showToolbar");
      __result.arguments.put("showToolbar", showToolbar);
    } else {
      // Applies the same true default as fromBundle, so restored state and navigation arguments
      // agree when the key is absent.
      __result.arguments.put("showToolbar", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getShowToolbar() {
    // Unboxes the stored value. The factory methods always store one before returning.
    return (boolean) arguments.get("showToolbar");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("showToolbar")) {
      boolean showToolbar = (boolean) arguments.get("showToolbar");
      __result.putBoolean("showToolbar", showToolbar);
    } else {
      // Writes the default true when the key is missing, matching what fromBundle would read back.
      __result.putBoolean("showToolbar", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("showToolbar")) {
      boolean showToolbar = (boolean) arguments.get("showToolbar");
      __result.set("showToolbar", showToolbar);
    } else {
      // Uses the same default as toBundle, so both output forms carry an identical value.
      __result.set("showToolbar", true);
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
    LoginFragmentArgs that = (LoginFragmentArgs) object;
    // Key presence is compared before the values, so an instance holding the key never equals one
    // that lacks it.
    if (arguments.containsKey("showToolbar") != that.arguments.containsKey("showToolbar")) {
      return false;
    }
    if (getShowToolbar() != that.getShowToolbar()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // true gives 31*1+1 = 32 and false gives 31.
    result = 31 * result + (getShowToolbar() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LoginFragmentArgs{"
        + "showToolbar=" + getShowToolbar()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(LoginFragmentArgs original) {
      // Copies the original's entries, so setShowToolbar on the builder leaves the original
      // untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public LoginFragmentArgs build() {
      // The constructor copies the builder's map, so later builder changes do not reach the built
      // instance.
      LoginFragmentArgs result = new LoginFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setShowToolbar(boolean showToolbar) {
      this.arguments.put("showToolbar", showToolbar);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public boolean getShowToolbar() {
      return (boolean) arguments.get("showToolbar");
    }
  }
}
