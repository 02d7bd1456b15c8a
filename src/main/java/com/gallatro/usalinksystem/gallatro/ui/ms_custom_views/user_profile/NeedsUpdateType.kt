/*
 * Lists the profile items that may need updating, each with a fixed integer id; the ids are not
 * consecutive.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.user_profile

sealed class NeedsUpdateType(val id: Int) {
    object DriverLicense : NeedsUpdateType(0)
    object Avatar : NeedsUpdateType(4)
    object Bio : NeedsUpdateType(5)
    object Services : NeedsUpdateType(12)
}
