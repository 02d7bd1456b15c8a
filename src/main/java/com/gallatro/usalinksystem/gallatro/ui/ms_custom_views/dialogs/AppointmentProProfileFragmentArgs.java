/*
 * Carries the single "proId" string argument for a navigation destination and moves it between
 * Bundle, SavedStateHandle and a plain map. fromBundle and fromSavedStateHandle store a null when
 * the key is absent, so after either factory the key is present and getProId returns null instead
 * of failing. toBundle and toSavedStateHandle write the key back out the same way. The nested
 * Builder fills a map of its own and passes it to the private copying constructor. Equality checks
 * key presence and then the value, and hashing uses the value.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.dialogs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AppointmentProProfileFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; "proId" is the only key read or written, and a present key
     * may map to null.
     */
    private final HashMap arguments = new HashMap();

    private AppointmentProProfileFragmentArgs() {
    }

    /**
     * Copies the entries, so later setProId calls on the Builder that produced the map do not
     * change this instance.
     */
    private AppointmentProProfileFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static AppointmentProProfileFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AppointmentProProfileFragmentArgs __result = new AppointmentProProfileFragmentArgs();
        // Sets the class loader so that any values the bundle unparcels resolve against this app's
        // classes.
        bundle.setClassLoader(AppointmentProProfileFragmentArgs.class.getClassLoader());
        // An absent key is stored as null rather than skipped, so toBundle later writes "proId"
        // even when the source bundle lacked it.
        if (bundle.containsKey("proId")) {
            String proId = bundle.getString("proId");
            __result.arguments.put("proId", proId);
        } else {
            __result.arguments.put("proId", null);
        }
        return __result;
    }

    @NonNull
    public static AppointmentProProfileFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        AppointmentProProfileFragmentArgs __result = new AppointmentProProfileFragmentArgs();
        if (savedStateHandle.contains("proId")) {
            String proId = savedStateHandle.get("proId");
            __result.arguments.put("proId", proId);
        } else {
            __result.arguments.put("proId", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getProId() {
        return (String) arguments.get("proId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The else branch matters only for Builder-made instances that never called setProId; in
        // both branches the output bundle carries "proId".
        if (arguments.containsKey("proId")) {
            String proId = (String) arguments.get("proId");
            __result.putString("proId", proId);
        } else {
            __result.putString("proId", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("proId")) {
            String proId = (String) arguments.get("proId");
            __result.set("proId", proId);
        } else {
            __result.set("proId", null);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AppointmentProProfileFragmentArgs that = (AppointmentProProfileFragmentArgs) object;
        // Key presence is compared before the value, so an instance built without setProId differs
        // from one with setProId(null), though both return null from getProId.
        if (arguments.containsKey("proId") != that.arguments.containsKey("proId")) {
            return false;
        }
        if (getProId() != null ? !getProId().equals(that.getProId()) : that.getProId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null proId contributes 0, giving 31 * 1 + 0 = 31; "a" gives 31 + 97 = 128.
        result = 31 * result + (getProId() != null ? getProId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AppointmentProProfileFragmentArgs{"
                + "proId=" + getProId()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        /**
         * Copies the original's entries, so changing the Builder leaves the original unchanged.
         */
        @SuppressWarnings("CopyConstructorMissesField")
        public Builder(@NonNull AppointmentProProfileFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public AppointmentProProfileFragmentArgs build() {
            // The constructor copies the map, so the Builder can keep being changed and reused
            // after build.
            AppointmentProProfileFragmentArgs result = new AppointmentProProfileFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setProId(String proId) {
            this.arguments.put("proId", proId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getProId() {
            return (String) arguments.get("proId");
        }
    }
}
