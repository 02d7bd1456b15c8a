/*
 * Holds the display settings that ServiceListView reads: title, service list, price tag,
 * disclosure and total texts, and inactive, ASAP, provider and disclosure flags, all null by
 * default, plus isRemovedServices, which defaults to false.
 */
package com.gallatro.usalinksystem.gallatro.ui.appointments.fragments.refactor.view

import com.gallatro.usalinksystem.gallatro.domain.models.ProRegServiceModel

data class ServiceListParams(
    var title: String? = null,
    var isInactive: Boolean? = null,
    var orderDetailsService: ArrayList<ProRegServiceModel>? = null,
    var isAsap: Boolean? = null,
    var priceTag: String? = null,
    var paymentDisclosure: String? = null,
    var totalWithAsap: String? = null,
    var isProvider: Boolean? = null,
    var isPaymentDisclosure: Boolean? = null,
    var isRemovedServices: Boolean = false
)
