/*
 * Callback that reports a finished check as a true or false status.
 */
package com.gallatro.usalinksystem.gallatro.ui.pro_registration.adapters

interface OnCheckedListener {
    fun onCheckedFinish(status: Boolean)
}
