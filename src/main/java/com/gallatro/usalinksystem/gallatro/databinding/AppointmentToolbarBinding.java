/*
 * Gives typed access to the three MSMaterialButton views btn0, btn1 and btn2 in the
 * appointment_toolbar layout, whose root is a ConstraintLayout. inflate creates the tree and
 * passes it to bind, which returns a binding only when all three buttons are found.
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

import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSMaterialButton;

public final class AppointmentToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MSMaterialButton btn0;

  @NonNull
  public final MSMaterialButton btn1;

  @NonNull
  public final MSMaterialButton btn2;

  private AppointmentToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MSMaterialButton btn0, @NonNull MSMaterialButton btn1,
      @NonNull MSMaterialButton btn2) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppointmentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppointmentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params and addView attaches the root afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.appointment_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppointmentToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so on a break id still names the first missing button;
    // for example, with btn1 absent, btn2 is never looked up.
    missingId: {
      id = R.id.btn0;
      MSMaterialButton btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      MSMaterialButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      MSMaterialButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new AppointmentToolbarBinding((ConstraintLayout) rootView, btn0, btn1, btn2);
    }
    // Resolves the numeric id to its resource name so the exception message shows which button is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
