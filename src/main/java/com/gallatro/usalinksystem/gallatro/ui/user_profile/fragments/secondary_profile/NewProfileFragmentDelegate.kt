/*
 * Callbacks a wizard page uses to store its answer in the shared profile and move between pages.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.fragments.secondary_profile

interface NewProfileFragmentDelegate {
    fun navigateNext()
    fun navigatePrevious()
    fun setUserGender(gender: String)
    fun setUserName(name: String)
    fun setUserAge(is13Under: Boolean)
    fun setAccessibility(accessibility: String)
}
