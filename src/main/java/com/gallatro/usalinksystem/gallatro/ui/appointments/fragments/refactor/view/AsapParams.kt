/*
 * Input for AsapView: an inactive flag and surcharge text, both optional.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

data class AsapParams(
    var isInactive: Boolean? = null,
    var asapSurcharge: String? = null,
)
