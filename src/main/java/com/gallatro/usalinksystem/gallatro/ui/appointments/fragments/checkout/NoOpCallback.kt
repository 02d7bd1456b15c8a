/*
 * A single shared no-argument callback whose invocation does nothing.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.checkout

internal object NoOpCallback: () -> Unit {
    override fun invoke() = Unit
}
