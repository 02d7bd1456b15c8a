/*
 * Collects the navigation actions that start from the pro profile screen, reaching settings and
 * stats, a secondary profile, addresses, past locations, services, travel distance, licenses,
 * schedule, availability, bank account and portfolio. Each static method builds a new
 * ActionOnlyNavDirections around one R.id action with no arguments. A caller hands the result to a
 * NavController, which looks up the action from the current destination. The methods share no
 * state and can be called in any order.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

public class ProProfileFragmentDirections {
  /**
   * Private, so nothing creates an instance and every caller goes through the static factory
   * methods.
   */
  private ProProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionProProfileFragmentToSettingsGraph() {
    return new ActionOnlyNavDirections(R.id.action_proProfileFragment_to_settingsGraph);
  }

  @NonNull
  public static NavDirections actionProProfileFragmentToStatsGraph() {
    return new ActionOnlyNavDirections(R.id.action_proProfileFragment_to_statsGraph);
  }

  @NonNull
  public static NavDirections actionProProfileFragmentToSecondaryProfile() {
    return new ActionOnlyNavDirections(R.id.action_proProfileFragment_to_secondary_profile);
  }

  @NonNull
  public static NavDirections actionProProfileFragmentToProStateToServiceActivity() {
    // A new instance is returned on each call, and it holds only the action id, so any data the
    // destination needs must reach it some other way.
    return new ActionOnlyNavDirections(R.id.action_proProfileFragment_to_proStateToServiceActivity);
  }

  @NonNull
  public static NavDirections actionProProfileFragmentToStateMainTitleFragment() {
    return new ActionOnlyNavDirections(R.id.action_proProfileFragment_to_stateMainTitleFragment);
  }

  @NonNull
  public static NavDirections actionProProfileFragmentToPastLocationsFragment() {
    return new ActionOnlyNavDirections(R.id.action_proProfileFragment_to_pastLocationsFragment);
  }

  @NonNull
  public static NavDirections actionProProfileFragmentToStateAddressFragment() {
    return new ActionOnlyNavDirections(R.id.action_proProfileFragment_to_stateAddressFragment);
  }

  @NonNull
  public static NavDirections actionProProfileFragmentToEditServiceFragment() {
    return new ActionOnlyNavDirections(R.id.action_proProfileFragment_to_EditServiceFragment);
  }

  @NonNull
  public static NavDirections actionProProfileFragmentToEditTravelDistanceFragment() {
    return new ActionOnlyNavDirections(R.id.action_proProfileFragment_to_EditTravelDistanceFragment);
  }

  @NonNull
  public static NavDirections actionProProfileFragmentToProLicensesDetailFragment() {
    return new ActionOnlyNavDirections(R.id.action_proProfileFragment_to_proLicensesDetailFragment);
  }

  @NonNull
  public static NavDirections actionProProfileFragmentToEditScheduleFragment() {
    return new ActionOnlyNavDirections(R.id.action_proProfileFragment_to_editScheduleFragment);
  }

  @NonNull
  public static NavDirections actionProProfileFragmentToServicesSelectionFragment() {
    return new ActionOnlyNavDirections(R.id.action_proProfileFragment_to_ServicesSelectionFragment);
  }

  @NonNull
  public static NavDirections actionProProfileFragmentToAvailabilityActivity() {
    // If the current destination does not define this action, NavController.navigate rejects it
    // with an IllegalArgumentException at run time, not at compile time.
    return new ActionOnlyNavDirections(R.id.action_proProfileFragment_to_availabilityActivity);
  }

  @NonNull
  public static NavDirections actionProProfileToUpdateBankAccount() {
    return new ActionOnlyNavDirections(R.id.action_proProfile_to_updateBankAccount);
  }

  /**
   * Named after the R.id.xml action as it stands, unlike the action-prefixed names of the other
   * methods. Like them, it carries no arguments.
   */
  @NonNull
  public static NavDirections xml() {
    return new ActionOnlyNavDirections(R.id.xml);
  }

  @NonNull
  public static NavDirections actionProProfileToProPortfolio() {
    return new ActionOnlyNavDirections(R.id.action_proProfile_to_proPortfolio);
  }
}
