/*
 * Binds the override_modifications_fullscreen_dialog layout: a ConstraintLayout root with a
 * toolbar, an included title, a NestedScrollView, an items container, and a footer holding a
 * divider and a save button. inflate creates the tree and passes it to bind. bind checks eight ids
 * in a fixed order and stops at the first missing one, throwing a NullPointerException that names
 * it. The included title becomes a nested ViewgroupRegistrationTitleBinding held in a final field.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSDividerLine;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSMaterialButton;

public final class OverrideModificationsFullscreenDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MSMaterialButton btnSave;

  @NonNull
  public final MSDividerLine footerDivider;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * This field holds the nested binding rather than the raw include view, so the title's children
   * are reached through this object.
   */
  @NonNull
  public final ViewgroupRegistrationTitleBinding includeTitleOverrideModifications;

  @NonNull
  public final LinearLayout itemsLayoutContainer;

  @NonNull
  public final MaterialTextView overrideTitle;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final MaterialToolbar toolbarOverrideModifications;

  private OverrideModificationsFullscreenDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MSMaterialButton btnSave, @NonNull MSDividerLine footerDivider,
      @NonNull LinearLayout footerLayout,
      @NonNull ViewgroupRegistrationTitleBinding includeTitleOverrideModifications,
      @NonNull LinearLayout itemsLayoutContainer, @NonNull MaterialTextView overrideTitle,
      @NonNull NestedScrollView scroll, @NonNull MaterialToolbar toolbarOverrideModifications) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.footerDivider = footerDivider;
    this.footerLayout = footerLayout;
    this.includeTitleOverrideModifications = includeTitleOverrideModifications;
    this.itemsLayoutContainer = itemsLayoutContainer;
    this.overrideTitle = overrideTitle;
    this.scroll = scroll;
    this.toolbarOverrideModifications = toolbarOverrideModifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverrideModificationsFullscreenDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverrideModificationsFullscreenDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives correct layout params without attaching; the addView
    // below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.override_modifications_fullscreen_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverrideModificationsFullscreenDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order of checks decides which id is reported when several are absent. btn_save is
    // checked first and toolbar_override_modifications last, so a layout missing both reports
    // btn_save.
    missingId: {
      id = R.id.btn_save;
      MSMaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.footer_divider;
      MSDividerLine footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.include_title_override_modifications;
      // This is typed as a plain View because only the include id is matched here; its contents
      // are handled by the nested bind on the next step.
      View includeTitleOverrideModifications = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleOverrideModifications == null) {
        break missingId;
      }
      // The nested bind runs before items_layout_container and the later ids are looked up, so its
      // own failure is thrown first.
      ViewgroupRegistrationTitleBinding binding_includeTitleOverrideModifications = ViewgroupRegistrationTitleBinding.bind(includeTitleOverrideModifications);

      id = R.id.items_layout_container;
      LinearLayout itemsLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayoutContainer == null) {
        break missingId;
      }

      id = R.id.override_title;
      MaterialTextView overrideTitle = ViewBindings.findChildViewById(rootView, id);
      if (overrideTitle == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar_override_modifications;
      MaterialToolbar toolbarOverrideModifications = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOverrideModifications == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException instead of
      // returning a binding.
      return new OverrideModificationsFullscreenDialogBinding((ConstraintLayout) rootView, btnSave,
          footerDivider, footerLayout, binding_includeTitleOverrideModifications,
          itemsLayoutContainer, overrideTitle, scroll, toolbarOverrideModifications);
    }
    // id still holds the id whose lookup failed. For example, if only the toolbar is absent, seven
    // lookups succeed and the message names toolbar_override_modifications.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
