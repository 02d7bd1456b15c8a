/*
 * Lists the kinds of profile notification, each with a distinct integer id from 0 to 4; None has
 * id 4.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.user_profile

sealed class ProfileNotificationType(val id: Int) {
    object AccountBlocked : ProfileNotificationType(0)
    object ProRequest : ProfileNotificationType(1)
    object InReview : ProfileNotificationType(2)
    object PromotionalCode : ProfileNotificationType(3)
    object None : ProfileNotificationType(4)
}
