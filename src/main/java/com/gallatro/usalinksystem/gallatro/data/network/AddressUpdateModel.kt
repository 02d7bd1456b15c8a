/*
 * Wraps one Address as the body of changePrimaryAddressAsync.
 */
package com.gallatro.usalinksystem.gallatro.data.network

import com.gallatro.usalinksystem.gallatro.domain.models.Address

data class AddressUpdateModel(
    val address: Address
)
