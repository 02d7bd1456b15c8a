/*
 * Wraps framelayout_generic_registration, a ConstraintLayout root that doubles as the container
 * field, plus a toolbar_registration MaterialToolbar. inflate hands the inflated root to bind.
 * bind checks only for the toolbar and then stores the same root object twice.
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

public final class FramelayoutGenericRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object that getRoot returns; it is set from the cast root, not found by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialToolbar toolbarRegistration;

  private FramelayoutGenericRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull MaterialToolbar toolbarRegistration) {
    this.rootView = rootView;
    this.container = container;
    this.toolbarRegistration = toolbarRegistration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramelayoutGenericRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramelayoutGenericRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.framelayout_generic_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramelayoutGenericRegistrationBinding bind(@NonNull View rootView) {
    // The root view itself is the "container" view.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.toolbar_registration;
      MaterialToolbar toolbarRegistration = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRegistration == null) {
        break missingId;
      }

      // rootView and container are one object here, so layout changes made through either field
      // affect the same view.
      return new FramelayoutGenericRegistrationBinding((ConstraintLayout) rootView, container,
          toolbarRegistration);
    }
    // Only toolbar_registration can reach this line, because the container needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
