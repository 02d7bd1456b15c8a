/*
 * A saved location made of address parts, coordinates and a place id, which converts into an
 * Address model; id sits outside the constructor.
 */
package com.gallatro.usalinksystem.gallatro.domain.entities

import com.gallatro.usalinksystem.gallatro.domain.models.Address

data class FavoriteLocation(
    var address: String,
    var suite: String?,
    var title: String?,
    var type: AddressType,
    var street: String,
    var city: String,
    var state: String,
    var country: String?,
    var zip: String,
    var lat: Double,
    var lng: Double,
    var placeId: String?
) {
    var id: Long = 0
    /**
     * Arguments are positional: null fills the sixth slot, and the other fields follow in
     * Address's order rather than this class's.
     */
    fun mapToAddressModel() =
        Address(address, suite, city, state, zip, null, lat, lng, country, title, type, placeId)

    override fun toString(): String {
        return "$address, $city, $state, $zip"
    }

}
