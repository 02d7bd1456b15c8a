/*
 * Carries two optional navigation arguments, a BioAndQA under "qa" and a BioUseScenario under
 * "bioUseScenario", and converts them between a Bundle, a SavedStateHandle and a key-value map.
 * Incoming values are read by fromBundle or fromSavedStateHandle into the private map, read back
 * through the getters, and written out again by toBundle or toSavedStateHandle. The Builder fills
 * the same kind of map and hands it to the private constructor. Every method uses the same two
 * string keys, so a key renamed in one place must be renamed in all of them.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.bio;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.gallatro.usalinksystem.gallatro.ui.pro_registration.fragments.bio.BioInputCommonFragment.BioUseScenario;
import com.gallatro.usalinksystem.gallatro.utils.constants.BioAndQA;

import java.io.Serializable;
import java.util.HashMap;

public class BioInputCommonFragmentArgs implements NavArgs {
  /**
   * A key that is present with a null value differs from an absent key for equals, though both
   * give null from the getters.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private BioInputCommonFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private BioInputCommonFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the entries, so later changes to the Builder's map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BioInputCommonFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BioInputCommonFragmentArgs __result = new BioInputCommonFragmentArgs();
    // The class loader is set before any read so the Bundle can unmarshal the app's own Parcelable
    // or Serializable classes; without it, reading "qa" can fail to find the class.
    bundle.setClassLoader(BioInputCommonFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("qa")) {
      BioAndQA qa;
      // Checks the declared class at runtime; a class that is neither Parcelable nor Serializable
      // ends in the exception below instead of a failed read.
      if (Parcelable.class.isAssignableFrom(BioAndQA.class) || Serializable.class.isAssignableFrom(BioAndQA.class)) {
        // A stored value of another type fails this cast with ClassCastException.
        qa = (BioAndQA) bundle.get("qa");
      } else {
        throw new UnsupportedOperationException(BioAndQA.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("qa", qa);
    } else {
      // An absent key still gets an entry holding null, so every instance from this factory has
      // both keys.
      __result.arguments.put("qa", null);
    }
    if (bundle.containsKey("bioUseScenario")) {
      BioUseScenario bioUseScenario;
      if (Parcelable.class.isAssignableFrom(BioUseScenario.class) || Serializable.class.isAssignableFrom(BioUseScenario.class)) {
        bioUseScenario = (BioUseScenario) bundle.get("bioUseScenario");
      } else {
        throw new UnsupportedOperationException(BioUseScenario.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("bioUseScenario", bioUseScenario);
    } else {
      __result.arguments.put("bioUseScenario", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BioInputCommonFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    BioInputCommonFragmentArgs __result = new BioInputCommonFragmentArgs();
    if (savedStateHandle.contains("qa")) {
      BioAndQA qa;
      // There is no type check here: the generic get is cast to BioAndQA at this assignment, so a
      // stored value of another type throws ClassCastException.
      qa = savedStateHandle.get("qa");
      __result.arguments.put("qa", qa);
    } else {
      __result.arguments.put("qa", null);
    }
    if (savedStateHandle.contains("bioUseScenario")) {
      BioUseScenario bioUseScenario;
      bioUseScenario = savedStateHandle.get("bioUseScenario");
      __result.arguments.put("bioUseScenario", bioUseScenario);
    } else {
      __result.arguments.put("bioUseScenario", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public BioAndQA getQa() {
    // Returns null both for an explicit null and for a key that was never put.
    return (BioAndQA) arguments.get("qa");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public BioUseScenario getBioUseScenario() {
    return (BioUseScenario) arguments.get("bioUseScenario");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("qa")) {
      BioAndQA qa = (BioAndQA) arguments.get("qa");
      // A null value takes this branch whatever the class, so null is written with putParcelable;
      // a class implementing both interfaces is also written as Parcelable, which is tried before
      // Serializable.
      if (Parcelable.class.isAssignableFrom(BioAndQA.class) || qa == null) {
        __result.putParcelable("qa", (Parcelable) Parcelable.class.cast(qa));
      } else if (Serializable.class.isAssignableFrom(BioAndQA.class)) {
        __result.putSerializable("qa", (Serializable) Serializable.class.cast(qa));
      } else {
        throw new UnsupportedOperationException(BioAndQA.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key still yields a "qa" entry holding null, so the Bundle always has both keys
      // and fromBundle reads them back as null.
      __result.putSerializable("qa", null);
    }
    if (arguments.containsKey("bioUseScenario")) {
      BioUseScenario bioUseScenario = (BioUseScenario) arguments.get("bioUseScenario");
      if (Parcelable.class.isAssignableFrom(BioUseScenario.class) || bioUseScenario == null) {
        __result.putParcelable("bioUseScenario", (Parcelable) Parcelable.class.cast(bioUseScenario));
      } else if (Serializable.class.isAssignableFrom(BioUseScenario.class)) {
        __result.putSerializable("bioUseScenario", (Serializable) Serializable.class.cast(bioUseScenario));
      } else {
        throw new UnsupportedOperationException(BioUseScenario.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("bioUseScenario", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Follows the same branch order as toBundle but fills a new SavedStateHandle, the form
    // fromSavedStateHandle reads.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("qa")) {
      BioAndQA qa = (BioAndQA) arguments.get("qa");
      if (Parcelable.class.isAssignableFrom(BioAndQA.class) || qa == null) {
        __result.set("qa", (Parcelable) Parcelable.class.cast(qa));
      } else if (Serializable.class.isAssignableFrom(BioAndQA.class)) {
        __result.set("qa", (Serializable) Serializable.class.cast(qa));
      } else {
        throw new UnsupportedOperationException(BioAndQA.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("qa", null);
    }
    if (arguments.containsKey("bioUseScenario")) {
      BioUseScenario bioUseScenario = (BioUseScenario) arguments.get("bioUseScenario");
      if (Parcelable.class.isAssignableFrom(BioUseScenario.class) || bioUseScenario == null) {
        __result.set("bioUseScenario", (Parcelable) Parcelable.class.cast(bioUseScenario));
      } else if (Serializable.class.isAssignableFrom(BioUseScenario.class)) {
        __result.set("bioUseScenario", (Serializable) Serializable.class.cast(bioUseScenario));
      } else {
        throw new UnsupportedOperationException(BioUseScenario.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("bioUseScenario", null);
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
    BioInputCommonFragmentArgs that = (BioInputCommonFragmentArgs) object;
    // Key presence is compared before values: a built instance with qa never set is not equal to
    // one from fromBundle with qa absent, although both return null from getQa.
    if (arguments.containsKey("qa") != that.arguments.containsKey("qa")) {
      return false;
    }
    // Compares the values null-safely, delegating to BioAndQA.equals.
    if (getQa() != null ? !getQa().equals(that.getQa()) : that.getQa() != null) {
      return false;
    }
    if (arguments.containsKey("bioUseScenario") != that.arguments.containsKey("bioUseScenario")) {
      return false;
    }
    if (getBioUseScenario() != null ? !getBioUseScenario().equals(that.getBioUseScenario()) : that.getBioUseScenario() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only values enter the hash, not key presence, which stays consistent with equals because
    // equal instances have equal values; with both values null the result is 31*1+0 = 31, then
    // 31*31+0 = 961.
    result = 31 * result + (getQa() != null ? getQa().hashCode() : 0);
    result = 31 * result + (getBioUseScenario() != null ? getBioUseScenario().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows values only, so an absent key and a null value print alike.
    return "BioInputCommonFragmentArgs{"
        + "qa=" + getQa()
        + ", bioUseScenario=" + getBioUseScenario()
        + "}";
  }

  /**
   * The no-arg constructor starts with an empty map, so keys never set stay absent in the built
   * instance rather than holding null.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull BioInputCommonFragmentArgs original) {
      // Starts from the original's entries, null entries included; the value objects are shared,
      // not cloned.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BioInputCommonFragmentArgs build() {
      // Each call gives a new instance with its own copy of the map, so the Builder can be changed
      // and reused after building.
      BioInputCommonFragmentArgs result = new BioInputCommonFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setQa(@Nullable BioAndQA qa) {
      // Returns this for chaining, as in new Builder().setQa(q).setBioUseScenario(s).build().
      this.arguments.put("qa", qa);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setBioUseScenario(@Nullable BioUseScenario bioUseScenario) {
      this.arguments.put("bioUseScenario", bioUseScenario);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public BioAndQA getQa() {
      // Null here means either never set or set to null.
      return (BioAndQA) arguments.get("qa");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public BioUseScenario getBioUseScenario() {
      return (BioUseScenario) arguments.get("bioUseScenario");
    }
  }
}
