/*
 * Exposes the activity_pro_state_to_service layout as two typed fields: a FragmentContainerView
 * and a toolbar. inflate builds the tree and passes its root to bind. bind requires both children
 * to be present before it builds the instance, and otherwise throws a NullPointerException naming
 * the first missing ID.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.gallatro.usalinksystem.gallatro.R;

public final class ActivityProStateToServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostState;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityProStateToServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostState, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.navHostState = navHostState;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProStateToServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProStateToServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_pro_state_to_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProStateToServiceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The lookup order decides what is reported. If nav_host_state and toolbar are both missing,
    // id still holds nav_host_state when the break happens.
    missingId: {
      id = R.id.nav_host_state;
      FragmentContainerView navHostState = ViewBindings.findChildViewById(rootView, id);
      if (navHostState == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after both lookups, so a root of another type
      // throws ClassCastException here.
      return new ActivityProStateToServiceBinding((ConstraintLayout) rootView, navHostState,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
