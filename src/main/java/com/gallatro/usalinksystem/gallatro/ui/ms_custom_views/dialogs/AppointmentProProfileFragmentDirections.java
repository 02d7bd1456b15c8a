/*
 * Supplies the navigation actions that leave the appointment pro profile screen. One is a plain
 * action to ratings that carries only an action id. The other carries a required "appt_id" string
 * to the appointment item screen. That action keeps appt_id in a map, rejects null both when it is
 * constructed and in setApptId, and turns the map into a Bundle when navigation asks for its
 * arguments. Its equality and hashing combine the argument with the fixed action id.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.dialogs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.gallatro.usalinksystem.gallatro.R;

import java.util.HashMap;

public class AppointmentProProfileFragmentDirections {
    private AppointmentProProfileFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionAppointmentProProfileFragmentToRatingsFragment() {
        // There are no arguments, so the action id alone describes this move.
        return new ActionOnlyNavDirections(R.id.action_appointmentProProfileFragment_to_ratingsFragment);
    }

    @NonNull
    public static ActionAppointmentProProfileFragmentToAppointmentItemFragment actionAppointmentProProfileFragmentToAppointmentItemFragment(
            @NonNull String apptId) {
        // The constructor is private, so this factory is the only way to get the action; a null
        // apptId makes it throw IllegalArgumentException.
        return new ActionAppointmentProProfileFragmentToAppointmentItemFragment(apptId);
    }

    public static class ActionAppointmentProProfileFragmentToAppointmentItemFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionAppointmentProProfileFragmentToAppointmentItemFragment(@NonNull String apptId) {
            // @NonNull is only an annotation, so this runtime check is what actually stops a null
            // from reaching the map.
            if (apptId == null) {
                throw new IllegalArgumentException("Argument \"appt_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("appt_id", apptId);
        }

        /**
         * Replaces the stored value and returns this, so calls can be chained before navigating.
         */
        @NonNull
        public ActionAppointmentProProfileFragmentToAppointmentItemFragment setApptId(
                @NonNull String apptId) {
            if (apptId == null) {
                throw new IllegalArgumentException("Argument \"appt_id\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("appt_id", apptId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always puts "appt_id" and nothing removes it, so in practice the
            // bundle always holds it.
            if (arguments.containsKey("appt_id")) {
                String apptId = (String) arguments.get("appt_id");
                __result.putString("appt_id", apptId);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getApptId() {
            return (String) arguments.get("appt_id");
        }

        @Override
        public int getActionId() {
            return R.id.action_appointmentProProfileFragment_to_AppointmentItemFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionAppointmentProProfileFragmentToAppointmentItemFragment that = (ActionAppointmentProProfileFragmentToAppointmentItemFragment) object;
            if (arguments.containsKey("appt_id") != that.arguments.containsKey("appt_id")) {
                return false;
            }
            if (getApptId() != null ? !getApptId().equals(that.getApptId()) : that.getApptId() != null) {
                return false;
            }
            // Two actions with equal appt_id values but different action ids are not equal.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getApptId() != null ? getApptId().hashCode() : 0);
            // For apptId "a" the running value is 31 + 97 = 128, and the result is 31 * 128 +
            // actionId = 3968 + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionAppointmentProProfileFragmentToAppointmentItemFragment(actionId=" + getActionId() + "){"
                    + "apptId=" + getApptId()
                    + "}";
        }
    }
}
