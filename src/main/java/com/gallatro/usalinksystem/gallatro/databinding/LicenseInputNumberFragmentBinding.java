/*
 * Binds license_input_number_fragment: a ConstraintLayout root with two included sub-layouts and a
 * LinearLayout. bind finds each included view by the id on its include and wraps it in the binding
 * type for that sub-layout, so callers reach the inner views through includePhoneNumberInput and
 * includeRegistrationTitle rather than through this class. Lookups run in field order and stop at
 * the first missing id, which the thrown NullPointerException names.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatro.usalinksystem.gallatro.R;

public final class LicenseInputNumberFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the view found under include_phone_number_input; the views inside that included layout
   * are reached through this nested binding, not through fields here.
   */
  @NonNull
  public final ViewgroupInputFieldGenericBinding includePhoneNumberInput;

  /**
   * Nested binding for the view found under include_registration_title, built the same way as
   * includePhoneNumberInput.
   */
  @NonNull
  public final ViewgroupRegistrationTitleBinding includeRegistrationTitle;

  @NonNull
  public final LinearLayout phoneRequestView;

  private LicenseInputNumberFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewgroupInputFieldGenericBinding includePhoneNumberInput,
      @NonNull ViewgroupRegistrationTitleBinding includeRegistrationTitle,
      @NonNull LinearLayout phoneRequestView) {
    this.rootView = rootView;
    this.includePhoneNumberInput = includePhoneNumberInput;
    this.includeRegistrationTitle = includeRegistrationTitle;
    this.phoneRequestView = phoneRequestView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseInputNumberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicenseInputNumberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the fragment's own root rather than parent, so bind gets the
    // ConstraintLayout; attaching is done by hand only on request, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.license_input_number_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseInputNumberFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.include_phone_number_input;
      // Looked up as a plain View because only the include's id is known here; its children come
      // from the nested bind just below.
      View includePhoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (includePhoneNumberInput == null) {
        break missingId;
      }
      // Converted right after the lookup so the constructor receives the typed nested binding
      // instead of the raw view.
      ViewgroupInputFieldGenericBinding binding_includePhoneNumberInput = ViewgroupInputFieldGenericBinding.bind(includePhoneNumberInput);

      id = R.id.include_registration_title;
      View includeRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeRegistrationTitle == null) {
        break missingId;
      }
      ViewgroupRegistrationTitleBinding binding_includeRegistrationTitle = ViewgroupRegistrationTitleBinding.bind(includeRegistrationTitle);

      id = R.id.phone_request_view;
      LinearLayout phoneRequestView = ViewBindings.findChildViewById(rootView, id);
      if (phoneRequestView == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; the two nested bindings, not the raw included
      // views, fill their constructor slots.
      return new LicenseInputNumberFragmentBinding((ConstraintLayout) rootView,
          binding_includePhoneNumberInput, binding_includeRegistrationTitle, phoneRequestView);
    }
    // Example: if both includes resolve but phone_request_view does not, id holds
    // R.id.phone_request_view and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
