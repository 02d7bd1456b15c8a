/*
 * Gives the login screen typed access to its views: forgotPassword and signUp text views, the
 * loginWithBiometricData switch, toolbarLogin, linearLayout10, three more text views and two
 * included input groups. inflate builds R.layout.fragment_login and passes the root to bind. bind
 * looks up each child by id and turns both includes into nested ViewgroupInputFieldGenericBinding
 * instances. It returns a complete binding or throws with the resource name of the first id it
 * could not find. getRoot returns the top ConstraintLayout.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

/**
 * All fields are final and non-null once built; instances come only from the static bind and
 * inflate methods.
 */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView forgotPassword;

  /**
   * Phone and password inputs share one binding type, so they expose the same inner field names
   * and differ only in which included view each one wraps.
   */
  @NonNull
  public final ViewgroupInputFieldGenericBinding includePasswordInput;

  @NonNull
  public final ViewgroupInputFieldGenericBinding includePhoneInput;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final SwitchMaterial loginWithBiometricData;

  @NonNull
  public final MaterialTextView signUp;

  @NonNull
  public final MaterialTextView textView16;

  @NonNull
  public final MaterialTextView textView17;

  @NonNull
  public final MaterialToolbar toolbarLogin;

  @NonNull
  public final MaterialTextView welcomeBack;

  /**
   * Private; bind calls it only after every lookup has returned a view.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView forgotPassword,
      @NonNull ViewgroupInputFieldGenericBinding includePasswordInput,
      @NonNull ViewgroupInputFieldGenericBinding includePhoneInput,
      @NonNull LinearLayout linearLayout10, @NonNull SwitchMaterial loginWithBiometricData,
      @NonNull MaterialTextView signUp, @NonNull MaterialTextView textView16,
      @NonNull MaterialTextView textView17, @NonNull MaterialToolbar toolbarLogin,
      @NonNull MaterialTextView welcomeBack) {
    this.rootView = rootView;
    this.forgotPassword = forgotPassword;
    this.includePasswordInput = includePasswordInput;
    this.includePhoneInput = includePhoneInput;
    this.linearLayout10 = linearLayout10;
    this.loginWithBiometricData = loginWithBiometricData;
    this.signUp = signUp;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.toolbarLogin = toolbarLogin;
    this.welcomeBack = welcomeBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, leaving the root free to be added to a container
   * later.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides layout params, since attachToRoot is false. Attaching is
    // done below by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already built from this layout. It throws NullPointerException for a
   * missing id and ClassCastException if the root is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labelled block lets any failed lookup skip straight to the error code while id still
    // names the view that was missing.
    missingId: {
      id = R.id.forgotPassword;
      MaterialTextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.include_password_input;
      // The include is found as a plain View, then wrapped by the nested binding's bind, which
      // resolves its inner fields.
      View includePasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (includePasswordInput == null) {
        break missingId;
      }
      ViewgroupInputFieldGenericBinding binding_includePasswordInput = ViewgroupInputFieldGenericBinding.bind(includePasswordInput);

      id = R.id.include_phone_input;
      View includePhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (includePhoneInput == null) {
        break missingId;
      }
      ViewgroupInputFieldGenericBinding binding_includePhoneInput = ViewgroupInputFieldGenericBinding.bind(includePhoneInput);

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.login_with_biometric_data;
      // The generic lookup is cast to SwitchMaterial when it is assigned. A view of another class
      // under this id would fail here with ClassCastException, not with the missing-view error.
      SwitchMaterial loginWithBiometricData = ViewBindings.findChildViewById(rootView, id);
      if (loginWithBiometricData == null) {
        break missingId;
      }

      id = R.id.sign_up;
      MaterialTextView signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.textView16;
      MaterialTextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      MaterialTextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.toolbar_login;
      MaterialToolbar toolbarLogin = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogin == null) {
        break missingId;
      }

      id = R.id.welcome_back;
      MaterialTextView welcomeBack = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBack == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten lookups succeeded.
      return new FragmentLoginBinding((ConstraintLayout) rootView, forgotPassword,
          binding_includePasswordInput, binding_includePhoneInput, linearLayout10,
          loginWithBiometricData, signUp, textView16, textView17, toolbarLogin, welcomeBack);
    }
    // Example: with only login_with_biometric_data absent, the four earlier lookups succeed and id
    // is left as R.id.login_with_biometric_data. The message then ends with its full resource
    // name, ending in ":id/login_with_biometric_data".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
