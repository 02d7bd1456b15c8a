/*
 * Input for TipView: the discount response holding the tip, and an optional booking id.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

import com.gallatro.usalinksystem.gallatro.data.network.ValidDiscountResponse

data class TipParams(
    var validDiscountResponse: ValidDiscountResponse?,
    var bookingId: String? = null
)
