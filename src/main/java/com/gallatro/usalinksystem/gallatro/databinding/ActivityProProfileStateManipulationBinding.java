/*
 * Exposes the views of the activity_pro_profile_state_manipulation layout as typed, final fields:
 * a toggle group, a divider, two buttons and a toolbar. Both inflate overloads build the view tree
 * and pass its root to bind. bind also works on a root that is already inflated. It finds every
 * required child and creates the instance through the private constructor, so each instance stays
 * tied to a single view tree.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.gallatro.usalinksystem.gallatro.R;

public final class ActivityProProfileStateManipulationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButtonToggleGroup btnToggleGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton primaryState;

  @NonNull
  public final MaterialButton secondaryState;

  @NonNull
  public final MaterialToolbar toolbarState;

  private ActivityProProfileStateManipulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButtonToggleGroup btnToggleGroup, @NonNull View divider,
      @NonNull MaterialButton primaryState, @NonNull MaterialButton secondaryState,
      @NonNull MaterialToolbar toolbarState) {
    this.rootView = rootView;
    this.btnToggleGroup = btnToggleGroup;
    this.divider = divider;
    this.primaryState = primaryState;
    this.secondaryState = secondaryState;
    this.toolbarState = toolbarState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProProfileStateManipulationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProProfileStateManipulationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout parameters here and
    // attaching is done by hand below. If attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_pro_profile_state_manipulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProProfileStateManipulationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // id is reassigned before every lookup, so when a break leaves the block it still holds the ID
    // that failed. For example, if primary_state and toolbar_state are both absent, the search
    // stops at primary_state and only that one is named.
    missingId: {
      id = R.id.btn_toggle_group;
      MaterialButtonToggleGroup btnToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.primary_state;
      MaterialButton primaryState = ViewBindings.findChildViewById(rootView, id);
      if (primaryState == null) {
        break missingId;
      }

      id = R.id.secondary_state;
      MaterialButton secondaryState = ViewBindings.findChildViewById(rootView, id);
      if (secondaryState == null) {
        break missingId;
      }

      id = R.id.toolbar_state;
      MaterialToolbar toolbarState = ViewBindings.findChildViewById(rootView, id);
      if (toolbarState == null) {
        break missingId;
      }

      // All five children were found. The root is cast only now, so a root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view error.
      return new ActivityProProfileStateManipulationBinding((ConstraintLayout) rootView,
          btnToggleGroup, divider, primaryState, secondaryState, toolbarState);
    }
    // Converts the int ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
