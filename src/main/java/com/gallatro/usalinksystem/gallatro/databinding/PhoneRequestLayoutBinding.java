/*
 * Gives typed access to the phone_request_layout layout, whose root is a LinearLayout holding four
 * included layouts. bind finds each include's root by its include id, reports the first one that
 * is absent by resource name, and otherwise passes each found view to that include's own binding
 * class. The two input-field includes share one binding type and are told apart only by their
 * include ids. phoneRequestView is the root object itself.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gallatro.usalinksystem.gallatro.R;

public final class PhoneRequestLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same binding type as includePhoneNumberInput; which field controls which view depends only on
   * the include id used in bind, so swapping the ids swaps the fields.
   */
  @NonNull
  public final ViewgroupInputFieldGenericBinding includePasswordInput;

  @NonNull
  public final ViewgroupInputFieldGenericBinding includePhoneNumberInput;

  @NonNull
  public final ViewgroupPrivacyTermsCondBinding includePrivacyTermsCond;

  @NonNull
  public final ViewgroupRegistrationTitleBinding includeRegistrationTitle;

  /**
   * Holds the same object as getRoot(), since bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout phoneRequestView;

  private PhoneRequestLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewgroupInputFieldGenericBinding includePasswordInput,
      @NonNull ViewgroupInputFieldGenericBinding includePhoneNumberInput,
      @NonNull ViewgroupPrivacyTermsCondBinding includePrivacyTermsCond,
      @NonNull ViewgroupRegistrationTitleBinding includeRegistrationTitle,
      @NonNull LinearLayout phoneRequestView) {
    this.rootView = rootView;
    this.includePasswordInput = includePasswordInput;
    this.includePhoneNumberInput = includePhoneNumberInput;
    this.includePrivacyTermsCond = includePrivacyTermsCond;
    this.includeRegistrationTitle = includeRegistrationTitle;
    this.phoneRequestView = phoneRequestView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneRequestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied, and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneRequestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.phone_request_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneRequestLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // id stays in scope after a break and holds the include id whose lookup failed; the includes
    // are checked in field order.
    missingId: {
      id = R.id.include_password_input;
      // The include is found as a plain View, so only its presence is checked here; its contents
      // are handled by the nested bind call below.
      View includePasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (includePasswordInput == null) {
        break missingId;
      }
      // Runs only after the null check, and nothing here catches what the nested bind throws, so
      // such an exception reaches the caller directly without this method's missing-id message.
      ViewgroupInputFieldGenericBinding binding_includePasswordInput = ViewgroupInputFieldGenericBinding.bind(includePasswordInput);

      id = R.id.include_phone_number_input;
      View includePhoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (includePhoneNumberInput == null) {
        break missingId;
      }
      // A second, separate instance of the same binding type, bound to the phone-number include's
      // view.
      ViewgroupInputFieldGenericBinding binding_includePhoneNumberInput = ViewgroupInputFieldGenericBinding.bind(includePhoneNumberInput);

      id = R.id.include_privacy_terms_cond;
      View includePrivacyTermsCond = ViewBindings.findChildViewById(rootView, id);
      if (includePrivacyTermsCond == null) {
        break missingId;
      }
      ViewgroupPrivacyTermsCondBinding binding_includePrivacyTermsCond = ViewgroupPrivacyTermsCondBinding.bind(includePrivacyTermsCond);

      id = R.id.include_registration_title;
      View includeRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeRegistrationTitle == null) {
        break missingId;
      }
      ViewgroupRegistrationTitleBinding binding_includeRegistrationTitle = ViewgroupRegistrationTitleBinding.bind(includeRegistrationTitle);

      // Cast rather than looked up, since findChildViewById never returns the root; a root that is
      // not a LinearLayout throws ClassCastException.
      LinearLayout phoneRequestView = (LinearLayout) rootView;

      return new PhoneRequestLayoutBinding((LinearLayout) rootView, binding_includePasswordInput,
          binding_includePhoneNumberInput, binding_includePrivacyTermsCond,
          binding_includeRegistrationTitle, phoneRequestView);
    }
    // Example: if include_privacy_terms_cond is absent, both input includes are bound first, then
    // id holds R.id.include_privacy_terms_cond and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
