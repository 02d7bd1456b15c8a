// Stand-in for the FCM registration that Google Play services performs for FirebaseMessaging (no Play services or
// FCM backend here): registered through the manifest's ComponentDiscoveryService, it hands FirebaseMessaging a
// registration token issued once per installation and kept in the app's preferences.
package com.google.firebase.iid.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class LocalInstanceIdRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseInstanceIdInternal.class)
                .add(Dependency.required(Context.class))
                .factory(c -> new LocalInstanceId(c.get(Context.class)))
                .build());
    }

    static final class LocalInstanceId implements FirebaseInstanceIdInternal {
        private final SharedPreferences prefs;
        private final List<NewTokenListener> listeners = new ArrayList<>();

        LocalInstanceId(Context context) {
            prefs = context.getSharedPreferences("com.google.firebase.iid.local", Context.MODE_PRIVATE);
        }

        @Override
        public String getId() {
            String id = prefs.getString("id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
                prefs.edit().putString("id", id).apply();
            }
            return id;
        }

        /** The installation's token; the first call registers (issues) it and tells the listeners. */
        @Override
        public synchronized String getToken() {
            String token = prefs.getString("token", null);
            if (token == null) {
                token = getId() + ":" + UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("token", token).apply();
                for (NewTokenListener listener : listeners) listener.onNewToken(token);
            }
            return token;
        }

        @Override
        public Task<String> getTokenTask() {
            return Tasks.forResult(getToken());
        }

        @Override
        public void deleteToken(String senderId, String scope) {
            prefs.edit().remove("token").apply();
        }

        @Override
        public synchronized void addNewTokenListener(NewTokenListener listener) {
            listeners.add(listener);
        }
    }
}
