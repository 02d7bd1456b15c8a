/*
 * Ranks a location's importance; declaration order fixes each constant's ordinal.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view

enum class LocationImportance {
    Primary,
    Favorite,
    Temporary
}
