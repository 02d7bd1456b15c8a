/*
 * Declares a single callback for a click on a sign view.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.interfaces

interface SignViewGroupSelectListener {
    fun onSignViewClick()
}
