package com.gallatro.usalinksystem.gallaTro.Util;

import android.view.View;

/**
 * An abstraction for views so we can show alert messages on any screen.
 */
public interface AlertMessage {

    /**
     * Returns the view that alert messages are attached to.
     */
    View getSuperView();
}
