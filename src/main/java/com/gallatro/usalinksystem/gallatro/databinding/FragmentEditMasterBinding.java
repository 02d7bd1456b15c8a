/*
 * Wraps the eight required views of the fragment_edit_master layout in typed fields, several of
 * them classes from the app's own custom view package. inflate produces the tree, and bind
 * resolves the ids in a fixed order. bind constructs the binding only when every id is present and
 * otherwise throws a NullPointerException naming the first absent id.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSMaterialButton;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSNestedScrollView;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.MSWeekDayView;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.MasterCalendar;

/**
 * Built only by bind through the private constructor, so each field holds a view that was found
 * under the root.
 */
public final class FragmentEditMasterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final MSMaterialButton btnClear;

  @NonNull
  public final MSMaterialButton btnSave;

  @NonNull
  public final MasterCalendar calendar;

  @NonNull
  public final LinearLayout mcWeekView;

  @NonNull
  public final MSNestedScrollView scrollDayView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MSWeekDayView weekView;

  private FragmentEditMasterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomBar, @NonNull MSMaterialButton btnClear,
      @NonNull MSMaterialButton btnSave, @NonNull MasterCalendar calendar,
      @NonNull LinearLayout mcWeekView, @NonNull MSNestedScrollView scrollDayView,
      @NonNull MaterialToolbar toolbar, @NonNull MSWeekDayView weekView) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnClear = btnClear;
    this.btnSave = btnSave;
    this.calendar = calendar;
    this.mcWeekView = mcWeekView;
    this.scrollDayView = scrollDayView;
    this.toolbar = toolbar;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentEditMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout's own root, not parent, while parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_edit_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditMasterBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    // The order decides what is reported. For example, if both calendar and toolbar are absent,
    // the calendar check breaks first and only R.id.calendar is named.
    missingId: {
      id = R.id.bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      MSMaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MSMaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.calendar;
      MasterCalendar calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.mc_week_view;
      LinearLayout mcWeekView = ViewBindings.findChildViewById(rootView, id);
      if (mcWeekView == null) {
        break missingId;
      }

      id = R.id.scroll_day_view;
      MSNestedScrollView scrollDayView = ViewBindings.findChildViewById(rootView, id);
      if (scrollDayView == null) {
        break missingId;
      }

      // The search covers only views under rootView, so the same toolbar id used in another layout
      // does not interfere.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.week_view;
      MSWeekDayView weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires a ConstraintLayout root.
      return new FragmentEditMasterBinding((ConstraintLayout) rootView, bottomBar, btnClear, btnSave,
          calendar, mcWeekView, scrollDayView, toolbar, weekView);
    }
    // Converts the int id left by the break into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
