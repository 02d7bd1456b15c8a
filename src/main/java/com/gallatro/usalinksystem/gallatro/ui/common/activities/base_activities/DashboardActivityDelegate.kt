/*
 * Calls a dashboard screen exposes: bottom bar and live-appointment visibility, navigation by item
 * id, appointment badge count and back handling.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.activities.base_activities

interface DashboardActivityDelegate {
    fun hideBottomBar()
    fun showBottomBar()
    fun showLiveAppointment()
    fun hideLiveAppointment()
    fun removeLiveAppointmentById(id: String)
    fun navigateTo(itemId: Int)
    fun updateAppointmentBadge(total: Int)
    fun setBackPressEnable(isEnabled: Boolean)
    fun setPopBackstackEnable(isEnabled: Boolean)
}
