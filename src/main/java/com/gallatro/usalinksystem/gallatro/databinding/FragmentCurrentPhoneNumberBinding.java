/*
 * Gives typed access to the views of the current-phone-number layout: a toolbar, help texts, a
 * resend button, one included input sub-layout, and a group of views for entering a new email with
 * a view/hide button. Either inflate overload builds the layout and passes its root to bind. bind
 * looks up each required view by id, wraps the include in its own binding, and hands everything to
 * the private constructor. A missing view stops construction with an exception naming its id, so
 * every field of a returned binding is set.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.text_views.MSTextInputEditText;

/**
 * All fields are final and filled once by the private constructor, so a binding stays tied to one
 * view tree.
 */
public final class FragmentCurrentPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnResendEmail;

  @NonNull
  public final MaterialTextView currentNumberHelpText;

  /**
   * Only this entry is an included sub-layout wrapped in its own binding; every other field is a
   * plain view found from the root.
   */
  @NonNull
  public final ViewgroupInputFieldGenericBinding includeCurrentPhoneNumberInput;

  /**
   * Held as a plain LinearLayout rather than a nested binding, so the new-email edit text, text
   * layout and button get fields of their own, filled by lookups from the root.
   */
  @NonNull
  public final LinearLayout includeNewEmailInput;

  @NonNull
  public final MSTextInputEditText newEmailEditTextGeneric;

  @NonNull
  public final MaterialTextView newEmailHelpText;

  @NonNull
  public final MaterialTextView newEmailPasswordInputHelpTxt;

  @NonNull
  public final MaterialButton newEmailPasswordViewHideBtn;

  @NonNull
  public final TextInputLayout newEmailTextLayoutGeneric;

  @NonNull
  public final MaterialToolbar toolbarLegal;

  private FragmentCurrentPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnResendEmail,
      @NonNull MaterialTextView currentNumberHelpText,
      @NonNull ViewgroupInputFieldGenericBinding includeCurrentPhoneNumberInput,
      @NonNull LinearLayout includeNewEmailInput,
      @NonNull MSTextInputEditText newEmailEditTextGeneric,
      @NonNull MaterialTextView newEmailHelpText,
      @NonNull MaterialTextView newEmailPasswordInputHelpTxt,
      @NonNull MaterialButton newEmailPasswordViewHideBtn,
      @NonNull TextInputLayout newEmailTextLayoutGeneric, @NonNull MaterialToolbar toolbarLegal) {
    this.rootView = rootView;
    this.btnResendEmail = btnResendEmail;
    this.currentNumberHelpText = currentNumberHelpText;
    this.includeCurrentPhoneNumberInput = includeCurrentPhoneNumberInput;
    this.includeNewEmailInput = includeNewEmailInput;
    this.newEmailEditTextGeneric = newEmailEditTextGeneric;
    this.newEmailHelpText = newEmailHelpText;
    this.newEmailPasswordInputHelpTxt = newEmailPasswordInputHelpTxt;
    this.newEmailPasswordViewHideBtn = newEmailPasswordViewHideBtn;
    this.newEmailTextLayoutGeneric = newEmailTextLayoutGeneric;
    this.toolbarLegal = toolbarLegal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentCurrentPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given only supplies layout params here; attaching is decided by the check below,
    // and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_current_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since the constructor call casts it; any other root type
   * throws ClassCastException once every lookup has succeeded.
   */
  @NonNull
  public static FragmentCurrentPhoneNumberBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends in the exception below.
    int id;
    // Lookups run in a fixed order, and each failure leaves id on the missing view, so only the
    // first absent one is reported. For example, with btn_resend_email present but
    // current_number_help_text absent, the block is left at the second check and the message names
    // current_number_help_text.
    missingId: {
      id = R.id.btn_resend_email;
      MaterialButton btnResendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnResendEmail == null) {
        break missingId;
      }

      id = R.id.current_number_help_text;
      MaterialTextView currentNumberHelpText = ViewBindings.findChildViewById(rootView, id);
      if (currentNumberHelpText == null) {
        break missingId;
      }

      id = R.id.include_current_phone_number_input;
      View includeCurrentPhoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (includeCurrentPhoneNumberInput == null) {
        break missingId;
      }
      // The included view is wrapped right after it is found, so the nested binding exists before
      // the remaining lookups run.
      ViewgroupInputFieldGenericBinding binding_includeCurrentPhoneNumberInput = ViewgroupInputFieldGenericBinding.bind(includeCurrentPhoneNumberInput);

      id = R.id.include_new_email_input;
      LinearLayout includeNewEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (includeNewEmailInput == null) {
        break missingId;
      }

      // Found by searching from rootView, not from includeNewEmailInput, so the lookup covers the
      // whole tree under the root.
      id = R.id.new_email_edit_text_generic;
      MSTextInputEditText newEmailEditTextGeneric = ViewBindings.findChildViewById(rootView, id);
      if (newEmailEditTextGeneric == null) {
        break missingId;
      }

      id = R.id.new_email_help_text;
      MaterialTextView newEmailHelpText = ViewBindings.findChildViewById(rootView, id);
      if (newEmailHelpText == null) {
        break missingId;
      }

      id = R.id.new_email_password_input_help_txt;
      MaterialTextView newEmailPasswordInputHelpTxt = ViewBindings.findChildViewById(rootView, id);
      if (newEmailPasswordInputHelpTxt == null) {
        break missingId;
      }

      id = R.id.new_email_password_view_hide_btn;
      MaterialButton newEmailPasswordViewHideBtn = ViewBindings.findChildViewById(rootView, id);
      if (newEmailPasswordViewHideBtn == null) {
        break missingId;
      }

      id = R.id.new_email_text_layout_generic;
      TextInputLayout newEmailTextLayoutGeneric = ViewBindings.findChildViewById(rootView, id);
      if (newEmailTextLayoutGeneric == null) {
        break missingId;
      }

      id = R.id.toolbar_legal;
      MaterialToolbar toolbarLegal = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLegal == null) {
        break missingId;
      }

      return new FragmentCurrentPhoneNumberBinding((ConstraintLayout) rootView, btnResendEmail,
          currentNumberHelpText, binding_includeCurrentPhoneNumberInput, includeNewEmailInput,
          newEmailEditTextGeneric, newEmailHelpText, newEmailPasswordInputHelpTxt,
          newEmailPasswordViewHideBtn, newEmailTextLayoutGeneric, toolbarLegal);
    }
    // Runs only after a break; getResourceName converts the numeric id into a name such as
    // package:id/toolbar_legal for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
