/*
 * Wraps the email input layout in a typed holder: inflate builds the tree from
 * R.layout.fragment_email_input and passes its root to bind, which finds the EmailInput and the
 * toolbar by id and keeps them with the root in final fields. Every path to an instance goes
 * through bind, so a returned object always has both views set.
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
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.email.EmailInput;

public final class FragmentEmailInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmailInput emailInput;

  @NonNull
  public final MaterialToolbar toolbarProfileSettings;

  private FragmentEmailInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmailInput emailInput, @NonNull MaterialToolbar toolbarProfileSettings) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.toolbarProfileSettings = toolbarProfileSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; parent only supplies layout params, and attachToParent
    // true with a null parent fails on the addView call.
    View root = inflater.inflate(R.layout.fragment_email_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in order, so if both views are absent the message names email_input.
    missingId: {
      id = R.id.email_input;
      EmailInput emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.toolbar_profile_settings;
      MaterialToolbar toolbarProfileSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfileSettings == null) {
        break missingId;
      }

      return new FragmentEmailInputBinding((ConstraintLayout) rootView, emailInput,
          toolbarProfileSettings);
    }
    // Only reached by a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
