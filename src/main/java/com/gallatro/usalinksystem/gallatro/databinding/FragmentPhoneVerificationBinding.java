/*
 * Binds fragment_phone_verification to typed references for its PhoneVerification view and its
 * toolbar, and exposes the ConstraintLayout root a second time as phoneVerificationView. inflate
 * builds the view tree and hands it to bind, which resolves the two child ids in order. It then
 * returns a complete binding or throws, naming the first id that was not found.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.phone_views.PhoneVerification;

public final class FragmentPhoneVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhoneVerification phoneVerification;

  /**
   * Same object that getRoot() returns: bind stores the root here instead of searching for a child
   * with this id.
   */
  @NonNull
  public final ConstraintLayout phoneVerificationView;

  @NonNull
  public final MaterialToolbar toolbarPhoneVerify;

  /**
   * Called only from bind, after both child lookups succeed, so none of the four references is
   * null.
   */
  private FragmentPhoneVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhoneVerification phoneVerification,
      @NonNull ConstraintLayout phoneVerificationView,
      @NonNull MaterialToolbar toolbarPhoneVerify) {
    this.rootView = rootView;
    this.phoneVerification = phoneVerification;
    this.phoneVerificationView = phoneVerificationView;
    this.toolbarPhoneVerify = toolbarPhoneVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens through addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_phone_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneVerificationBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.phone_verification;
      PhoneVerification phoneVerification = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerification == null) {
        break missingId;
      }

      // No lookup or null check happens for this field; the root itself, cast to ConstraintLayout,
      // is used, so this step can fail only with ClassCastException, never with the missing-id
      // error.
      ConstraintLayout phoneVerificationView = (ConstraintLayout) rootView;

      id = R.id.toolbar_phone_verify;
      MaterialToolbar toolbarPhoneVerify = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPhoneVerify == null) {
        break missingId;
      }

      return new FragmentPhoneVerificationBinding((ConstraintLayout) rootView, phoneVerification,
          phoneVerificationView, toolbarPhoneVerify);
    }
    // Reached only through a break, so id holds whichever of phone_verification or
    // toolbar_phone_verify returned null; the other id is never reported even if it is also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
