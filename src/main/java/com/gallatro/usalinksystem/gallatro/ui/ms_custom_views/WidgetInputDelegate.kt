package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views

/**
 * Every callback is a no-op by default, so subclasses override only what they need.
 */
abstract class WidgetInputDelegate {

    open fun onCompletion() {
        // optional overriding
    }

    open fun onActionNext() {
        // optional overriding
    }

    open fun onActionDone() {
        // optional overriding
    }
}
