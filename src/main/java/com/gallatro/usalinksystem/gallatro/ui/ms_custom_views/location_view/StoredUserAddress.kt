/*
 * Serializable holder of a user's address list, plus an optional primary type and title; the list
 * starts empty and is never null.
 */
package com.gallatro.usalinksystem.gallatro.ui.ms_custom_views.location_view

import com.gallatro.usalinksystem.gallatro.domain.models.Address
import java.io.Serializable

class StoredUserAddress() :Serializable {
    var primaryAddressType: LocationType?=null
    val addresses: ArrayList<Address>
    var primaryAddressTitle: String? = null

    init {
        addresses = ArrayList()
    }

}
