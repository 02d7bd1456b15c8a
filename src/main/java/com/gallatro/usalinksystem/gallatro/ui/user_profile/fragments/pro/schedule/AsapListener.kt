/*
 * Callback for an ASAP on/off state, where isCancelHandler defaults to true when omitted.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.schedule

interface AsapListener {
    fun asapHandler(isAsapEnabled: Boolean, isCancelHandler: Boolean = true)
}
