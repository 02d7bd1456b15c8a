/*
 * Pairs a required state string with a required Address, and neither field accepts null.
 */
package com.gallatro.usalinksystem.gallatro.data.network

import com.gallatro.usalinksystem.gallatro.domain.models.Address

data class StateAddressUpdateBody(val state: String,
                                  val address: Address)
