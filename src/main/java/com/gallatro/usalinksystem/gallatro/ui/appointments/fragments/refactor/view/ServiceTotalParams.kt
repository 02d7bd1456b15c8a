/*
 * Holds the title, inactive flag, amount, price tag and TotalType (default Total) for a total
 * display.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

data class ServiceTotalParams(
    var totalTitle: Int? = null,
    var isInactive: Boolean? = null,
    var total: Double? = null,
    var priceTag: String? = null,
    var totalType: TotalType = TotalType.Total
)
