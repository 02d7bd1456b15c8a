/*
 * Gives typed access to the include_bottom_toolbar layout, a ConstraintLayout with left, center
 * and right MSMaterialButton views and an MSDividerLine. inflate creates the tree and bind
 * resolves the four children by ID, throwing with the first missing ID. The buttons are exposed as
 * public final fields, so callers configure them through this object after binding.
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
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSMaterialButton;

public final class IncludeBottomToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MSMaterialButton centerButton;

  /**
   * Shares the divider ID name with the bio item layout. Because each binding searches only under
   * its own root, the two do not collide.
   */
  @NonNull
  public final MSDividerLine divider;

  @NonNull
  public final MSMaterialButton leftButton;

  @NonNull
  public final MSMaterialButton rightButton;

  private IncludeBottomToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MSMaterialButton centerButton, @NonNull MSDividerLine divider,
      @NonNull MSMaterialButton leftButton, @NonNull MSMaterialButton rightButton) {
    this.rootView = rootView;
    this.centerButton = centerButton;
    this.divider = divider;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBottomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBottomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the toolbar root. Attaching
    // happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_bottom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBottomToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is center, divider, left, right. With several views missing, the first one in that
    // order is named in the exception.
    missingId: {
      id = R.id.center_button;
      MSMaterialButton centerButton = ViewBindings.findChildViewById(rootView, id);
      if (centerButton == null) {
        break missingId;
      }

      id = R.id.divider;
      // The lookup result is typed as MSDividerLine, so the view under this ID must be of that
      // class for the binding to work.
      MSDividerLine divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.left_button;
      MSMaterialButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      MSMaterialButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // All four children were found by this point. Only the cast of the root to ConstraintLayout
      // can still fail.
      return new IncludeBottomToolbarBinding((ConstraintLayout) rootView, centerButton, divider,
          leftButton, rightButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
