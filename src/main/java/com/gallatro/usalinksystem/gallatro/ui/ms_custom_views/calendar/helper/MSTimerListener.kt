/*
 * Callbacks MSTimer sends when its countdown finishes or is cancelled.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.calendar.helper

interface MSTimerListener {
    fun onTimerFinish()
    fun onTimerReset()
}
