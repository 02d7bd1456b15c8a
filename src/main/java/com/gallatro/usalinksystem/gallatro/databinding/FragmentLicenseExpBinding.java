/*
 * Binds a layout whose root element is itself a LicenseInputExp view, so the binding has no child
 * fields and getRoot returns that view directly. inflate builds R.layout.fragment_license_exp and
 * passes it to bind.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.license.LicenseInputExp;

public final class FragmentLicenseExpBinding implements ViewBinding {
  @NonNull
  private final LicenseInputExp rootView;

  private FragmentLicenseExpBinding(@NonNull LicenseInputExp rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LicenseInputExp getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLicenseExpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLicenseExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_license_exp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLicenseExpBinding bind(@NonNull View rootView) {
    // No ids are looked up here. The only failures are a null root, reported with the message
    // rootView, and a root of another type, which fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentLicenseExpBinding((LicenseInputExp) rootView);
  }
}
