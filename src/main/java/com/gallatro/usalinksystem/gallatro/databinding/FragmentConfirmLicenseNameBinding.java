/*
 * Binds the fragment_confirm_license_name layout: an included title layout, wrapped in its own
 * binding, and a RadioGroup. inflate builds the tree and hands it to bind. bind checks the include
 * first and the radio group second, and constructs the binding only if both exist; otherwise it
 * names the first missing id in a NullPointerException.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentConfirmLicenseNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewgroupRegistrationTitleBinding includeRegistrationTitle;

  /**
   * This binding sets no listener or checked state on the group; both are left to the caller.
   */
  @NonNull
  public final RadioGroup radioGroup;

  private FragmentConfirmLicenseNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewgroupRegistrationTitleBinding includeRegistrationTitle,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.includeRegistrationTitle = includeRegistrationTitle;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmLicenseNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmLicenseNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means parent only shapes the layout params; attaching, when requested, is the
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_confirm_license_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmLicenseNameBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include_registration_title;
      View includeRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeRegistrationTitle == null) {
        break missingId;
      }
      // Wrapped right after it is found, so the radio_group lookup happens only once this nested
      // bind returns.
      ViewgroupRegistrationTitleBinding binding_includeRegistrationTitle = ViewgroupRegistrationTitleBinding.bind(includeRegistrationTitle);

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      return new FragmentConfirmLicenseNameBinding((ConstraintLayout) rootView,
          binding_includeRegistrationTitle, radioGroup);
    }
    // If both ids were missing, only include_registration_title is reported, since the chain stops
    // at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
