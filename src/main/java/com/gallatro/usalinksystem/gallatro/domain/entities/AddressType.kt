/*
 * Gives each kind of address a numeric id (work 0, home 1, favorite 2, primary 3) and a display
 * name.
 */
package com.gallatro.usalinksystem.gallatro.domain.entities

open class AddressType(var id: Int) {
    data class WorkAddress(val name: String = "Work") : AddressType(0)
    data class HomeAddress(val name: String = "Home") : AddressType(1)
    data class FavoriteAddress(val name: String = "") : AddressType(2)
    data class PrimaryAddress(val name: String = "") : AddressType(3)
}
