/*
 * Builds the navigation action from the services screen to the services filter dialog, with an
 * optional isPoolRequestView flag. Callers get a fresh action from the static factory and may set
 * the flag through the chainable setter; navigation then reads getActionId and getArguments. The
 * argument bundle uses the same key and the same false default that
 * ServicesFilterDialogArgs.fromBundle reads.
 */
package com.gallatro.usalinksystem.gallatro.ui.services.fragments.service;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

import java.util.HashMap;

public class Services2FragmentDirections {
  private Services2FragmentDirections() {
  }

  public static ActionDirectionServicesToServicesFilterDialog actionDirectionServicesToServicesFilterDialog(
      ) {
    // Starts with an empty map, so the flag stays unset until setIsPoolRequestView is called.
    return new ActionDirectionServicesToServicesFilterDialog();
  }

  public static class ActionDirectionServicesToServicesFilterDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDirectionServicesToServicesFilterDialog() {
    }

    @SuppressWarnings("unchecked")
    public ActionDirectionServicesToServicesFilterDialog setIsPoolRequestView(
        boolean isPoolRequestView) {
      // Returns this so the call can be chained onto the factory.
      this.arguments.put("isPoolRequestView", isPoolRequestView);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The bundle always carries the key; an unset flag is written as false.
      if (arguments.containsKey("isPoolRequestView")) {
        boolean isPoolRequestView = (boolean) arguments.get("isPoolRequestView");
        __result.putBoolean("isPoolRequestView", isPoolRequestView);
      } else {
        __result.putBoolean("isPoolRequestView", false);
      }
      return __result;
    }

    @Override
    @IdRes
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_direction_services_to_servicesFilterDialog;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPoolRequestView() {
      // Falls back to false if setIsPoolRequestView was not called, as getArguments does.
      return arguments.containsKey("isPoolRequestView")
          && (boolean) arguments.get("isPoolRequestView");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDirectionServicesToServicesFilterDialog that = (ActionDirectionServicesToServicesFilterDialog) object;
      // An action whose flag was set to false differs from one where it was never set, even though
      // both bundles hold false.
      if (arguments.containsKey("isPoolRequestView") != that.arguments.containsKey("isPoolRequestView")) {
        return false;
      }
      if (getIsPoolRequestView() != that.getIsPoolRequestView()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsPoolRequestView() ? 1 : 0);
      // With the flag true the hash is 31 * 32 + actionId, that is 992 + actionId; with it false,
      // it is 961 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionDirectionServicesToServicesFilterDialog(actionId=" + getActionId() + "){"
          + "isPoolRequestView=" + getIsPoolRequestView()
          + "}";
    }
  }
}
