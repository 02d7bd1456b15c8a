/*
 * Holds the one integer argument, destId, for the all-ratings screen in a raw HashMap. It converts
 * the argument to and from a Bundle or a SavedStateHandle. The reading methods store 0 when the
 * key is absent, so objects they build always contain destId. The Builder copies or fills the map
 * and hands it to the private map constructor.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats.ratings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RatingsAllFragmentArgs implements NavArgs {
  /**
   * The map is raw and stores destId boxed as an Integer; the getters unbox it.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private RatingsAllFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RatingsAllFragmentArgs(HashMap argumentsMap) {
    // The entries are copied, so later setDestId calls on the Builder do not change an instance
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RatingsAllFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RatingsAllFragmentArgs __result = new RatingsAllFragmentArgs();
    // The class loader is set before reading, so any parcelled values are resolved with the loader
    // of this class.
    bundle.setClassLoader(RatingsAllFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("destId")) {
      int destId;
      destId = bundle.getInt("destId");
      __result.arguments.put("destId", destId);
    } else {
      // A missing key falls back to 0. For example, an empty bundle yields getDestId() == 0 rather
      // than an absent entry.
      __result.arguments.put("destId", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RatingsAllFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RatingsAllFragmentArgs __result = new RatingsAllFragmentArgs();
    if (savedStateHandle.contains("destId")) {
      int destId;
      // The value is unboxed into an int, so the stored entry must be a non-null integer.
      destId = savedStateHandle.get("destId");
      __result.arguments.put("destId", destId);
    } else {
      __result.arguments.put("destId", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getDestId() {
    // Unboxes the stored value. An instance built by a Builder on which setDestId was never called
    // has no entry, so setDestId must come first.
    return (int) arguments.get("destId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("destId")) {
      int destId = (int) arguments.get("destId");
      __result.putInt("destId", destId);
    } else {
      // This fallback applies only to instances built without destId. Instances read from a Bundle
      // or handle always contain the key.
      __result.putInt("destId", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("destId")) {
      int destId = (int) arguments.get("destId");
      __result.set("destId", destId);
    } else {
      __result.set("destId", 0);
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
    RatingsAllFragmentArgs that = (RatingsAllFragmentArgs) object;
    // Two objects are equal only when both have or both lack the key and the unboxed values match.
    if (arguments.containsKey("destId") != that.arguments.containsKey("destId")) {
      return false;
    }
    if (getDestId() != that.getDestId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash comes from destId alone: for destId 5, the result is 31 * 1 + 5 = 36.
    result = 31 * result + getDestId();
    return result;
  }

  @Override
  public String toString() {
    return "RatingsAllFragmentArgs{"
        + "destId=" + getDestId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(RatingsAllFragmentArgs original) {
      // Starts from a copy of an existing instance's map, so one field can be changed without
      // touching the original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public RatingsAllFragmentArgs build() {
      // The map is copied by the constructor, so this Builder can keep being changed and reused
      // after build.
      RatingsAllFragmentArgs result = new RatingsAllFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setDestId(int destId) {
      // Returns this, so the call can be chained before build().
      this.arguments.put("destId", destId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getDestId() {
      return (int) arguments.get("destId");
    }
  }
}
