/*
 * Binds an inflated tree whose LinearLayout root contains a LinearLayout with id main and two text
 * views. inflate builds the tree, and bind finds those three views by id. bind returns them
 * together with the root, or raises an exception naming the first id it could not find.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewGroupBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved by an id lookup in bind, whereas getRoot returns the view passed to bind; both are
   * typed LinearLayout, so callers must pick the one they mean.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final MaterialTextView txtBadgeCount;

  @NonNull
  public final MaterialTextView txtBadgeName;

  private ViewGroupBadgeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull MaterialTextView txtBadgeCount, @NonNull MaterialTextView txtBadgeName) {
    this.rootView = rootView;
    this.main = main;
    this.txtBadgeCount = txtBadgeCount;
    this.txtBadgeName = txtBadgeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a tree that is not attached and gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the tree's root rather than the parent; the
    // parent still supplies layout parameters when present.
    View root = inflater.inflate(R.layout.view_group_badge, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupBadgeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups go main, then count, then name, and the first one that fails decides which id
    // the error reports.
    missingId: {
      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.txt_badge_count;
      MaterialTextView txtBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBadgeCount == null) {
        break missingId;
      }

      id = R.id.txt_badge_name;
      MaterialTextView txtBadgeName = ViewBindings.findChildViewById(rootView, id);
      if (txtBadgeName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ViewGroupBadgeBinding((LinearLayout) rootView, main, txtBadgeCount, txtBadgeName);
    }
    // For example, if main and txt_badge_count are found but txt_badge_name is not, id equals
    // R.id.txt_badge_name and that name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
