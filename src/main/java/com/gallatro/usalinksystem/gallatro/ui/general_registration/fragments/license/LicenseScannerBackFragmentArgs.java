package com.gallatro.usalinksystem.gallatro.ui.general_registration.fragments.license;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments of the back licence scan screen: "isGR", true when absent (the general
 * registration flow), as on the front scan screen.
 */
public class LicenseScannerBackFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private LicenseScannerBackFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LicenseScannerBackFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LicenseScannerBackFragmentArgs __result = new LicenseScannerBackFragmentArgs();
    bundle.setClassLoader(LicenseScannerBackFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isGR")) {
      boolean isGR;
      isGR = bundle.getBoolean("isGR");
      __result.arguments.put("isGR", isGR);
    } else {
      __result.arguments.put("isGR", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsGR() {
    return (boolean) arguments.get("isGR");
  }
}
