/*
 * Groups a pro's setup for one state: services, address, licenses, title, flags and a price tag,
 * all serializable together. Both distance limits keep meters in their backing fields and convert
 * on every get and set, so callers read and write miles.
 */
package com.gallatro.usalinksystem.gallatro.domain.models

import java.io.Serializable
import com.gallatro.usalinksystem.gallatro.utils.metersToMiles
import com.gallatro.usalinksystem.gallatro.utils.milesToMeters

data class ProStateIncludeModel(
    var services: ArrayList<ProRegServiceModel>? = null,
    var address: Address? = null,
    var licenses: ArrayList<ProRegLicenseModel>? = null,
    var title: String? = null,
    var state: String? = null,
    var isPrimary: Boolean = false,
    var isActive: Boolean? = null,
    var priceTag: Int? = null
) : Serializable {
    // Stored in meters, exposed in miles
    var maxDistance: Int? = null
        get() = metersToMiles(field)
        set(value) {
            field = milesToMeters(value)
        }

    /**
     * Uses the same meters-stored, miles-exposed scheme as maxDistance, but as a separate limit
     * for events.
     */
    var maxDistanceEvents: Int? = null
        get() = metersToMiles(field)
        set(value) {
            field = milesToMeters(value)
        }
}
