/*
 * A fixed set of license states, each a singleton with a numeric id; Normal alone has a null id.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters

sealed class LicenseState(val id: Int? = null) {
    object Normal: LicenseState()
    object InReview: LicenseState(2)
    object Removal: LicenseState(8)
    object Update: LicenseState(9)
    object RemoveUpdateRejected: LicenseState(10)
    object AddNewRejected: LicenseState(12)
}
