/*
 * Holds mutable options for LocationView: whether to show a map or dim the card, which address to
 * show, and how precisely to mark it.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

import com.gallatro.usalinksystem.gallatro.domain.models.Address

data class LocationParams (
    var showMap: Boolean = true,
    var isInactive: Boolean = false,
    var location: Address? = null,
    var isApproximateMap: Boolean = false,
    var approximateRadius: Int? = null,
    var isCurrentLocationVisible: Boolean = false,
    var exactAddress: Boolean = false
)
