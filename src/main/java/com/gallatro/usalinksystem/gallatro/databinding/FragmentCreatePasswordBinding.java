/*
 * Binds the PasswordInputs view and the toolbar of the fragment_create_password layout to fields.
 * inflate creates the tree and passes it to bind. bind finds password_inputs, then
 * toolbar_profile_settings, and builds the binding only if both exist; a missing one raises a
 * NullPointerException naming the first id not found.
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
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.password.PasswordInputs;

public final class FragmentCreatePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PasswordInputs passwordInputs;

  @NonNull
  public final MaterialToolbar toolbarProfileSettings;

  private FragmentCreatePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull PasswordInputs passwordInputs, @NonNull MaterialToolbar toolbarProfileSettings) {
    this.rootView = rootView;
    this.passwordInputs = passwordInputs;
    this.toolbarProfileSettings = toolbarProfileSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; the addView below attaches
    // when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePasswordBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.password_inputs;
      PasswordInputs passwordInputs = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputs == null) {
        break missingId;
      }

      id = R.id.toolbar_profile_settings;
      MaterialToolbar toolbarProfileSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfileSettings == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new FragmentCreatePasswordBinding((ConstraintLayout) rootView, passwordInputs,
          toolbarProfileSettings);
    }
    // With both views missing, only password_inputs is named, because the chain stops at the first
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
