/*
 * Builds the navigation action from the gift card screen to the gift card dialog, with one
 * optional integer argument, balance. A caller gets the action from the static factory, may chain
 * setBalance, and hands it to a NavController, which reads getActionId and getArguments. equals,
 * hashCode and toString all work from the same argument map.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.additional_view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

import java.util.HashMap;

public class AddGiftCardFragmentDirections {
  private AddGiftCardFragmentDirections() {
  }

  @NonNull
  public static ActionAddGiftCardFragmentToGiftCardDialog actionAddGiftCardFragmentToGiftCardDialog(
      ) {
    return new ActionAddGiftCardFragmentToGiftCardDialog();
  }

  public static class ActionAddGiftCardFragmentToGiftCardDialog implements NavDirections {
    /**
     * Holds only the arguments set so far, keyed by their navigation names; a key that was never
     * set is absent rather than mapped to a default.
     */
    private final HashMap arguments = new HashMap();

    private ActionAddGiftCardFragmentToGiftCardDialog() {
    }

    @NonNull
    public ActionAddGiftCardFragmentToGiftCardDialog setBalance(int balance) {
      this.arguments.put("balance", balance);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // An unset balance is written as 0, so the destination always finds the balance key in the
      // bundle.
      if (arguments.containsKey("balance")) {
        int balance = (int) arguments.get("balance");
        __outArguments.putInt("balance", balance);
      } else {
        __outArguments.putInt("balance", 0);
      }
      return __outArguments;
    }

    @SuppressWarnings("unchecked")
    public int getBalance() {
      return (int) arguments.get("balance");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAddGiftCardFragmentToGiftCardDialog that = (ActionAddGiftCardFragmentToGiftCardDialog) object;
      if (arguments.containsKey("balance") != that.arguments.containsKey("balance")) {
        return false;
      }
      if (getBalance() != that.getBalance()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines balance and action id with the usual 31 multiplier: a balance of 5 gives 31 * (31
      // + 5) + actionId, that is 1116 + actionId.
      result = 31 * result + getBalance();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAddGiftCardFragmentToGiftCardDialog(actionId=" + getActionId() + "){"
          + "balance=" + getBalance()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_addGiftCardFragment_to_giftCardDialog;
    }
  }
}
