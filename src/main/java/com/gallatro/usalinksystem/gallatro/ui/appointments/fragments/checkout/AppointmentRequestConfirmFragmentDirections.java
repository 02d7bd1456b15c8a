/*
 * Supplies the navigation actions that leave the appointment-request confirmation screen, each a
 * fixed action id from R with no arguments, wrapped in ActionOnlyNavDirections. The private
 * constructor leaves the class as a holder of static factories only.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class AppointmentRequestConfirmFragmentDirections {
  private AppointmentRequestConfirmFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAppointmentRequestConfirmFragmentToSuccessAppointmentSentFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_appointmentRequestConfirmFragment_to_successAppointmentSentFragment);
  }

  @NonNull
  public static NavDirections actionAppointmentPoolRequestConfirmFragmentToSuccessAppointmentSentFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_appointmentPoolRequestConfirmFragment_to_successAppointmentSentFragment);
  }

  @NonNull
  public static NavDirections actionAppointmentRequestConfirmFragmentToOrderDetailsFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_appointmentRequestConfirmFragment_to_orderDetailsFragment);
  }
}
