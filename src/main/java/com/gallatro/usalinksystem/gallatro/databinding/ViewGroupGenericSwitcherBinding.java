/*
 * Binds the generic switcher layout, rooted in a LinearLayout, to a SwitchMaterial, three text
 * views and a nested LinearLayout. inflate builds the tree from
 * R.layout.view_group_generic_switcher and forwards its root to bind. bind checks the five
 * children in field order and throws a NullPointerException naming the first missing id.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class ViewGroupGenericSwitcherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root: bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final LinearLayout switchGroupLayout;

  @NonNull
  public final SwitchMaterial switchItem;

  @NonNull
  public final MaterialTextView switcherAvailabilityIcon;

  @NonNull
  public final LinearLayout switcherLayout;

  @NonNull
  public final MaterialTextView switcherSubtitle;

  @NonNull
  public final MaterialTextView switcherTitle;

  private ViewGroupGenericSwitcherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout switchGroupLayout, @NonNull SwitchMaterial switchItem,
      @NonNull MaterialTextView switcherAvailabilityIcon, @NonNull LinearLayout switcherLayout,
      @NonNull MaterialTextView switcherSubtitle, @NonNull MaterialTextView switcherTitle) {
    this.rootView = rootView;
    this.switchGroupLayout = switchGroupLayout;
    this.switchItem = switchItem;
    this.switcherAvailabilityIcon = switcherAvailabilityIcon;
    this.switcherLayout = switcherLayout;
    this.switcherSubtitle = switcherSubtitle;
    this.switcherTitle = switcherTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupGenericSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupGenericSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by addView, so attachToParent true needs a
    // non-null parent. Otherwise the parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.view_group_generic_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupGenericSwitcherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken before any lookup and without a null check, since the root itself cannot
      // be missing. A root that is not a LinearLayout throws ClassCastException here, before id is
      // assigned.
      LinearLayout switchGroupLayout = (LinearLayout) rootView;

      id = R.id.switch_item;
      SwitchMaterial switchItem = ViewBindings.findChildViewById(rootView, id);
      if (switchItem == null) {
        break missingId;
      }

      id = R.id.switcher_availability_icon;
      MaterialTextView switcherAvailabilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (switcherAvailabilityIcon == null) {
        break missingId;
      }

      id = R.id.switcher_layout;
      LinearLayout switcherLayout = ViewBindings.findChildViewById(rootView, id);
      if (switcherLayout == null) {
        break missingId;
      }

      id = R.id.switcher_subtitle;
      MaterialTextView switcherSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (switcherSubtitle == null) {
        break missingId;
      }

      id = R.id.switcher_title;
      MaterialTextView switcherTitle = ViewBindings.findChildViewById(rootView, id);
      if (switcherTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as switchGroupLayout, so getRoot() and
      // switchGroupLayout return the same LinearLayout.
      return new ViewGroupGenericSwitcherBinding((LinearLayout) rootView, switchGroupLayout,
          switchItem, switcherAvailabilityIcon, switcherLayout, switcherSubtitle, switcherTitle);
    }
    // For example, with switcher_subtitle absent, the lookups for switch_item,
    // switcher_availability_icon and switcher_layout pass, and the break leaves id at
    // R.id.switcher_subtitle. Its name, of the form package:id/switcher_subtitle, ends the
    // message, and switcher_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
