/*
 * Location details for a booking, posted by saveAdditionalLocationInformation; marked Serializable
 * so it can go through Java serialization.
 */
package com.gallatro.usalinksystem.gallatro.data.network

import java.io.Serializable

data class AdditionalLocationInformation(
    var bookingId: String? = null,
    var eventType: AdditionalFieldInfo? = null,
    var locationType: AdditionalFieldInfo? = null,
    var gateAccess: AdditionalFieldInfo? = null,
    var parking: AdditionalFieldInfo? = null,
    var accessibility: AdditionalFieldInfo? = null,
    var pets: AdditionalFieldInfo? = null,
) : Serializable {
    /**
     * Must also be Serializable, or serializing the outer object fails.
     */
    data class AdditionalFieldInfo(
        val selection: String? = null,
        val input: String? = null,
    ) : Serializable
}
