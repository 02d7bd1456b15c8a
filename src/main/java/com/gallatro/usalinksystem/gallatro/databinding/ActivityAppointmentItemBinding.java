/*
 * Binds the views of the appointment-item screen under a ConstraintLayout root. These are a custom
 * bottom toolbar, an edit floating action button, a linear container, a swipe-to-refresh layout, a
 * custom nested scroll view and a material toolbar. Both inflate overloads end in bind, which
 * resolves the six views by id in a fixed order. It either returns a binding with all six set or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.module.AppointmentBottomToolbar;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSNestedScrollView;

public final class ActivityAppointmentItemBinding implements ViewBinding {
  /**
   * Private root, reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppointmentBottomToolbar bottomToolbar;

  @NonNull
  public final FloatingActionButton btnEditService;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MSNestedScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind after all six lookups succeed; arguments arrive in
   * the order bind passes them.
   */
  private ActivityAppointmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppointmentBottomToolbar bottomToolbar,
      @NonNull FloatingActionButton btnEditService, @NonNull LinearLayout container,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull MSNestedScrollView scrollView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.bottomToolbar = bottomToolbar;
    this.btnEditService = btnEditService;
    this.container = container;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the view is built detached and is not added to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, which bind needs,
    // rather than the parent; the parent only lends layout parameters.
    View root = inflater.inflate(R.layout.activity_appointment_item, parent, false);
    // A true flag with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which id the exception reports when several are missing:
      // bottom_toolbar is checked first and toolbar last.
      id = R.id.bottom_toolbar;
      AppointmentBottomToolbar bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }

      id = R.id.btn_edit_service;
      FloatingActionButton btnEditService = ViewBindings.findChildViewById(rootView, id);
      if (btnEditService == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      MSNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ActivityAppointmentItemBinding((ConstraintLayout) rootView, bottomToolbar,
          btnEditService, container, refreshLayout, scrollView, toolbar);
    }
    // Converts the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
