/*
 * Holds a booking and an inRange flag, both null unless passed.
 */
package com.gallatro.usalinksystem.gallatro.data.network

data class StartApptBody(val booking: String? = null,
                         val inRange: Boolean? = null)
