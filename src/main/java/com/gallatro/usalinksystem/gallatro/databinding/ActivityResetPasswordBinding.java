/*
 * Exposes the activity_reset_password layout as typed fields: the root ConstraintLayout, exposed a
 * second time as container, and a toolbar. inflate builds the tree and hands it to bind. Only the
 * toolbar has to be found by ID, and if it is absent, bind throws a NullPointerException with its
 * resource name.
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

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind takes it from the root itself rather than
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialToolbar toolbarResetPassword;

  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull MaterialToolbar toolbarResetPassword) {
    this.rootView = rootView;
    this.container = container;
    this.toolbarResetPassword = toolbarResetPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned unattached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The container is the root, so it cannot be missing and needs no ID lookup. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The toolbar is the only lookup that can fail, so the ID it reports is always
      // toolbar_reset_password.
      id = R.id.toolbar_reset_password;
      MaterialToolbar toolbarResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (toolbarResetPassword == null) {
        break missingId;
      }

      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, container,
          toolbarResetPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
