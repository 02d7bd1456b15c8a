/*
 * Callback that receives the address list published by AddressFilter, or null when there is none.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view

import com.gallatro.usalinksystem.gallatro.domain.models.Address

fun interface AddressFilterListener {
    fun onPublishResult(values: ArrayList<Address>?)
}
