/*
 * Supplies the navigation action that leads from the appointments screen to a single appointment;
 * the action carries no arguments, only its action id.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class AppointmentsFragmentDirections {
  private AppointmentsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAppointmentsFragmentToApptSingle() {
    return new ActionOnlyNavDirections(R.id.action_appointmentsFragment_to_appt_single);
  }
}
