/*
 * Gives typed access to the views of the phone_verification_layout layout, whose root is a
 * ConstraintLayout. bind looks up a button, a MSVerificationCodeEditTextOnDraw and a text view
 * directly, and passes one included layout's root to that include's own binding class. The first
 * absent view stops the lookups and is reported by resource name; otherwise the private
 * constructor receives every view.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.MSVerificationCodeEditTextOnDraw;

public final class PhoneVerificationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRegResendCode;

  /**
   * Typed as the MSVerificationCodeEditTextOnDraw class, so the view found under code_input must
   * be of that class.
   */
  @NonNull
  public final MSVerificationCodeEditTextOnDraw codeInput;

  @NonNull
  public final ViewgroupRegistrationTitleBinding includeRegistrationTitle;

  @NonNull
  public final MaterialTextView textViewPhoneVerification;

  private PhoneVerificationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRegResendCode, @NonNull MSVerificationCodeEditTextOnDraw codeInput,
      @NonNull ViewgroupRegistrationTitleBinding includeRegistrationTitle,
      @NonNull MaterialTextView textViewPhoneVerification) {
    this.rootView = rootView;
    this.buttonRegResendCode = buttonRegResendCode;
    this.codeInput = codeInput;
    this.includeRegistrationTitle = includeRegistrationTitle;
    this.textViewPhoneVerification = textViewPhoneVerification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneVerificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneVerificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.phone_verification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneVerificationLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order, so with several views absent only the first in that order is
    // reported.
    missingId: {
      id = R.id.button_reg_resend_code;
      Button buttonRegResendCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegResendCode == null) {
        break missingId;
      }

      id = R.id.code_input;
      // The generic lookup result is cast here, so a view under code_input of another class throws
      // ClassCastException rather than being reported as missing.
      MSVerificationCodeEditTextOnDraw codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.include_registration_title;
      // Only the include's presence is checked here; a missing include is reported under
      // include_registration_title.
      View includeRegistrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeRegistrationTitle == null) {
        break missingId;
      }
      // Whatever the nested bind throws is not caught here and reaches the caller without this
      // method's message.
      ViewgroupRegistrationTitleBinding binding_includeRegistrationTitle = ViewgroupRegistrationTitleBinding.bind(includeRegistrationTitle);

      id = R.id.textView_phone_verification;
      MaterialTextView textViewPhoneVerification = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneVerification == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a non-ConstraintLayout root throws
      // ClassCastException.
      return new PhoneVerificationLayoutBinding((ConstraintLayout) rootView, buttonRegResendCode,
          codeInput, binding_includeRegistrationTitle, textViewPhoneVerification);
    }
    // Example: with textView_phone_verification absent, the button, code input and include are
    // found first, and id holds R.id.textView_phone_verification when its name is formatted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
