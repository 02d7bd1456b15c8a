// Stands in for Google Play's Instant Apps library (com.google.android.instantapps), which no registry this build
// reaches serves; Stripe's SDK asks it whether the app runs as an instant app. Answered by the platform's own check.
package com.google.android.instantapps;

import android.content.Context;

public final class InstantApps {
    private InstantApps() {}

    public static boolean isInstantApp(Context context) {
        return context.getPackageManager().isInstantApp();
    }
}
