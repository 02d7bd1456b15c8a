/*
 * Binds the viewgroup_schedule_item layout, a ConstraintLayout root containing a WeekCalendar
 * view. inflate builds the tree and bind finds the calendar. bind returns an instance exposing the
 * root and the calendar, or throws naming the calendar's ID when it is absent.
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
import com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.view.WeekCalendar;

public final class ViewgroupScheduleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WeekCalendar calendar;

  private ViewgroupScheduleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull WeekCalendar calendar) {
    this.rootView = rootView;
    this.calendar = calendar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewgroupScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done separately by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.viewgroup_schedule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewgroupScheduleItemBinding bind(@NonNull View rootView) {
    // Only one view is looked up, so the error message is built directly from R.id.calendar
    // without the labeled-block pattern.
    WeekCalendar calendar = ViewBindings.findChildViewById(rootView, R.id.calendar);
    if (calendar == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.calendar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a ConstraintLayout.
    return new ViewgroupScheduleItemBinding((ConstraintLayout) rootView, calendar);
  }
}
