/*
 * Marks which of two tabs, primary or secondary, is current.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.pro.state_to_service

sealed class CurrentTab {
    object PrimaryTab : CurrentTab()
    object SecondaryTab : CurrentTab()

}
