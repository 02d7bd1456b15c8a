/*
 * Holds mutable subtotal settings: an optional title, value and price tag, with Right alignment
 * and isSubtotal true by default.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

data class SubtotalParams(
    var subtotalTitle: String? = null,
    var subtotalValue: Double? = null,
    var subtitleAlign: SubtotalView.SubtotalAlignment = SubtotalView.SubtotalAlignment.Right,
    var isInactive: Boolean? = false,
    var priceTag: String? = null,
    var isSubtotal: Boolean = true
)
