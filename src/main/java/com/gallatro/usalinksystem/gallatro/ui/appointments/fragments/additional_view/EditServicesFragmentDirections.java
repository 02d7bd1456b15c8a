/*
 * Supplies the navigation action, with no arguments, from the edit services screen to the custom
 * service screen, identified only by its action id.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class EditServicesFragmentDirections {
  private EditServicesFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionEditServicesFragmentToCustomServiceFragment() {
    return new ActionOnlyNavDirections(R.id.action_editServicesFragment_to_customServiceFragment);
  }
}
