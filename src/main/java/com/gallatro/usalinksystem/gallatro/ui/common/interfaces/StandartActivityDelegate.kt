/*
 * Lets a screen set its host's toolbar title, back icon and visibility.
 */
package com.gallatro.usalinksystem.gallatro.ui.common.interfaces

interface StandartActivityDelegate {
    fun setToolbarTitle(title: String)
    fun showBackNavigationIcon(hide: Boolean = false)
    fun hideToolbar(hide: Boolean)
}
