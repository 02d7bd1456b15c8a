/*
 * Binds license_name_fragment, whose ConstraintLayout root contains one LicenseInputName view.
 * inflate creates the tree and calls bind, which looks up license_input_name and either returns
 * the binding or throws a NullPointerException carrying that id's resource name; with a single
 * lookup, that is the only id the error can name.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.common.fragments.license.LicenseInputName;

public final class LicenseNameFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LicenseInputName, so the view under license_input_name must be of that class; the
   * lookup result is cast on assignment and a different class throws ClassCastException.
   */
  @NonNull
  public final LicenseInputName licenseInputName;

  private LicenseNameFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LicenseInputName licenseInputName) {
    this.rootView = rootView;
    this.licenseInputName = licenseInputName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicenseNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout's own root instead of parent; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.license_name_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseNameFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.license_input_name;
      LicenseInputName licenseInputName = ViewBindings.findChildViewById(rootView, id);
      if (licenseInputName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's root must be one.
      return new LicenseNameFragmentBinding((ConstraintLayout) rootView, licenseInputName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
