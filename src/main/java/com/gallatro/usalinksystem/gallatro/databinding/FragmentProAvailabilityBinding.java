/*
 * Holds typed references to every required view of the fragment_pro_availability layout: day, week
 * and month calendar views, a toggle group, three state buttons, two schedule buttons, a footer
 * layout, a toolbar and two ConstraintLayout containers. Both inflate overloads build the tree and
 * pass it to bind. bind checks each id in a fixed order and returns a fully populated binding, or
 * throws for the first id it cannot find. Callers then use the public final fields, and getRoot
 * returns the top view.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.gallatro.usalinksystem.gallatro.R;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.MSMaterialButton;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.day.AvaDayView;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.month.AvaMonthView;
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.refactor.week.AvaWeekView;

public final class FragmentProAvailabilityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvaDayView avaDayView;

  @NonNull
  public final AvaMonthView avaMonthView;

  @NonNull
  public final AvaWeekView avaWeekView;

  @NonNull
  public final MaterialButtonToggleGroup btnCalendarSegment;

  @NonNull
  public final MaterialButton dayState;

  @NonNull
  public final MaterialButton editScheduleBtn;

  @NonNull
  public final MaterialButton monthState;

  @NonNull
  public final RelativeLayout scheduleFooter;

  @NonNull
  public final MSMaterialButton todayScheduleBtn;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ConstraintLayout viewDay;

  @NonNull
  public final ConstraintLayout viewMonth;

  @NonNull
  public final MaterialButton weekState;

  /**
   * Private so that only bind builds instances, and only after all thirteen lookups have
   * succeeded; every field is final and is set here once.
   */
  private FragmentProAvailabilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvaDayView avaDayView, @NonNull AvaMonthView avaMonthView,
      @NonNull AvaWeekView avaWeekView, @NonNull MaterialButtonToggleGroup btnCalendarSegment,
      @NonNull MaterialButton dayState, @NonNull MaterialButton editScheduleBtn,
      @NonNull MaterialButton monthState, @NonNull RelativeLayout scheduleFooter,
      @NonNull MSMaterialButton todayScheduleBtn, @NonNull MaterialToolbar toolbar,
      @NonNull ConstraintLayout viewDay, @NonNull ConstraintLayout viewMonth,
      @NonNull MaterialButton weekState) {
    this.rootView = rootView;
    this.avaDayView = avaDayView;
    this.avaMonthView = avaMonthView;
    this.avaWeekView = avaWeekView;
    this.btnCalendarSegment = btnCalendarSegment;
    this.dayState = dayState;
    this.editScheduleBtn = editScheduleBtn;
    this.monthState = monthState;
    this.scheduleFooter = scheduleFooter;
    this.todayScheduleBtn = todayScheduleBtn;
    this.toolbar = toolbar;
    this.viewDay = viewDay;
    this.viewMonth = viewMonth;
    this.weekState = weekState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProAvailabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProAvailabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root instead of parent, so bind gets the right view;
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_pro_availability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProAvailabilityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in this order and stop at the first null. For example, if ava_day_view is found
    // but ava_month_view is not, the break leaves id set to R.id.ava_month_view, the other eleven
    // views are never searched, and the message ends with that id's resource name.
    missingId: {
      id = R.id.ava_day_view;
      // The lookup is generic, so the assignment casts to AvaDayView; a view with this id but a
      // different class throws ClassCastException instead of breaking out.
      AvaDayView avaDayView = ViewBindings.findChildViewById(rootView, id);
      if (avaDayView == null) {
        break missingId;
      }

      id = R.id.ava_month_view;
      AvaMonthView avaMonthView = ViewBindings.findChildViewById(rootView, id);
      if (avaMonthView == null) {
        break missingId;
      }

      id = R.id.ava_week_view;
      AvaWeekView avaWeekView = ViewBindings.findChildViewById(rootView, id);
      if (avaWeekView == null) {
        break missingId;
      }

      id = R.id.btn_calendar_segment;
      // The toggle group and the three state buttons are found separately by id, so each must
      // carry its own id in the layout even if the buttons sit inside the group.
      MaterialButtonToggleGroup btnCalendarSegment = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendarSegment == null) {
        break missingId;
      }

      id = R.id.day_state;
      MaterialButton dayState = ViewBindings.findChildViewById(rootView, id);
      if (dayState == null) {
        break missingId;
      }

      id = R.id.edit_schedule_btn;
      MaterialButton editScheduleBtn = ViewBindings.findChildViewById(rootView, id);
      if (editScheduleBtn == null) {
        break missingId;
      }

      id = R.id.month_state;
      MaterialButton monthState = ViewBindings.findChildViewById(rootView, id);
      if (monthState == null) {
        break missingId;
      }

      id = R.id.schedule_footer;
      RelativeLayout scheduleFooter = ViewBindings.findChildViewById(rootView, id);
      if (scheduleFooter == null) {
        break missingId;
      }

      id = R.id.today_schedule_btn;
      // Typed as the app's MSMaterialButton, so the layout must declare this id with that class or
      // a subclass, or the cast fails.
      MSMaterialButton todayScheduleBtn = ViewBindings.findChildViewById(rootView, id);
      if (todayScheduleBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_day;
      ConstraintLayout viewDay = ViewBindings.findChildViewById(rootView, id);
      if (viewDay == null) {
        break missingId;
      }

      id = R.id.view_month;
      ConstraintLayout viewMonth = ViewBindings.findChildViewById(rootView, id);
      if (viewMonth == null) {
        break missingId;
      }

      id = R.id.week_state;
      MaterialButton weekState = ViewBindings.findChildViewById(rootView, id);
      if (weekState == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The root cast requires the
      // layout's top element to be a ConstraintLayout.
      return new FragmentProAvailabilityBinding((ConstraintLayout) rootView, avaDayView,
          avaMonthView, avaWeekView, btnCalendarSegment, dayState, editScheduleBtn, monthState,
          scheduleFooter, todayScheduleBtn, toolbar, viewDay, viewMonth, weekState);
    }
    // Reached only through a break. getResourceName turns the integer id into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
