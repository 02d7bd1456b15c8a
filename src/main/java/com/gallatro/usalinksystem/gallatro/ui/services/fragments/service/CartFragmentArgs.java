/*
 * Carries the nullable ProUserFull argument keyPro of the cart screen between a Bundle or
 * SavedStateHandle and typed code, holding it in a raw HashMap. Both readers always store the key,
 * as null when the source lacks it, and both writers always emit the key too. On write, a null or
 * Parcelable value is stored as a Parcelable and any other value as a Serializable. If ProUserFull
 * is neither, fromBundle, toBundle and toSavedStateHandle throw UnsupportedOperationException.
 * equals and hashCode delegate to ProUserFull's own equals and hashCode.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.gallatro.usalinksystem.gallatro.domain.models.ProUserFull;

import java.io.Serializable;
import java.util.HashMap;

public class CartFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private CartFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CartFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static CartFragmentArgs fromBundle(Bundle bundle) {
    CartFragmentArgs __result = new CartFragmentArgs();
    // Set before reading, so the bundle can find the ProUserFull class when it unpacks the stored
    // object.
    bundle.setClassLoader(CartFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("keyPro")) {
      ProUserFull keyPro;
      // The test looks only at the ProUserFull type, not at the stored value, so every call takes
      // the same branch.
      if (Parcelable.class.isAssignableFrom(ProUserFull.class) || Serializable.class.isAssignableFrom(ProUserFull.class)) {
        keyPro = (ProUserFull) bundle.get("keyPro");
      } else {
        throw new UnsupportedOperationException(ProUserFull.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("keyPro", keyPro);
    } else {
      // A missing key is kept as an explicit null, so getKeyPro returns null and the key still
      // counts as present in equals.
      __result.arguments.put("keyPro", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static CartFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    CartFragmentArgs __result = new CartFragmentArgs();
    if (savedStateHandle.contains("keyPro")) {
      ProUserFull keyPro;
      keyPro = (ProUserFull) savedStateHandle.get("keyPro");
      __result.arguments.put("keyPro", keyPro);
    } else {
      __result.arguments.put("keyPro", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public ProUserFull getKeyPro() {
    // Returns null both when keyPro was set to null and when the key was never put, as with a
    // fresh Builder.
    return (ProUserFull) arguments.get("keyPro");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("keyPro")) {
      ProUserFull keyPro = (ProUserFull) arguments.get("keyPro");
      // A null value takes this branch whatever the type, because casting null always succeeds,
      // and a null Parcelable is stored.
      if (Parcelable.class.isAssignableFrom(ProUserFull.class) || keyPro == null) {
        __result.putParcelable("keyPro", (Parcelable) Parcelable.class.cast(keyPro));
      } else if (Serializable.class.isAssignableFrom(ProUserFull.class)) {
        __result.putSerializable("keyPro", (Serializable) Serializable.class.cast(keyPro));
      } else {
        throw new UnsupportedOperationException(ProUserFull.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Without the key, the bundle still gets an entry for keyPro, holding null.
      __result.putSerializable("keyPro", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("keyPro")) {
      ProUserFull keyPro = (ProUserFull) arguments.get("keyPro");
      if (Parcelable.class.isAssignableFrom(ProUserFull.class) || keyPro == null) {
        __result.set("keyPro", (Parcelable) Parcelable.class.cast(keyPro));
      } else if (Serializable.class.isAssignableFrom(ProUserFull.class)) {
        __result.set("keyPro", (Serializable) Serializable.class.cast(keyPro));
      } else {
        throw new UnsupportedOperationException(ProUserFull.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("keyPro", null);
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
    CartFragmentArgs that = (CartFragmentArgs) object;
    if (arguments.containsKey("keyPro") != that.arguments.containsKey("keyPro")) {
      return false;
    }
    // Null-safe comparison: two nulls match, a null and a non-null do not, and otherwise
    // ProUserFull.equals decides.
    if (getKeyPro() != null ? !getKeyPro().equals(that.getKeyPro()) : that.getKeyPro() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Gives 31 for a null keyPro and otherwise 31 plus the value's hashCode, with int overflow
    // wrapping.
    result = 31 * result + (getKeyPro() != null ? getKeyPro().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "CartFragmentArgs{"
        + "keyPro=" + getKeyPro()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(CartFragmentArgs original) {
      // Copies the entries into the Builder's own map; the ProUserFull object itself is shared,
      // not copied.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public CartFragmentArgs build() {
      CartFragmentArgs result = new CartFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public com.gallatro.usalinksystem.gallatro.ui.services.fragments.service.CartFragmentArgs.Builder setKeyPro(@Nullable ProUserFull keyPro) {
      // Null is accepted and stored, which marks the key as present.
      this.arguments.put("keyPro", keyPro);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ProUserFull getKeyPro() {
      return (ProUserFull) arguments.get("keyPro");
    }
  }
}
