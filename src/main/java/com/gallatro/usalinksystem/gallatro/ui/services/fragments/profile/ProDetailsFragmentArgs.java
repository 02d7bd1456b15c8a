/*
 * Wraps a Bundle's "id" string in a map-backed NavArgs object. fromBundle validates and copies the
 * value once, and getId reads it back.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments of a pro's profile screens: the pro's user id under "id" (also the {id} of
 * the professional deep link). Required and non-null.
 */
public class ProDetailsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ProDetailsFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProDetailsFragmentArgs __result = new ProDetailsFragmentArgs();
    // The class loader is set before any value is read from the bundle.
    bundle.setClassLoader(ProDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("id")) {
      String id;
      id = bundle.getString("id");
      // A key that is present but holds null is rejected just like a missing key, each with its
      // own IllegalArgumentException. Since the constructor is private and fromBundle is the only
      // builder, getId never returns null.
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("id", id);
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getId() {
    // Unchecked cast of the map value; it is a String because fromBundle is the only writer of the
    // map.
    return (String) arguments.get("id");
  }
}
