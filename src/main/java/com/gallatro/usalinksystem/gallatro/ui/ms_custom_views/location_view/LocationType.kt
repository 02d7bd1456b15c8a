/*
 * Tags a location as work or home, with None meaning neither.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view

enum class LocationType {
    Work, Home, None
}
