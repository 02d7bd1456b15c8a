/*
 * Stores event and regular distances through milesToMeters and returns them through metersToMiles.
 */
package com.gallatro.usalinksystem.gallatro.data.network

import com.gallatro.usalinksystem.gallatro.utils.metersToMiles
import com.gallatro.usalinksystem.gallatro.utils.milesToMeters

data class TravelDistanceBody(val state: String) {
    /**
     * These properties sit outside the constructor, so equals, hashCode and copy compare only
     * state.
     */
    var event: Int? = null
        get() = metersToMiles(field)
        set(value) {
            field = milesToMeters(value)
        }
    var regular: Int? = null
        get() = metersToMiles(field)
        set(value) {
            field = milesToMeters(value)
        }
}
