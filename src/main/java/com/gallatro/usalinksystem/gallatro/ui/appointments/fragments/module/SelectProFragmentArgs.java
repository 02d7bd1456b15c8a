/*
 * Carries the one required navigation argument of the pro selection screen, an int stored under
 * "pool_index". fromBundle and fromSavedStateHandle throw IllegalArgumentException when the key is
 * missing, because it has no default, so any instance they return holds the index. The Builder
 * must be seeded with an index or an existing instance, and build copies its map into a new
 * instance. toBundle and toSavedStateHandle write the index back under the same key, so a round
 * trip yields an equal instance.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SelectProFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SelectProFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SelectProFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SelectProFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelectProFragmentArgs __result = new SelectProFragmentArgs();
    bundle.setClassLoader(SelectProFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("pool_index")) {
      int poolIndex;
      poolIndex = bundle.getInt("pool_index");
      __result.arguments.put("pool_index", poolIndex);
    } else {
      // No fallback value exists, so an absent index is an error rather than a silent zero.
      throw new IllegalArgumentException("Required argument \"pool_index\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SelectProFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SelectProFragmentArgs __result = new SelectProFragmentArgs();
    if (savedStateHandle.contains("pool_index")) {
      int poolIndex;
      // The stored value is unboxed into an int, so it must have been saved as an Integer.
      poolIndex = savedStateHandle.get("pool_index");
      __result.arguments.put("pool_index", poolIndex);
    } else {
      throw new IllegalArgumentException("Required argument \"pool_index\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getPoolIndex() {
    return (int) arguments.get("pool_index");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Every way of making an instance stores the index, so this check always holds.
    if (arguments.containsKey("pool_index")) {
      int poolIndex = (int) arguments.get("pool_index");
      __result.putInt("pool_index", poolIndex);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("pool_index")) {
      int poolIndex = (int) arguments.get("pool_index");
      __result.set("pool_index", poolIndex);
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
    SelectProFragmentArgs that = (SelectProFragmentArgs) object;
    if (arguments.containsKey("pool_index") != that.arguments.containsKey("pool_index")) {
      return false;
    }
    if (getPoolIndex() != that.getPoolIndex()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: pool index 4 gives 31 * 1 + 4 = 35.
    result = 31 * result + getPoolIndex();
    return result;
  }

  @Override
  public String toString() {
    return "SelectProFragmentArgs{"
        + "poolIndex=" + getPoolIndex()
        + "}";
  }

  /**
   * Both constructors seed the index, so no instance can be built without it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@SuppressWarnings("unused") @NonNull SelectProFragmentArgs original) {
      // Copies the original's entries, so setPoolIndex on this builder leaves the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(int poolIndex) {
      this.arguments.put("pool_index", poolIndex);
    }

    @NonNull
    public SelectProFragmentArgs build() {
      SelectProFragmentArgs result = new SelectProFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setPoolIndex(int poolIndex) {
      this.arguments.put("pool_index", poolIndex);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getPoolIndex() {
      return (int) arguments.get("pool_index");
    }
  }
}
