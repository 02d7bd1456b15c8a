/*
 * Callback that reports whether the bottom toolbar's today button should be enabled.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.schedule

interface ProAvailabilityDelegate {
    fun setStateForBottomToolbar(isTodayButtonEnable: Boolean)
}
