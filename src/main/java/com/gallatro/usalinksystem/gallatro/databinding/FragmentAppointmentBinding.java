/*
 * Binds the fragment_appointment layout. inflate creates the view tree, and bind resolves twelve
 * required descendants by id and hands them to the private constructor as public final fields.
 * These include the appointments RecyclerView, the swipe-refresh container, the empty-state panel
 * with its title and detail texts, the date and today rows, the share and filter buttons, and the
 * toolbar. bind is the only path to a new instance, and it fails with a NullPointerException that
 * names the first absent view. A returned binding therefore never holds a null view.
 */
package com.gallatro.usalinksystem.gallatro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.gallatro.usalinksystem.gallatro.R;

public final class FragmentAppointmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the layout's
   * ConstraintLayout root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appointmentDate;

  @NonNull
  public final MaterialTextView appointmentDayOfWeek;

  @NonNull
  public final RecyclerView appointmentsList;

  @NonNull
  public final MaterialButton btnShareProfile;

  @NonNull
  public final ConstraintLayout emptyViewLayout;

  @NonNull
  public final Button filters;

  @NonNull
  public final LinearLayout isToday;

  @NonNull
  public final SwipeRefreshLayout refreshAppointment;

  @NonNull
  public final MaterialTextView textViewDayRepresentation;

  @NonNull
  public final MaterialTextView textviewNoAppointmentsDetail;

  @NonNull
  public final MaterialTextView textviewNoAppointmentsTitle;

  @NonNull
  public final MaterialToolbar toolbarAppointment;

  /**
   * Arguments follow the same order as the lookups in bind. Any added view needs a parameter, a
   * field and a lookup kept in step.
   */
  private FragmentAppointmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appointmentDate, @NonNull MaterialTextView appointmentDayOfWeek,
      @NonNull RecyclerView appointmentsList, @NonNull MaterialButton btnShareProfile,
      @NonNull ConstraintLayout emptyViewLayout, @NonNull Button filters,
      @NonNull LinearLayout isToday, @NonNull SwipeRefreshLayout refreshAppointment,
      @NonNull MaterialTextView textViewDayRepresentation,
      @NonNull MaterialTextView textviewNoAppointmentsDetail,
      @NonNull MaterialTextView textviewNoAppointmentsTitle,
      @NonNull MaterialToolbar toolbarAppointment) {
    this.rootView = rootView;
    this.appointmentDate = appointmentDate;
    this.appointmentDayOfWeek = appointmentDayOfWeek;
    this.appointmentsList = appointmentsList;
    this.btnShareProfile = btnShareProfile;
    this.emptyViewLayout = emptyViewLayout;
    this.filters = filters;
    this.isToday = isToday;
    this.refreshAppointment = refreshAppointment;
    this.textViewDayRepresentation = textViewDayRepresentation;
    this.textviewNoAppointmentsDetail = textviewNoAppointmentsDetail;
    this.textviewNoAppointmentsTitle = textviewNoAppointmentsTitle;
    this.toolbarAppointment = toolbarAppointment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate. The caller must attach getRoot() itself, for example by
    // returning it from a fragment's onCreateView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true. The parent only supplies
    // layout params, and addView below does the attaching on request.
    View root = inflater.inflate(R.layout.fragment_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppointmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in field order and stop at the first miss. If both filters and is_today were
    // absent, id would hold R.id.filters when the break happens, so the exception would name
    // filters only.
    missingId: {
      id = R.id.appointment_date;
      // findChildViewById is generic in its return type. A view found under this id that is not a
      // LinearLayout fails with a ClassCastException at this assignment rather than at the null
      // check.
      LinearLayout appointmentDate = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDate == null) {
        break missingId;
      }

      id = R.id.appointment_day_of_week;
      MaterialTextView appointmentDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (appointmentDayOfWeek == null) {
        break missingId;
      }

      id = R.id.appointments_list;
      RecyclerView appointmentsList = ViewBindings.findChildViewById(rootView, id);
      if (appointmentsList == null) {
        break missingId;
      }

      id = R.id.btn_share_profile;
      MaterialButton btnShareProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnShareProfile == null) {
        break missingId;
      }

      id = R.id.empty_view_layout;
      ConstraintLayout emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }

      id = R.id.filters;
      // Declared as a plain Button, so any Button subclass under this id binds. btn_share_profile
      // above is bound as MaterialButton.
      Button filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.is_today;
      LinearLayout isToday = ViewBindings.findChildViewById(rootView, id);
      if (isToday == null) {
        break missingId;
      }

      id = R.id.refresh_appointment;
      // The refresh container is found by id like any other child. Each lookup starts from
      // rootView, so nesting depth does not affect the search.
      SwipeRefreshLayout refreshAppointment = ViewBindings.findChildViewById(rootView, id);
      if (refreshAppointment == null) {
        break missingId;
      }

      id = R.id.text_view_day_representation;
      MaterialTextView textViewDayRepresentation = ViewBindings.findChildViewById(rootView, id);
      if (textViewDayRepresentation == null) {
        break missingId;
      }

      id = R.id.textview_no_appointments_detail;
      MaterialTextView textviewNoAppointmentsDetail = ViewBindings.findChildViewById(rootView, id);
      if (textviewNoAppointmentsDetail == null) {
        break missingId;
      }

      id = R.id.textview_no_appointments_title;
      MaterialTextView textviewNoAppointmentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewNoAppointmentsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_appointment;
      MaterialToolbar toolbarAppointment = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAppointment == null) {
        break missingId;
      }

      // rootView is cast only after every lookup succeeds. A root that is not a ConstraintLayout
      // throws ClassCastException here, not the missing-view exception.
      return new FragmentAppointmentBinding((ConstraintLayout) rootView, appointmentDate,
          appointmentDayOfWeek, appointmentsList, btnShareProfile, emptyViewLayout, filters,
          isToday, refreshAppointment, textViewDayRepresentation, textviewNoAppointmentsDetail,
          textviewNoAppointmentsTitle, toolbarAppointment);
    }
    // Reached only through a break. id then holds the resource id whose lookup returned null, and
    // getResourceName turns it into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
