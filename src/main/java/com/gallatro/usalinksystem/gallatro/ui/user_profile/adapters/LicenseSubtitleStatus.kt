/*
 * Subtitle statuses for a license, each a singleton carrying a distinct numeric id from 0 through
 * 4.
 */
package com.gallatro.usalinksystem.gallatro.ui.user_profile.adapters

//subtitle 'status'
sealed class LicenseSubtitleStatus(val id: Int? = null) {
    object Available: LicenseSubtitleStatus(0)
    object Rejected: LicenseSubtitleStatus(1)
    object Expired: LicenseSubtitleStatus(2)
    object InReview: LicenseSubtitleStatus(3)
    object Mixed: LicenseSubtitleStatus(4)
}
