/*
 * Binds the fragment_phone_request layout, whose root must be a ConstraintLayout, to typed
 * references for its PhoneRequestLayout and its MaterialToolbar. Both inflate overloads end in
 * bind, which looks each view up by id. bind then either builds the object through the private
 * constructor or throws, naming the first id it could not find. A caller therefore gets a binding
 * with both fields filled, or an exception, never a binding with null fields.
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
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.phone_views.PhoneRequestLayout;

public final class FragmentPhoneRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhoneRequestLayout phoneRequestLayout;

  @NonNull
  public final MaterialToolbar toolbarProfileSettings;

  /**
   * Private, so bind is the only way in, and it calls this only after both lookups returned
   * non-null.
   */
  private FragmentPhoneRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhoneRequestLayout phoneRequestLayout,
      @NonNull MaterialToolbar toolbarProfileSettings) {
    this.rootView = rootView;
    this.phoneRequestLayout = phoneRequestLayout;
    this.toolbarProfileSettings = toolbarProfileSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the parent only supplies layout params, and attaching is left to
    // the addView below, so passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_phone_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneRequestBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.phone_request_layout;
      PhoneRequestLayout phoneRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneRequestLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_profile_settings;
      MaterialToolbar toolbarProfileSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfileSettings == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after both lookups have already succeeded.
      return new FragmentPhoneRequestBinding((ConstraintLayout) rootView, phoneRequestLayout,
          toolbarProfileSettings);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // "package:id/name" form, so the message reads like "Missing required view with ID:
    // ...:id/toolbar_profile_settings".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
