/*
 * Wraps the availability screen's ConstraintLayout root, which has no child views to resolve. bind
 * does no id lookups; it only checks and casts the root it is given.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gallatro.usalinksystem.gallatro.R;

public final class ActivityAvailabilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAvailabilityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false; a true attachToParent with a
    // null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvailabilityBinding bind(@NonNull View rootView) {
    // With no lookups, nothing else touches rootView before the cast, and casting null succeeds.
    // Without this check, a null argument would yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    return new ActivityAvailabilityBinding((ConstraintLayout) rootView);
  }
}
