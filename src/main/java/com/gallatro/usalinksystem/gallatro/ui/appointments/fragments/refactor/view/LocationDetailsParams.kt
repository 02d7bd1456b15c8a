/*
 * Carries the state that LocationDetailsView renders for one location: the fetched details,
 * visibility flags, an optional message resource with its color, and the booking id.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

import com.gallatro.usalinksystem.gallatro.data.network.AdditionalLocationInformation

data class LocationDetailsParams(
    var isInactive: Boolean = false,
    var locationDetails: AdditionalLocationInformation? = null,
    var didAddDetails: Boolean? = null,
    var isGatedAccessGone: Boolean = true,
    var txtMessage: Int? = null,
    var txtMessageColor: Int? = null,
    var isEmpty: Boolean? = null,
    var bookingId: String? = null
)
