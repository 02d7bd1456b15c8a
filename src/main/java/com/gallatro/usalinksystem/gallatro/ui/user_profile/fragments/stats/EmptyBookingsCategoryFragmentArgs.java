/*
 * Builds a typed argument holder from a navigation Bundle and exposes its single optional string
 * argument. fromBundle copies the value into a map, and getCategoryName reads it back.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.stats;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Typed view of the empty bookings screen's argument: the category name shown as its subtitle.
 */
public class EmptyBookingsCategoryFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; fromBundle fills it once and nothing changes it afterwards.
   */
  @SuppressWarnings("MismatchedReadAndWriteOfArray")
  private final HashMap arguments = new HashMap();

  /**
   * Private, so instances come only from fromBundle.
   */
  private EmptyBookingsCategoryFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EmptyBookingsCategoryFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EmptyBookingsCategoryFragmentArgs __result = new EmptyBookingsCategoryFragmentArgs();
    // Sets the class loader before any read, as Bundle needs before it unparcels its values.
    bundle.setClassLoader(EmptyBookingsCategoryFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("categoryName")) {
      String categoryName = bundle.getString("categoryName");
      __result.arguments.put("categoryName", categoryName);
    } else {
      // A bundle without the key stores null, so getCategoryName returns null rather than failing;
      // a present key holding null gives the same result.
      __result.arguments.put("categoryName", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCategoryName() {
    return (String) arguments.get("categoryName");
  }
}
