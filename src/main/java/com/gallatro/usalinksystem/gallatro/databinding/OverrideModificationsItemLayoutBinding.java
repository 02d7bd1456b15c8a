/*
 * Binds override_modifications_item_layout, a LinearLayout row with a checkbox, a title text,
 * three inner LinearLayouts and a divider. inflate creates the tree and delegates to bind. bind
 * requires all six children by id, in declared order, before it constructs the binding. Each call
 * to bind builds a new object, so binding the same row twice gives two bindings that refer to the
 * same views.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine;

public final class OverrideModificationsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkboxOverride;

  @NonNull
  public final MaterialTextView itemTitle;

  /**
   * Each of these three LinearLayouts is found by its own id; nothing here checks what they
   * contain.
   */
  @NonNull
  public final LinearLayout linearLayoutExtensionOverride;

  @NonNull
  public final LinearLayout linearLayoutMasterCurrent;

  @NonNull
  public final LinearLayout linearLayoutOverride;

  @NonNull
  public final MSDividerLine overrideDivider;

  private OverrideModificationsItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkboxOverride, @NonNull MaterialTextView itemTitle,
      @NonNull LinearLayout linearLayoutExtensionOverride,
      @NonNull LinearLayout linearLayoutMasterCurrent,
      @NonNull LinearLayout linearLayoutOverride, @NonNull MSDividerLine overrideDivider) {
    this.rootView = rootView;
    this.checkboxOverride = checkboxOverride;
    this.itemTitle = itemTitle;
    this.linearLayoutExtensionOverride = linearLayoutExtensionOverride;
    this.linearLayoutMasterCurrent = linearLayoutMasterCurrent;
    this.linearLayoutOverride = linearLayoutOverride;
    this.overrideDivider = overrideDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverrideModificationsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverrideModificationsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true the row is added by
    // hand, and parent must be non-null.
    View root = inflater.inflate(R.layout.override_modifications_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverrideModificationsItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run from checkbox_override through override_divider. If only the divider is missing,
    // five lookups succeed and the message names override_divider.
    missingId: {
      id = R.id.checkbox_override;
      // The result is assigned to a MaterialCheckBox, so a view with this id but of another class
      // throws ClassCastException rather than the missing-view error.
      MaterialCheckBox checkboxOverride = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOverride == null) {
        break missingId;
      }

      id = R.id.item_title;
      MaterialTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.linear_layout_extension_override;
      LinearLayout linearLayoutExtensionOverride = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutExtensionOverride == null) {
        break missingId;
      }

      id = R.id.linear_layout_master_current;
      LinearLayout linearLayoutMasterCurrent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMasterCurrent == null) {
        break missingId;
      }

      id = R.id.linear_layout_override;
      LinearLayout linearLayoutOverride = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOverride == null) {
        break missingId;
      }

      id = R.id.override_divider;
      MSDividerLine overrideDivider = ViewBindings.findChildViewById(rootView, id);
      if (overrideDivider == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new OverrideModificationsItemLayoutBinding((LinearLayout) rootView, checkboxOverride,
          itemTitle, linearLayoutExtensionOverride, linearLayoutMasterCurrent, linearLayoutOverride,
          overrideDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
